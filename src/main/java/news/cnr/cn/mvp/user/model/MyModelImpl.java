/*
 * Signs the user in with a name and password, signs in with a map of third-party login fields, and
 * binds an account, each through VolleyNetUtil. Both login paths turn the reply into
 * BaseEntity<UserEntity> and hand the UserEntity to the listener. Binding reports a fixed message
 * and does not read the reply.
 */
package news.cnr.cn.mvp.user.model;

import android.net.Uri;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import news.cnr.cn.App;
import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.entity.UserEntity;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONObject;

public class MyModelImpl implements IMyModel {
    @Override
    public void login(String username, String psw, final OnLoadListener onLoadListener, Object tag) {
        // Name and password are URI-encoded, so characters such as & or spaces cannot split the
        // query; the /0 segment sits between the formatted endpoint and the query.
        String url = String.format(ApiConstant.LOGIN, App.getInstance().getApiKey()) + "/0?username=" + Uri.encode(username) + "&password=" + Uri.encode(psw);
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                // The reply is parsed twice: first as a plain BaseEntity for the check, then, only
                // when it passes, as BaseEntity<UserEntity>, so the data reaches the listener
                // typed.
                BaseEntity entity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity>() {
                });
                if (ApiUtils.checkData(entity)) {
                    BaseEntity<UserEntity> userEntity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<UserEntity>>() {
                    });
                    onLoadListener.onSuccess(userEntity.getData());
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

    @Override
    public void thirdLogin(HashMap<String, String> map, final OnLoadListener onLoadListener, Object tag) {
        String url = String.format(ApiConstant.THIRDLOGIN, App.getInstance().getApiKey());
        VolleyNetUtil.post(url, map, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                // Here the typed parse is done once and checked directly.
                BaseEntity<UserEntity> userEntity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<UserEntity>>() {
                });
                if (ApiUtils.checkData(userEntity)) {
                    onLoadListener.onSuccess(userEntity.getData());
                } else {
                    // On rejection the whole raw JSON text is passed on as the failure message.
                    onLoadListener.onFailure(result.toString());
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
    public void binding(HashMap<String, String> map, final OnLoadListener onLoadListener, Object tag) {
        final String url = String.format("", App.getInstance().getApiKey());
        VolleyNetUtil.post(url, map, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                // Any reply that reaches OnSuccess counts as bound; its content is not examined.
                onLoadListener.onSuccess("绑定成功");
            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure("绑定失败");
            }
        }, tag);
    }
}
