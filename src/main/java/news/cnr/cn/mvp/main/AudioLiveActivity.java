/*
 * Screen for playing a live audio stream. It starts and binds a radio service when created and
 * unbinds it when destroyed, while an AudioLivePresenter receives every button action. The
 * activity implements the IAudioLiveView callbacks, which swap the start, play and pause buttons
 * that share one slot and enable or disable the left and right arrows. On resume it consults the
 * shared AudioLivePlayManager and brings back the start button when nothing is playing. A start
 * request is only forwarded when an active network is reported.
 */
package news.cnr.cn.mvp.main;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.mvp.main.presenter.AudioLivePresenter;
import news.cnr.cn.mvp.main.view.IAudioLiveView;
import news.cnr.cn.service.RadioManger;
import news.cnr.cn.utils.AudioLivePlayManager;
import news.cnr.cn.utils.SpUtil;
import news.cnr.cn.utils.Tip;

/**
 * The view and presenter types given to BaseActivity tie this screen to AudioLivePresenter;
 * initPresenter below supplies the instance.
 */
public class AudioLiveActivity extends BaseActivity<IAudioLiveView, AudioLivePresenter> implements IAudioLiveView {
    /**
     * Fields are package-visible so the ViewBinder in this package can assign them during binding
     * and null them on unbind.
     */
    @Bind(R.id.btn_audio_close)
    ImageButton btnAudioClose;
    @Bind(R.id.iv_liveaudio_pro)
    ImageView ivLiveaudioPro;
    @Bind(R.id.btn_liveaudio_left)
    ImageButton btnLiveaudioLeft;
    @Bind(R.id.btn_liveaudio_right)
    ImageButton btnLiveaudioRight;
    @Bind(R.id.frameLayout)
    FrameLayout frameLayout;
    @Bind(R.id.btn_liveaudio_pause)
    ImageButton btnLiveaudioPause;
    @Bind(R.id.tv_liveaudio_proname)
    TextView tvLiveaudioProname;
    @Bind(R.id.tv_liveaudio_protime)
    TextView tvLiveAudioProtime;
    /**
     * Start, play and pause share one slot; each of showStart, showPlay and showPasue makes
     * exactly one of the three visible.
     */
    @Bind(R.id.btn_liveaudio_start)
    ImageButton btnLiveaudioStart;
    @Bind(R.id.btn_liveaudio_play)
    ImageButton btnLiveaudioPlay;

