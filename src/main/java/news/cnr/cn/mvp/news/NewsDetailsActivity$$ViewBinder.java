/*
 * Binds the views of a NewsDetailsActivity. bind looks up each view by its resource id under
 * source, casts it and stores it in the matching package-visible activity field. It also attaches
 * click listeners to three of those views that call back into the activity. unbind clears the same
 * eight fields, so it undoes everything bind set.
 */
package news.cnr.cn.mvp.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class NewsDetailsActivity$$ViewBinder<T extends NewsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the description string, when the id is absent from source,
    // so a layout missing any of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'm_titleBar'");
    target.m_titleBar = (RelativeLayout) finder.castView(view, R.id.titleBar, "field 'm_titleBar'");
    view = finder.findRequiredView(source, R.id.bottomBar, "field 'm_bottomBar'");
    target.m_bottomBar = (RelativeLayout) finder.castView(view, R.id.bottomBar, "field 'm_bottomBar'");
    view = finder.findRequiredView(source, R.id.more_comment, "field 'more_comment' and method 'onClick'");
    target.more_comment = (TextView) finder.castView(view, R.id.more_comment, "field 'more_comment'");
    // DebouncingOnClickListener filters rapid repeated clicks. The clicked view is passed on so
    // that onClick(View) can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_readnew_btn, "field 'tvReadnewBtn'");
    target.tvReadnewBtn = (TextView) finder.castView(view, R.id.tv_readnew_btn, "field 'tvReadnewBtn'");
    view = finder.findRequiredView(source, R.id.iv_laba, "field 'ivLaba'");
    target.ivLaba = (ImageView) finder.castView(view, R.id.iv_laba, "field 'ivLaba'");
    // This view also gets a click listener, but it goes to the no-argument onClick overload, which
    // toggles read-aloud.
    view = finder.findRequiredView(source, R.id.ll_laba_bg, "field 'llLabaBg' and method 'onClick'");
    target.llLabaBg = (LinearLayout) finder.castView(view, R.id.ll_laba_bg, "field 'llLabaBg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.headerContent, "field 'headerContent'");
    target.headerContent = (RelativeLayout) finder.castView(view, R.id.headerContent, "field 'headerContent'");
    view = finder.findRequiredView(source, R.id.btn_topmain_left, "field 'btn_topmain_left' and method 'onClick'");
    target.btn_topmain_left = (ImageView) finder.castView(view, R.id.btn_topmain_left, "field 'btn_topmain_left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // These are the same eight fields bind assigned, nulled so the activity no longer holds
    // references to the views.
    target.m_titleBar = null;
    target.m_bottomBar = null;
    target.more_comment = null;
    target.tvReadnewBtn = null;
    target.ivLaba = null;
    target.llLabaBg = null;
    target.headerContent = null;
    target.btn_topmain_left = null;
  }
}
