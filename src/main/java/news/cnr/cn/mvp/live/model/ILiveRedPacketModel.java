/*
 * Red-packet requests. getTimetemp fetches a time value, while getRedPackt and getRedPacktList
 * take a timetemp and sign string. Every result arrives through AbsModel.OnLoadListener.
 */
package news.cnr.cn.mvp.live.model;

import news.cnr.cn.common.model.AbsModel;

public interface ILiveRedPacketModel {

	void getTimetemp(Object tag,AbsModel.OnLoadListener onLoadListener);
	void getRedPackt(String timetemp,String sign,Object tag,AbsModel.OnLoadListener onLoadListener);
	void getRedPacktList(String timetemp,String sign,Object tag,AbsModel.OnLoadListener onLoadListener);
	void queryAdvertisingSettingsByGroup(String roomId, Object tag, AbsModel.OnLoadListener onLoadListener);
	void information(String roomId, Object tag, AbsModel.OnLoadListener onLoadListener);
}
