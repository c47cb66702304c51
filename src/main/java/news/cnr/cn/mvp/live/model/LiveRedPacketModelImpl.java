/*
 * Red-packet calls against ApiConstant.SERVER paths that read the raw JSONObject instead of a
 * typed envelope. Each checks that status equals 1 and that data is present before calling
 * onSuccess. getTimetemp delivers an int, getRedPackt the data string, and getRedPacktList a
 * parsed List<RedPacketEntity>. Network failures and JSON errors are replaced by fixed Chinese
 * messages, so the listener gets no server or exception detail except the status-0 message in
 * getRedPackt.
 */
package news.cnr.cn.mvp.live.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.entity.RedPacketEntity;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;
import news.cnr.cn.net.ApiConstant;

public class LiveRedPacketModelImpl implements ILiveRedPacketModel {
    @Override
    public void getRedPacktList(String timetemp,String sign, Object tag, final AbsModel.OnLoadListener onLoadListener) {
        // timetemp and sign are inserted without URL encoding.
        String url = String.format(ApiConstant.SERVER + "/wxbonus_lists.html?timetemp=%s&sign=%s",timetemp,sign);
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                try {
                    // getInt also accepts a numeric string status; a status that cannot be read as
                    // an int throws JSONException and ends in the same failure text.
                    if (result.has("status") && result.getInt("status") == 1 && result.has("data")) {

                        // getString on an array value returns its JSON text, which is then parsed
                        // again into the entity list.
                        List<RedPacketEntity>  base = JSONUtils.fromJson(result.getString("data"), new TypeToken<List<RedPacketEntity>>() {
                        });
                        onLoadListener.onSuccess(base);

                    } else {
                        onLoadListener.onFailure("解析失败！");
                    }

                } catch (JSONException e) {
                    onLoadListener.onFailure("解析失败！");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure("解析失败！");

            }
        }, tag);
    }

    @Override
    public void getRedPackt(String timetemp,String sign, Object tag, final AbsModel.OnLoadListener onLoadListener) {
        String url = String.format(ApiConstant.SERVER + "/wxbonus_winbonus.html?timetemp=%s&sign=%s",timetemp,sign);
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {

                try {
                    // Status 1 without a data key still counts as a failure.
                    if (result.has("status") && result.getInt("status") == 1) {
                        if (result.has("data")){
                            onLoadListener.onSuccess(result.getString("data"));
                        } else {
                            onLoadListener.onFailure("解析失败！");
                        }

                    } else if(result.has("status") && result.getInt("status") == 0) {
                        // Status 0 forwards the server's message when present; any other status
                        // value gets the fixed text.
                        onLoadListener.onFailure(result.has("message") ? result.getString("message") : "解析失败！");

                    } else {
                        onLoadListener.onFailure("解析失败！");
                    }

                } catch (JSONException e) {
                    onLoadListener.onFailure(  "解析失败！");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure(  "解析失败！");

            }
        }, tag);
    }

    @Override
    public void getTimetemp(Object tag, final AbsModel.OnLoadListener onLoadListener) {
        // The time endpoint takes no parameters.
        String url = ApiConstant.SERVER + "/time.html";
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                try {
                    if (result.has("status") && result.getInt("status") == 1 && result.has("data")) {
                        // data is read with getInt, so the listener receives an Integer; a
                        // non-numeric data value goes to the JSONException branch.
                        onLoadListener.onSuccess(result.getInt("data"));
                    } else {
                        onLoadListener.onFailure(  "获取接口失败。");
                    }

                } catch (JSONException e) {
                    onLoadListener.onFailure(  "获取接口失败。");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure(  "获取接口失败。");
            }
        }, tag);
    }

    @Override
    public void queryAdvertisingSettingsByGroup(String roomId, Object tag, AbsModel.OnLoadListener onLoadListener) {

    }

    @Override
    public void information(String roomId, Object tag, AbsModel.OnLoadListener onLoadListener) {

    }
}
