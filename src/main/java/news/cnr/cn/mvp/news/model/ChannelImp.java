/*
 * Implements each ChannelModel request for the news home page and detail screens with one pattern.
 * It builds a GET URL from an ApiConstant base plus path segments or query parameters, sends it
 * through VolleyNetUtil.get with the caller's tag, and parses the JSON reply with Gson into a
 * BaseEntity of the expected payload type. In each callback path the listener gets one call:
 * onSuccess with getData() when ApiUtils.checkData accepts the envelope, otherwise onFailure with
 * a "错误码:" prefixed text, or the transport error string when the request itself fails. No state is
 * kept between calls.
 */
package news.cnr.cn.mvp.news.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import news.cnr.cn.App;
import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.entity.Channel;
import news.cnr.cn.entity.FocusNews;
import news.cnr.cn.entity.FocusNewsDetail;
import news.cnr.cn.entity.NewsDetails;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.entity.Topic;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONObject;

/**
 * Holds no fields, so the one instance handed out by ChannelModel.getChannelModel can serve every
 * caller.
 */
public class ChannelImp extends ChannelModel {

    @Override
    public void loadLiveMore(Object mTag, final OnLoadListener<ArrayList<Channel>> onLoadListener, double longitude, double latitude, String storedAreaCode) {
        // The area code is appended only when TextUtils.isEmpty says it has content, so null and
        // "" both leave it out; e.g. longitude 116.4, latitude 39.9, null code gives
        // "?longitude=116.4&latitude=39.9" after the base, with the doubles written by Java string
        // concatenation.
        String urlTop = ApiConstant.GET_CHANNELLIST + "?longitude=" + longitude + "&latitude=" + latitude + (TextUtils.isEmpty(storedAreaCode) ? "" : "&storedAreaCode=" + storedAreaCode);
        // List and focus requests here pass true to this overload, while the detail requests
        // further down use the overload without that flag; keep the same choice when adding a
        // similar request.
        VolleyNetUtil.get(urlTop, true, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                // The anonymous TypeToken subclass keeps the full generic type
                // BaseEntity<ArrayList<Channel>> at runtime, so Gson builds Channel objects rather
                // than generic maps.
                BaseEntity<ArrayList<Channel>> dataCall = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<ArrayList<Channel>>>() {
                });
                if (ApiUtils.checkData(dataCall)) {
                    // The payload from getData is passed on as it is, without copying or
                    // filtering.
                    onLoadListener.onSuccess(dataCall.getData());
                } else {
                    // The failure text is the fixed prefix followed by whatever
                    // ApiUtils.getDataErrorInfo reports for this envelope.
                    onLoadListener.onFailure("错误码:" + ApiUtils.getDataErrorInfo(dataCall));
                }
            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                // Only the error string reaches the listener; the throwable is not forwarded, so
                // callers cannot tell transport failures from envelope failures except by the
                // "错误码:" prefix.
                onLoadListener.onFailure(error);
            }
        }, mTag);

    }

    @Override
    public void loadTopLineDate(final OnLoadListener<ArrayList<NewsRecommend>> onLoadListener, int beginIndex, int pages, String channelid, Object mTag, int wxnewsid) {
        // The segment order is beginIndex, pages, channelid, wxnewsid, which differs from the
        // parameter order; e.g. beginIndex 0, pages 20, channelid "5", wxnewsid 0 gives base +
        // "/0/20/5/0".
        String urlTop = ApiConstant.GET_NEWSLIST + "/" + beginIndex + "/" + pages + "/" + channelid + "/" + wxnewsid;
        VolleyNetUtil.get(urlTop, true, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity<ArrayList<NewsRecommend>> dataCall = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<ArrayList<NewsRecommend>>>() {
                });
                if (ApiUtils.checkData(dataCall)) {
                    onLoadListener.onSuccess(dataCall.getData());
                } else {
                    onLoadListener.onFailure("错误码:" + ApiUtils.getDataErrorInfo(dataCall));
                }
            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                onLoadListener.onFailure(error);
            }
        }, mTag);
    }

    @Override
    public void loadTopLineDateLocal(final OnLoadListener<ArrayList<NewsRecommend>> onLoadListener, int beginIndex, int pages, String channelid, Object mTag) {
        // Same paging segments as loadTopLineDate but against the local list base and without the
        // trailing wxnewsid; e.g. 0, 20, "11" gives base + "/0/20/11".
        String urlTop = ApiConstant.GET_NEWSLIST_LOCAL + "/" + beginIndex + "/" + pages + "/" + channelid;
        VolleyNetUtil.get(urlTop, true, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity<ArrayList<NewsRecommend>> dataCall = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<ArrayList<NewsRecommend>>>() {
                });
                if (ApiUtils.checkData(dataCall)) {
                    onLoadListener.onSuccess(dataCall.getData());
                } else {
                    onLoadListener.onFailure("错误码:" + ApiUtils.getDataErrorInfo(dataCall));
                }
            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                onLoadListener.onFailure(error);
            }
        }, mTag);
    }

    @Override
    public void loadFoucusNews(final OnLoadListener<ArrayList<FocusNews>> onLoadListener, String regionid, Object mTag) {
        //核心接口：新闻首页焦点图
        String urlTop = ApiConstant.GET_NEWS_FOCUS + "/" + regionid;
        // Region id is the only path segment, e.g. regionid "110000" gives base + "/110000"; a
        // null regionid would be concatenated as the text "null".
        VolleyNetUtil.get(urlTop, true, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                //用TypeToken保留泛型类型来解析json
                BaseEntity<ArrayList<FocusNews>> dataCall = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<ArrayList<FocusNews>>>() {
                });
                if (ApiUtils.checkData(dataCall)) {//校验返回数据
                    onLoadListener.onSuccess(dataCall.getData());
                } else {
                    onLoadListener.onFailure("错误码:" + ApiUtils.getDataErrorInfo(dataCall));
                }
            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                onLoadListener.onFailure(error);
            }
        }, mTag);
    }

    @Override
    public void loadFoucusNewsByID(final OnLoadListener<FocusNewsDetail> onLoadListener, int id, Object mTag) {
        //首页焦点图详情
        String urlTop = ApiConstant.GET_NEWS_FOCUS_DETAILS + "/" + id;
        // Unlike the focus list above, this detail request uses the VolleyNetUtil.get overload
        // without the boolean flag.
        VolleyNetUtil.get(urlTop, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                //用TypeToken保留泛型类型来解析json
                BaseEntity<FocusNewsDetail> dataCall = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<FocusNewsDetail>>() {
                });
                if (ApiUtils.checkData(dataCall)) {//校验返回数据
                    onLoadListener.onSuccess(dataCall.getData());
                } else {
                    onLoadListener.onFailure("错误码:" + ApiUtils.getDataErrorInfo(dataCall));
                }
            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                onLoadListener.onFailure(error);
            }
        }, mTag);
    }

    /**
     * 图片新闻详情
     *
     * @param onLoadListener
     * @param id             新闻id
     * @param mTag           数据请求队列标志
     */
    @Override
    public void loadPicNewsDetailByID(final OnLoadListener<FocusNewsDetail> onLoadListener, int id, Object mTag) {
        // The API key from the App singleton sits between the base and the news id, e.g. id 123
        // gives base + "/" + key + "/123"; App.getInstance() must already be set up when this
        // runs.
        String url = ApiConstant.GET_NEWS_DETAILS + "/" + App.getInstance().getApiKey() + "/" + id;
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                // Plain picture news details are parsed into the same FocusNewsDetail type as the
                // focus detail request.
                BaseEntity<FocusNewsDetail> dataCall = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<FocusNewsDetail>>() {
                });
                if (ApiUtils.checkData(dataCall)) {//校验返回数据
                    onLoadListener.onSuccess(dataCall.getData());
                } else {
                    onLoadListener.onFailure("错误码:" + ApiUtils.getDataErrorInfo(dataCall));
                }
            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                onLoadListener.onFailure(error);
            }
        }, mTag);
    }

    @Override
    public void loadTopicPicNewsDetailByID(final OnLoadListener<FocusNewsDetail> onLoadListener, int id, Object mTag) {
        // Same key-then-id layout as loadPicNewsDetailByID, only the topic detail base differs,
        // and the reply is read as FocusNewsDetail as well.
        String url = ApiConstant.GET_NEWS_DETAILS_TOPIC + "/" + App.getInstance().getApiKey() + "/" + id;
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity<FocusNewsDetail> dataCall = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<FocusNewsDetail>>() {
                });
                if (ApiUtils.checkData(dataCall)) {//校验返回数据
                    onLoadListener.onSuccess(dataCall.getData());
                } else {
                    onLoadListener.onFailure("错误码:" + ApiUtils.getDataErrorInfo(dataCall));
                }
            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                onLoadListener.onFailure(error);
            }
        }, mTag);
    }

    @Override
    public void loadNewsDetailsCommen(final OnLoadListener<NewsDetails> onLoadListener, int id, Object mTag) {
        // Regular article details use the key-then-id layout with their own base and are parsed as
        // NewsDetails instead of FocusNewsDetail.
        String url = ApiConstant.GET_NEWS_DETAILS_COMMEN + "/" + App.getInstance().getApiKey() + "/" + id;
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity<NewsDetails> dataCall = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<NewsDetails>>() {
                });
                if (ApiUtils.checkData(dataCall)) {//校验返回数据
                    onLoadListener.onSuccess(dataCall.getData());
                } else {
                    onLoadListener.onFailure("错误码:" + ApiUtils.getDataErrorInfo(dataCall));
                }
            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                onLoadListener.onFailure(error);
            }
        }, mTag);
    }

    @Override
    public void loadTopicNewsDetailsCommen(final OnLoadListener<NewsDetails> onLoadListener, int id, Object mTag) {
        // Topic version of loadNewsDetailsCommen: same key-then-id layout and NewsDetails payload,
        // different base.
        String url = ApiConstant.GET_NEWS_INFOR_DETAILS_TOPIC + "/" + App.getInstance().getApiKey() + "/" + id;
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity<NewsDetails> dataCall = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<NewsDetails>>() {
                });
                if (ApiUtils.checkData(dataCall)) {//校验返回数据
                    onLoadListener.onSuccess(dataCall.getData());
                } else {
                    onLoadListener.onFailure("错误码:" + ApiUtils.getDataErrorInfo(dataCall));
                }
            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                onLoadListener.onFailure(error);
            }
        }, mTag);
    }

    @Override
    public void loadTopicList(final OnLoadListener<Topic> onLoadListener, int topicId, int pages, int beginIndex, Object mTag) {

        // Parameters arrive as topicId, pages, beginIndex, but the URL puts beginIndex before
        // pages; e.g. topicId 7, pages 10, beginIndex 0 gives base + "/7/0/10".
        String url = ApiConstant.GET_TOPIC_NEWS_LIST + "/" + topicId + "/" + beginIndex + "/" + pages;
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                // The payload is one Topic object, not a list.
                BaseEntity<Topic> dataCall = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<Topic>>() {
                });
                if (ApiUtils.checkData(dataCall)) {//校验返回数据
                    onLoadListener.onSuccess(dataCall.getData());
                } else {
                    onLoadListener.onFailure("错误码:" + ApiUtils.getDataErrorInfo(dataCall));
                }
            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                onLoadListener.onFailure(error);
            }
        }, mTag);

    }

}
