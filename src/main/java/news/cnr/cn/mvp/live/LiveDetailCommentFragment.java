/*
 * Comment tab of the live detail screen: it gives BaseFragment its presenter and layout and does
 * no view setup of its own.
 */
package news.cnr.cn.mvp.live;

import android.os.Bundle;
import android.view.View;

import news.cnr.cn.BaseFragment;
import news.cnr.cn.R;
import news.cnr.cn.mvp.live.presenter.LiveDetailCommentPresenter;
import news.cnr.cn.mvp.live.view.ILiveDetailCommentView;

/**
 * <p>Description  : 直播详情界面-评论Fragment.<p>
 */
public class LiveDetailCommentFragment extends BaseFragment<ILiveDetailCommentView, LiveDetailCommentPresenter> implements ILiveDetailCommentView {

    @Override
    public LiveDetailCommentPresenter initPresenter() {
        return new LiveDetailCommentPresenter();
    }

    /**
     * Takes no arguments, so no live id reaches this fragment through its arguments.
     */
    public static LiveDetailCommentFragment newInstance() {
        LiveDetailCommentFragment fragment = new LiveDetailCommentFragment();
        return fragment;
    }

    @Override
    public int getFragLayoutResID() {
        return R.layout.fragment_live_detail_comment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

}
