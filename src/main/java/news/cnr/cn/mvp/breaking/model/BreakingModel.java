/*
 * Sends a report or a comment on an inquiry to the server. Text, coordinates and address go as
 * form fields, and any files go as multipart parts through VolleyNetUtil.postFile. publishBreaking
 * picks the endpoint from reportType and names each file part from fileType. It then turns the
 * server reply into one success or failure call on the given listener.
 */
package news.cnr.cn.mvp.breaking.model;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import news.cnr.cn.App;
import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONObject;
import news.cnr.cn.net.ApiConstant;

public class BreakingModel implements IBreakingModel{

	/**
	 * Part names for the current call's files, in the same order as the files array; they are
	 * replaced on each call that has files.
	 */
	String[] filsekey;
	@Override
	public void publishBreaking(File[] files, int fileType, String content,double lon,double lat,
			AbsModel.OnLoadListener onLoadSplashListListener, int inquireId,int mTimeCount,int reportType,int commentId,String address,Object tag) {
		String url = "";
		// reportType 1 posts a comment and adds commentId to the path, and 0 posts a report; any
		// other value leaves url as the empty string.
		if(reportType == 1){
			url = String.format(ApiConstant.SERVER + "/inquire/sendComment/%s/%d/%d/%d", App.getInstance().getApiKey(),inquireId,fileType,commentId);
		}else if(reportType == 0){
			url = String.format(ApiConstant.SERVER + "/inquire/sendReport/%s/%d/%d", App.getInstance().getApiKey(),inquireId,fileType);
		}
		VolleyNetUtil.Param parm1 = new VolleyNetUtil.Param("content", content);
		// Stays the argument-less param unless one of the fileType branches below replaces it.
		VolleyNetUtil.Param parm2 = new VolleyNetUtil.Param();
		VolleyNetUtil.Param parm3 = new VolleyNetUtil.Param("longitude",""+lon);
		VolleyNetUtil.Param parm4 = new VolleyNetUtil.Param("latitude",""+lat);
		VolleyNetUtil.Param parm5 = new VolleyNetUtil.Param("address",address);
		if(files != null){
			filsekey=new String[files.length];
			if(fileType==0){
				for (int i=0;i<files.length;i++){
					// Images get one numbered part each: three files give disclose_pic1,
					// disclose_pic2 and disclose_pic3.
					filsekey[i]="disclose_pic"+(i+1);
				}
				parm2 = new VolleyNetUtil.Param("", "");
			}
			if(fileType==1){
				// Video and audio name only the first part, so they expect a one-element array;
				// mTimeCount is sent as the duration field.
				filsekey[0]="audio_video_url";
				parm2 = new VolleyNetUtil.Param("audio_video_times", ""+mTimeCount);
			}
			if(fileType==2){
				filsekey[0]="audio_video_url";
				parm2 = new VolleyNetUtil.Param("audio_video_times", ""+mTimeCount);
			}
			VolleyNetUtil.postFile(url, files,filsekey, tag, new VolleyNetUtil.ResultCallback() {
				@Override
				public void OnSuccess(JSONObject response) {
					// The reply is parsed into BaseEntity, and ApiUtils.checkData decides between
					// the fixed success text and the server's error info.
					BaseEntity entity = JSONUtils.fromJson(response.toString(), new TypeToken<BaseEntity>() {});
					if (ApiUtils.checkData(entity)) {
						onLoadSplashListListener.onSuccess("爆料成功");
					} else {
						onLoadSplashListListener.onFailure(ApiUtils.getDataErrorInfo(entity));
					}
				}

				@Override
				public void onFailure(String message, Throwable e) {
					onLoadSplashListListener.onFailure("访问网络失败");
				}
			}, parm1,parm2,parm3,parm4,parm5);
		}else{
			Map<String, String> map = new HashMap<String, String>();
			map.put("content", content);
			// Without files, no part names are given and the duration param is left out of the
			// fields.
			VolleyNetUtil.postFile(url, null,null, tag, new VolleyNetUtil.ResultCallback() {
				@Override
				public void OnSuccess(JSONObject response) {
					BaseEntity entity = JSONUtils.fromJson(response.toString(), new TypeToken<BaseEntity>() {});
					if (ApiUtils.checkData(entity)) {
						onLoadSplashListListener.onSuccess("爆料成功");
					} else {
						onLoadSplashListListener.onFailure(ApiUtils.getDataErrorInfo(entity));
					}
				}

				@Override
				public void onFailure(String message, Throwable e) {
					onLoadSplashListListener.onFailure("访问网络失败");
				}
			},parm1,parm3,parm4,parm5);
		}
	}

	@Override
	public void uploadMedia(List<String> datas, final int type) {

	}


}
