/*
 * Loads a FocusNewsDetail by id through ChannelModel for three kinds of detail page (focus news,
 * picture news and topic picture news) and delivers it to the view's single showFocusNewsDetail
 * method. The three methods share one shape and differ only in the model request they issue, so
 * the view cannot tell which one produced a result. A failed request is reported as null rather
 * than with its message. Results arriving after the view is detached are discarded.
 */
package news.cnr.cn.mvp.news.presenter;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.FocusNewsDetail;
import news.cnr.cn.mvp.news.model.ChannelModel;
import news.cnr.cn.mvp.news.view.INewsDetailsView;

public class NewsDetailsPresenter extends BasePresenter<INewsDetailsView> {

        private ChannelModel channelModel = ChannelModel.getChannelModel();

        public void loadFocusNewsDetail(int id){
            // The id and the inherited tag follow the listener in the argument list, matching the
            // other two requests below.
            channelModel.loadFoucusNewsByID(new AbsModel.OnLoadListener<FocusNewsDetail>() {
                @Override
                public void onSuccess(FocusNewsDetail focusNewsDetail) {
                    if (mView != null) {
                        mView.showFocusNewsDetail(focusNewsDetail);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (mView != null) {
                        mView.showFocusNewsDetail(null);
                    }
                }
            }, id, tag);
        }

        /**
         * Callback handling is identical to loadFocusNewsDetail, so a change to how results reach
         * the view has to be made in all three listeners.
         */
        public void loadPicNewsDetail(int id){
            channelModel.loadPicNewsDetailByID(new AbsModel.OnLoadListener<FocusNewsDetail>() {
                @Override
                public void onSuccess(FocusNewsDetail focusNewsDetail) {
                    if (mView != null) {
                        mView.showFocusNewsDetail(focusNewsDetail);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (mView != null) {
                        mView.showFocusNewsDetail(null);
                    }
                }
            }, id, tag);
        }

        public void loadTopicPicNewsDetail(int id){
            channelModel.loadTopicPicNewsDetailByID(new AbsModel.OnLoadListener<FocusNewsDetail>() {
                @Override
                public void onSuccess(FocusNewsDetail focusNewsDetail) {
                    if (mView != null) {
                        mView.showFocusNewsDetail(focusNewsDetail);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (mView != null) {
                        mView.showFocusNewsDetail(null);
                    }
                }
            }, id, tag);
        }

}
