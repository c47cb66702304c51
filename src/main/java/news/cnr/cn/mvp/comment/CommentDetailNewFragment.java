/*
 * Shows a news item's comments in two stacked sections, hot and newest, with each row built by
 * hand and added to a LinearLayout rather than through an adapter. onCreateView picks the request
 * URLs from the news data held by CommentActivity, then starts the hot request and the newest
 * request. Each callback parses the JSON through CommentParse, stores the list in a field, and
 * adds one inflated row per comment. A row that replies to another comment looks back into that
 * stored list through addSubFloors to draw the earlier floors above it. Tapping a row opens
 * CommentFragment in the activity's comment_send_layout, and the praise checkbox changes the shown
 * count and sends a praise request.
 */
package news.cnr.cn.mvp.comment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import news.cnr.cn.R;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.mvp.common.CommentFragment;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.ActivityUtils;
import news.cnr.cn.utils.Mlog;
import news.cnr.cn.widget.commentviews.FloorView;
import news.cnr.cn.widget.commentviews.SubComments;
import news.cnr.cn.widget.commentviews.SubFloorFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentDetailNewFragment extends Fragment {

    private RelativeLayout comment_new_layout;
    private RelativeLayout comment_hot_layout;
    private LinearLayout container_hot;
    private LinearLayout container_new;
    private LayoutInflater inflater1;
    /**
     * Hot comments from the last hot response. addSubFloors searches this list for "hot" rows, so
     * it must be assigned before those rows are built, and getHotCommentDatas assigns it before
     * adding any.
     */
    private List<Comment> datas;
    /**
     * Newest comments from the last newest response, searched by addSubFloors for "new" rows.
     */
    List<Comment> comment_list;
    /**
     * Source list that addSubFloors searches for the "child" type.
     */
    List<Comment> commentDatas;
    TextView comment_tv_default_new;
    TextView comment_tv_default_hot;
    /**
     * One flag shared by every row. It is set true when any praise box is checked and false when
     * any is unchecked, so it only reflects the last toggle.
     */
    boolean cb_isChecked = false;
    /**
     * Target id for all requests. onCreateView overwrites it when the host is CommentActivity, and
     * the row click listeners read it later when they open the reply fragment.
     */
    long newsId = 10702478;
    String url1 = ApiConstant.SERVER + "/news/getNewNewsComment/10702478/1/20";
    /**
     * Page number and size substituted into the newest-comment URL templates. Only one page is
     * requested here.
     */
    int pagNum = 1;
    int pagSize = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_detail_new, container, false);
        // Rows are inflated later inside the network callbacks, after this method has returned, so
        // the activity's inflater is kept in a field.
        inflater1 = getActivity().getLayoutInflater();
        container_hot = (LinearLayout) view.findViewById(R.id.container_hot);
        container_new = (LinearLayout) view.findViewById(R.id.container_new);
        comment_tv_default_new = (TextView) view.findViewById(R.id.comment_tv_default_new);
        comment_tv_default_hot = (TextView) view.findViewById(R.id.comment_tv_default_hot);
        comment_new_layout = (RelativeLayout) view.findViewById(R.id.comment_new_layout);
        comment_hot_layout = (RelativeLayout) view.findViewById(R.id.comment_hot_layout);

        // These are the defaults when the host is not CommentActivity. The newest templates take
        // the id, page and size as strings, while the hot templates take only the id.
        String url = String.format(ApiConstant.getNewNewsComment, "" + newsId, "" + pagNum, "" + pagSize);
        String url_hot = String.format(ApiConstant.getHotNewsComment, newsId);

        Activity activity = getActivity();
        if (activity instanceof CommentActivity) {
            CommentActivity activity1 = (CommentActivity) activity;
            // The news data comes from a static accessor on CommentActivity, not from this
            // fragment's arguments. A null value would throw NullPointerException in the log call
            // two lines below.
            newsRecommend = CommentActivity.getNewsRecommend();
            Mlog.e("newsRecommend======", "==fragment===" + newsRecommend);
            Mlog.e("newsRecommend======", "==fragment===" + newsRecommend.getNews_sub_type());

            // Topic items always use the special-news endpoints, whatever their sub type.
            if (newsRecommend.isFromTopic()) {
                newsId = newsRecommend.getId();
                url = String.format(ApiConstant.getNewSpecialNewsComment, "" + newsId, "" + pagNum, "" + pagSize);
                url_hot = String.format(ApiConstant.getHotSpecialNewsComment, newsId);
            } else {
                switch (newsRecommend.getNews_sub_type()) {
                    // Sub type -2 takes its id from the current focus news detail rather than from
                    // newsRecommend.
                    case -2:
                        CommentActivity activity2 = (CommentActivity) activity;
                        newsId = CommentActivity.getCurFocusNewsDetail().getFocusNewsId();
                        url = String.format(ApiConstant.getFocusNewsComment, "" + newsId, "" + pagNum, "" + pagSize);
                        url_hot = String.format(ApiConstant.getHotFocusNewsComment, newsId);

                        break;
                    // Sub types 5 and 11 share the special-news endpoints with topic items.
                    case 5:
                    case 11:
                        newsId = newsRecommend.getId();
                        url = String.format(ApiConstant.getNewSpecialNewsComment, "" + newsId, "" + pagNum, "" + pagSize);
                        url_hot = String.format(ApiConstant.getHotSpecialNewsComment, newsId);
                        break;
                    default:
                        newsId = newsRecommend.getId();
                        url = String.format(ApiConstant.getNewNewsComment, "" + newsId, "" + pagNum, "" + pagSize);
                        url_hot = String.format(ApiConstant.getHotNewsComment, newsId);
                        break;
                }
            }

        }

        // Both requests start here. Each callback touches only its own list, container and
        // placeholder, so the two can finish in either order.
        getHotCommentDatas(url_hot, null);
        Mlog.e("=====", "===url==" + url);
        getCommentDatas(url, null);

        return view;
    }

    private void getHotCommentDatas(String url_hot, Object tag) {
        VolleyNetUtil.get(url_hot, new VolleyNetUtil.ResultCallback() {

            @SuppressWarnings("unchecked")
            @Override
            public void OnSuccess(JSONObject result) {
                Mlog.e("==hot====", "==OnSuccess===" + result.toString());
                // The list is stored before any row is added, because addHotComment reaches
                // addSubFloors, which searches this field.
                datas = CommentParse.getHotCommentDatas(result.toString());
                Mlog.e("===hot===", "==OnSuccess===" + datas.size());
                // An empty result only reveals the placeholder; the loop below then adds nothing.
                if (datas.size() == 0) {
                    comment_tv_default_hot.setVisibility(View.VISIBLE);
                }
                for (Comment cmt : datas) {
                    addHotComment(cmt);
                }

            }

            @Override
            public void onFailure(String url, Throwable e) {
                //网络获取连接失败，显示comment_tv_default_hot

                Mlog.e("=====", "===onFailure=" + e.getMessage());
                // A network failure shows the same placeholder as an empty result.
                comment_tv_default_hot.setVisibility(View.VISIBLE);
            }
        }, this);

    }

    private void getCommentDatas(String url, Map params) {

        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {

            @SuppressWarnings("unchecked")
            @Override
            public void OnSuccess(JSONObject result) {
                Mlog.e("======", "==OnSuccess===" + result.toString());
                // Stored before any row is added, because addNewComment reaches addSubFloors,
                // which searches comment_list.
                comment_list = CommentParse.getCommentDatas(result.toString());
                Mlog.e("======", "==OnSuccess===" + comment_list.size());
                // This holds for an unparsable body too, since CommentParse returns an empty list
                // in that case.
                if (comment_list.size() == 0) {
                    comment_tv_default_new.setVisibility(View.VISIBLE);
                }
                for (Comment cmt : comment_list) {
                    addNewComment(cmt, "new");
                }
            }

            @Override
            public void onFailure(String url, Throwable e) {
                //网络获取连接失败，显示comment_tv_default_new

                Mlog.e("=====", "===onFailure=" + e.getMessage());
                // A network failure shows the same placeholder as an empty result.
                comment_tv_default_new.setVisibility(View.VISIBLE);
            }
        }, this);

    }

    NewsRecommend newsRecommend;

    public class ViewHolder {
    }

    /**
     * Builds one hot row and appends it to container_hot. The first call also reveals the hot
     * section.
     */
    private void addHotComment(final Comment cmt) {

        comment_hot_layout.setVisibility(View.VISIBLE);
        // Inflating with a null parent means layout attributes on the item's root are not applied.
        // The row gets container_hot's default parameters when it is added.
        final ViewGroup floor = (ViewGroup) inflater1.inflate(R.layout.comment_list_item, null);
        TextView floor_date = (TextView) floor.findViewById(R.id.floor_date);
        TextView floor_username = (TextView) floor.findViewById(R.id.floor_username);
        TextView floor_content = (TextView) floor.findViewById(R.id.floor_content);

        final CheckBox comment_hot_item_praise_cb = (CheckBox) floor.findViewById(R.id.comment_hot_item_praise_cb);
        final TextView comment_hot_item_praise_tv = (TextView) floor.findViewById(R.id.comment_hot_item_praise_tv);
        // getDing supplies the praise count text. The checkbox listener later parses this text as
        // an int, so it must be numeric.
        comment_hot_item_praise_tv.setText(cmt.getDing());


        // Hot dates are shown exactly as received, whereas addNewComment formats its dates.
        floor_date.setText(cmt.getDate());
        floor_username.setText(cmt.getUsername());
        floor_content.setText(cmt.getMessage());
        FloorView subFloors = (FloorView) floor.findViewById(R.id.sub_floors);
        // A parent id of -1 marks a top-level comment with no quoted floors; any other value must
        // parse as an int. A row at floor n quotes n-1 earlier floors. For example, floor 3 quotes
        // the parent and floor 2.
        if (Integer.parseInt(cmt.getParentId()) != -1) {
            SubComments cmts = new SubComments(addSubFloors(Integer.parseInt(cmt.getParentId()), Integer.parseInt(cmt.getFloorNum()) - 1, "hot"));
            subFloors.setComments(cmts);
            subFloors.setFactory(new SubFloorFactory());
            subFloors.setBoundDrawer(getResources().getDrawable(R.drawable.bound));
            subFloors.init();
        } else {


            subFloors.setVisibility(View.GONE);
        }
        // The id is parsed as an int and then widened, so an id outside int range throws
        // NumberFormatException here.
        final long id = Integer.parseInt(cmt.getId());
        floor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Mlog.e("======", "===Hot哈哈cmt的ID===" + id);
                // Hot rows open the reply box for the news item only, without a parent id. Newest
                // rows set one.
                CommentFragment commentFragment = CommentFragment.getInstance(String.valueOf(newsId));
                commentFragment.setFoucus(true);
                ActivityUtils.replaceFragment(getActivity(), R.id.comment_send_layout, commentFragment, null, false, false);
            }
        });

        comment_hot_item_praise_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The count is read back from the text view, so toggles build on what is shown.
                // For example, 12 becomes 13 on check and returns to 12 on uncheck.
                int praise_num = Integer.parseInt("" + comment_hot_item_praise_tv.getText());
                // Only checking sends a praise request; unchecking just lowers the shown number.
                if (isChecked) {
                    Mlog.e("======", "===选中点赞===");
                    //+1
                    comment_hot_item_praise_tv.setText("" + (++praise_num));
                    //接口
                    praiseNewsComment(cmt.getId());
                    cb_isChecked = true;
                } else {
                    Mlog.e("======", "===没有选中点赞===");
                    //-1
                    comment_hot_item_praise_tv.setText("" + (--praise_num));

                    //再次点击上面也不执行接口
                    cb_isChecked = false;
                }

            }
        });
        container_hot.addView(floor);
    }

    /**
     * Sends a GET praise request for one comment id. The caller has already changed the displayed
     * count, and neither the response nor a failure changes it back.
     */
    private void praiseNewsComment(String praise_id) {
        String url = String.format(ApiConstant.praiseNewsComment, praise_id);
        Mlog.e("======", "===praiseurl===" + url);
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                Mlog.e("=======", "===点赞结果===" + result.toString());
                try {
                    if ("N00000".contentEquals(result.getString("code"))) {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String url, Throwable e) {
            }
        }, this);
    }

    /**
     * Builds one newest row into container_new. It matches addHotComment except for the date
     * formatting and the parent id passed to the reply box.
     */
    private void addNewComment(final Comment cmt, String type) {
        Mlog.e("=====", "===newcomment=" + cmt);

        comment_new_layout.setVisibility(View.VISIBLE);
        final ViewGroup floor = (ViewGroup) inflater1.inflate(R.layout.comment_list_item, null);
        TextView floor_date = (TextView) floor.findViewById(R.id.floor_date);
        TextView floor_username = (TextView) floor.findViewById(R.id.floor_username);
        TextView floor_content = (TextView) floor.findViewById(R.id.floor_content);
        final CheckBox comment_hot_item_praise_cb = (CheckBox) floor.findViewById(R.id.comment_hot_item_praise_cb);
        final TextView comment_hot_item_praise_tv = (TextView) floor.findViewById(R.id.comment_hot_item_praise_tv);

        comment_hot_item_praise_tv.setText(cmt.getDing());
        SimpleDateFormat simpleDateFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Dates arrive as epoch seconds, and appending three zeros turns them into milliseconds.
        // For example, "1500000000" becomes 1500000000000 before it is formatted in the device's
        // time zone. A non-numeric date throws NumberFormatException.
        String date = simpleDateFormate.format(Long.parseLong(cmt.getDate() + "000"));
        floor_date.setText(date);

        floor_username.setText(cmt.getUsername());
        floor_content.setText(cmt.getMessage());
        FloorView subFloors = (FloorView) floor.findViewById(R.id.sub_floors);
        // Same floor rule as hot rows, but the earlier floors are looked up in comment_list.
        if (Integer.parseInt(cmt.getParentId()) != -1) {
            SubComments cmts = new SubComments(addSubFloors(Integer.parseInt(cmt.getParentId()), Integer.parseInt(cmt.getFloorNum()) - 1, "new"));
            subFloors.setComments(cmts);
            subFloors.setFactory(new SubFloorFactory());
            subFloors.setBoundDrawer(getResources().getDrawable(R.drawable.bound));
            subFloors.init();
        } else {


            subFloors.setVisibility(View.GONE);
        }
        final long id = Integer.parseInt(cmt.getId());
        floor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Mlog.e("======", "===new的cmt的ID===" + id);
                CommentFragment commentFragment = CommentFragment.getInstance(String.valueOf(newsId));
                commentFragment.setFoucus(true);
                // Passing this comment's id as the parent makes a reply sent from here target this
                // row.
                commentFragment.setParentId("" + id);
                ActivityUtils.replaceFragment(getActivity(), R.id.comment_send_layout, commentFragment, null, false, false);
            }
        });

        comment_hot_item_praise_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int praise_num = Integer.parseInt("" + comment_hot_item_praise_tv.getText());
                if (isChecked) {
                    Mlog.e("======", "===选中点赞===");
                    //+1
                    comment_hot_item_praise_tv.setText("" + (++praise_num));
                    //接口
                    praiseNewsComment(cmt.getId());
                    cb_isChecked = true;
                } else {
                    Mlog.e("======", "===没有选中点赞===");
                    //-1
                    comment_hot_item_praise_tv.setText("" + (--praise_num));

                    //再次点击上面也不执行接口
                    cb_isChecked = false;
                }

            }
        });
        container_new.addView(floor);

    }

    /**
     * Returns num slots for the floors quoted above a reply. Slot 0 holds the comment whose id
     * equals parentId, and slot k holds the sibling with that parentId and floor number k+1. For
     * example, num 3 with parent 50 puts comment 50 in slot 0, floor 2 in slot 1 and floor 3 in
     * slot 2, and leaves out floor 4 and later. Slots with no match stay null.
     */
    private List<Comment> addSubFloors(long parentId, int num, String type) {
        Mlog.e("=====", "===addSubFloors===" + num);
        List<Comment> list;
        // A num of 0, which means a reply at floor 1, returns null rather than an empty list.
        if (num == 0) {
            list = null;
        } else {
            Comment[] cmts = new Comment[num];

            // The type selects which stored list to search, so that list must already hold the
            // response that produced the row.
            if (type.equals("hot")) {
                // A sibling at floor 1 would also write slot 0, so whichever comes later in the
                // list wins. Floor numbers below 1 would index outside the array and throw.
                for (Comment cmt : datas) {
                    //数组是从0开始的，顶楼是0层，第一个子楼是第一层
                    if (Integer.parseInt(cmt.getId()) == parentId)
                        cmts[0] = cmt;
                    //主楼的补楼是1
                    if (Integer.parseInt(cmt.getParentId()) == parentId && Integer.parseInt(cmt.getFloorNum()) <= num)
                        cmts[Integer.parseInt(cmt.getFloorNum()) - 1] = cmt;

                }
            } else if (type.equals("new")) {
                for (Comment cmt : comment_list) {
                    if (Integer.parseInt(cmt.getId()) == parentId)
                        cmts[0] = cmt;
                    if (Integer.parseInt(cmt.getParentId()) == parentId && Integer.parseInt(cmt.getFloorNum()) <= num)
                        cmts[Integer.parseInt(cmt.getFloorNum()) - 1] = cmt;
                }

            } else if (type.equals("child")) {
                for (Comment cmt : commentDatas) {
                    if (Integer.parseInt(cmt.getId()) == parentId)
                        cmts[0] = cmt;
                    if (Integer.parseInt(cmt.getParentId()) == parentId && Integer.parseInt(cmt.getFloorNum()) <= num)
                        cmts[Integer.parseInt(cmt.getFloorNum()) - 1] = cmt;
                }

            }

            // The list keeps the array's order and length, including the null slots.
            list = new ArrayList<>();
            for (int i = 0; i < cmts.length; i++) {
                list.add(cmts[i]);
                Mlog.e("=====", "===addSubFloors===" + i + list.get(i));
                Mlog.e("=====", "===addSubFloors===" + i + (list.get(i) == null ? null : list.get(i).getFloorNum()));
            }

        }
        // Callers wrap this result in SubComments directly, including the null case.
        return list;
    }


}
