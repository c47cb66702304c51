/*
 * Fetches a news item's details by id from ChannelModel and hands them to the attached view, with
 * two entry points that differ only in which model request they make. Each request is
 * asynchronous: the model calls back the listener, which forwards the loaded NewsDetails, or null
 * on failure, to showNewsDetailCommen. The view must therefore treat null as a failed load.
 * Results that arrive with no view attached are dropped.
 */
package news.cnr.cn.mvp.news.presenter;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.NewsDetails;
import news.cnr.cn.mvp.news.model.ChannelModel;
import news.cnr.cn.mvp.news.view.INewsDetailsCommenView;

public class NewsDetailsCommenPresenter extends BasePresenter<INewsDetailsCommenView> {

        private ChannelModel channelModel = ChannelModel.getChannelModel();

        public void loadNewsDetailsCommen(int id) {
            channelModel.loadNewsDetailsCommen(new AbsModel.OnLoadListener<NewsDetails>() {
                @Override
                public void onSuccess(NewsDetails newsDetails) {
                    if (mView != null) {
                        mView.showNewsDetailCommen(newsDetails);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (mView != null) {
                        // The failure message is discarded; the view only ever sees null.
                        mView.showNewsDetailCommen(null);
                    }
                }
            }, id, tag);
        }

        public void loadTopicNewsDetailsCommen(int id){
            channelModel.loadTopicNewsDetailsCommen(new AbsModel.OnLoadListener<NewsDetails>() {
                @Override
                public void onSuccess(NewsDetails newsDetails) {
                    if (mView != null) {
                        mView.showNewsDetailCommen(newsDetails);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (mView != null) {
                        mView.showNewsDetailCommen(null);
                    }
                }
            }, id, tag);
        }

}
