/*
 * Feeds a headline news screen. Each load requests a page of NewsRecommend items for either a
 * channel or an area. On the first page only, it also requests the focus news for the same key.
 * Page 1 therefore starts two independent requests whose callbacks may reach the view in either
 * order. Channel loads page with a lastid cursor and local loads page by index alone. A separate
 * method forwards a channel to a statistics helper.
 */
package news.cnr.cn.mvp.news.presenter;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.Channel;
import news.cnr.cn.entity.FocusNews;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.mvp.news.model.ChannelModel;
import news.cnr.cn.mvp.news.view.ITopLineView;
import news.cnr.cn.utils.LianHuiDataCollectSDKUtil;

public class TopLinePresenter extends BasePresenter<ITopLineView> {

    private ChannelModel channelModel = ChannelModel.getChannelModel();

    private Context mContext;

    private final int PAGE_SIZE = 10;

    private int lastid = 0;

    public TopLinePresenter(Context context) {
        this.mContext = context;
    }

    public void loadTopLineDate(final int pageIndex, final String channelID) {
        // Page 1 resets the cursor, so a channel reload does not continue from the previous list.
        if(pageIndex == 1){
            lastid = 0;
        }
            channelModel.loadTopLineDate(new AbsModel.OnLoadListener<ArrayList<NewsRecommend>>() {
            @Override
            public void onSuccess(ArrayList<NewsRecommend> newsRecommends) {
                if (newsRecommends != null && !newsRecommends.isEmpty()){
                    // The cursor is updated before the view sees the page, so the next call sends
                    // it; for example, a page ending at id 120 makes page 2 send 120 as lastid. A
                    // null or empty page keeps the old cursor.
                    lastid = newsRecommends.get(newsRecommends.size()-1).getId();
                }
                mView.initChildViews(newsRecommends);
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.initChildViews(null);
                }
            }
        }, pageIndex, PAGE_SIZE, channelID, tag,lastid);
        // Focus news are fetched only alongside the first page; later pages fetch only the list.
        if (pageIndex == 1) {
            channelModel.loadFoucusNews(new AbsModel.OnLoadListener<ArrayList<FocusNews>>() {
                @Override
                public void onSuccess(ArrayList<FocusNews> focusNewses) {
                    mView.initFocusNewsViews(focusNewses);
                }

                @Override
                public void onFailure(String msg) {
                    if (mView != null) {
                        mView.initFocusNewsViews(null);
                    }
                }
            }, channelID, tag);
        }
    }

    public void loadTopLineDateLocal(final int pageIndex, final String areaCode){
        // The local variant sends no lastid and leaves that field untouched, so its paging depends
        // only on pageIndex.
        channelModel.loadTopLineDateLocal(new AbsModel.OnLoadListener<ArrayList<NewsRecommend>>() {
            @Override
            public void onSuccess(ArrayList<NewsRecommend> newsRecommends) {
                mView.initChildViews(newsRecommends);
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.initChildViews(null);
                }
            }
        }, pageIndex, PAGE_SIZE, areaCode, tag);
        if (pageIndex == 1) {
            channelModel.loadFoucusNews(new AbsModel.OnLoadListener<ArrayList<FocusNews>>() {
                @Override
                public void onSuccess(ArrayList<FocusNews> focusNewses) {
                    mView.initFocusNewsViews(focusNewses);
                }

                @Override
                public void onFailure(String msg) {
                    if (mView != null) {
                        mView.initFocusNewsViews(null);
                    }
                }
            }, areaCode, tag);
        }
    }

    /**
     * Delegates to the object returned by LianHuiDataCollectSDKUtil.getInstance() and uses none of
     * this presenter's state.
     */
    public void newsStatistics(Activity activity, Channel channel){
        LianHuiDataCollectSDKUtil.getInstance().newsStatistics(activity,channel);
    }

}
