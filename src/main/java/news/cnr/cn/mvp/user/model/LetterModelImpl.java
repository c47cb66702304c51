/*
 * Loads pages of letters and deletes the letters tied to a friend id, using a GET and a POST that
 * carry the API key in the URL. Replies are parsed into BaseEntity with Gson and sorted into
 * success or failure for the caller's OnLoadListener. Every network failure is reported with one
 * fixed message.
 */
package news.cnr.cn.mvp.user.model;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import news.cnr.cn.App;
import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.entity.LetterEntity;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONObject;

public class LetterModelImpl implements ILetterModel {
    @Override
    public void loadLetterDatas(int page, int size, final OnLoadListener onLoadListener, Object tag) {
        // Paging goes into the query string, so page 1 and size 20 append ?page=1&size=20 to the
        // formatted endpoint.
        String url = String.format(ApiConstant.getLetterList, App.getInstance().getApiKey()) + "?page=" + page + "&size=" + size;
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity<List<LetterEntity>> entity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<List<LetterEntity>>>() {
                });
                // There are three outcomes: a rejected reply gives the server's error text, an
                // accepted but null or empty list gives a fixed no-messages text, and only a
                // non-empty list reaches onSuccess, so a caller never receives an empty list as
                // success.
                if (!ApiUtils.checkData(entity)) {
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(entity));
                } else if (entity.getData() == null || entity.getData().size() == 0) {
                    onLoadListener.onFailure("暂时没有消息");
                } else {
                    onLoadListener.onSuccess(entity.getData());
                }
            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure("访问网络失败");
            }
        }, tag);
    }

    @Override
    public void delLetters(int friendId, final OnLoadListener onLoadListener, Object tag) {
        String url = String.format(ApiConstant.delLetters, App.getInstance().getApiKey());
        Map map = new HashMap();
        // The id is sent as a text form field, so 42 goes out as "42".
        map.put("friendId", friendId + "");
        VolleyNetUtil.post(url, map, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity entity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity>() {
                });
                if (ApiUtils.checkData(entity)) {
                    // Success reports a fixed message, not the reply's data.
                    onLoadListener.onSuccess("删除成功");
                } else {
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(entity));
                }
            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure("访问网络失败");
            }
        }, tag);
    }
}
