/*
 * Presenter typed to the common ICommentView, adding nothing beyond BasePresenter.
 */
package news.cnr.cn.mvp.common.presenter;

import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.mvp.common.view.ICommentView;

public class CommentPresenter extends BasePresenter<ICommentView> {
}
