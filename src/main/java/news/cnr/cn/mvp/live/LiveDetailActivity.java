/*
 * Screen for one live event, identified by the id and type in the intent. initActivity picks a
 * presenter call by type, and the presenter then calls back the show methods. These fill the
 * header with a picture, audio through the shared MRadioViewManger, or video, set the title, and
 * place one part fragment in the content area. The parts receive the same radio manager. They
 * report back through ZoomTop, which folds the header, and through voiceListener, which pauses the
 * header video. onDestroy stops both the audio and the video.
 */
package news.cnr.cn.mvp.live;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.entity.Channel;
import news.cnr.cn.entity.LiveDetailReportTopEntity;
import news.cnr.cn.entity.LiveDetailTopRedPacketEntity;
import news.cnr.cn.entity.LiveDetailTopWordEntity;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.mvp.live.presenter.LiveDetailPresenter;
import news.cnr.cn.mvp.live.view.ILiveDetailView;
import news.cnr.cn.utils.ActivityUtils;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.MRadioViewManger;

/**
 * 直播详情: a header (picture, audio or video of the live) over the live's part, chosen by its
 * type: "1" the reports with guests and chat, "2" the voice wall, "3" the red packet. Scrolling a
 * report list folds the header away.
 */
public class LiveDetailActivity extends BaseActivity<ILiveDetailView, LiveDetailPresenter> implements ILiveDetailView,
        OnZoomTopListener {
    private static final String EXTRA_ID = "inquireId";
    private static final String EXTRA_TYPE = "liveType";
    private int liveId;
    private View header;
    private ImageView picture;
    private VideoView video;
    private View audio;
    /**
     * One player instance serves the whole screen: the header's audio and every part fragment use
     * the same manager.
     */
    private MRadioViewManger radioViewManger;

    /**
     * The channel and item are added only when non-null; the id and type are always put.
     */
    public static void startFromSplash(Context context, int id, Channel channel, NewsRecommend newsRecommend, String type) {
        Intent intent = new Intent(context, LiveDetailActivity.class).putExtra(EXTRA_ID, id).putExtra(EXTRA_TYPE, type);
        if (channel != null) {
            intent.putExtra("channel", channel);
        }
        if (newsRecommend != null) {
            intent.putExtra("newsRecommend", newsRecommend);
        }
        context.startActivity(intent);
    }

    @Override
    public LiveDetailPresenter initPresenter() {
        return new LiveDetailPresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_live_detail;
    }

    @Override
    public void initActivity() {
        // A missing id reads as 0 and is still sent to the presenter.
        liveId = getIntent().getIntExtra(EXTRA_ID, 0);
        header = findViewById(R.id.fl_livedetail_top);
        picture = (ImageView) findViewById(R.id.iv_livedetail_pic);
        video = (VideoView) findViewById(R.id.vv_livedetail);
        audio = findViewById(R.id.include_livedetail_audio);
        radioViewManger = new MRadioViewManger(this);
        findViewById(R.id.iv_livedetail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        // For example, type "2" loads the voice wall and "3" the red packet; "1", any other value
        // and a missing type all take the report path of presenter.start.
        if ("2".equals(type)) {
            presenter.startWord(liveId);
        } else if ("3".equals(type)) {
            presenter.startRedPacket(liveId);
        } else {
            presenter.start(liveId);
        }
    }

    @Override
    protected void onDestroy() {
        // the parts' views are gone: the player's later news (this pause, a clip's end) no longer reaches them
        radioViewManger.setMusicViewUpdate(null);
        radioViewManger.setOnAudioStatusListener(null);
        radioViewManger.pauseAudio();
        // The header video is stopped as well, since it plays apart from the radio manager.
        video.stopPlayback();
        super.onDestroy();
    }

    private void showPart(Fragment part) {
        // Each part replaces the one before it in the same container.
        ActivityUtils.replaceFragment(this, R.id.fl_livedetail_content, part, null, false, true);
    }

    private void showTitle(String title, String description) {
        ((TextView) findViewById(R.id.tv_livedetail_title)).setText(title);
        ((TextView) findViewById(R.id.tv_livedetail_des)).setText(description);
    }

    @Override
    public void showPicView(String liveLogo) {
        picture.setVisibility(View.VISIBLE);
        Glide.with(this).load(liveLogo).placeholder(R.drawable.img_default).into(picture);
    }

    /** The presenter hands the audio's address first, then its picture. */
    @Override
    public void showAudioView(String audioUrl, String picUrl) {
        // The picture stays visible alongside the audio controls; the manager binds the audio
        // address to the included control view.
        showPicView(picUrl);
        audio.setVisibility(View.VISIBLE);
        radioViewManger.getLiveReport(audioUrl, audio);
    }

    @Override
    public void showVideoView(LiveDetailReportTopEntity liveDetailItem) {
        // Video replaces the picture, unlike the audio case, where both show.
        picture.setVisibility(View.GONE);
        video.setVisibility(View.VISIBLE);
        video.setVideoPath(liveDetailItem.getView_url());
        video.start();
    }

    @Override
    public void showLiveView(LiveDetailReportTopEntity liveDetailReportTopEntity) {
        // A live stream is played the same way as a recorded video, from the entity's view_url.
        showVideoView(liveDetailReportTopEntity);
    }

    @Override
    public void showTitleAndDes(LiveDetailReportTopEntity liveDetailReportTopEntity) {
        // The digest is preferred; when it is empty, the description is shown instead.
        showTitle(liveDetailReportTopEntity.getTitle(), TextUtils.isEmpty(liveDetailReportTopEntity.getDigest())
                ? liveDetailReportTopEntity.getDescr() : liveDetailReportTopEntity.getDigest());
    }

    @Override
    public void showLiveMessage(LiveDetailReportTopEntity red) {
        // The report part gets this screen as its zoom listener, so scrolling its list can fold
        // the header through ZoomTop.
        LiveDetailJiaBinFragment part = LiveDetailJiaBinFragment.newInstance(liveId, red, radioViewManger);
        part.setOnZoomTopListener(this);
        showPart(part);
    }

    /** The voice wall: description, the record button's label, -, title, digest, share address, picture. */
    @Override
    public void showWordTitle(LiveDetailTopWordEntity liveWordRules, String description, String buttonLabel, String unused,
                              String title, String digest, String shareUrl, String picUrl) {
        showTitle(title, description);
        // The title is passed twice, and the fourth string parameter is not forwarded.
        LiveDetailWordFragment part = LiveDetailWordFragment.newInstance(liveWordRules, liveId, buttonLabel, picUrl, title, title,
                digest, shareUrl, radioViewManger);
        part.setOnBeginVoiceListener(voiceListener);
        showPart(part);
    }

    @Override
    public void showRedpacketTitle(LiveDetailTopRedPacketEntity liveDetailTopRedPacketEntity) {
        showTitle(liveDetailTopRedPacketEntity.getTitle(), liveDetailTopRedPacketEntity.getRp_description());
        // The red packet part receives only the id and the advertisement address; it reports the
        // start of a voice through the same listener as the voice wall.
        LiveDetailRedPacketFragment part = LiveDetailRedPacketFragment.newInstance(liveId, liveDetailTopRedPacketEntity.getRp_ad_url());
        part.setOnBeginVoiceListener(voiceListener);
        showPart(part);
    }

    @Override
    public void tip(String message) {
        Tip.tipshort(mContext, message);
    }

    @Override
    public void ZoomTop(boolean isZoomTop) {
        // true hides the header entirely and false shows it again; nothing here animates the
        // change.
        header.setVisibility(isZoomTop ? View.GONE : View.VISIBLE);
    }

    /**
     * A voice starts (a recording, or a message played through the shared player, which pauses
     * the other sounds of that player itself): the header's video stops.
     */
    private final OnBeginVoiceListener voiceListener = new OnBeginVoiceListener() {
        @Override
        public void onBegin() {
            // Only a playing video is paused, and nothing resumes it when the voice stops, since
            // onStop is empty.
            if (video.isPlaying()) {
                video.pause();
            }
        }

        @Override
        public void onStop() {
        }
    };
}
