/*
 * Checks for an app update by requesting a fixed path under ApiConstant.SERVER and parsing the
 * response into an UpdateEntity. A parsed entity goes to onSuccess, a null parse result yields
 * onFailure("error"), and request failures forward their message.
 */
package news.cnr.cn.mvp.main.model;

import com.google.gson.reflect.TypeToken;

import news.cnr.cn.entity.UpdateEntity;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONObject;
import news.cnr.cn.net.ApiConstant;

public class UpdateModelImpl implements IUpdateModel {

    @Override
    public void checkUpdate(Object tag, final OnLoadListener onLoadListener) {
        VolleyNetUtil.get(ApiConstant.SERVER + "/appversion/?id=1", new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                UpdateEntity updateEntity = JSONUtils.fromJson(result.toString(), new TypeToken<UpdateEntity>() {
                });
                // There is no status check here, unlike the audio-live load, so any non-null parse
                // counts as success.
                if (updateEntity != null) {
                    onLoadListener.onSuccess(updateEntity);
                } else {
                    onLoadListener.onFailure("error");
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                onLoadListener.onFailure(msg);
            }
        }, tag);
    }
}
