/*
 * Declares the model contract for this screen: uploadMedia takes a list of media paths, and
 * publishBreaking sends the report text, location, address and optional files, then answers
 * through the OnLoadListener.
 */
package news.cnr.cn.mvp.breaking.model;

import java.io.File;
import java.util.List;

import news.cnr.cn.common.model.AbsModel;

public interface IBreakingModel extends AbsModel {
	/***
	 * 上传结果至服务器
	 *
	 * @param datas
	 *            选中的图片结果集合
	 * @param type
	 *            上传的类型，0表示上传图片，1表示上传视频，2表示上传音频
	 */
	public void uploadMedia(List<String> datas, final int type);

	/***
	 * 发送爆料，附带文件时以文件形式上传
	 */
	void publishBreaking(File[] files, int fileType, String content, double lon, double lat, OnLoadListener onLoadSplashListListener, int inquireId, int mTimeCount, int reportType, int commentId, String address,Object tag);
}
