/*
 * A WebView whose text zoom is a saved percentage that the user steps up or down with a two-finger
 * pinch. Both constructors read the value stored under WEBVIEWTXTSTATE, default NORMAL, and apply
 * it. onTouchEvent tracks the distance between two pointers and calls txtToSmall or txtToLarge.
 * Those methods reload the stored value, move it one level among SMALL, NORMAL and LARGE, write it
 * back and apply it. Because the level lives in the preference, setTextZoom and any other instance
 * read the latest level.
 */
package news.cnr.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import news.cnr.cn.utils.SpUtil;

/**
 * 滑动缩放Webview内容
 */

public class MyWebView extends WebView {
    /**
     * Preference key under which SpUtil stores the zoom percentage.
     */
    public static final String WEBVIEWTXTSTATE = "webState";
    /**
     * Text zoom percentages for the three levels; WebSettings treats 100 as unscaled text.
     */
    public static final int LARGE = 120;
    public static final int NORMAL = 100;
    public static final int SMALL = 80;
    private Context mContext;
    /**
     * Last level read or written; the step methods reload it from the preference before using it,
     * so the preference is the source of truth.
     */
    private int mWebScale;
    /**
     * The old* fields hold the previous two-finger sample and the new* fields hold the current
     * one.
     */
    private float oldX1, oldX2, oldY1, oldY2, newX1, newX2, newY1, newY2;//双指坐标

    public MyWebView(Context context) {
        super(context);
        mContext = context;
        initWebView();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initWebView();
    }

    private void initWebView() {
        WebSettings mWebSettings = this.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // Casting the returned Object to int unboxes it, so the stored value must be an Integer.
        mWebScale = (int) SpUtil.get(mContext, WEBVIEWTXTSTATE, NORMAL);//获取文字大小状态
        mWebSettings.setTextZoom(mWebScale);
    }

    /**
     * 打开页面 设置文字缩放比例
     */
    public void setTextZoom() {
        // Re-reads the preference so a page opened after another view changed the level shows the
        // current size.
        int textZoom = (int) SpUtil.get(mContext, WEBVIEWTXTSTATE, NORMAL);
        getSettings().setTextZoom(textZoom);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_POINTER_2_DOWN:
                // Stores the starting positions: pointer index 0 goes to the *1 fields and index 1
                // to the *2 fields.
                if (event.getPointerCount() == 2) {// 双指记录初始坐标
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        if (i == 0) {
                            oldX1 = event.getX(i);
                            oldY1 = event.getY(i);
                        } else if (i == 1) {
                            oldX2 = event.getX(i);
                            oldY2 = event.getY(i);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2) {
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        if (i == 0) {
                            newX1 = event.getX(i);
                            newY1 = event.getY(i);
                        } else if (i == 1) {
                            newX2 = event.getX(i);
                            newY2 = event.getY(i);
                        }
                    }
                    // Euclidean spread of the two fingers at the previous sample and at this one.
                    float oldFigure = (float) Math.sqrt(Math.pow(oldX2 - oldX1,
                            2) + Math.pow(oldY2 - oldY1, 2));
                    float newFigure = (float) Math.sqrt(Math.pow(newX2 - newX1,
                            2) + Math.pow(newY2 - newY1, 2));
                    // A positive gap means the fingers moved together. For example, a spread going
                    // from 200 to 190 gives a gap of 10, which steps one level smaller; 200 to 206
                    // gives -6, which steps larger; any gap between -5 and 5 changes nothing.
                    float gapFigure = oldFigure - newFigure;
                    if (gapFigure >= 5) {
                        txtToSmall();
                    } else if (gapFigure <= -5) {
                        txtToLarge();
                    }
                    // This sample becomes the baseline, so any later move whose spread changes by
                    // 5 or more since the previous move steps again, up to the SMALL or LARGE
                    // limit.
                    oldX1 = newX1;
                    oldX2 = newX2;
                    oldY1 = newY1;
                    oldY2 = newY2;
                }
                break;
        }
        // The event still reaches WebView's own handling, so the pinch checks run alongside normal
        // touch behaviour.
        return super.onTouchEvent(event);
    }
    /**
     * 文字缩小
     */
    private void txtToSmall() {
        // Steps down one level, LARGE to NORMAL or NORMAL to SMALL; SMALL and any other stored
        // value hit the default case and stay unchanged.
        mWebScale = (int) SpUtil.get(mContext, WEBVIEWTXTSTATE, NORMAL);
        switch (mWebScale) {
            case NORMAL:
                mWebScale = SMALL;
                SpUtil.put(mContext, WEBVIEWTXTSTATE, SMALL);
                getSettings().setTextZoom(SMALL);
                break;
            case LARGE:
                mWebScale = NORMAL;
                SpUtil.put(mContext, WEBVIEWTXTSTATE, NORMAL);
                getSettings().setTextZoom(NORMAL);
                break;
            default:
                break;
        }
    }

    /**
     * 文字放大
     */
    private void txtToLarge() {
        // Mirror of txtToSmall: SMALL to NORMAL or NORMAL to LARGE; LARGE and unknown values stay
        // unchanged.
        mWebScale = (int) SpUtil.get(mContext, WEBVIEWTXTSTATE, NORMAL);
        switch (mWebScale) {
            case SMALL:
                mWebScale = NORMAL;
                SpUtil.put(mContext, WEBVIEWTXTSTATE, NORMAL);
                getSettings().setTextZoom(NORMAL);
                break;
            case NORMAL:
                mWebScale = LARGE;
                SpUtil.put(mContext, WEBVIEWTXTSTATE, LARGE);
                getSettings().setTextZoom(LARGE);
                break;
            default:
                break;
        }
    }
    public interface WebViewScaleChangeListener {
        void toLarge();
        void toSmall();
        void toNormal();
    }
}
