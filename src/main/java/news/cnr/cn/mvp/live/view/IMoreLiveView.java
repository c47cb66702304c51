/*
 * Callbacks for a paged list of further lives, shaped like the report list contract, plus
 * goToDetail, which takes the tapped item's position.
 */
package news.cnr.cn.mvp.live.view;

import java.util.List;

import news.cnr.cn.entity.MoreLiveEntity;

public interface IMoreLiveView {
    void goToDetail(int position);

    void setLoadingIndicator(boolean active);

    void showLoadingLivesError();

    void showMoreLive(List<MoreLiveEntity> liveEntities);

    void showNoLives();

    void showNoMoreLies();
}
