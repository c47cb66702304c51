/*
 * Shows one live-room message as avatar, name, text and time. The constructor inflates the layout
 * into this LinearLayout and keeps its four views, and setData fills them, loading the avatar
 * through Glide.
 */
package news.cnr.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import news.cnr.cn.R;

/**
 * A message of a host or guest of the live room: avatar, name, text and time.
 */
public class LiveVideoDetailMessagePicView extends LinearLayout {
    private final ImageView head;
    private final TextView name;
    private final TextView content;
    private final TextView time;

    public LiveVideoDetailMessagePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views children of this view, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_livevideo_new_pic, this, true);
        head = (ImageView) findViewById(R.id.iv_head);
        name = (TextView) findViewById(R.id.tv_name);
        content = (TextView) findViewById(R.id.tv_content);
        time = (TextView) findViewById(R.id.tv_time);
    }

    public void setData(String uimage, String uname, String msg, String createtime) {
        // The default head picture shows while the avatar loads; Glide ties the load to this
        // view's context.
        Glide.with(getContext()).load(uimage).placeholder(R.drawable.mine_head).into(head);
        name.setText(uname);
        content.setText(msg);
        time.setText(createtime);
    }
}
