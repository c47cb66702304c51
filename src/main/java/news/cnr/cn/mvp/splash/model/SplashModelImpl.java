/*
 * Fetches splash data by GET and an API key by POST through VolleyNetUtil, and both methods handle
 * replies the same way. The JSON reply is parsed with Gson into a BaseEntity wrapping the expected
 * type, and ApiUtils.checkData decides whether it counts as valid. The caller's listener then
 * receives either the unwrapped data or an error text. Network failures pass only the message on,
 * and the Throwable is dropped.
 */
package news.cnr.cn.mvp.splash.model;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import news.cnr.cn.entity.ApiKeyEntity;
import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.entity.SplashEntity;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONObject;

public class SplashModelImpl implements ISplashModel {

    @Override
    public void loadSplashData(OnLoadListener onLoadSplashListListener, Object tag) {
        VolleyNetUtil.get(ApiConstant.GET_SPLASHNEWS, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                // The anonymous TypeToken subclass keeps the full generic type at runtime, which
                // Gson needs to build the nested data object.
                BaseEntity<SplashEntity> base = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<SplashEntity>>() {
                });
                if (ApiUtils.checkData(base)) {
                    onLoadSplashListListener.onSuccess(base.getData());
                } else {
                    onLoadSplashListListener.onFailure(ApiUtils.getDataErrorInfo(base));
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                onLoadSplashListListener.onFailure(msg);
            }
        }, tag);
    }

    @Override
    public void getApiKey(String devInfo, Map devInfoMap, OnLoadListener onLoadListener, Object tag) {
        // devInfo is substituted into the CHECK_SERVICE URL template by String.format, while
        // devInfoMap goes to post as the request parameters.
        String url = String.format(ApiConstant.CHECK_SERVICE, devInfo);
        VolleyNetUtil.post(url, devInfoMap, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity<ApiKeyEntity> base = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<ApiKeyEntity>>() {
                });
                if (ApiUtils.checkData(base)) {
                    onLoadListener.onSuccess(base.getData());
                } else {
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(base));
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                onLoadListener.onFailure(msg);
            }
        }, tag);
    }
}
