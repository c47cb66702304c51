/*
 * Binds the city picker's title, city list, sidebar background, letter sidebar and letter popup to
 * the activity's fields, and sends back-button clicks to its onClick; unbind clears the fields.
 * Each lookup fails with the quoted description if the layout lacks the id.
 */
package news.cnr.cn.mvp.news;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;
import news.cnr.cn.widget.SideBar;

public class NewsSelectCityActivity$$ViewBinder<T extends NewsSelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selected_city_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.selected_city_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.city_lv, "field 'sortListView'");
    target.sortListView = finder.castView(view, R.id.city_lv, "field 'sortListView'");
    view = finder.findRequiredView(source, R.id.sidebar_bg, "field 'sidebarBg'");
    // The sidebar background is stored as a plain View, so no cast is needed.
    target.sidebarBg = view;
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sidebar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'letterDialog'");
    target.letterDialog = finder.castView(view, R.id.dialog, "field 'letterDialog'");
    view = finder.findRequiredView(source, R.id.left_back_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The back button's click listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.sortListView = null;
    target.sidebarBg = null;
    target.sideBar = null;
    target.letterDialog = null;
  }
}
