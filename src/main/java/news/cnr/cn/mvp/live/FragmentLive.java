/*
 * Shows live items as a stack of swipeable cards, using LiveAdapter inside a
 * SwipeFlingAdapterView, with LivePresenter supplying data and a background image through the
 * ILiveView callbacks. initView builds the adapter, wires item clicks, video play requests and
 * swipe events, then starts the presenter. The videoView field holds the card video that is
 * currently playing, and isFragmentLiveShow records whether the fragment is visible. Playback is
 * stopped and the field cleared when the fragment pauses, is hidden or a card is swiped away. A
 * video that finishes preparing while the fragment is hidden is never started.
 */
package news.cnr.cn.mvp.live;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sprylab.android.widget.TextureVideoView;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import news.cnr.cn.BaseFragment;
import news.cnr.cn.R;
import news.cnr.cn.entity.LiveItemEntity;
import news.cnr.cn.mvp.live.presenter.LivePresenter;
import news.cnr.cn.mvp.live.view.ILiveView;
import news.cnr.cn.mvp.user.UserInfoActivity;
import news.cnr.cn.service.RadioManger;
import news.cnr.cn.utils.BlurUtil;
import news.cnr.cn.utils.DensityUtils;
import news.cnr.cn.utils.LiveCardPicSizeUtil;
import news.cnr.cn.utils.Mlog;
import news.cnr.cn.utils.SpUtil;
import news.cnr.cn.widget.tindercard.FlingCardListener;
import news.cnr.cn.widget.tindercard.SwipeFlingAdapterView;

public class FragmentLive extends BaseFragment<ILiveView, LivePresenter> implements ILiveView, FlingCardListener.ActionDownInterface {

    /**
     * These fields are filled by FragmentLive$$ViewBinder, so they must stay non-private for it to
     * assign them.
     */
    @Bind(R.id.btn_topmain_left)
    ImageView btnTopmainLeft;
    @Bind(R.id.btn_topmain_right)
    ImageView btnTopmainRight;
    @Bind(R.id.tv_topmain_title)
    TextView tvTopmainTitle;
    @Bind(R.id.frame)
    SwipeFlingAdapterView flingContainer;
    @Bind(R.id.fl_live_main)
    FrameLayout flLiveMain;
    @Bind(R.id.iv_live_main)
    ImageView ivLiveMain;
    @Bind(R.id.iv_live_center)
    ImageView ivLiveCenter;
    @Bind(R.id.include)
    RelativeLayout mainLiveBg;


