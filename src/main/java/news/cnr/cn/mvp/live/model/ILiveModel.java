/*
 * Asynchronous loaders for live listings, a live item's report pages and pinned entry, and voice,
 * red-packet and interview inquiries. Each call passes tag along with its request and hands the
 * result or an error text to the listener.
 */
package news.cnr.cn.mvp.live.model;

import java.util.List;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.entity.LiveItemEntity;

public interface ILiveModel extends AbsModel {

	void loadLiveMore(int page, int size, Object tag, OnLoadListener onLoadListener);

	void loadHomeLive(OnLoadListener<List<LiveItemEntity>> onLoadListener, Object tag);

	void loadLiveReportMore(String id, int page, int size, Object tag, OnLoadListener onLoadListener);

	void loadLiveReportTop(String id, Object tag, OnLoadListener onLoadListener);

    void getInquireVoiceInfo(String id, Object tag, OnLoadListener onLoadListener);

    void getInquireRedPacketInfo(String id, Object tag, OnLoadListener onLoadListener);

    void getInterviewInquireInfo(String id, Object tag, OnLoadListener onLoadListener);
}
