/*
 * A record button that inflates view_specch into itself and shows a text label and a small icon.
 * setSpecchTheme stores the button's theme bean and applies its text color and icon. The three
 * state methods switch the root background; the normal and pressed states then recolor it from the
 * stored bean when one has been set.
 */
package news.cnr.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import news.cnr.cn.R;
import news.cnr.cn.entity.VoiceInfo;
import news.cnr.cn.utils.LeaveWordThemeUtil;

public class SpecchView extends LinearLayout{
    View view;
    Context context;
    TextView tv;
    ImageView imageView;
    VoiceInfo.BtnDescriptionBean btnDescriptionBean;

    public SpecchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so view is this layout, and background changes on view restyle the
        // whole button.
        view = LayoutInflater.from(context).inflate(R.layout.view_specch, this,true);
        tv = (TextView) view.findViewById(R.id.tv_specch_txt);
        imageView  = (ImageView) view.findViewById(R.id.ic_record_min);
    }

    public void setText(String s) {
        tv.setText(s);
    }


    public void setSpecchTheme(VoiceInfo.BtnDescriptionBean btnDescriptionBean){
        this.btnDescriptionBean=btnDescriptionBean;

        // White is the default color passed in case the bean gives none.
        LeaveWordThemeUtil.setTextColor(tv,btnDescriptionBean.getBtn_description_color(),getResources().getColor(R.color.white));

        LeaveWordThemeUtil.setBackgroundSrc(context,imageView,btnDescriptionBean.getBtn_description_pic_url(),R.drawable.ic_luyin_small);



    }

    /**
     * setBtnEnableNormal and setBtnEnablePressed change only the background, so enabled and
     * clickable stay false after this call.
     */
    public void setBtnDisable() {
        setEnabled(false);
        setClickable(false);
        view.setBackgroundResource(R.drawable.bg_specch_hui);
    }

    public void setBtnEnableNormal() {
        // The drawable is set first and then recolored from the bean; with no theme set, the plain
        // drawable stays.
        view.setBackgroundResource(R.drawable.bg_specch);
        
        if (btnDescriptionBean!=null){
            LeaveWordThemeUtil.setBackgroundColorShape(view, btnDescriptionBean.getBtn_description_background_color(), getResources().getColor(R.color.word_record_default_color));
        }

    }

    public void setBtnEnablePressed() {

        view.setBackgroundResource(R.drawable.bg_specch_pressed);
        // Same order as the normal state: pressed drawable first, then the bean's pressed color
        // with its default.
        if (btnDescriptionBean!=null){
            LeaveWordThemeUtil.setBackgroundColorShape(view, btnDescriptionBean.getBtn_description_press_background_color(), getResources().getColor(R.color.word_record_pressed_color));
        }
    }

}
