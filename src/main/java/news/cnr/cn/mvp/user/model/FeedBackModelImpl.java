/*
 * Sends the user's feedback text to the server as a POST form and reports the result through the
 * listener. Empty text is refused locally and no request is made; content must not be null, since
 * isEmpty is called on it first.
 */
package news.cnr.cn.mvp.user.model;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import news.cnr.cn.App;
import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONObject;

public class FeedBackModelImpl implements IFeedBackModel {
    @Override
    public void submitFeedback(String content, final OnLoadListener onLoadListener, Object tag) {

        // Only the empty string is refused; text of spaces alone is still sent.
        if (content.isEmpty()) {
            onLoadListener.onFailure("反馈意见为空");
        } else {
            String url = String.format(ApiConstant.GET_FEEDBACK, App.getInstance().getApiKey());
            Map<String, String> map = new HashMap<>();
            map.put("content", content);
            VolleyNetUtil.post(url, map, new VolleyNetUtil.ResultCallback() {
                @Override
                public void OnSuccess(JSONObject result) {
                    BaseEntity entity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity>() {
                    });
                    if (ApiUtils.checkData(entity)) {
                        // The reply's data goes to the listener in whatever type Gson built for
                        // it.
                        onLoadListener.onSuccess(entity.getData());
                    } else {
                        onLoadListener.onFailure("错误码:" + entity.getCode());
                    }
                }

                @Override
                public void onFailure(String message, Throwable e) {
                    // Every transport failure is reported as no network, whatever its cause.
                    onLoadListener.onFailure("无网络");
                }
            }, tag);
        }
    }
}
