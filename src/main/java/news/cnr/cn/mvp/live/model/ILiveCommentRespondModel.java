/*
 * Contract for loading a page of replies to live-room comments; results or failure texts come back
 * through the OnLoadListener.
 */
package news.cnr.cn.mvp.live.model;

import java.util.ArrayList;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.entity.LiveDetailLiveCommentRespondEntity;

public interface ILiveCommentRespondModel extends AbsModel {

    void loadBeforeCommentRespondList(OnLoadListener<ArrayList<LiveDetailLiveCommentRespondEntity>> tListener,  String a, int size,int time, String roomId, String json, String idcard, Object tag);

}
