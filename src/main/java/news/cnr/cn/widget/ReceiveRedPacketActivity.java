/*
 * A screen with a transparent theme that shows a red packet with text, an image, a share text and
 * a close button. onCreate applies the theme, sets the layout, then binds the views with
 * ButterKnife; start launches the screen from any context.
 */
package news.cnr.cn.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import news.cnr.cn.R;

public class ReceiveRedPacketActivity extends Activity {

    @Bind(R.id.tv_redpacket_text)
    TextView tvRedpacketText;
    @Bind(R.id.iv_redpacket_image)
    ImageView ivRedpacketImage;
    @Bind(R.id.tv_redpacket_share)
    TextView tvRedpacketShare;
    @Bind(R.id.redpacket_main)
    LinearLayout redpacketMain;
    @Bind(R.id.button_close)
    LinearLayout buttonClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that it applies to the inflated layout.
        setTheme(R.style.Transparent);
        setContentView(R.layout.activity_receive_red_packet);
        // Binding needs the content view in place, or the required-view lookups fail.
        ButterKnife.bind(this);
        initView();
    }

    public static void start(Context context){
        Intent intent=new Intent(context,ReceiveRedPacketActivity.class);
        context.startActivity(intent);
    }
    private void initView() {
    }

    @OnClick({R.id.button_close, R.id.tv_redpacket_share})
    public void onClick(View view) {
        // Only the close id has a case, and it ends the activity; share clicks reach this method
        // and match no case.
        switch (view.getId()) {
            case R.id.button_close:
                finish();
                break;
        }
    }
}