    /**
     * Created in initView and null before then, which is why onPause checks it.
     */
    LiveAdapter liveAdapter;
    /**
     * Set only once playback actually starts in onPrepared, and null whenever nothing is playing.
     */
    private TextureVideoView videoView;
    /**
     * Width-to-height ratio passed to LiveCardPicSizeUtil.setVideoSize. It keeps the last prepared
     * video's ratio, so a video reporting zero height reuses the previous or initial value.
     */
    private double videoScale = 1.77777;
    /**
     * True from onStart and whenever the fragment is shown, false while hidden. It is checked
     * before a prepared video may start.
     */
    private boolean isFragmentLiveShow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        isFragmentLiveShow = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter pauses its own views before the active video is stopped and the reference
        // dropped.
        if (liveAdapter != null) {
            liveAdapter.viewPause();
        }
        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
    }

    @Override
    public void onDestroy() {
        // Passes null as the radio manager's music receiver and unbinds its service with this
        // fragment's context, before the base teardown runs.
        RadioManger.getRadioManger().setMusicReceive(null);
        RadioManger.getRadioManger().unbindService(mContext);
        super.onDestroy();
    }

    @Override
    public LivePresenter initPresenter() {
        return new LivePresenter();
    }

    @Override
    public int getFragLayoutResID() {
        return R.layout.fragment_live;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is updated first, so an onPrepared callback that arrives later sees the new
        // visibility.
        isFragmentLiveShow = !hidden;
        if (hidden) {
            RadioManger.getRadioManger().pausePlay(mContext);
            if (videoView != null) {
                videoView.stopPlayback();
                videoView = null;
            }
        } else {
            presenter.reload();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Any stored theme_code other than "0" (the default when none is stored) switches to the
        // alternate icons, background and white title, and hides the center image.
        if (!"0".equals(SpUtil.get(getActivity(), "theme_code", "0"))) {
            btnTopmainLeft.setImageResource(R.drawable.user_center_icon);
            // Makes the left button 30dp square, converted to pixels for the current screen
            // density.
            int wh = DensityUtils.dp2px(mContext, 30);
            ViewGroup.LayoutParams lp = btnTopmainLeft.getLayoutParams();
            lp.width = wh;
            lp.height = wh;

            btnTopmainLeft.setLayoutParams(lp);
            mainLiveBg.setBackgroundResource(R.drawable.spring_festival_bg);
            btnTopmainRight.setImageResource(R.drawable.zhuti_compose_more);
            tvTopmainTitle.setTextColor(getResources().getColor(R.color.white));
            ivLiveCenter.setVisibility(View.GONE);
        }


        // The adapter starts empty. Cards arrive later through showLive once the presenter
        // delivers data.
        liveAdapter = new LiveAdapter(new LinkedList<LiveItemEntity>(), mContext, flingContainer);
        flingContainer.setAdapter(liveAdapter);
        flingContainer.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
            @Override
            public void onItemClicked(int itemPosition, Object dataObject) {
                // itemPosition is the card's index in the adapter, passed to the presenter to open
                // its details.
                presenter.openTaskDetails(getActivity(), itemPosition);
            }
        });
        liveAdapter.setOnMediaPlayListener(new LiveAdapter.OnMediaPlayListener() {

            @Override
            public void onVideoPlayClick(final TextureVideoView v, String url, View vPlay, View ivPic) {
                //视频播放点击
                v.setVideoPath(url);
                // Preparation is asynchronous, so starting and sizing wait for onPrepared. The
                // fragment may have been hidden in the meantime, hence the isFragmentLiveShow
                // check.
                v.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (isFragmentLiveShow) {
                            // Only a started video is remembered, so the pause, hide and swipe
                            // handlers can stop it. The preview image is hidden once playback
                            // begins.
                            videoView = v;
                            v.start();
                            ivPic.setVisibility(View.GONE);
                            // Skipping zero height avoids division by zero. For example, a
                            // 1280x720 video gives 1.77777…, which rounds half up to four places
                            // as 1.7778.
                            if (mp.getVideoHeight() > 0) {
                                double scale = (double) mp.getVideoWidth() / (double) mp.getVideoHeight();
                                BigDecimal b = new BigDecimal(scale);
                                videoScale = b.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
                            }
                            // Sizes the view from the last known ratio, which stays unchanged when
                            // the height was zero.
                            setVideoViewSize(v);
                        }
                    }
                });
            }
        });
        flingContainer.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {

            @Override
            public void removeFirstObjectInAdapter() {
                Mlog.d("removeFirstObjectInAdapter");
                presenter.resetData();
                presenter.setBackGround();
                //换一个后停止播放
                RadioManger.getRadioManger().pausePlay(mContext);
                if (videoView != null) {
                    videoView.stopPlayback();
                    videoView = null;
                }
            }

            @Override
            public void onLeftCardExit(Object dataObject) {
                Mlog.d("onLeftCardExit" + dataObject);
            }

            @Override
            public void onRightCardExit(Object dataObject) {
                Mlog.d("onRightCardExit");
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                Mlog.d("onAdapterAboutToEmptyitemsInAdapter");
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
                Mlog.d("onScrollscrollProgressPercent");
                // During a drag, the selected card's background view is made fully transparent.
                // The try covers the case where there is no selected view or no view with that id,
                // which would otherwise throw NullPointerException.
                try {
                    flingContainer.getSelectedView().findViewById(R.id.background).setAlpha(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Called last so the adapter and listeners are in place before any data reaches showLive
        // or setBackGround.
        presenter.start();
    }

    private void setVideoViewSize(View view) {
        LiveCardPicSizeUtil.setVideoSize(videoScale, view, 40);
    }

    /**
     * Reached through the view binder's debounced listeners. The left button opens
     * UserInfoActivity and the right one opens MoreLiveActivity.
     */
    @OnClick({R.id.btn_topmain_left, R.id.btn_topmain_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topmain_left:
                UserInfoActivity.start(getActivity());
                break;
            case R.id.btn_topmain_right:
                MoreLiveActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onActionDownPerform() {
    }

    @Override
    public void showLive(List<LiveItemEntity> data) {
        // Replaces the adapter's data with the presenter's list. liveAdapter must exist, so this
        // depends on initView having run.
        liveAdapter.setData(data);
    }

    @Override
    public void setBackGround(final String imgPath) {
        // Loads the image centre-cropped into a 200 by 200 bitmap and blurs it into ivLiveMain, so
        // the blur works on that small bitmap rather than a full-size one.
        Glide.with(mContext)
                .load(imgPath)
                .asBitmap()
                .centerCrop()
                .into(new SimpleTarget<Bitmap>(200, 200) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                        BlurUtil.blur(bitmap, ivLiveMain);
                    }
                });
    }
}
