/*
 * Drives phone registration against the server: requesting an SMS code, checking it, creating the
 * account and setting a new password by phone. Each step is a GET that carries its inputs in the
 * query string and the API key in the endpoint. Every step except sendSms checks its reply with
 * ApiUtils.checkData; sendSms hands the raw JSONObject to the listener. The steps share no state
 * here, so the caller must keep them in order.
 */
package news.cnr.cn.mvp.user.model;

import com.google.gson.reflect.TypeToken;

import news.cnr.cn.App;
import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.entity.UserEntity;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;
import news.cnr.cn.utils.Md5Utils;

import android.net.Uri;

import org.json.JSONObject;

public class RegisterModelImpl implements IRegisterModel {

    @Override
    public void sendSms(String phoneNum, final AbsModel.OnLoadListener onLoadListener, Object tag) {
        String url = String.format(ApiConstant.SENDSMS, App.getInstance().getApiKey()) + "?phonenum=" + phoneNum;
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                // No check is made: the whole JSON reply goes to onSuccess whatever it holds, so
                // the caller must read its status itself.
                onLoadListener.onSuccess(result);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure(message);
            }
        }, tag);
    }

    @Override
    public void verifyNext(String phoneNum, String code, final AbsModel.OnLoadListener onLoadListener, Object tag) {
        String url = String.format(ApiConstant.VERIFYCODE, App.getInstance().getApiKey()) + "?phonenum=" + phoneNum + "&verifycode=" + code;
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity entity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity>() {
                });
                if (ApiUtils.checkData(entity)) {
                    // A passed check yields only the fixed string "success", which is enough for
                    // the caller to move to the next step.
                    onLoadListener.onSuccess("success");
                } else {
                    // The server's error text, taken through ApiUtils.getDataErrorInfo, becomes
                    // the failure message.
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(entity));
                }

            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure(message);
            }
        }, tag);
    }

    @Override
    public void register(String username, String nickname, String pwd, String idcard, final AbsModel.OnLoadListener onLoadListener, Object tag) {
        // The password goes out only in the form Md5Utils.MD5Encode returns, never as typed; of
        // the four query fields, only the nickname is URI-encoded.
        String Md5password= Md5Utils.MD5Encode(pwd);
        String url = String.format(ApiConstant.REGISTER, App.getInstance().getApiKey()) + "/0?username=" + username + "&password=" + Md5password + "&nickname=" + Uri.encode(nickname) + "&idcard=" + idcard;
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity entity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity>() {
                });
                if (ApiUtils.checkData(entity)) {
                    // As in login, the typed UserEntity is built by a second parse, and only after
                    // the plain check passes.
                    BaseEntity<UserEntity> userEntity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<UserEntity>>() {
                    });
                    onLoadListener.onSuccess(userEntity.getData());
                } else {
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(entity));
                }
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // Transport failures are reported with one fixed text.
                onLoadListener.onFailure("访问网络失败");
            }
        }, tag);
    }

    @Override
    public void findPwdByPhone(String phonenum, String newPwd, final AbsModel.OnLoadListener onLoadListener, Object tag) {
        // The new password is URI-encoded but sent as typed, without the MD5 step that register
        // applies.
        String url = String.format(ApiConstant.FINDPWDBYPHONE, App.getInstance().getApiKey()) + "?phonenum=" + phonenum + "&newpwd=" + Uri.encode(newPwd);
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity entity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity>() {
                });
                if (ApiUtils.checkData(entity)) {
                    // Success reports a fixed message.
                    onLoadListener.onSuccess("成功");
                } else {
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(entity));
                }
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // A transport error passes the network layer's message through unchanged.
                onLoadListener.onFailure(message);
            }
        }, tag);
    }
}
