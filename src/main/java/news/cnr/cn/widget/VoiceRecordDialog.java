/*
 * A dialog in voice_record_style that shows a tip text and a volume image chosen from nine
 * drawables by the amplitude the caller passes. The constructor inflates dialog_record and keeps
 * its two views. setVoiceTip and showVoiceDialog only update those views; neither one calls
 * show().
 */
package news.cnr.cn.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import news.cnr.cn.R;

public class VoiceRecordDialog extends Dialog {
    private TextView tvTip;
    private ImageView ivVoice;
    private Context context;

    public VoiceRecordDialog(Context context) {
        super(context, R.style.voice_record_style);
        View v = View.inflate(context, R.layout.dialog_record, null);
        tvTip = (TextView) v.findViewById(R.id.tv_record_dialog_txt);
        ivVoice = (ImageView) v.findViewById(R.id.iv_record__voice);
        // The inflated view becomes the dialog's content, so tvTip and ivVoice are the views on
        // screen.
        setContentView(v);
    }

    public void setVoiceTip(String s) {
        tvTip.setText(s);
    }

    public void showVoiceDialog(int amplitude) {
        // The bands include their lower bound: the bounds double from 50 to 800, then rise by 400
        // up to 2000. For example, 150 falls in 100 to 200 and shows luyin3, 800 shows luyin6,
        // 2000 or more shows luyin9, and negative values show luyin1.
        if (amplitude < 50) {
            ivVoice.setImageResource(R.drawable.luyin1);
        } else if (amplitude >= 50 && amplitude < 100) {
            ivVoice.setImageResource(R.drawable.luyin2);
        } else if (amplitude >= 100 && amplitude < 200) {
            ivVoice.setImageResource(R.drawable.luyin3);
        } else if (amplitude >= 200 && amplitude < 400) {
            ivVoice.setImageResource(R.drawable.luyin4);
        } else if (amplitude >= 400 && amplitude < 800) {
            ivVoice.setImageResource(R.drawable.luyin5);
        } else if (amplitude >= 800 && amplitude < 1200) {
            ivVoice.setImageResource(R.drawable.luyin6);
        } else if (amplitude >= 1200 && amplitude < 1600) {
            ivVoice.setImageResource(R.drawable.luyin7);
        } else if (amplitude >= 1600 && amplitude < 2000) {
            ivVoice.setImageResource(R.drawable.luyin8);
        } else if (amplitude >= 2000) {
            ivVoice.setImageResource(R.drawable.luyin9);
        }
    }

}
