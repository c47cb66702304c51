/*
 * Shows a swipeable carousel of news images above a caption the user can drag vertically. initView
 * reads the images, start index and title saved by newInstance, then wires the pager, a page
 * listener, a frame size listener and a caption touch listener. Selecting a page updates position,
 * redraws the numbered caption and passes that image's url to the hosting NewsDetailsActivity.
 * Tapping any image toggles a shared full-screen flag that hides or shows the caption frame and
 * notifies an optional OnScreenChangeListener.
 */
package news.cnr.cn.mvp.news;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.yongchun.library.widget.PreviewViewPager;

import java.io.Serializable;
import java.util.List;

import news.cnr.cn.BaseFragment;
import news.cnr.cn.R;
import news.cnr.cn.entity.ImgPreBean;
import news.cnr.cn.mvp.common.ImagePreFragment;
import news.cnr.cn.mvp.news.presenter.NewsDetailsFocusPresenter;
import news.cnr.cn.mvp.news.view.INewsDetailsFocusView;
import news.cnr.cn.utils.Mlog;
import news.cnr.cn.widget.MyFrameLayout;

/**
 * 描述：新闻详情轮播图显示
 */

public class NewsDetailsFocusFragment extends BaseFragment<INewsDetailsFocusView, NewsDetailsFocusPresenter> implements INewsDetailsFocusView {


    private static String EXTRA_IMGS = "imgs";
    private static String EXTRA_TITLE = "title";
    private static String EXTRA_POSITION = "position";
    private static String EXTRA_IMAGE = "imgbean";
    @Bind(R.id.pvp_imgpre)
    PreviewViewPager pvpImgpre;//预览界面的ViewPager
    @Bind(R.id.tv_focus_content)
    TextView tvFocusContent;
    @Bind(R.id.focusFrame)
    MyFrameLayout focusFrame;
    /**
     * 标题
     */
    String title;
    /***
     * 图片列表
     */
    List<ImgPreBean> imgList;
    /***
     * 当前position位置
     */
    private int position;
    /***
     * 新闻详情的activity
     */
    private NewsDetailsActivity newsDetailsActivity;
    /***
     * 为true时点击图片进入全屏
     */
    private boolean isFull = true;

