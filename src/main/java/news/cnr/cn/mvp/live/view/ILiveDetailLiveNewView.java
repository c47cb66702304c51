/*
 * Callback contract a presenter uses to hand a live detail screen more comment entries or a
 * failure text.
 */
package news.cnr.cn.mvp.live.view;

import java.util.List;

import news.cnr.cn.entity.LiveDetailLiveCommentRespondEntity;

public interface ILiveDetailLiveNewView {
    void showMoreDatas(List<LiveDetailLiveCommentRespondEntity> datas);

    void showFailed(String failed);

}
