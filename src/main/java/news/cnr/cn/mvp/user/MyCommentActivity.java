/*
 * Shows a user's comments. It titles the toolbar and makes the toolbar's left button finish the
 * screen. It then places a MyCommentDetailFragment into mycomment_center_layout, and that fragment
 * loads and draws the list on its own. The IMyCommentView callbacks have empty bodies, so calls to
 * them change nothing on screen.
 */
package news.cnr.cn.mvp.user;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.mvp.user.presenter.MyCommentPresenter;
import news.cnr.cn.mvp.user.view.IMyCommentView;
import news.cnr.cn.utils.ActivityUtils;
import news.cnr.cn.widget.MyInfoToolBarView;

public class MyCommentActivity extends BaseActivity<IMyCommentView,MyCommentPresenter> implements IMyCommentView{

    @Bind(R.id.view)
    MyInfoToolBarView toolBarView;

    @Override
    public MyCommentPresenter initPresenter() {
        return new MyCommentPresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_comment;
    }

    @Override
    public void initActivity() {
        toolBarView.setTitleBar("我的评论");
        toolBarView.setTitleBarClick(new MyInfoToolBarView.MyInfoClickListener() {
            @Override
            public void OnLeftClick() {
                finish();
            }

            @Override
            public void OnRightClick() {

            }
        });
        addCommentFragment();
    }

    /**
     * The fragment starts its own request in onCreateView, so the activity hands it no data or
     * arguments.
     */
    private void addCommentFragment() {
        MyCommentDetailFragment commentFragment = new MyCommentDetailFragment();
        ActivityUtils.replaceFragment(this, R.id.mycomment_center_layout, commentFragment, null, false, false);
    }


    @Override
    public void initNewListView(ArrayList<String> data) {

    }

    @Override
    public void tip(String str) {

    }

    @Override
    public void switch2CommentFragment() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