    /**
     * The url argument is stored under the title key and comes back as title in initView; the list
     * is cast to Serializable, so the caller must pass a serializable List implementation.
     */
    public static NewsDetailsFocusFragment newInstance(List<ImgPreBean> images, String url, int position) {
        NewsDetailsFocusFragment newsDetailsFocusFragment = new NewsDetailsFocusFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_IMAGE, (Serializable) images);
        args.putInt(EXTRA_POSITION, position);
        args.putString(EXTRA_TITLE, url);
        newsDetailsFocusFragment.setArguments(args);
        return newsDetailsFocusFragment;
    }

    /**
     * Returns -1 until the pager has been bound, afterwards the page the pager reports as current.
     */
    public int getPosition() {
        return pvpImgpre == null ? -1 : pvpImgpre.getCurrentItem();
    }
    //设置newsDetailsActivity
    public void setNewsDetailsActivity(NewsDetailsActivity newsDetailsActivity) {
        // Must be set before initView runs with a non-empty list, because the start image's url is
        // passed to the activity there without a null check.
        this.newsDetailsActivity = newsDetailsActivity;
    }
    @Override
    public NewsDetailsFocusPresenter initPresenter() {
        return new NewsDetailsFocusPresenter();
    }

    @Override
    public int getFragLayoutResID() {
        return R.layout.activity_focus_news;
    }


    @Override
    public void initView(View rootview, Bundle savedInstanceState) {

        //从arguments当中根据key取得value
        title = getArguments().getString(EXTRA_TITLE);
        imgList = (List<ImgPreBean>) getArguments().getSerializable(EXTRA_IMAGE);
        position = getArguments().getInt(EXTRA_POSITION, 0);
        presenter.OnCreate();

        // The page listener is added after this, so the first setCurrentItem does not call
        // onPageSelected or showContent. The first download url is the item shown at the
        // start position.
        pvpImgpre.setAdapter(new SimpleFragmentAdapter(getChildFragmentManager()));
        // ViewPager clamps the index to the adapter range, so with 5 images a position of 7 shows
        // item 4, and getCurrentItem below reads an index that exists.
        pvpImgpre.setCurrentItem(position);
        //从imgList中去取图片的的信息
        if (imgList != null && imgList.size() > 0) {
            ImgPreBean imgPreBean = imgList.get(pvpImgpre.getCurrentItem());
            newsDetailsActivity.setDownLoadImgUrl(imgPreBean.getImgUrl());

        }

        //监听ViewPager的变动
        pvpImgpre.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面正在滑动
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }
            //页面已被选中
            @Override
            public void onPageSelected(int position) {
                //当前界面的索引
                NewsDetailsFocusFragment.this.position = position;
                //将imageBean取出
                ImgPreBean imgPreBean = imgList.get(position);
                //显示当前界面的内容
                showContent();

                if (newsDetailsActivity != null) {
                    newsDetailsActivity.setDownLoadImgUrl(imgPreBean.getImgUrl());
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        focusFrame.setSizeChangeListener(new MyFrameLayout.SizeChangeListener() {
            @Override
            public void sizeChanged(int w, int h, int oldw, int oldh) {
                // fragmentH bounds the caption drag; it stays 0, and moves are ignored, until the
                // first size change.
                fragmentH = h;
                int offY = fragmentH/2;
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvFocusContent.getLayoutParams();
                // The caption starts halfway down the frame, for example 400 px for an 800 px
                // frame.
                lp.topMargin = offY;
                tvFocusContent.setLayoutParams(lp);
               int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
                // An UNSPECIFIED height lets the text measure its full height at the exact frame
                // width.
                int heightMeasureSpec =  View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tvFocusContent.measure(widthMeasureSpec, heightMeasureSpec);
            }
        });
        tvFocusContent.setOnTouchListener(MoveTxtTouchListener);
    }
    int  fragmentH;
    float downY;
    boolean lastChangeY;
    private View.OnTouchListener MoveTxtTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // The down y is kept so each move shifts the caption by the distance from it.
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                downY = event.getY();

            } else if(event.getAction() == MotionEvent.ACTION_MOVE){
                if(fragmentH>0){
                    int newTop  = (int) (event.getY() - downY);
                    Mlog.d("MoveTxtTouchListener","v.getTop()"+v.getTop()
                            +"newTop"+newTop
                            +"fragmentH"+fragmentH
                            +"v.getBottom()"+v.getBottom());
                    // A move is applied only if the caption's top stays above the frame's middle
                    // and its bottom below the frame's bottom: with fragmentH 800, top 400 and
                    // bottom 1200, a delta of -50 gives 350 and 1150 and is applied, while +10
                    // gives top 410 and is rejected.
                    if(v.getTop()+newTop<fragmentH/2&&v.getBottom()+newTop>fragmentH){

                                v.offsetTopAndBottom(newTop);

                    }
                }
            }
            // Returning true for the down event is what makes the following move events arrive at
            // this listener.
            return true;
        }


    };
    /**
     * 重新设置下属性
     */
    private void resetTxtH(){
        // Changes the frame height by 1 px to force a new layout. lastChangeY alternates, so
        // the height moves back and forth instead of drifting.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) focusFrame.getLayoutParams();
        // Negative heights are the MATCH_PARENT and WRAP_CONTENT markers, which cannot be nudged
        // by a pixel, so only a layout pass is requested.
        if (lp.height < 0) {
            focusFrame.requestLayout();
            return;
        }
        // Starting from false, the first call subtracts 1 and the next adds it back, so the height
        // is never more than 1 px off.
        int i = lastChangeY?1:-1;
        lp.height += i;
        lastChangeY = !lastChangeY;
        focusFrame.setLayoutParams(lp);
    }

    public void resetContentView(){
        // Posting defers the relayout until the current message, such as a text change, has
        // finished.
        handler.post(new Runnable() {
            @Override
            public void run() {
                resetTxtH();
            }
        });
    }
    /**
     * The no-argument constructor ties it to the looper of the thread that builds the fragment.
     */
    Handler handler = new Handler();
    @Override
    public void showTitle() {


    }

    @Override
    public void showNum() {


    }

    @Override
    public void showContent() {


        //从imgList取出了数据
        if (imgList != null && imgList.size() > 0 && position >= 0 && position < imgList.size()) {

            // Builds the counter from the zero-based position, for example position 2 of 5 images
            // gives "3/5 ".
            String tempStr = (position + 1) + "/" + imgList.size() + " ";
            String str = imgList.get(position).getContent();
            //将空格、"|"和全角空格替换成半角空格
            String s = str.replaceAll("[ |\u3000]", " ");
            //去掉字符串首尾的空白字符
            String trim = s.trim();
            tvFocusContent.setText(tempStr+trim);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    resetTxtH();
                }
            });


        }
    }
    //简单实现左滑和右滑的效果
    public class SimpleFragmentAdapter extends FragmentPagerAdapter {
        public SimpleFragmentAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {

                // FragmentPagerAdapter keeps created pages in the child fragment manager, so this
                // runs only for positions without an existing fragment.
                ImagePreFragment fragment = ImagePreFragment.getInstance(imgList.get(position).getImgUrl());
                fragment.setOnFullScanListener(new ImagePreFragment.OnFullScanListener() {
                    @Override
                    public void fullscan() {
                        //全屏的时候
                        if (isFull) {

                            focusFrame.setVisibility(View.INVISIBLE);
                            if (onScreenChangeListener != null) {
                                onScreenChangeListener.onShowFullScreen();
                            }

                        } else {
                            focusFrame.setVisibility(View.VISIBLE);
                            if (onScreenChangeListener != null) {
                                onScreenChangeListener.onShowNoFullScreen();
                            }
                        }
                        //结果改变
                        isFull = !isFull ? true : false;
                    }
                });

            return fragment;
        }

        @Override
        public int getCount() {

            // A null list gives an empty pager instead of an error.
            return imgList != null ? imgList.size() : 0;

        }

    }
    //用来屏幕切换的
    public interface OnScreenChangeListener {
        void onShowFullScreen();

        void onShowNoFullScreen();
    }

    /**
     * Optional; each notification is skipped while it is null.
     */
    OnScreenChangeListener onScreenChangeListener;

    public void setOnScreenChangeListener(OnScreenChangeListener onScreenChangeListener) {
        this.onScreenChangeListener = onScreenChangeListener;
    }

}
