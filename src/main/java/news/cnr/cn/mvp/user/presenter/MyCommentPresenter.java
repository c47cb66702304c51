/*
 * Forwards the request to switch to the comment fragment straight to the view.
 */
package news.cnr.cn.mvp.user.presenter;

import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.mvp.user.view.IMyCommentView;

public class MyCommentPresenter extends BasePresenter<IMyCommentView> {


    public void switchCommentFragment(){
        mView.switch2CommentFragment();
    }
}
