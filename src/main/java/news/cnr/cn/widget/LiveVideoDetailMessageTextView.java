/*
 * Shows one chat message as a bubble. The constructor inflates the layout into this view and binds
 * its fields. setData fills in the name and content, then styles the name, time and background by
 * message type.
 */
package news.cnr.cn.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import news.cnr.cn.R;

/**
 * Function: 文字的评论的widget
 */

public class LiveVideoDetailMessageTextView extends LinearLayout {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.main)
    LinearLayout main;
    Context context;
    private View v;

    public LiveVideoDetailMessageTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // With a non-null root, the layout is attached to this view and inflate returns this view,
        // so v is the view itself.
        v = LayoutInflater.from(context).inflate(R.layout.view_livevideo_new_text, this);
        ButterKnife.bind(this,v);

    }

    /**
     * Only types 3 and 2 change colours, show the time and set a background; any other type sets
     * only the name and content and keeps whatever styling the views already had.
     */
    public void setData(String name, String content, String time, int type) {
        tvName.setText(name);
        tvContent.setText(content);
        // 3: 主持人消息
        if (type == 3) {
            tvName.setTextColor(getResources().getColor(R.color.yellow_comment_name));
            tvTime.setVisibility(VISIBLE);
            tvTime.setText(time);
            tvTime.setTextColor(getResources().getColor(R.color.grey_comment_time));
            main.setBackgroundResource(R.drawable.wordkuang_left);
        }
        // 2: 自己的消息
        if (type == 2) {
            tvName.setTextColor(getResources().getColor(R.color.black));
            tvTime.setVisibility(VISIBLE);
            tvTime.setText(time);
            tvTime.setTextColor(getResources().getColor(R.color.grey_comment_time));
            main.setBackgroundResource(R.drawable.wordkuang_mine);
        }

    }

}
