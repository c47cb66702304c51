package news.cnr.cn.mvp.common.view;

/**
 * Has no methods; it only serves as CommentPresenter's view type.
 */
public interface ICommentView {
}
