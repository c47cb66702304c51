/*
 * An upload progress bar made of a semi-transparent frame, whose width grows with progress, and a
 * label showing the percentage. startPutWord sizes and shows the frame, while hideProgress hides
 * it and zeroes its width. Both use dip2px to turn density-independent sizes into pixels.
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

import java.text.NumberFormat;

import news.cnr.cn.R;

/**
 * 录音进度控件
 */

public class WordPutProgressView extends LinearLayout {
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.rl_bg)
    FrameLayout rlBg;
    private View v;

    public WordPutProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        v = LayoutInflater.from(context).inflate(R.layout.view_sound_progress, this);
        ButterKnife.bind(this, v);
    }

    public void startPutWord(long current, long content) {
        // Alpha 122 out of 255 makes the background about half transparent; it is set again on
        // every call.
        rlBg.getBackground().setAlpha(122);
        rlBg.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams param1=(FrameLayout.LayoutParams) rlBg.getLayoutParams();
        // The fraction scales a full width of 178 dp: current 50 and content 200 give 0.25, 44.5
        // dp and the label 25%. A content of zero makes the fraction infinite or NaN.
        double pp = (double) current / content;
        double value = 178*pp;
        param1.width=dip2px(getContext(),(float) value);//为控件设置显示宽度
        rlBg.setLayoutParams(param1);
        // The percent format multiplies by 100, so 0.25 prints as 25%.
        NumberFormat nt = NumberFormat.getPercentInstance();
        nt.setMinimumFractionDigits(0);
        tvText.setText(nt.format(pp));

    }

    public void hideProgress() {
        rlBg.setVisibility(View.GONE);
        FrameLayout.LayoutParams param1=(FrameLayout.LayoutParams) rlBg.getLayoutParams();
        param1.width=dip2px(getContext(),0);//为控件赋值
        rlBg.setLayoutParams(param1);

    }
    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel: 44.5 dp at density 1.5 gives 66.75 + 0.5 = 67.25, so 67 px.
     */
    public  static int dip2px(Context context, float dipValue){
        float scale=context.getResources().getDisplayMetrics().density;
        return (int)(dipValue*scale+0.5f);
    }

}
