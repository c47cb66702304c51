/*
 * Binds the fragment's comment RecyclerView and its SwipeRefreshLoadLayout to their fields by view
 * ID, failing if either is absent, and clears both fields on unbind.
 */
package news.cnr.cn.mvp.live;

import android.view.View;

import butterknife.ButterKnife;

import news.cnr.cn.R;
import news.cnr.cn.widget.MyRecyclerView;
import news.cnr.cn.widget.SwipeRefreshLoadLayout;

public class LiveDetailLiveNewFragment$$ViewBinder<T extends LiveDetailLiveNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_livedetail_reoprt, "field 'rvLivedetailReoprt'");
    target.rvLivedetailReoprt = finder.castView(view, R.id.rv_livedetail_reoprt, "field 'rvLivedetailReoprt'");
    view = finder.findRequiredView(source, R.id.srl_livedetail_report, "field 'srlLivedetailReport'");
    target.srlLivedetailReport = finder.castView(view, R.id.srl_livedetail_report, "field 'srlLivedetailReport'");
  }

  /**
   * Leaves the fragment without references to a destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.rvLivedetailReoprt = null;
    target.srlLivedetailReport = null;
  }
}
