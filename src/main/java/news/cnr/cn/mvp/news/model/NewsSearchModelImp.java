/*
 * Runs a keyword news search: it formats the paging values into the search URL, appends the
 * percent-encoded keyword as a query parameter, and delivers the parsed NewsRecommend list or an
 * error text to the listener.
 */
package news.cnr.cn.mvp.news.model;

import android.net.Uri;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONObject;

public class NewsSearchModelImp extends NewsSearchModel {

    @Override
    public void loadNewsByKeyWords(final OnLoadListener<ArrayList<NewsRecommend>> onLoadListener, String keyWord, int beginIndex, int pages, Object mTag, int id) {
        // String.format fills the template's placeholders with beginIndex then pages, in that
        // order. Uri.encode percent-encodes the keyword so spaces, "&" or Chinese text cannot
        // break the query; for example, a space becomes %20.
        String urlTop = String.format(ApiConstant.SEARCH_NEWS_BY_KEY_WORD, beginIndex, pages) + "?keywords=" + Uri.encode(keyWord);
        VolleyNetUtil.get(urlTop, true, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity<ArrayList<NewsRecommend>> dataCall = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<ArrayList<NewsRecommend>>>() {
                });
                if (ApiUtils.checkData(dataCall)) {
                    onLoadListener.onSuccess(dataCall.getData());
                } else {
                    // An envelope rejected by checkData yields "错误码:" followed by
                    // getDataErrorInfo's text.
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
