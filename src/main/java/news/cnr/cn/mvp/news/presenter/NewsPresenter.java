/*
 * Requests the channel tab list for a location and a stored area code from ChannelModel and passes
 * it to the view's showTabs. A failed request is passed on as null.
 */
package news.cnr.cn.mvp.news.presenter;

import java.util.ArrayList;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.Channel;
import news.cnr.cn.mvp.news.model.ChannelModel;
import news.cnr.cn.mvp.news.view.INewsView;

public class NewsPresenter extends BasePresenter<INewsView>{


    private ChannelModel channelModel = ChannelModel.getChannelModel();

    /**
     *  获取频道数据
     */
    public void  loadTabDate(double longitude, double latitude,String storedAreaCode){
        // Here tag comes before the listener, and the longitude, latitude and stored area code
        // follow it unchanged.
        channelModel.loadLiveMore(tag, new AbsModel.OnLoadListener<ArrayList<Channel>>() {
            @Override
            public void onSuccess(ArrayList<Channel> channels) {
                if (mView != null) {
                    mView.showTabs(channels);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.showTabs(null);
                }
            }
        },longitude,latitude,storedAreaCode);
    }

}
