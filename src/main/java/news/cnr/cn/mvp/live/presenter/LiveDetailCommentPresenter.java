/*
 * Presenter for the live-detail comment view that adds nothing to BasePresenter.
 */
package news.cnr.cn.mvp.live.presenter;

import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.mvp.live.view.ILiveDetailCommentView;

public class LiveDetailCommentPresenter extends BasePresenter<ILiveDetailCommentView> {
}
