/*
 * Draws comment bubbles that scroll right to left over a video, on a transparent surface kept
 * above other views. Messages queue in showDateTxt until the video load flag is set and the
 * drawing thread's first frame calls initPointInfor, which builds the lanes and lays the queue out
 * through addMsg. A DrawRunnnable thread redraws about 24 times a second, shifts the shared
 * offsetX by elapsed time and drops bubbles that pass the left edge. Lists shared with the UI
 * thread are touched under the lock on this view.
 */
package news.cnr.cn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.yongchun.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * 评论滚动公共代码
 */

public class ComnentScroolTxt extends SurfaceView implements SurfaceHolder.Callback, MyVideoView.VideoSizeChange {
    public static final int STATE_RESUME = 1;
    public static final int STATE_PAUSE = 2;


    private int move_speed;
    /**
     * Video size reported through onSizeChannge; while the width is 0 no frame is drawn.
     */
    private int playViewSW;
    private int playViewSH;


    /**
     * One bubble: point.x is relative to offsetX, so its screen x is offsetX + point.x, and
     * point.y is used as the bubble top when drawing.
     */
    class TxtInfor {
        TxtInfor(String txt, Point point) {
            this.txt = txt;
            this.point = point;
        }

        String txt;
        Point point;
    }

    /**
     * Messages waiting for layout; setDanmuDate swaps in the caller's list itself, and
     * initPointInfor empties it after replaying it.
     */
    private ArrayList<String> showDateTxt = new ArrayList<String>();
    /**
     * Stays null until initPointInfor runs; addMsg queues while it is null and lays out once it
     * exists.
     */
    private ArrayList<TxtInfor> showDateInfor;
    private float spaceH;//水平间距
    private float paddingH;//水平内边距
    private float paddingV;//垂直内边距
    private float spaceV;//垂直间边
    private float textSize;//文字大小
    private int randomLen;//随出时间的范围
    private int[] lineEnds;//行尾的位置 x  最小的是要最先出现的
    /**
     * Shrinks each frame by the distance scrolled; initOffsetX resets it to 0.
     */
    private int offsetX;//整体的偏移量
    private int startX;//整体的偏移量
    /**
     * Top margin that centres the lanes over a video shorter than the surface.
     */
    private int startY;//整体的偏移量
    private DrawRunnnable drawRunnnable;
    private SurfaceHolder sfh = null;
    private Canvas canvas = null;
    private Paint paint;//画笔
    private int screenW;
    private int screenH;
    private static final int FRME_FREQUENCY = 24;//刷新的帧率
    private static final int MOVE_SPEED = 36;//移动速度
    private boolean videoLoadSuccess;

    public ComnentScroolTxt(Context context) {
        super(context);
        init();
    }

    public ComnentScroolTxt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ComnentScroolTxt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.drawRunnnable = null;
        this.sfh = null;
        this.canvas = null;
        this.offsetX = 0;
        initPaint();
        sfh = getHolder();
        sfh.addCallback(this);
        //层级目到最顶层
        setZOrderOnTop(true);
        //设置为透明
        sfh.setFormat(PixelFormat.TRANSLUCENT);
        this.paddingH = ScreenUtils.dip2px(getContext(), 20);
        this.spaceH = ScreenUtils.dip2px(getContext(), 100);

