/*
 * Connects MyInfoToolBarView's annotated fields to views found by id in the source and sends
 * clicks on both buttons to target.onClick through debouncing listeners. unbind sets the four
 * fields back to null. The description strings name the field and method that ButterKnife reports
 * if a required view is missing.
 */
package news.cnr.cn.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

@SuppressWarnings("ALL") public class MyInfoToolBarView$$ViewBinder<T extends MyInfoToolBarView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two buttons are both stored and given click listeners, so their descriptions name the
    // field and onClick.
    view = finder.findRequiredView(source, R.id.btn_topmain_left, "field 'btnTopmainLeft' and method 'onClick'");
    target.btnTopmainLeft = finder.castView(view, R.id.btn_topmain_left, "field 'btnTopmainLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_topmain_right, "field 'btnTopmainRight' and method 'onClick'");
    target.btnTopmainRight = finder.castView(view, R.id.btn_topmain_right, "field 'btnTopmainRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_topmain_title, "field 'tvTopmainTitle'");
    target.tvTopmainTitle = finder.castView(view, R.id.tv_topmain_title, "field 'tvTopmainTitle'");
    // The line field is declared as View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.view_line, "field 'line'");
    target.line = view;
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.btnTopmainLeft = null;
    target.btnTopmainRight = null;
    target.tvTopmainTitle = null;
    target.line = null;
  }
}
