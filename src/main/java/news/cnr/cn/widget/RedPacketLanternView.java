/*
 * A lantern-shaped audio message item that inflates view_redpacket_sound into itself, binds its
 * children and styles them from a VoiceInfo.MessBean. Pictures and colors come from the bean, with
 * local drawables and colors as the defaults. setMessBean must be called before setViewDatas or
 * initTheme, because both call methods on getMessBean(). Taps on the main frame go to the listener
 * set with setOnAudioClickListner, and setPlayingState and setPauseState swap the play image's
 * background.
 */
package news.cnr.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import news.cnr.cn.R;
import news.cnr.cn.entity.VoiceInfo;
import news.cnr.cn.utils.LeaveWordThemeUtil;

public class RedPacketLanternView extends LinearLayout {
    @Bind(R.id.iv_sound_bg)
    ImageView ivSoundBg;
    @Bind(R.id.iv_sound_play)
    ImageView ivSoundPlay;
    @Bind(R.id.iv_sound_pause)
    ImageView ivSoundPause;
    @Bind(R.id.tv_sound_time)
    TextView tvSoundTime;
    @Bind(R.id.tv_sound_place)
    TextView tvSoundPlace;
    @Bind(R.id.tv_sound_name)
    TextView tvSoundName;
    @Bind(R.id.main)
    FrameLayout main;


    /**
     * Result of inflate with this as the parent, which is the parent itself, so v refers to this
     * view.
     */
    private View v;

    /**
     * Theme data; stays null until setMessBean is called.
     */
    VoiceInfo.MessBean  messBean=null;


    public VoiceInfo.MessBean getMessBean() {
        return messBean;
    }

    public void setMessBean(VoiceInfo.MessBean messBean) {
        this.messBean = messBean;
    }

    public RedPacketLanternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept for the LeaveWordThemeUtil calls that take a context.
        this.context=context;
        initView(context);
    }

    Context context;

    public void setOnAudioClickListner(OnClickListner onClickListner) {
        this.onClickListner=onClickListner;
    }

    OnClickListner onClickListner;

    private void initView(Context context) {
        v= LayoutInflater.from(context).inflate(R.layout.view_redpacket_sound, this);
        // Binding against v binds against this layout, because inflate attached the children to
        // it.
        ButterKnife.bind(this,v);
    }

    public void initTheme(){
        // Play and pause pictures come from the bean URLs, with the lantern play and pause
        // drawables as defaults.
        LeaveWordThemeUtil.setBackground(context,ivSoundPlay,getMessBean().getMess_play_pic_url(),R.drawable.denglongbofang);
        LeaveWordThemeUtil.setBackground(context,ivSoundPause,getMessBean().getMess_stop_pic_url(),R.drawable.denglongzanting);
    }

    public void setViewDatas(String duration, String areaName, String uname,boolean isAudit) {
        tvSoundTime.setText(duration);
        tvSoundPlace.setText(areaName);
        tvSoundName.setText(uname);
        initTheme();
        // An audited message uses the bean's normal picture and colors; otherwise the auditing
        // picture and auditing colors are used, with the same default colors in both branches.
        if (isAudit){

            LeaveWordThemeUtil.setBackground(context,ivSoundBg,getMessBean().getMess_pic_url(),R.drawable.denglongbg);
            LeaveWordThemeUtil.setTextColor(tvSoundPlace,getMessBean().getMess_area_color(),getResources().getColor(R.color.liuyan_116_plce2));
            LeaveWordThemeUtil.setTextColor(tvSoundName,getMessBean().getMess_nickname_color(),getResources().getColor(R.color.liuyan_147_time2));
            LeaveWordThemeUtil.setTextColor(tvSoundTime,getMessBean().getMess_seconds_color(),getResources().getColor(R.color.liuyan_116_time2));

        }else{
            //待审核 hui
            LeaveWordThemeUtil.setBackground(context,ivSoundBg,getMessBean().getMess_auditing_pic_url(),R.drawable.denglong_heise);
            LeaveWordThemeUtil.setTextColor(tvSoundPlace,getMessBean().getMess_auditing_stat_color(),getResources().getColor(R.color.liuyan_116_plce2));
            LeaveWordThemeUtil.setTextColor(tvSoundName,getMessBean().getMess_auditing_time_color(),getResources().getColor(R.color.liuyan_147_time2));
            // The duration text uses the seconds color in both branches.
            LeaveWordThemeUtil.setTextColor(tvSoundTime,getMessBean().getMess_seconds_color(),getResources().getColor(R.color.liuyan_116_time2));

        }
    }

    @OnClick(R.id.main)
    public void onClick() {
    // Taps are ignored until a listener is set.
    if (onClickListner!=null){
        onClickListner.onClick();
    }
    }


    public interface OnClickListner {
        void onClick();
    }

    /**
     * While playing, the play image shows the pause drawable; setPauseState puts the play drawable
     * back.
     */
    public void setPlayingState() {
        ivSoundPlay.setBackgroundResource(R.drawable.denglongzanting);

    }

    public void setPauseState() {
        ivSoundPlay.setBackgroundResource(R.drawable.denglongbofang);

    }
}
