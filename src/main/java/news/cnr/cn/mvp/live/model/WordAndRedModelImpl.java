/*
 * Wraps four server calls for a live inquiry's message features behind IRedAndWordModel: three GET
 * queries built from ApiConstant format templates and one multipart voice upload that reports
 * progress. Each response JSONObject is turned back into text and parsed with Gson into a
 * BaseEntity, with the data type fixed by a TypeToken. ApiUtils.checkData then decides whether the
 * caller's OnLoadListener gets onSuccess with the data or onFailure with
 * ApiUtils.getDataErrorInfo. Transport failures reach the same listener's onFailure, and the tag
 * is passed to VolleyNetUtil with every request.
 */
package news.cnr.cn.mvp.live.model;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.entity.MsgUserAndOtherEntity;
import news.cnr.cn.entity.MsgUserEntity;
import news.cnr.cn.entity.UserLeaveMsg;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONObject;

public class WordAndRedModelImpl implements IRedAndWordModel {


    @Override
    public void selMsgUserAndOther(String type, String inquiriesId, String currentTime, final AbsModel.OnLoadListener onLoadListener, Object tag) {
        // The three values are substituted positionally into the template, so their order must
        // match its format specifiers.
        String url = String.format(ApiConstant.selMsgUserAndOther,type,inquiriesId,currentTime);
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject jsonObject) {
                // The anonymous TypeToken subclass keeps the generic type
                // List<MsgUserAndOtherEntity> at runtime, so Gson builds typed list elements
                // rather than generic maps.
                BaseEntity<List<MsgUserAndOtherEntity>> base = JSONUtils.fromJson(jsonObject.toString(), new TypeToken<BaseEntity<List<MsgUserAndOtherEntity>>>() {
                });

                if (ApiUtils.checkData(base)) {
                    onLoadListener.onSuccess(base.getData());
                } else {
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(base));
                }
            }

            @Override
            public void onFailure(String msg, Throwable error) {
                // The transport's message is forwarded as is, and the Throwable is not passed on.
                onLoadListener.onFailure(msg);
            }
        },tag);
    }

    @Override
    public void uploadVoice(File file, String duration, String user_id, String user_name, String sex, String phone_no, String messager_portrait, String inquiries_id, String inquiries_name, final AbsModel.OnLoadListener onLoadListener, Object tag, VolleyNetUtil.ProgressListner progressListner) throws UnsupportedEncodingException {
        // Unlike the GET calls, the upload URL is appended directly to ApiConstant.SERVER instead
        // of coming from a format template.
        String url= ApiConstant.SERVER + "/voice_message/messageTbl/voiceInfo";
        File[] files = new File[]{file};
        // files and filsekey are parallel arrays, so the file at index 0 is sent under the
        // multipart field name at index 0, here audio_video_url.
        String[] filsekey = new String[]{"audio_video_url"};
        // Each argument becomes one text form field named after the parameter, and all eight are
        // passed as varargs after the progress listener.
        VolleyNetUtil.Param param1=new VolleyNetUtil.Param("duration",duration);
        VolleyNetUtil.Param param2=new VolleyNetUtil.Param("user_id",user_id);
        VolleyNetUtil.Param param3=new VolleyNetUtil.Param("user_name",user_name);
        VolleyNetUtil.Param param4=new VolleyNetUtil.Param("sex",sex);
        VolleyNetUtil.Param param5=new VolleyNetUtil.Param("phone_no",phone_no);
        VolleyNetUtil.Param param6=new VolleyNetUtil.Param("messager_portrait",messager_portrait);
        VolleyNetUtil.Param param7=new VolleyNetUtil.Param("inquiries_id",inquiries_id);
        VolleyNetUtil.Param param8=new VolleyNetUtil.Param("inquiries_name",inquiries_name);


        VolleyNetUtil.postFileHasProgress(url, files, filsekey, tag, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject jsonObject) {
                // The raw BaseEntity leaves the data field as whatever Gson produces for untyped
                // JSON, so onSuccess receives its toString() text rather than an entity.
                BaseEntity base = JSONUtils.fromJson(jsonObject.toString(), new TypeToken<BaseEntity>() {
                });

                if (ApiUtils.checkData(base)) {
                    onLoadListener.onSuccess(base.getData().toString());
                } else {
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(base));
                }
            }

            @Override
            public void onFailure(String msg, Throwable error) {
                // Every transport failure is reported with the same fixed message instead of the
                // msg supplied by VolleyNetUtil.
                onLoadListener.onFailure("访问网络失败");
            }
        },progressListner ,param1,param2,param3,param4,param5,param6,param7,param8);



    }

    @Override
    public void getUserMessage(String uiserid, String inquiriesId, String currentTime, final AbsModel.OnLoadListener onLoadListener, Object tag) {
        String url = String.format(ApiConstant.getUserMessage,uiserid,inquiriesId,currentTime);
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject jsonObject) {
                BaseEntity<List<MsgUserEntity>> base = JSONUtils.fromJson(jsonObject.toString(), new TypeToken<BaseEntity<List<MsgUserEntity>>>() {
                });

                if (ApiUtils.checkData(base)) {
                    onLoadListener.onSuccess(base.getData());
                } else {
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(base));
                }
            }

            @Override
            public void onFailure(String msg, Throwable error) {
                onLoadListener.onFailure(msg);
            }
        },tag);
    }

    @Override
    public void selLeaveMsg(String userid, String inquiriesId,final AbsModel.OnLoadListener onLoadListener, Object tag) {
        // The third format argument comes from System.currentTimeMillis() at call time, not from
        // the caller.
        String url = String.format(ApiConstant.selLeaveMsg,userid,inquiriesId,System.currentTimeMillis());
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject jsonObject) {
                // Here data is a single UserLeaveMsg object, not a list as in the other two
                // queries.
                BaseEntity<UserLeaveMsg> base = JSONUtils.fromJson(jsonObject.toString(), new TypeToken<BaseEntity<UserLeaveMsg>>() {
                });

                if (ApiUtils.checkData(base)) {
                    onLoadListener.onSuccess(base.getData());
                } else {
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(base));
                }
            }

            @Override
            public void onFailure(String msg, Throwable error) {
                onLoadListener.onFailure(msg);
            }
        },tag);
    }
}
