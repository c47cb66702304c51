/*
 * Submits the text the view provides as feedback, showing a loading state while the request runs,
 * then closes the screen on success or shows the failure message.
 */
package news.cnr.cn.mvp.user.presenter;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.mvp.user.model.FeedBackModelImpl;
import news.cnr.cn.mvp.user.model.IFeedBackModel;
import news.cnr.cn.mvp.user.view.IFeedBackView;

public class FeedbackPresenter extends BasePresenter<IFeedBackView> {

    IFeedBackModel feedBackModel = new FeedBackModelImpl();

    public void submitFeedback() {
        mView.showLoading();
        feedBackModel.submitFeedback(mView.getContent(), new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                mView.hideLoading();
                mView.tip("提交反馈成功");
                // The screen closes only after success; on failure it stays open so the user can
                // retry.
                mView.finishActivity();
            }

            @Override
            public void onFailure(String msg) {
                mView.hideLoading();
                mView.tip(msg);
            }
        }, tag);


    }
}
