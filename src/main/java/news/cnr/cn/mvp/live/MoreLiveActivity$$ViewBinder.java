/*
 * Binds MoreLiveActivity's list, refresh layout and left and right title-bar images to their
 * layout views, throwing if any is missing. Clicks on the left button are routed to the activity's
 * onClick, and unbind nulls all four references.
 */
package news.cnr.cn.mvp.live;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class MoreLiveActivity$$ViewBinder<T extends MoreLiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_more_live, "field 'rvMoreLive'");
    target.rvMoreLive = finder.castView(view, R.id.rv_more_live, "field 'rvMoreLive'");
    view = finder.findRequiredView(source, R.id.srl_more_live, "field 'srlMoreLive'");
    target.srlMoreLive = finder.castView(view, R.id.srl_more_live, "field 'srlMoreLive'");
    view = finder.findRequiredView(source, R.id.btn_topmain_left, "field 'btnTopmainLeft' and method 'onClick'");
    target.btnTopmainLeft = finder.castView(view, R.id.btn_topmain_left, "field 'btnTopmainLeft'");
    // ButterKnife's debouncing listener ignores clicks until it re-enables itself on the next
    // main-thread pass, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_topmain_right, "field 'btnTopmainRight'");
    target.btnTopmainRight = finder.castView(view, R.id.btn_topmain_right, "field 'btnTopmainRight'");
  }

  @Override public void unbind(T target) {
    target.rvMoreLive = null;
    target.srlMoreLive = null;
    target.btnTopmainLeft = null;
    target.btnTopmainRight = null;
  }
}
