/*
 * Requests for a live room's left messages, a user's messages and mixed message lists, plus a
 * voice-file upload. Each takes the room and user ids and reports back through
 * AbsModel.OnLoadListener.
 */
package news.cnr.cn.mvp.live.model;

import java.io.File;
import java.io.UnsupportedEncodingException;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.net.VolleyNetUtil;

public interface IRedAndWordModel {
	 void selLeaveMsg(String roomId, String userId,   AbsModel.OnLoadListener onLoadListener, Object tag);
	 void getUserMessage(String roomId, String userId, String idcard, AbsModel.OnLoadListener onLoadListener, Object tag);
	 void selMsgUserAndOther(String roomId, String userId, String idcard, AbsModel.OnLoadListener onLoadListener, Object tag);
	/**
	 * Callers must handle UnsupportedEncodingException; besides the result listener it takes a
	 * VolleyNetUtil.ProgressListner.
	 */
	void uploadVoice(File file, String roomId, String userId, String userName, String idcard, String phone, String oldcontent, String content, String datetimefile,
					 AbsModel.OnLoadListener onLoadListener, Object tag, VolleyNetUtil.ProgressListner progressListner) throws UnsupportedEncodingException;
}
