/*
 * Changes single fields of the user's profile on the server: nickname, sex and email by GET, and
 * the head picture by a file upload through VolleyNetUtil.postFile. Every reply is parsed into a
 * plain BaseEntity and judged by ApiUtils.checkData. The three field updates report a fixed
 * success message, while the upload hands the reply's data back as text. The network layer's own
 * failure message is never passed on.
 */
package news.cnr.cn.mvp.user.model;

import android.net.Uri;

import com.google.gson.reflect.TypeToken;

import java.io.File;

import news.cnr.cn.App;
import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONObject;

public class UpdateUserInfoModelImpl implements IUpdateUserInfoModel {
    @Override
    public void updateUserName(String name, final OnLoadListener onLoadListener, Object tag) {
        // The nickname is URI-encoded, so spaces or non-ASCII text stay in one query value.
        String url = String.format(ApiConstant.alterNickName, App.getInstance().getApiKey()) + "?nickName=" + Uri.encode(name);
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity entity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity>() {
                });
                if (ApiUtils.checkData(entity)) {
                    // Success reports a fixed message; the new value is not read back from the
                    // reply.
                    onLoadListener.onSuccess("修改成功");
                } else {
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(entity));
                }
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // Every transport failure becomes the same fixed failure text.
                onLoadListener.onFailure("修改失败");
            }
        }, tag);
    }


    @Override
    public void updateUserSex(int sex, final OnLoadListener onLoadListener, Object tag) {
        // Sex is a path segment, so 1 ends the URL with /1; the value is not range-checked here.
        String url = String.format(ApiConstant.alterSex, App.getInstance().getApiKey()) + "/" + sex;
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity entity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity>() {
                });
                if (ApiUtils.checkData(entity)) {
                    onLoadListener.onSuccess("修改成功");
                } else {
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(entity));
                }
            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure("修改失败");
            }
        }, tag);
    }

    @Override
    public void updateUserEmail(String email, final OnLoadListener onLoadListener, Object tag) {
        String url = String.format(ApiConstant.alterEmail, App.getInstance().getApiKey()) + "?email=" + Uri.encode(email);
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity entity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity>() {
                });
                if (ApiUtils.checkData(entity)) {
                    onLoadListener.onSuccess("修改成功");
                } else {
                    // A rejected reply reports the server's error text, the same as the other two
                    // field updates.
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(entity));
                }
            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure("修改失败");
            }
        }, tag);
    }

    @Override
    public void updateHeadPic(File file, final OnLoadListener onLoadListener, Object tag) {
        final String url = String.format(ApiConstant.UPDATEHEADPIC, App.getInstance().getApiKey());
        // Files and keys are parallel arrays, so the one file at index 0 is sent under the form
        // key head_pic.
        File[] files={file};
        String[] filsekey={"head_pic"};
        VolleyNetUtil.Param[] params=new VolleyNetUtil.Param[]{};
        // postFile takes the tag before the callback and the params last, an argument order unlike
        // that of get and post.
        VolleyNetUtil.postFile(url,files,filsekey,tag, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity entity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity>() {});
                if (ApiUtils.checkData(entity)) {
                    // The data is turned to text with toString, so whatever type Gson built for it
                    // reaches the listener as a String.
                    onLoadListener.onSuccess(entity.getData().toString());
                } else {
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(entity));
                }

            }

            @Override
            public void onFailure(String message, Throwable e) {
                // Upload failures are reported with one fixed text.
                onLoadListener.onFailure("访问网络失败");
            }
        },params);


    }

}