    @Override
    public AudioLivePresenter initPresenter() {
        // Hands this activity to the presenter as the view it reports back to.
        return new AudioLivePresenter(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_audio_live;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is started before it is bound, so under Android's service rules it keeps
        // running after the unbind in onDestroy releases this activity's binding.
        RadioManger.getRadioManger().startRadioService(mContext);
        RadioManger.getRadioManger().bindRadioService(mContext);
        RadioManger.getRadioManger().setMusicReceive(null);
    }

    @Override
    public void onDestroy() {
        // Pairs with the bindRadioService call in onCreate and runs before the base class
        // teardown.
        RadioManger.getRadioManger().unbindService(this);
        super.onDestroy();
    }

    @Override
    public void initActivity() {
        presenter.onResume();
        // Any stored theme_code other than "0", which is also the default when nothing is saved,
        // swaps the close button icon; e.g. "2" gives zhuti_play1, while "0" or no value keeps the
        // layout's icon.
        if (!("0".equals(SpUtil.get(this, "theme_code", "0")))) {
            btnAudioClose.setImageResource(R.drawable.zhuti_play1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The playing state is read once and reused in the check below.
        boolean isPlaying = AudioLivePlayManager.getInstance(this).isPlaying();
        // Position 10000 is excluded: only a different position while not playing brings back the
        // start button, e.g. position 3 and stopped shows start, position 10000 leaves the buttons
        // as they are.
        if (AudioLivePlayManager.getInstance(this).getPosition() != 10000 && !isPlaying) {
            showStart();
        }
    }

    /**
     * Each arrow changes its drawable and its enabled state together, so a disabled arrow shows
     * the _disable image and also ignores taps.
     */
    @Override
    public void disableLeftBtn() {
        btnLiveaudioLeft.setBackgroundResource(R.drawable.ic_audio_left_disable);
        btnLiveaudioLeft.setEnabled(false);
    }

    @Override
    public void enableLeftBtn() {
        btnLiveaudioLeft.setBackgroundResource(R.drawable.ic_audio_left);
        btnLiveaudioLeft.setEnabled(true);
    }

    @Override
    public void disableRightBtn() {
        btnLiveaudioRight.setBackgroundResource(R.drawable.ic_audio_right_disable);
        btnLiveaudioRight.setEnabled(false);
    }

    @Override
    public void enableRightBtn() {
        btnLiveaudioRight.setBackgroundResource(R.drawable.ic_audio_right);
        btnLiveaudioRight.setEnabled(true);
    }

    /**
     * Acts on btnLiveaudioPause and changes only its enabled state; its drawable stays as it is.
     */
    @Override
    public void disableBeginBtn() {
        btnLiveaudioPause.setEnabled(false);
    }

    @Override
    public void enableBeginBtn() {
        btnLiveaudioPause.setEnabled(true);
    }

    @Override
    public void showStart() {
        btnLiveaudioStart.setVisibility(View.VISIBLE);
        btnLiveaudioPlay.setVisibility(View.GONE);
        btnLiveaudioPause.setVisibility(View.GONE);
    }

    @Override
    public void showPlay() {
        btnLiveaudioStart.setVisibility(View.GONE);
        btnLiveaudioPlay.setVisibility(View.VISIBLE);
        btnLiveaudioPause.setVisibility(View.GONE);
    }

    @Override
    public void showPasue() {
        btnLiveaudioStart.setVisibility(View.GONE);
        btnLiveaudioPlay.setVisibility(View.GONE);
        btnLiveaudioPause.setVisibility(View.VISIBLE);
    }

    @Override
    public void showImg(String liveLogo) {
        // Glide fetches and decodes the logo URL in the background and sets it into the programme
        // image when it is ready.
        Glide.with(mContext).load(liveLogo).into(ivLiveaudioPro);
    }

    @Override
    public void showProName(String title, String time) {
        tvLiveaudioProname.setText(title);
        tvLiveAudioProtime.setText(time);
    }

    @Override
    public void tip(String message) {
        // Shows the message briefly through Tip.tipshort; also used below for the no-network case.
        Tip.tipshort(mContext, message);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Every id listed here also appears in the binder with a listener that calls this method.
     */
    @OnClick({R.id.btn_audio_close, R.id.btn_liveaudio_start, R.id.btn_liveaudio_left, R.id.btn_liveaudio_pause, R.id.btn_liveaudio_right, R.id.btn_liveaudio_play})
    public void onClick(View view) {
        // Ids outside the six cases match nothing and are ignored.
        switch (view.getId()) {
            case R.id.btn_audio_close:
                finish();
                break;
            case R.id.btn_liveaudio_start:
                // A non-null active network info is the only condition for starting; with none,
                // the user sees a tip and presenter.start is not called.
                ConnectivityManager cwjManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cwjManager.getActiveNetworkInfo();
                if (info != null) {
                    presenter.start();
                } else {
                    tip("当前没有网络");
                }

                break;
            case R.id.btn_liveaudio_left:
                // Arrow taps only get here while the arrow is enabled, so disableLeftBtn and
                // disableRightBtn also block these calls.
                presenter.leftClick();
                break;
            case R.id.btn_liveaudio_pause:
                //暂停
                presenter.pause();
                break;
            case R.id.btn_liveaudio_play:
                //播放
                presenter.play();
                break;
            case R.id.btn_liveaudio_right:
                presenter.rightClick();
                break;
        }
    }
}
