/*
 * Loads news detail data through the shared ChannelModel singleton and passes the result to the
 * attached ICommonWebView. Both loaders report through showNewsDetailCommen. On success they hand
 * it the NewsDetails, and on failure they hand it null, dropping the failure message, so the view
 * tells the two cases apart only by null. Each callback checks mView for null first, so a missing
 * view means the result is dropped instead of throwing. The presenter's tag travels with every
 * request.
 */
package news.cnr.cn.mvp.common.presenter;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.NewsDetails;
import news.cnr.cn.mvp.common.view.ICommonWebView;
import news.cnr.cn.mvp.news.model.ChannelModel;

public class CommonWebPresenter extends BasePresenter<ICommonWebView> {

    private ChannelModel channelModel = ChannelModel.getChannelModel();

    public void loadNewsDetailsCommen(int id) {
        channelModel.loadNewsDetailsCommen(new AbsModel.OnLoadListener<NewsDetails>() {
            @Override
            public void onSuccess(NewsDetails result) {
                if (mView != null) {
                    mView.showNewsDetailCommen(result);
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

    /**
     * Same flow as loadNewsDetailsCommen, but calls the model's topic loader with the same id and
     * tag.
     */
    public void loadTopicNewsDetailsCommen(int id) {
        channelModel.loadTopicNewsDetailsCommen(new AbsModel.OnLoadListener<NewsDetails>() {
            @Override
            public void onSuccess(NewsDetails result) {
                if (mView != null) {
                    mView.showNewsDetailCommen(result);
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
