/*
 * Fetches the selectable cities from a fixed endpoint with no parameters, parses the reply into a
 * BaseEntity of City items, and reports either that list or an error text to the listener.
 */
package news.cnr.cn.mvp.news.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.entity.City;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONObject;

public class NewsSelectCityModelImp extends NewsSelectCityModel {


    @Override
    public void loadCities(Object mTag, final OnLoadListener<ArrayList<City>> onLoadListener) {
        // The URL is the constant alone, so every call requests the same resource; the tag is
        // still passed to VolleyNetUtil, as in the other models.
        String urlTop = ApiConstant.LOAD_CITIES_LIST;
        VolleyNetUtil.get(urlTop, true, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity<ArrayList<City>> dataCall = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<ArrayList<City>>>() {
                });
                if (ApiUtils.checkData(dataCall)) {
                    onLoadListener.onSuccess(dataCall.getData());
                } else {
                    // When checkData rejects the envelope, the text is "错误码:" followed by whatever
                    // getDataErrorInfo returns.
                    onLoadListener.onFailure("错误码:" + ApiUtils.getDataErrorInfo(dataCall));
                }
            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                // Transport failures pass only the error string on; the throwable is dropped here.
                onLoadListener.onFailure(error);
            }
        }, mTag);
    }

}
