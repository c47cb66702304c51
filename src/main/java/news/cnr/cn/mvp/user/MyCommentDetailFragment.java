/*
 * Fetches the comments of the user returned by App.getUserEntity and adds one inflated row per
 * comment to a LinearLayout. onCreateView builds the request URL and calls getCommentDatas. The
 * Volley callback parses the JSON into Comment objects and then calls addNewComment for each one.
 * Rows go straight into container_new rather than through an adapter, so every row stays in the
 * view tree. addSubFloors assembles one reply thread from datas by floor number.
 */
package news.cnr.cn.mvp.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import news.cnr.cn.App;
import news.cnr.cn.R;
import news.cnr.cn.mvp.comment.Comment;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.widget.commentviews.FloorView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCommentDetailFragment extends Fragment {

    /**
     * The activity's inflater, saved in onCreateView so addNewComment can build rows later inside
     * the network callback.
     */
    private LayoutInflater inflater1;

    private LinearLayout container_new;
    private List<Comment> datas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_comment_detail,container,false);
        container_new = (LinearLayout) view.findViewById(R.id.container_new);

        inflater1 = getActivity().getLayoutInflater();

        // The format arguments are filled in order with the user id, "1" and "100"; for user id 42
        // that gives getCommentByUserId formatted with "42", "1", "100".
        String url = String.format(ApiConstant.getCommentByUserId,"" + App.getInstance().getUserEntity(getActivity()).getId(),"1","100");
        getCommentDatas(url, null);

        return view;
    }

    private void addNewComment(Comment cmt) {
        // Inflated with a null parent, so the root's XML layout params are not applied, and
        // addView gives the row the container's default params.
        final ViewGroup floor = (ViewGroup) inflater1.inflate(R.layout.comment_list_item,null);
        final TextView floor_date =(TextView) floor.findViewById(R.id.floor_date);
        final TextView floor_username =(TextView) floor.findViewById(R.id.floor_username);
        final TextView floor_content = (TextView) floor.findViewById(R.id.floor_content);
        // The praise checkbox and its count are hidden, so rows in this list show no praise
        // control.
        CheckBox comment_hot_item_praise_cb = (CheckBox) floor.findViewById(R.id.comment_hot_item_praise_cb);comment_hot_item_praise_cb.setVisibility(View.GONE);
        TextView comment_hot_item_praise_tv = (TextView) floor.findViewById(R.id.comment_hot_item_praise_tv);comment_hot_item_praise_tv.setVisibility(View.GONE);
        floor_date.setText(cmt.getDate());
        floor_username.setText(cmt.getUsername());
        floor_content.setText(cmt.getMessage());
        final FloorView view = (FloorView) floor.findViewById(R.id.sub_floors);
        container_new.addView(floor);

    }

    List<Comment> comment_list;
    boolean cb_isChecked = false;

    /**
     * 获取评论
     * @param url
     * @param map
     */
    private void getCommentDatas(String url,Map map){
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
                    @Override
                    public void OnSuccess(JSONObject result) {
                        // Rows are added only after parsing stops. If a JSONException occurs
                        // midway, the comments already added to list are still drawn, because the
                        // loop below runs after the catch.
                        List<Comment> list = new ArrayList<Comment>();
                        try{
                            JSONObject obj = new JSONObject( result.toString() );
                            String code = obj.getString("code");
                            // With any other code, list stays empty, so no rows are added and
                            // nothing is shown to the user.
                            if ( "N00000".equals(code) ){
                                JSONObject object = obj.getJSONObject("data");
                                JSONArray array = object.getJSONArray("commdata");

                                for(int i=0;i < array.length(); i++){
                                    JSONObject comment = array.getJSONObject(i);
                                    String message = comment.getString("message");
                                    String title = comment.getString("title");
                                    String username = comment.getString("username");
                                    String userstatus = comment.getString("userstatus");
                                    String userimg = comment.getString("userimg");
                                    String dateline = comment.getString("dateline");
                                    String aid = comment.getString("aid");
                                    String url = comment.getString("url");


                                    // SimpleDateFormat uses the device's default time zone, so the
                                    // same dateline can show a different clock time on devices set
                                    // to different zones.
                                    SimpleDateFormat simpleDateFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    long lcc_time = System.currentTimeMillis();
                                    Date datea =new Date(Long.parseLong(dateline+"000"));//秒级时间戳补成毫秒后转为Date
                                    String date = simpleDateFormate.format(datea);//格式化为 yyyy-MM-dd HH:mm:ss

                                    // Only username, date and message are kept, but every key read
                                    // above must still be present, because getString throws
                                    // JSONException when a key is missing.
                                    Comment my_comment = new Comment();
                                    my_comment.setUsername(username);
                                    my_comment.setDate(date);
                                    my_comment.setMessage(message);

                                    list.add(my_comment);
                                }

                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        for(Comment cmt : list){
                            addNewComment(cmt);
                        }
                    }

                    @Override
                    public void onFailure(String requestUrl, Throwable error) {

                    }
                }
                , this
        );
    }

    /**
     * 展开某条回复的所有回复
     * @param parentId 回复所在楼层
     * @param num 该层回复数量
     */
    private List<Comment> addSubFloors(long parentId, int num){
        // Returns null when num is 0; otherwise it returns a list of exactly num slots. The
        // comment whose id equals parentId goes into slot 0, and a reply on floor f (at most num)
        // goes into slot f-1. For example, num 3 with replies on floors 2 and 3 gives [parent,
        // floor 2, floor 3]. Slots with no match stay null.
        List<Comment> list = null;
        if(num == 0 ){
            return null;
        }else{
            Comment cmts[] = new Comment[num];
            for(Comment cmt : datas){
                // Ids, parent ids and floor numbers are parsed with Integer.parseInt, so all three
                // must be numeric strings.
                if(Integer.parseInt(cmt.getId()) == (parentId)){ //父评论
                    cmts[0]=cmt;
                }
                // A reply on floor 1 lands in slot 0 and overwrites the parent, because both use
                // the same index.
                if(Integer.parseInt(cmt.getParentId()) == (parentId) && Integer.parseInt(cmt.getFloorNum()) <= num ){
                    cmts[Integer.parseInt(cmt.getFloorNum()) -1] = cmt;
                }
            }
            list = new ArrayList<Comment>();
            for(int i=0; i< cmts.length;i++){
                list.add(cmts[i]);
            }
        }
        return list;
    }
}
