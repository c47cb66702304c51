/*
 * Shows a screen with a hot comment list, a new comment list and an ad button and image, all bound
 * by the generated ViewBinder. BaseFragment gets the presenter and layout from initPresenter and
 * getFragLayoutResID, and calls initView to fill the new list. A tap on either list sets isFocus,
 * asks CommentDetailPresenter to switch, and shows the tapped position in a toast.
 * switch2CommentFragment then places a CommentFragment with that focus flag in the
 * comment_send_layout container.
 */
package news.cnr.cn.mvp.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnItemClick;

import java.util.ArrayList;

import news.cnr.cn.BaseFragment;
import news.cnr.cn.R;
import news.cnr.cn.mvp.comment.presenter.CommentDetailPresenter;
import news.cnr.cn.mvp.comment.view.ICommentViewDetails;
import news.cnr.cn.mvp.common.CommentFragment;
import news.cnr.cn.utils.ActivityUtils;

public class CommentDetailFragment extends BaseFragment<ICommentViewDetails,CommentDetailPresenter> implements ICommentViewDetails {

    @Bind(R.id.comment_tv_default_hot)
    TextView comment_tv_default_hot;
    @Bind(R.id.comment_hot_list)
    ListView comment_hot_list;
    @Bind(R.id.comment_ad_bt)
    Button comment_ad_bt;
    @Bind(R.id.comment_ad_iv)
    ImageView comment_ad_iv;
    @Bind(R.id.comment_tv_default_new)
    TextView comment_tv_default_new;
    @Bind(R.id.comment_new_list)
    ListView comment_new_list;
    CommentFragment commentFragment;
    /**
     * Starts false and is only ever set to true, by either list click; switch2CommentFragment
     * copies it into the CommentFragment it creates.
     */
    boolean isFocus=false;

    public CommentDetailFragment(){

    }


    /**
     * 所以继承了BaseFragment类的都必须实现这个方法来构造Presenter层的对象
     */
    @Override
    public CommentDetailPresenter initPresenter() {
        return new CommentDetailPresenter();
    }

    /**
     * 获取fragment布局的ID，必须重写的方法
     */
    @Override
    public int getFragLayoutResID() {
        return R.layout.fragment_comment_detail;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Fills the new list with exactly five strings, "i=0" through "i=4", through
        // NewListAdapter.
        ArrayList<String> list=new ArrayList<String>();
        for (int i = 0; i < 5; i++) {
            list.add("i="+i);
        }
        NewListAdapter adapter=new NewListAdapter(list,getContext());
        comment_new_list.setAdapter(adapter);


    }

    @Override
    public void initHotListView(ArrayList<String> list) {

    }

    @Override
    public void switch2CommentFragment() {
        // Builds a fresh CommentFragment from the id "123" in this local variable; the
        // commentFragment field is not touched.
        CommentFragment commentFragment = CommentFragment.getInstance("123");
        commentFragment.setFoucus(isFocus);
        // Replaces whatever fragment is in comment_send_layout of the hosting activity.
        ActivityUtils.replaceFragment(getActivity(),R.id.comment_send_layout,commentFragment,null,false,false);
    }


    @OnItemClick(R.id.comment_hot_list)
    public void onHotItemClick(int position) {
        // The flag is set before the presenter call so that it is already true when
        // switch2CommentFragment reads it.
        isFocus=true;
        presenter.switchCommentFragment();
        // A duration of 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(getActivity(),"=======位置："+position,0).show();
    }

    @OnItemClick(R.id.comment_new_list)
    public void onNewItemClick(int position) {
        // Behaves the same as the hot list handler, so both lists lead to the same switch.
        isFocus=true;
        presenter.switchCommentFragment();
        Toast.makeText(getActivity(),"=======位置："+position,0).show();
    }

}
