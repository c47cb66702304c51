/*
 * Callbacks for a paged list of live detail reports: the presenter toggles a loading indicator,
 * then reports new items, an error, no items at all, or no further pages.
 */
package news.cnr.cn.mvp.live.view;

import java.util.List;

import news.cnr.cn.entity.LiveDetailReportEntity;

public interface ILiveDetailReportView {

    void setLoadingIndicator(boolean active);

    void showLoadingLiveDetailsError();

    void showMoreLiveDetail(List<LiveDetailReportEntity> liveEntities);

    void showNoLiveDetails();

    void showNoMoreLieDetails();
}
