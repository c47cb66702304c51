/*
 * Builds views for a nested comment floor from the comment_sub_floor layout, in either a shown
 * form or a collapsed form. buildSubFloor fills in the floor number, user name and message. It
 * also wires a like checkbox that changes the displayed count and, when checked, sends a like
 * request through praiseNewsComment. buildSubHideFloor shows only the collapsed row with its
 * expand arrow. The group argument is used only for its context, and the returned view is not
 * attached to it.
 */
package news.cnr.cn.widget.commentviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import news.cnr.cn.R;
import news.cnr.cn.mvp.comment.Comment;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.Mlog;

import org.json.JSONException;
import org.json.JSONObject;

public class SubFloorFactory {
    public View buildSubFloor(final Comment cmt, ViewGroup group) {
        Mlog.e("=====","====buildSubFloor=");
        // Inflated with a null parent, so the caller must add the view to a container, and the
        // root element's layout parameters are not applied.
        View view = ((LayoutInflater)group.getContext().getSystemService("layout_inflater")).inflate(R.layout.comment_sub_floor, null);
        RelativeLayout show = (RelativeLayout) view.findViewById(R.id.show_sub_floor_content);
        RelativeLayout hide = (RelativeLayout) view.findViewById(R.id.hide_sub_floor_content);
        final CheckBox comment_hot_item_praise_cb = (CheckBox) view.findViewById(R.id.comment_hot_item_praise_cb);
        final TextView comment_hot_item_praise_tv = (TextView) view.findViewById(R.id.comment_hot_item_praise_tv);
        comment_hot_item_praise_tv.setText(cmt.getDing());
        // The comment id must be a decimal int string; anything else throws NumberFormatException
        // before a view is returned.
        final long id = Integer.parseInt(cmt.getId());
        comment_hot_item_praise_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The count is read back from the label, not from the comment, so each toggle
                // steps from what is shown. For example, 7 becomes 8 on check and a request is
                // sent; on uncheck it goes back to 7 and no request is sent.
                int praise_num = Integer.parseInt(comment_hot_item_praise_tv.getText()+"");
                if (isChecked) {
                    Mlog.e("======","===选中点赞===");
                    praiseNewsComment(id+"");
                    comment_hot_item_praise_tv.setText(""+(++praise_num));

                }
                else {
                    Mlog.e("======","===没有选中点赞===");
                    comment_hot_item_praise_tv.setText(""+(--praise_num));
                }
            }
        });
        show.setVisibility(View.VISIBLE);
        hide.setVisibility(View.GONE);

        TextView floorNum = (TextView) view.findViewById(R.id.sub_floor_num);
        TextView username = (TextView) view.findViewById(R.id.sub_floor_username);
        TextView content = (TextView) view.findViewById(R.id.sub_floor_content);
        floorNum.setText(String.valueOf(cmt.getFloorNum()));
        username.setText(cmt.getUsername());
        content.setText(cmt.getMessage());


        return view;
    }

    /**
     * The comment is never read, so every collapsed floor looks the same: the progress bar is
     * hidden and the arrow sits at the start of the text.
     */
    public View buildSubHideFloor(Comment cmt, ViewGroup group) {
        View view = ((LayoutInflater)group.getContext().getSystemService("layout_inflater")).inflate(R.layout.comment_sub_floor, null);
        RelativeLayout show = (RelativeLayout) view.findViewById(R.id.show_sub_floor_content);
        RelativeLayout hide = (RelativeLayout) view.findViewById(R.id.hide_sub_floor_content);
        show.setVisibility(View.GONE);
        hide.setVisibility(View.VISIBLE);

        TextView hideText = (TextView) view.findViewById(R.id.hide_text);
        hideText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.biz_tie_comment_expand_arrow, 0, 0, 0);
        view.findViewById(R.id.hide_pb).setVisibility(View.GONE);

        return view;
    }

    /**
     * Fills the comment id into the ApiConstant.praiseNewsComment format and sends a GET through
     * VolleyNetUtil. The response is only logged, and a failure changes nothing, so the count
     * shown in the view stays where the checkbox put it.
     */
    private void praiseNewsComment(String praise_id) {
        String url = String.format(ApiConstant.praiseNewsComment, praise_id);
        Mlog.e("======", "===praiseurl===" + url);
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                Mlog.e("=======","===点赞结果==="+result.toString());
                try {
                    if("N00000".contentEquals(result.getString("code"))){
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, Throwable error) {

            }
        }, url);
    }

}