        this.paddingV = ScreenUtils.dip2px(getContext(), 12);
        this.spaceV = ScreenUtils.dip2px(getContext(), 10);
        this.randomLen = ScreenUtils.dip2px(getContext(), 30);
        this.move_speed = ScreenUtils.dip2px(getContext(), MOVE_SPEED);
    }

    public void setDanmuDate(ArrayList<String> showDateTxt) {
        this.showDateTxt = showDateTxt;
    }


    private void initPaint() {
        paint = new Paint();
        this.textSize = ScreenUtils.dip2px(getContext(), 18);
        paint.setAntiAlias(true);
        paint.setTextSize(this.textSize);
    }

    public void setScreenFull(boolean isFullScreen) {
        setVideoLoadSuccess(isFullScreen);
        setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        // Leaving full screen drops all bubbles under the lock; the lanes stay, and the next
        // addMsg sees an empty list and resets the offsets.
        if (!isFullScreen && this.showDateInfor != null) {
            synchronized (this) {
                this.showDateInfor.clear();
            }
        }
    }


    public void setVideoLoadSuccess(boolean videoLoadSuccess) {
        this.videoLoadSuccess = videoLoadSuccess;
    }

    public void setState(int state) {
        // Always stops the current thread first; a new one starts only for STATE_RESUME while
        // visible, so STATE_PAUSE just stops.
        this.stop();
        if (state == STATE_RESUME && getVisibility() == View.VISIBLE) {
            drawRunnnable = new DrawRunnnable();
            new Thread(drawRunnnable).start();
        }
    }

    public void stop() {
        if (drawRunnnable != null)
            drawRunnnable.stop();
    }


    /**
     * Toggles visibility, then resumes; the resume starts a thread only if the view is now
     * visible, and the return value is the new visibility.
     */
    public int changState() {
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }

        this.setState(STATE_RESUME);
        return this.getVisibility();
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.screenW = this.getWidth();
        this.screenH = this.getHeight();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (drawRunnnable != null)
            drawRunnnable.stop();
    }

    @Override
    public void onSizeChannge(int w, int h) {
        // Acts only on a real change. A margin is set only when the surface exceeds the video; for
        // example, screenH 1080 and a video height of 608 give startY 236. Otherwise the old value
        // stays.
        if (this.playViewSW != w || h != this.playViewSH) {
            this.playViewSW = w;
            this.playViewSH = h;
            if (screenW > playViewSW) {
                startX = (screenW - playViewSW) / 2;
            }
            if (screenH > playViewSH) {
                startY = (screenH - playViewSH) / 2;
            }

            this.initPostion();
            this.setState(STATE_RESUME);
        }
    }

    public synchronized void initPointInfor() {

        // Runs once, from the drawing thread: a surface wider than it is tall gets 4 lanes,
        // otherwise 6.
        if (this.showDateInfor == null && this.videoLoadSuccess) {
            boolean isV = screenW > screenH;
            int lines = isV ? 4 : 6;
            this.showDateInfor = new ArrayList<>();
            this.lineEnds = new int[lines];
            //加入缓存的弹幕
            for (String txt : this.showDateTxt) {
                addMsg(txt);
            }
            // Cleared so queued messages are not replayed; addMsg no longer queues now that
            // showDateInfor exists.
            this.showDateTxt.clear();
        }
    }

    private void initOffsetX() {
        this.offsetX = 0;
        for (int i = 0; i < this.lineEnds.length; i++) {
            // Each lane ends just past the right edge plus a random 0 to randomLen-1 pixels, so
            // the lanes do not start in step.
            this.lineEnds[i] = screenW + getRandomNum(randomLen);
        }
    }

    public synchronized void addMsg(String msg) {
        if (msg == null || msg.trim().length() == 0) return;


        if (this.showDateInfor == null) {
            this.showDateTxt.add(msg);
            return;
        }
        int size = this.showDateInfor.size();
        // The first bubble after the list empties resets the offset and lane ends, so it enters
        // from the right edge.
        if (size == 0) {
            initOffsetX();
        }
        int index;
        int lines = this.lineEnds.length;
        // The first bubbles fill lanes 0, 1, 2 and so on in order; after that, each goes to the
        // lane whose end is leftmost.
        if (size < lines) {
            index = size;
        } else {
            index = getMinIndex(this.lineEnds);
        }
        float txtW = paint.measureText(msg);

        Point point = new Point();
        TxtInfor txtInfor = new TxtInfor(msg, point);

        // px is the lane end in screen terms. If it is already visible, the bubble starts at the
        // right edge instead: offsetX -500, lane end 800 and screenW 1080 give px 300, so point.x
        // becomes 1580 and the bubble appears at x 1080.
        int px = this.offsetX + this.lineEnds[index];
        point.x = px < screenW ? screenW - this.offsetX
                : this.lineEnds[index];
        // Lane top: lane index times lane height, plus the vertical margin and the baseline
        // offset.
        point.y = startY + (int) (index * (this.spaceV + this.paddingV + paint.getTextSize()) + ComnentScroolTxt.getTxtOffset(paint));
        this.showDateInfor.add(txtInfor);

        // The lane end moves past this bubble, its padding and the spaceH gap before the next
        // bubble.
        this.lineEnds[index] = (int) (point.x + txtW + this.spaceH + this.paddingH);
    }


    /**
     * Recomputes every bubble after a size change with addMsg's lane rules. offsetX is reset to 0,
     * and lane ends start at or past screenW and only grow, so the right-edge branch never fires
     * here: each bubble sits at its lane end, and += gives the same result as addMsg's assignment.
     */
    private void initPostion() {
        if (this.showDateInfor == null || this.showDateInfor.size() == 0) {
            return;
        }

        this.initOffsetX();
        for (int i = 0; i < this.showDateInfor.size(); i++) {
            TxtInfor txtInfor = this.showDateInfor.get(i);
            String txt = txtInfor.txt;
            Point point = txtInfor.point;

            int index;
            if (i < this.lineEnds.length) {
                index = i;
            } else {
                index = getMinIndex(this.lineEnds);
            }
            float txtW = paint.measureText(txt);
            int px = this.offsetX + this.lineEnds[index];
            point.x = px < screenW ? screenW - this.offsetX
                    : this.lineEnds[index];
            point.y = startY + (int) (index * (this.spaceV + this.paddingV + paint.getTextSize()) + ComnentScroolTxt.getTxtOffset(paint));
            this.lineEnds[index] += (this.spaceH + txtW + this.paddingH);
        }

    }

    /**
     * Index of the smallest value, the first one on ties; 0 for a null or one-element array.
     */
    private int getMinIndex(int[] arrs) {
        if (arrs == null || arrs.length <= 1) return 0;
        int minIndex = 0;
        for (int i = 1; i < arrs.length; i++) {
            if (arrs[i] < arrs[minIndex]) {
                minIndex = i;
            }
        }
        return minIndex;
    }

    /**
     * 获取文字基线相对顶部的偏移
     */
    public static int getTxtOffset(Paint g) {
        Paint.FontMetrics fm = g.getFontMetrics();
        // Baseline distance below the top is the ascent minus 5% of the text size; for example,
        // ascent -50 at size 54 gives 47.
        int textOffset = (int) (-fm.ascent - g.getTextSize() * 0.05);
        return textOffset;
    }


    private int getRandomNum(int num) {
        Random random = new Random();
        return random.nextInt(num);
    }

    class DrawRunnnable implements Runnable {
        /**
         * Volatile so that a stop() from another thread is seen by the loop.
         */
        private volatile boolean run = true;
        private long lastTime;

        public DrawRunnnable() {

        }

        private void stop() {
            this.run = false;
        }

        @Override
        public void run() {

            while (run) {
                long curTime = System.currentTimeMillis();
                try {
                    this.myDraw();
                    // Sleeps for the rest of the 41 ms frame; a 10 ms draw sleeps 31 ms, and an
                    // overrun sleeps 0.
                    long tt = (1000 / FRME_FREQUENCY) - (System.currentTimeMillis() - curTime);
                    if (tt < 0) tt = 0;
                    Thread.sleep(tt);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (ComnentScroolTxt.this.getVisibility() == View.GONE)
                    run = false;
            }

        }

        protected void myDraw() {
            if (ComnentScroolTxt.this.playViewSW <= 0 || !ComnentScroolTxt.this.videoLoadSuccess)
                return;

            ComnentScroolTxt.this.initPointInfor();
            if (ComnentScroolTxt.this.showDateInfor == null || ComnentScroolTxt.this.showDateInfor.size() == 0)
                return;
            // lockCanvas returns null when the surface is not available, and the frame is then
            // skipped.
            ComnentScroolTxt.this.canvas = ComnentScroolTxt.this.sfh.lockCanvas();
            if (ComnentScroolTxt.this.canvas != null) {
                if (this.lastTime <= 0) {
                    this.lastTime = System.currentTimeMillis();
                }
                //绘制弹幕
                ComnentScroolTxt.this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                synchronized (ComnentScroolTxt.this) {
                    for (int i = 0; i < ComnentScroolTxt.this.showDateInfor.size(); i++) {
                        TxtInfor txtInfor = ComnentScroolTxt.this.showDateInfor.get(i);
                        Point point = txtInfor.point;

                        String txt = txtInfor.txt;
                        float oh = ComnentScroolTxt.this.textSize + ComnentScroolTxt.this.paddingV + ComnentScroolTxt.this.spaceV;

                        float top = point.y;
                        //弹幕宽
                        float strW = ComnentScroolTxt.this.paint.measureText(txt);
                        int left = ComnentScroolTxt.this.offsetX + point.x;
                        int right = (int) (left + strW + ComnentScroolTxt.this.paddingH);
                        // The bubble is painted only while it overlaps the surface horizontally;
                        // one that is wholly past the left edge is removed.
                        RectF rectF = new RectF(left, top, right, top + ComnentScroolTxt.this.paddingV + ComnentScroolTxt.this.textSize);
                        //绘制
                        if (left <= ComnentScroolTxt.this.screenW && right >= 0) {
                            //背景
                            ComnentScroolTxt.this.paint.setColor(0x88ffffff);
                            ComnentScroolTxt.this.canvas.drawRoundRect(rectF, oh / 2, oh / 2, ComnentScroolTxt.this.paint);
                            //文字
                            ComnentScroolTxt.this.paint.setColor(0xff333333);
                            ComnentScroolTxt.this.canvas.drawText(txt,
                                    left + paddingH / 2,
                                    top + paddingV / 2 + ComnentScroolTxt.getTxtOffset(ComnentScroolTxt.this.paint), ComnentScroolTxt.this.paint);
                        } else if (right < 0) {
                            //删除弹幕
                            ComnentScroolTxt.this.showDateInfor.remove(txtInfor);
                            // Steps back so the element shifted into this slot is not skipped.
                            i--;
                            if (ComnentScroolTxt.this.showDateInfor.size() == 0) {
                                // Called from the drawing thread, this ends the current loop after
                                // this frame and starts a new thread while visible; its first
                                // frame resets the timing.
                                ComnentScroolTxt.this.setState(STATE_RESUME);
                            }
                        }
                }
                //移动
                long delayTime = (System.currentTimeMillis() - this.lastTime);
                // Elapsed milliseconds times speed: at 108 px/s a 41 ms frame moves 4 px, and the
                // fraction is dropped.
                int move = (int) (ComnentScroolTxt.this.move_speed * delayTime / 1000);
                // Updated inside the lock so that addMsg places new bubbles against a consistent
                // offset.
                ComnentScroolTxt.this.offsetX = ComnentScroolTxt.this.offsetX - move;
                }
                lastTime = System.currentTimeMillis();
                //刷新
                ComnentScroolTxt.this.sfh.unlockCanvasAndPost(canvas);
            }
        }
    }
}
