/*
 * Fetches and removes a user's collected news items over HTTP through VolleyNetUtil, turning each
 * JSON reply into a BaseEntity and reporting the outcome to the caller's OnLoadListener. Both
 * calls put the API key from App into the URL and hand the tag on with each request. A reply that
 * parses but fails ApiUtils.checkData goes to onFailure, as does a transport failure.
 */
package news.cnr.cn.mvp.user.model;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import news.cnr.cn.App;
import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.entity.CollectEntity;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONObject;

public class CollectModelImol implements ICollectModel {
    @Override
    public void loadCollectDatas(int page, int size, final OnLoadListener<List<CollectEntity>> onLoadListener, Object tag) {
        // Page and size are path segments, so page 2 and size 10 end the URL with /2/10; neither
        // is range-checked here.
        String url = ApiConstant.SERVER + "/user/getCollectList/" + App.getInstance().getApiKey() + "/" + page + "/" + size;

        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                // The anonymous TypeToken subclass keeps the generic type, so Gson can build the
                // list of CollectEntity inside BaseEntity.
                BaseEntity<List<CollectEntity>> base = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<List<CollectEntity>>>() {
                });

                if (ApiUtils.checkData(base)) {
                    onLoadListener.onSuccess(base.getData());
                } else {
                    // A rejected reply reports only the server's code, after a fixed error-code
                    // label.
                    onLoadListener.onFailure("错误码:" + base.getCode());
                }
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // A transport error passes the network layer's message through unchanged.
                onLoadListener.onFailure(message);
            }
        }, tag);
    }

    @Override
    public void cancelCollect(List<Integer> ids, final OnLoadListener onLoadListener, Object tag) {
        // Each id is followed by a comma, so ids [3, 7] give "3,7," and an empty list gives an
        // empty string; strs only holds the text of each id while it is joined.
        String[] strs = new String[ids.size()];
        String newIdStr = "";
        for (int i = 0; i < ids.size(); i++) {
            strs[i] = Integer.toString(ids.get(i));
            newIdStr += strs[i] + ",";
        }

        Map<String, String> map = new HashMap<>();
        // All ids travel in the single form field newsId.
        map.put("newsId", newIdStr);
        String url = String.format(ApiConstant.CANAEL_COLLECT, App.getInstance().getApiKey());
        VolleyNetUtil.post(url, map, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity entity = JSONUtils.fromJson(result.toString(),new TypeToken<BaseEntity>(){});
                if (ApiUtils.checkData(entity)){
                    // Success reports a fixed message, not any data from the reply.
                    onLoadListener.onSuccess("取消成功");
                }else {
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(entity));}
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // Transport failures replace the network layer's message with one fixed text.
                onLoadListener.onFailure("访问失败");
            }
        },tag);
    }
}
