/*
 * A LinearLayout that shows a recording's duration, an upload progress bar and three image views.
 * Its constructor inflates the layout into the view itself and binds the children with
 * ButterKnife. Callers set the duration text, and drive the bar through setProgress and
 * hitProgress, which pass straight to the embedded WordPutProgressView. initTheme restyles the
 * view from a VoiceInfo.PlayerBean. Taps on the main frame go through the generated binder to
 * onClick, which forwards them to the listener registered with setOnClickListner, if one is set.
 */
package news.cnr.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import news.cnr.cn.R;
import news.cnr.cn.entity.VoiceInfo;
import news.cnr.cn.utils.LeaveWordThemeUtil;

/**
 * 录音控件
 */

public class WordAudioRecordUploadView extends LinearLayout {
    @Bind(R.id.tv_sound_time)
    TextView tvSoundTime;
    @Bind(R.id.main)
    FrameLayout main;
    @Bind(R.id.progress_view)
    WordPutProgressView progressView;
    @Bind(R.id.radio_start)
    MyImageView radioStart;
    @Bind(R.id.radio_play)
    MyImageView radioPlay;
    @Bind(R.id.radio_pause)
    MyImageView radioPause;
    /**
     * Kept from the constructor for initTheme, which passes it to LeaveWordThemeUtil along with
     * image URLs.
     */
    Context context;
    private View v;


    /**
     * Stores the callback that onClick forwards to; passing null turns forwarding off, since
     * onClick checks for null.
     */
    public  void setOnClickListner(OnClickListner onClickListner){
        this.onClickListner = onClickListner;
    }

    OnClickListner onClickListner;

    public interface OnClickListner{
        public void onClick();
    }

    /**
     * Only the constructor taking an AttributeSet is declared, the one used when the view is
     * inflated from XML.
     */
    public WordAudioRecordUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout's children to it and returns it, so
        // binding against v finds them; every bound field is null until this runs.
        v = LayoutInflater.from(context).inflate(R.layout.view_word_audio_upload, this);
        ButterKnife.bind(this, v);
    }

    /**
     * Each call passes a color or image URL from the bean together with a local default resource,
     * and both play images take the same play URL. A null bean throws here.
     */
    public void initTheme(VoiceInfo.PlayerBean playerBean){
        LeaveWordThemeUtil.setTextColor(tvSoundTime,playerBean.getPlayer_seconds_color(),getResources().getColor(R.color.word_recordtime_default_color));
        LeaveWordThemeUtil.setBackground(context,main,playerBean.getPlayer_pic_url(),R.drawable.ic_word_upload_default);
        LeaveWordThemeUtil.setBackground(context,radioStart,playerBean.getPlayer_play_pic_url(),R.drawable.ic_bofang_dibu);
        LeaveWordThemeUtil.setBackground(context,radioPlay,playerBean.getPlayer_play_pic_url(),R.drawable.ic_bofang_dibu);
        LeaveWordThemeUtil.setBackground(context,radioPause,playerBean.getPlayer_stop_pic_url(),R.drawable.ic_zanting_dibu);
    }
    public void setViewDatas(String time){
        tvSoundTime.setText(time);
    }

    /**
     * Hides the progress frame and resets its width to zero.
     */
    public void hitProgress(){
        progressView.hideProgress();
    }

    /**
     * The ratio of current to content sets the fill width and percentage; see
     * WordPutProgressView.startPutWord.
     */
    public void setProgress(long current,long content){
        progressView.startPutWord(current, content);
    }



    @OnClick(R.id.main)
    public void onClick() {
        if(onClickListner != null)
        onClickListner.onClick();
    }

}
