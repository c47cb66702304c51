/*
 * Hosts the app's main screen. It swaps a live fragment and a news fragment inside frame_content,
 * and it shows one of two bottom bars chosen by the stored "theme_code" preference. On creation
 * and on each new intent, it routes a push or splash payload to a detail, web or live screen. It
 * also plays a full-screen video with a share button and shows an upgrade dialog when a newer
 * build is reported. Navigation clicks go to the presenter, which picks the tab, and the switch2*
 * methods then show the fragment and restyle the bar. The firstTag flag is shared by both news
 * switches.
 */
package news.cnr.cn.mvp.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.entity.Channel;
import news.cnr.cn.entity.LiveItemEntity;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.entity.PushRecommend;
import news.cnr.cn.entity.SplashEntity;
import news.cnr.cn.entity.UpdateEntity;
import news.cnr.cn.mvp.breaking.NewsBreakingActivity;
import news.cnr.cn.mvp.common.H5WebActivity;
import news.cnr.cn.mvp.live.FragmentLive;
import news.cnr.cn.mvp.live.LiveDetailActivity;
import news.cnr.cn.mvp.main.presenter.MainPresenter;
import news.cnr.cn.mvp.main.view.IMainActivityView;
import news.cnr.cn.mvp.news.NewsDetailsActivity;
import news.cnr.cn.mvp.news.NewsFragment;
import news.cnr.cn.utils.ActivityUtils;
import news.cnr.cn.utils.AppUtils;
import news.cnr.cn.utils.LianHuiDataCollectSDKUtil;
import news.cnr.cn.utils.NewsListJumpUtil;
import news.cnr.cn.utils.SpUtil;
import news.cnr.cn.utils.SysUtils;
import news.cnr.cn.utils.ThirdShareUtils;
import news.cnr.cn.widget.PlusPopWindows;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity<IMainActivityView, MainPresenter> implements IMainActivityView {
    /**
     * Request code for the city-selection result. onActivityResult matches on it to refresh the
     * news fragment.
     */
    public static final int REQ_SELECT_VITY = 1;
    /**
     * Set when the screen is created. Each click computes its stay time from this value.
     */
    private long beginTime;
    @Bind(R.id.fl_home)
    FrameLayout flHome;
    @Bind(R.id.fl_news)
    FrameLayout flNews;
    @Bind(R.id.iv_main_plus)
    ImageView ivMainPlus;
    @Bind(R.id.iv_home)
    ImageView ivHome;
    @Bind(R.id.iv_news)
    ImageView ivNews;
    @Bind(R.id.fl_bottom)
    View flBottom;
    @Bind(R.id.fl_bottom_total)
    View flBottomTotal;
    @Bind(R.id.fl_bottom_zhuti_1)
    FrameLayout flBottomZhuti1;
    @Bind(R.id.iv_zhuti_bottom_play)
    ImageView ivZhutiBottomPlay;
    @Bind(R.id.frame_content)
    FrameLayout frameContent;
    @Bind(R.id.rl_main)
    RelativeLayout rlMain;
    @Bind(R.id.tvz_zhuti_left)
    TextView tvzZhutiLeft;
    @Bind(R.id.zhuti_btn_left)
    LinearLayout zhutiBtnLeft;
    @Bind(R.id.tvz_zhuti_right)
    TextView tvzZhutiRight;
    @Bind(R.id.zhuti_btn_right)
    LinearLayout zhutiBtnRight;
    @Bind(R.id.vv_realpeople)
    VideoView videoView;
    @Bind(R.id.iv_realpep_share)
    ImageView ivShare;
    @Bind(R.id.iv_zhuti_1_left)
    ImageView ivZhuti1Left;
    @Bind(R.id.iv_zhuti_1_right)
    ImageView ivZhuti1Right;
    /**
     * Each fragment is created the first time its tab is shown and then kept, so later switches
     * only hide and show them.
     */
    FragmentLive fragmentLive;
    NewsFragment newsFragment;
    PlusPopWindows plusPopWindows;

    /**
     * The bottom-bar views are used right after super.onCreate, so they must already be bound by
     * the time it returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取开始统计的时间
        beginTime = LianHuiDataCollectSDKUtil.getCurrentTime();
        // 用户访问统计
        LianHuiDataCollectSDKUtil.getInstance().userStatistics(MainActivity.this);
        // The launching intent is read twice: once for a push payload and once for a splash
        // payload.
        Intent intent = getIntent();
        //跳转通知跳转页面
        initMessage(intent);
        // With the default "0", or no saved value, the classic bar is shown and the themed bar and
        // its play button are hidden. Any other value shows the themed bar without hiding flBottom
        // here.
        if ("0".equals(SpUtil.get(this, "theme_code", "0"))) {
            flBottom.setVisibility(View.VISIBLE);
            flBottomZhuti1.setVisibility(View.GONE);
            ivZhutiBottomPlay.setVisibility(View.GONE);
        } else {
            flBottomZhuti1.setVisibility(View.VISIBLE);
            ivZhutiBottomPlay.setVisibility(View.VISIBLE);
        }
        // 添加向导页的启动页跳转
        Serializable originalObj = intent.getSerializableExtra("splashEntity");
        // instanceof is also false when the extra is missing, so a missing or foreign payload
        // skips the routing.
        if (originalObj instanceof SplashEntity) {
            SplashEntity splashEntity = (SplashEntity) originalObj;
            String recommendType = splashEntity.getType();
            // A null type skips the switch. Type "4" and unknown types fall through and do
            // nothing.
            if (recommendType != null) {
                switch (recommendType) {
                    case "1":// 新闻
                        NewsListJumpUtil.newsJump(MainActivity.this, splashEntity.getNewsInfo(), null);
                        break;
                    case "2":// 直播
                        LiveItemEntity liveItemEntity = splashEntity.getInquireInfo();
                        if (liveItemEntity != null) {
                            // typeLive is turned into a String by concatenating it with an empty
                            // string. A null live entry opens nothing.
                            LiveDetailActivity.startFromSplash(mContext, liveItemEntity.getInquireId(), null, null, liveItemEntity.getTypeLive() + "");
                        }
                        break;
                    case "3":// 网址
                        SysUtils.openUrl(splashEntity.getHtml_url(), MainActivity.this);
                        break;
                    case "4":
                        break;
                }
            }
        }
    }

    /**
     * A reused instance gets a fresh push payload here, since onCreate does not run again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //初始化跳转页面
        initMessage(intent);
    }

    /**
     * 通知跳转初始化页面
     */
    private void initMessage(Intent intent) {
        // The extra is null when no push started the screen, and then nothing happens.
        PushRecommend pushRecommend = (PushRecommend) intent.getSerializableExtra("pushRecommend");
        if (pushRecommend != null) {
            // Type "1" opens a news item and type "2" opens a live item. Other types are ignored.
            if (pushRecommend.getType().equals("1")) {
                NewsRecommend newsRecommend = pushRecommend.getNewsRecommend();
                // A news sub type equal to 71 opens in H5WebActivity, and every other sub type
                // opens NewsDetailsActivity.
                final int MODEL_H5 = 71;
                int type = newsRecommend.getNews_sub_type();
                if (MODEL_H5 == type) {
                    H5WebActivity.start(this, newsRecommend, null);
                } else {
                    NewsDetailsActivity.jumpNewsDetails(MainActivity.this, null, newsRecommend);
                }
            } else if (pushRecommend.getType().equals("2")) {
                LiveDetailActivity.startFromSplash(mContext, pushRecommend.getNews_id(), null, null, pushRecommend.getLiveType());
            }
        }
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_main;
    }

    /**
     * Shows the video view and plays url in it. The share icon becomes visible and gets a fresh
     * listener that captures this call's channel, so it always shares the channel of the most
     * recent call.
     */
    public void startVideo(String url, Channel channel) {
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoPath(url);
        videoView.start();
        ivShare.setVisibility(View.VISIBLE);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty share URL a tap does nothing, so no share sheet opens without a
                // link.
                if (!TextUtils.isEmpty(channel.getShare_url())) {
                    ThirdShareUtils thirdShareUtils = new ThirdShareUtils(mContext, channel.getShare_title(), channel.getShare_url(), channel.getShare_pic_url(), channel.getShare_content());
                    thirdShareUtils.app_open_share();
                }
            }
        });

    }

    /**
     * The red background is set again before stopping, so the next playback starts covered until
     * rendering begins. Both the video and the share icon are hidden.
     */
    public void stopVieo() {
        videoView.setBackgroundResource(R.color.red);
        videoView.stopPlayback();
        videoView.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
    }

    /**
     * Resets every stored preference whose key contains "realpep" to false. For example, keys
     * "realpep_7" and "show_realpep" both become false, and "theme_code" is left alone.
     */
    public void restRealPep() {
        Map<String, ?> sps = SpUtil.getAll(mContext);
        for (String key : sps.keySet()) {
            if (key.contains("realpep")) {
                SpUtil.put(mContext, key, false);
            }
        }
    }

    public VideoView getVideoView() {
        return videoView;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Leaving the screen stops and hides any playing video, so playback does not continue in the
     * background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopVieo();
    }

    /**
     * Sets up video behaviour, asks the presenter to check for updates, and opens the news tab as
     * the first page. It then builds the plus popup.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void initActivity() {
        // The red background hides the blank surface until the first frame is drawn. The info
        // listener below removes it.
        videoView.setBackgroundResource(R.color.red);
        videoView.setVisibility(View.GONE);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Only the rendering-start event clears the background and is reported as
                        // handled. Any other event returns false.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)//视频开始渲染
                        {
                            videoView.setBackground(null);
                            return true;
                        }
                        return false;
                    }
                });
            }
        });
        // When playback ends the view is torn down the same way as a manual stop.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopVieo();
            }
        });
        // Any touch on the video stops it. Returning true consumes the event, so the video view
        // does not handle it further.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                stopVieo();
                return true;
            }
        });
        //进行下载更新的再检查
        presenter.checkUpdate();
        //初始化当前显示页面
        presenter.switchNavigation(R.id.fl_news,
                (String) SpUtil.get(this, "theme_code", "0"));
        // The popup only matters for its dismiss animation; its four item handlers are empty.
        plusPopWindows = new PlusPopWindows(mContext);
        plusPopWindows.setOnPopDismissListener(new PlusPopWindows.OnPopDismissListener() {
            @Override
            public void onDismiss(boolean ifshowAnim) {
                // The closing animation on the plus icon plays only when the popup asks for it.
                if (ifshowAnim) {
                    ivMainPlus.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.main_plus_out));
                }
            }
        });
        plusPopWindows.setOnTextClick(new PlusPopWindows.OnTextClickListener() {
            @Override
            public void onTextClick() {
            }
        });
        plusPopWindows.setOnPicClick(new PlusPopWindows.OnPicClickListener() {
            @Override
            public void onPicClick() {
            }
        });
        plusPopWindows.setOnVideoClick(new PlusPopWindows.OnVideoClickListener() {
            @Override
            public void onVideoClick() {
            }
        });
        plusPopWindows.setOnAudioClick(new PlusPopWindows.OnAudioClickListener() {
            @Override
            public void onAudioClick() {
            }
        });
    }

    /**
     * Two paths lead to NewsBreakingActivity. A RESULT_OK reply to request 66 opens mode 2 with
     * the "outputList" strings. A reply with result code 20 to request 21 opens mode 3 with the
     * "path" string. A RESULT_OK reply to REQ_SELECT_VITY refreshes the news fragment, if it
     * exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 66) {
                ArrayList<String> outputList = (ArrayList<String>) data.getSerializableExtra("outputList");
                NewsBreakingActivity.start(this, 2, outputList);
            } else if (requestCode == REQ_SELECT_VITY) {
                if (newsFragment != null)
                    newsFragment.refreshBySelectedCity();
            }
        } else if (resultCode == 20) {
            if (requestCode == 21) {
                String videoPath = data.getStringExtra("path");
                NewsBreakingActivity.start(this, 3, videoPath);
            }
        }
    }

    /**
     * Shows the live fragment on the classic bar. Other fragments are hidden first, so only one is
     * visible in frame_content.
     */
    @Override
    public void switch2Home() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        hideFragments(fragmentTransaction);
        if (fragmentLive == null) {
            fragmentLive = new FragmentLive();
            fragmentTransaction.add(R.id.frame_content, fragmentLive);
        } else {
            fragmentTransaction.show(fragmentLive);
        }
        fragmentTransaction.commit();
        // The live tab becomes unclickable while it is shown, so tapping it again does not trigger
        // another switch. The news tab becomes clickable.
        flHome.setClickable(false);
        flNews.setClickable(true);
        ivHome.setImageResource(R.drawable.upload_livebutton_selected);
        ivNews.setImageResource(R.drawable.upload_newsbutton_normal);
    }

    @Override
    public void switch2News() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // The first news switch, which comes from initActivity, skips the animation and the hiding
        // step and clears firstTag. Every later call animates and hides. Trace: firstTag true → no
        // animation → false. The next call sees false → slides in and hides the others.
        if (!firstTag) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
            hideFragments(fragmentTransaction);
        } else {
            firstTag = !firstTag;
        }

        if (newsFragment == null) {
            newsFragment = new NewsFragment();
            fragmentTransaction.add(R.id.frame_content, newsFragment);
        } else {
            fragmentTransaction.show(newsFragment);
        }
        fragmentTransaction.commit();
        flHome.setClickable(true);
        flNews.setClickable(false);
        ivHome.setImageResource(R.drawable.upload_livebutton_normal);
        ivNews.setImageResource(R.drawable.upload_newsbutton_selected);
    }

    @Override
    public void checkupdate(UpdateEntity value) {
        // appbuild must parse as an integer. The dialog appears only when that build is greater
        // than the installed version code, for example 120 against 118, and an equal build shows
        // nothing.
        int newVer = Integer.valueOf(value.getAppbuild());
        if (newVer > AppUtils.getVersionCode(getApplicationContext())) {
            new AlertDialog.Builder(mContext).setTitle("新版本提示")
                    .setMessage("发现新版本 V" + value.getAppversion())
                    .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Upgrade opens appurl with ACTION_VIEW, which hands the link to
                            // whatever app handles it.
                            Uri uri = Uri.parse(value.getAppurl());
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(it);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    }

    /**
     * The themed counterpart of switch2Home. It runs the same fragment steps but restyles the
     * themed bar: the right button becomes unclickable with selected text, and the left button is
     * enabled.
     */
    @Override
    public void switch2HomeZhuti() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        hideFragments(fragmentTransaction);
        if (fragmentLive == null) {
            fragmentLive = new FragmentLive();
            fragmentTransaction.add(R.id.frame_content, fragmentLive);
        } else {
            fragmentTransaction.show(fragmentLive);
        }
        fragmentTransaction.commit();
        zhutiBtnLeft.setClickable(true);
        zhutiBtnRight.setClickable(false);
        tvzZhutiRight.setTextColor(getResources().getColor(R.color.zhuti_text_selected));
        tvzZhutiLeft.setTextColor(getResources().getColor(R.color.zhuti_text_unselected));
    }

    /**
     * Shares firstTag with switch2News, so whichever news switch runs first is the one that skips
     * the animation.
     */
    @Override
    public void switch2NewsZhuti() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        if (!firstTag) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
            hideFragments(fragmentTransaction);
        } else {
            firstTag = !firstTag;
        }

        if (newsFragment == null) {
            newsFragment = new NewsFragment();
            fragmentTransaction.add(R.id.frame_content, newsFragment);
        } else {
            fragmentTransaction.show(newsFragment);
        }
        fragmentTransaction.commit();
        zhutiBtnLeft.setClickable(false);
        zhutiBtnRight.setClickable(true);
        tvzZhutiRight.setTextColor(getResources().getColor(R.color.zhuti_text_unselected));
        tvzZhutiLeft.setTextColor(getResources().getColor(R.color.zhuti_text_selected));
    }

    /**
     * True until the first news switch has run. Both news switches read it and clear it.
     */
    boolean firstTag = true;

    /**
     * 隐藏所有的fragment
     *
     * @param fragmentTransaction
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Hides only fragments that already exist. Null ones have not been added yet, so there is
        // nothing to hide.
        if (fragmentLive != null)
            fragmentTransaction.hide(fragmentLive);
        if (newsFragment != null)
            fragmentTransaction.hide(newsFragment);
    }

    /**
     * Both bars' news buttons, fl_news and zhuti_btn_left, share one branch. Their live buttons,
     * fl_home and zhuti_btn_right, share another. The theme value is passed along so the presenter
     * can pick the matching switch method.
     */
    @OnClick({R.id.fl_news, R.id.fl_home, R.id.iv_main_plus,
            R.id.zhuti_btn_left, R.id.zhuti_btn_right, R.id.iv_zhuti_bottom_play})
    public void onClick(View v) {
        // The stay time is measured from beginTime before branching, so each tracked click reports
        // time since the screen was created.
        long time = LianHuiDataCollectSDKUtil.getStayTime(beginTime);
        switch (v.getId()) {
            case R.id.fl_news:
            case R.id.zhuti_btn_left:// 新闻
                presenter.switchNavigation(v.getId(),
                        (String) SpUtil.get(this, "theme_code", "0"));
                LianHuiDataCollectSDKUtil.getInstance().pageTrendStatistics
                        (MainActivity.this, "news", "main", time);
                break;
            case R.id.fl_home:
            case R.id.zhuti_btn_right:// 直播
                presenter.switchNavigation(v.getId(),
                        (String) SpUtil.get(this, "theme_code", "0"));
                LianHuiDataCollectSDKUtil.getInstance().pageTrendStatistics
                        (MainActivity.this, "live", "main", time);
                break;
            case R.id.iv_main_plus:
            case R.id.iv_zhuti_bottom_play:// 音频直播
                ActivityUtils.start(this.mContext, AudioLiveActivity.class);
                LianHuiDataCollectSDKUtil.getInstance().pageTrendStatistics
                        (MainActivity.this, "audio_live", "main", time);
                break;
        }
    }

    /**
     * Showing the bar reveals the themed play button again only when the theme is not "0". Hiding
     * the bar always hides the play button, because it is not inside flBottomTotal's visibility.
     */
    public void setBottomViewState(boolean ifActive) {
        if (ifActive) {
            flBottomTotal.setVisibility(View.VISIBLE);
            if (!"0".equals(SpUtil.get(mContext, "theme_code", "0"))) {
                ivZhutiBottomPlay.setVisibility(View.VISIBLE);
            }
        } else {
            flBottomTotal.setVisibility(View.GONE);
            ivZhutiBottomPlay.setVisibility(View.GONE);
        }
    }
}
