/*
 * Binds LiveDetailReportFragment's report list and its swipe-refresh layout by id with
 * ButterKnife, failing with an error if either id is missing from the layout. On unbind it nulls
 * both fields, so the fragment keeps no views after its view is gone.
 */
package news.cnr.cn.mvp.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import news.cnr.cn.R;
import news.cnr.cn.widget.SwipeRefreshLoadLayout;

public class LiveDetailReportFragment$$ViewBinder<T extends LiveDetailReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_livedetail_reoprt, "field 'rvLivedetailReoprt'");
    target.rvLivedetailReoprt = finder.castView(view, R.id.rv_livedetail_reoprt, "field 'rvLivedetailReoprt'");
    view = finder.findRequiredView(source, R.id.srl_livedetail_report, "field 'srlLivedetailReport'");
    target.srlLivedetailReport = finder.castView(view, R.id.srl_livedetail_report, "field 'srlLivedetailReport'");
  }

  @Override public void unbind(T target) {
    target.rvLivedetailReoprt = null;
    target.srlLivedetailReport = null;
  }
}
