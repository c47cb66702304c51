package news.cnr.cn.mvp.comment.presenter;

import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.mvp.comment.view.ICommentViewDetails;

/**
 * The comment details screen's presenter: a tapped comment opens the reply editor.
 */
public class CommentDetailPresenter extends BasePresenter<ICommentViewDetails> {
    public void switchCommentFragment() {
        mView.switch2CommentFragment();
    }
}
