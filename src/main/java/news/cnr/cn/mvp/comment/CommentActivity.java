/*
 * Shows the comment screen for the item of the details page that opened it. start copies the item
 * and its focus detail from a NewsDetailsActivity into static fields before launching. onCreate
 * reads those fields, and CommentFragment reads them back through the static getters when this
 * activity is its host. With no stored item the screen closes straight away.
 */
package news.cnr.cn.mvp.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import news.cnr.cn.R;
import news.cnr.cn.entity.FocusNewsDetail;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.mvp.common.CommentFragment;
import news.cnr.cn.mvp.news.NewsDetailsActivity;
import news.cnr.cn.utils.ActivityUtils;
import news.cnr.cn.widget.MyInfoToolBarView;

/**
 * 评论: the hot and newest comments of the news item that the opening details page shows, with the
 * comment bar below them.
 */
public class CommentActivity extends AppCompatActivity {
    /**
     * These are static, so the values outlive this screen; a start from any other activity keeps
     * whatever an earlier details page left here.
     */
    private static NewsRecommend newsRecommend;
    private static FocusNewsDetail curFocusNewsDetail;

    /** Opened from a details page, whose item (and focus detail) the screen then reads. */
    public static void start(Activity activity, int type) {
        if (activity instanceof NewsDetailsActivity) {
            newsRecommend = ((NewsDetailsActivity) activity).getNewsRecommend();
            curFocusNewsDetail = ((NewsDetailsActivity) activity).getCurFocusNewsDetail();
        }
        activity.startActivity(new Intent(activity, CommentActivity.class));
    }

    public static NewsRecommend getNewsRecommend() {
        return newsRecommend;
    }

    public static FocusNewsDetail getCurFocusNewsDetail() {
        return curFocusNewsDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With no item the saved state is dropped, so the framework restores no old fragments into
        // a screen that finishes at once. This happens, for example, after a process restart, when
        // the static fields come back empty.
        super.onCreate(newsRecommend == null ? null : savedInstanceState);
        if (newsRecommend == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_comment);
        MyInfoToolBarView toolBar = (MyInfoToolBarView) findViewById(R.id.view);
        toolBar.setTitleBar("评论");
        toolBar.setTitleBarClick(new MyInfoToolBarView.MyInfoClickListener() {
            @Override
            public void OnLeftClick() {
                finish();
            }

            @Override
            public void OnRightClick() {
            }
        });
        // The list and the bar fill two separate containers; the bar is keyed by the item's
        // numeric id turned into a string.
        ActivityUtils.replaceFragment(this, R.id.fl_comment_list, new CommentDetailNewFragment(), null, false, false);
        ActivityUtils.replaceFragment(this, R.id.comment_send_layout,
                CommentFragment.getInstance(String.valueOf(newsRecommend.getId())), null, false, false);
    }
}
