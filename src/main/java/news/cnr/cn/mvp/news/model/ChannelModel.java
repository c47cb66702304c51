/*
 * Declares the news-channel data operations that presenters call, and hands out one shared
 * ChannelImp through a lazily created static instance. Every operation is asynchronous: callers
 * pass an OnLoadListener typed for the expected payload plus a tag object that the implementation
 * forwards with its network request. Results arrive later through onSuccess or onFailure rather
 * than as return values.
 */
package news.cnr.cn.mvp.news.model;

import java.util.ArrayList;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.entity.Channel;
import news.cnr.cn.entity.FocusNews;
import news.cnr.cn.entity.FocusNewsDetail;
import news.cnr.cn.entity.NewsDetails;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.entity.Topic;

//业务处理区域，涉及到数据业务都在此处处理（网络请求）
//给presenter提供接口，presenter层返回一个接口给view层
public abstract class ChannelModel implements AbsModel {
    /**
     * Holds the shared instance; it stays null until the first getChannelModel call.
     */
    private static ChannelModel m_channelModel;//静态变量

    /**
     * Builds the ChannelImp on the first call and returns that same object on every later call.
     */
    public static ChannelModel getChannelModel() {//静态方法
        if (m_channelModel == null) {
            m_channelModel = new ChannelImp();
        }
        return m_channelModel;
    }

    /**
     * 首页更多频道
     *
     * @param mTag
     */
    public abstract void loadLiveMore(Object mTag, OnLoadListener<ArrayList<Channel>> onLoadListener, double longitude, double latitude, String storedAreaCode);
//回调接口就是OnLoadListener接口，onSuccess（）和onFailure（）

    /**
     * 首页热新闻
     *
     * @param mTag
     */
    public abstract void loadTopLineDate(OnLoadListener<ArrayList<NewsRecommend>> onLoadListener, int beginIndex, int pages, String channelid, Object mTag, int wxnewsid);

    /**
     * Takes the same paging values as loadTopLineDate without the extra id; the implementation
     * places the fourth argument after beginIndex and pages in the URL.
     */
    public abstract void loadTopLineDateLocal(OnLoadListener<ArrayList<NewsRecommend>> onLoadListener, int beginIndex, int pages, String regionid, Object mTag);


    /**
     * 首页焦点图
     *
     * @param onLoadListener
     * @param regionid       地区id
     * @param mTag           数据请求队列标志
     */
    public abstract void loadFoucusNews(OnLoadListener<ArrayList<FocusNews>> onLoadListener, String regionid, Object mTag);


    /**
     * 首页焦点图子页面
     *
     * @param onLoadListener
     * @param id             新闻id
     * @param mTag           数据请求队列标志
     */
    public abstract void loadFoucusNewsByID(OnLoadListener<FocusNewsDetail> onLoadListener, int id, Object mTag);

    /**
     * Loads a picture news detail by id; the request URL also carries the App API key.
     */
    public abstract void loadPicNewsDetailByID(OnLoadListener<FocusNewsDetail> onLoadListener, int id, Object mTag);

    /**
     * Topic counterpart of loadPicNewsDetailByID, with the same FocusNewsDetail payload.
     */
    public abstract void loadTopicPicNewsDetailByID(OnLoadListener<FocusNewsDetail> onLoadListener, int id, Object mTag);

    /**
     * Loads a regular article's details by id as NewsDetails.
     */
    public abstract void loadNewsDetailsCommen(OnLoadListener<NewsDetails> onLoadListener, int id, Object mTag);

    /**
     * Topic counterpart of loadNewsDetailsCommen, with the same NewsDetails payload.
     */
    public abstract void loadTopicNewsDetailsCommen(OnLoadListener<NewsDetails> onLoadListener, int id, Object mTag);

    /**
     * 获取话题列表
     *
     * @param onLoadListener
     * @param topicId        话题id
     * @param mTag           数据请求队列标志
     */
    public abstract void loadTopicList(OnLoadListener<Topic> onLoadListener, int topicId, int pages, int beginIndex, Object mTag);
}
