/*
 * Fetches the home audio-live list over HTTP and reports it to an OnLoadListener. The JSON body is
 * parsed into a BaseEntity that wraps a list of AudioLiveEntity. ApiUtils.checkData then decides
 * between onSuccess with the list and onFailure with the error text from
 * ApiUtils.getDataErrorInfo. Transport failures pass their message straight through, and the tag
 * goes to the request helper with the callback.
 */
package news.cnr.cn.mvp.main.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import news.cnr.cn.entity.AudioLiveEntity;
import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONObject;

public class AudioLiveModelImpl implements IAudioLiveModel {

    @Override
    public void getAudioLive(final OnLoadListener<List<AudioLiveEntity>> onLoadListener, Object tag) {
        VolleyNetUtil.get(ApiConstant.GET_HOMEAUDIOLIVE, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                // The anonymous TypeToken subclass keeps the full generic type so Gson can build
                // the nested list.
                BaseEntity<List<AudioLiveEntity>> base = JSONUtils.fromJson(result.toString(),
                        new TypeToken<BaseEntity<List<AudioLiveEntity>>>() {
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
