/*
 * Loads one page of a topic's news list, fifteen items per page, from ChannelModel. It shows the
 * returned Topic in the view, or null on failure.
 */
package news.cnr.cn.mvp.news.presenter;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.Topic;
import news.cnr.cn.mvp.news.model.ChannelModel;
import news.cnr.cn.mvp.news.view.INewsTopicView;

public class NewsTopicPresenter extends BasePresenter<INewsTopicView>{

    private static  final int PAGE_SIZE = 15;

    private ChannelModel channelModel = ChannelModel.getChannelModel();

    public void loadTopicListDate(final int id,final int pageIndex) {
        channelModel.loadTopicList(new AbsModel.OnLoadListener<Topic>() {
            @Override
            public void onSuccess(Topic topic) {
                if (mView != null) {
                    mView.showTopicList(topic);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.showTopicList(null);
                }
            }
        }, id,PAGE_SIZE,pageIndex,tag);
    }

}
