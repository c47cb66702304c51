/*
 * Binds five views of the fragment's layout, found by id in the given source, onto the
 * TopLineFragment's fields, and routes clicks on change_city_tv to its onClick. findRequiredView
 * fails when an id is absent, so the layout must contain every one of them. unbind nulls the same
 * five fields afterwards.
 */
package news.cnr.cn.mvp.news;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class TopLineFragment$$ViewBinder<T extends news.cnr.cn.mvp.news.TopLineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_city_container_rl, "field 'changeCityContainer'");
    target.changeCityContainer = finder.castView(view, R.id.change_city_container_rl, "field 'changeCityContainer'");
    view = finder.findRequiredView(source, R.id.city_tv, "field 'cityTv'");
    target.cityTv = finder.castView(view, R.id.city_tv, "field 'cityTv'");
    view = finder.findRequiredView(source, R.id.scroolView, "field 'scroolView'");
    target.scroolView = finder.castView(view, R.id.scroolView, "field 'scroolView'");
    view = finder.findRequiredView(source, R.id.video, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.change_city_tv, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so quick taps on change_city_tv reach
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listener stays attached to change_city_tv.
   */
  @Override
  public void unbind(T target) {
    target.changeCityContainer = null;
    target.cityTv = null;
    target.scroolView = null;
    target.videoView = null;
    target.refreshView = null;
  }
}
