/*
 * Live listing screen contract that adds list display and a background image URL to the shared
 * BaseView callbacks.
 */
package news.cnr.cn.mvp.live.view;

import java.util.List;

import news.cnr.cn.common.view.BaseView;
import news.cnr.cn.entity.LiveItemEntity;

public interface ILiveView extends BaseView{
    void showLive(List<LiveItemEntity> liveItemEntities);
    void setBackGround(String url);
}
