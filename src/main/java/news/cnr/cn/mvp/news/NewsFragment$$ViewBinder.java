/*
 * Binds the views that NewsFragment declares with @Bind to its fields by looking each one up by
 * resource id in the given source and casting it to the field's type. Every lookup is required, so
 * a layout without one of these ids fails during bind, and the description string names the field
 * in the resulting error. The search icon and the left title button also get click listeners that
 * forward to NewsFragment.onClick. unbind clears the same fields so that the fragment stops
 * referring to views of a layout that is gone.
 */
package news.cnr.cn.mvp.news;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRadioGroup_content, "field 'mRadioGroupContent'");
    target.mRadioGroupContent = finder.castView(view, R.id.mRadioGroup_content, "field 'mRadioGroupContent'");
    view = finder.findRequiredView(source, R.id.mColumnHorizontalScrollView, "field 'mColumnHorizontalScrollView'");
    target.mColumnHorizontalScrollView = finder.castView(view, R.id.mColumnHorizontalScrollView, "field 'mColumnHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.vp_news, "field 'vpNews'");
    target.vpNews = finder.castView(view, R.id.vp_news, "field 'vpNews'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.shade_left, "field 'shadeLeft'");
    target.shadeLeft = finder.castView(view, R.id.shade_left, "field 'shadeLeft'");
    view = finder.findRequiredView(source, R.id.shade_right, "field 'shadeRight'");
    target.shadeRight = finder.castView(view, R.id.shade_right, "field 'shadeRight'");
    view = finder.findRequiredView(source, R.id.rl_column, "field 'rlColumn'");
    target.rlColumn = finder.castView(view, R.id.rl_column, "field 'rlColumn'");
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a quick
    // double tap does not open the target screen twice. Both listeners call the same onClick,
    // which tells the buttons apart by view id.
    view = finder.findRequiredView(source, R.id.iv_title_search, "field 'titleSearchIv' and method 'onClick'");
    target.titleSearchIv = finder.castView(view, R.id.iv_title_search, "field 'titleSearchIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_topmain_left, "field 'btnTopmainLeft' and method 'onClick'");
    target.btnTopmainLeft = finder.castView(view, R.id.btn_topmain_left, "field 'btnTopmainLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.top_zhuti_chunjie, "field 'topZhutiChunjie'");
    target.topZhutiChunjie = finder.castView(view, R.id.top_zhuti_chunjie, "field 'topZhutiChunjie'");
    view = finder.findRequiredView(source, R.id.btn_play_realpeople, "field 'btnRealPep'");
    target.btnRealPep = finder.castView(view, R.id.btn_play_realpeople, "field 'btnRealPep'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mRadioGroupContent = null;
    target.mColumnHorizontalScrollView = null;
    target.vpNews = null;
    target.container = null;
    target.shadeLeft = null;
    target.shadeRight = null;
    target.rlColumn = null;
    target.titleSearchIv = null;
    target.btnTopmainLeft = null;
    target.topZhutiChunjie = null;
    target.btnRealPep = null;
  }
}
