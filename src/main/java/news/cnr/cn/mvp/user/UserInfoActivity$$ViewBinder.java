/*
 * Connects UserInfoActivity's layout to its fields and click handlers. bind looks up each required
 * view by id in the source and casts it into the matching target field. For clickable views it
 * also attaches a DebouncingOnClickListener that forwards the click to one of the activity's two
 * onClick methods. unbind later clears those fields. bind must run before the activity reads any
 * field, and a missing id makes findRequiredView fail with the quoted description naming the field
 * or method.
 */
package news.cnr.cn.mvp.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class UserInfoActivity$$ViewBinder<T extends news.cnr.cn.mvp.user.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup. The description strings are only used in
   * error messages when an id is absent from the source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_mytoolbar, "field 'viewMytoolbar'");
    target.viewMytoolbar = finder.castView(view, R.id.view_mytoolbar, "field 'viewMytoolbar'");
    view = finder.findRequiredView(source, R.id.iv_my_user, "field 'ivMyUser' and method 'onClick'");
    target.ivMyUser = finder.castView(view, R.id.iv_my_user, "field 'ivMyUser'");
    // DebouncingOnClickListener routes clicks into doClick, so each anonymous listener here only
    // relays the click. Any debouncing comes from the ButterKnife base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The avatar calls the no-argument onClick overload. Every other listener in this method
        // calls onClick(View) with the clicked view.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_user, "field 'tvMyUser'");
    target.tvMyUser = finder.castView(view, R.id.tv_my_user, "field 'tvMyUser'");
    view = finder.findRequiredView(source, R.id.tv_my_tip, "field 'tvMyTip'");
    target.tvMyTip = finder.castView(view, R.id.tv_my_tip, "field 'tvMyTip'");
    view = finder.findRequiredView(source, R.id.ll_my_loginview, "field 'llMyLoginview'");
    target.llMyLoginview = finder.castView(view, R.id.ll_my_loginview, "field 'llMyLoginview'");
    view = finder.findRequiredView(source, R.id.iv_my_wifi, "field 'ivMyWifi' and method 'onClick'");
    target.ivMyWifi = finder.castView(view, R.id.iv_my_wifi, "field 'ivMyWifi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passing p0 lets onClick(View) choose its branch from the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_nologinview, "field 'llMyNologinview'");
    target.llMyNologinview = finder.castView(view, R.id.ll_my_nologinview, "field 'llMyNologinview'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'topview'");
    // The top container is stored as a plain View, so it needs no castView call.
    target.topview = view;
    view = finder.findRequiredView(source, R.id.tv_my_cachesize, "field 'tvMyCachesize' and method 'onClick'");
    target.tvMyCachesize = finder.castView(view, R.id.tv_my_cachesize, "field 'tvMyCachesize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_version, "field 'tvMyVersion'");
    target.tvMyVersion = finder.castView(view, R.id.tv_my_version, "field 'tvMyVersion'");
    view = finder.findRequiredView(source, R.id.rl_my_version, "field 'rlMyVersion' and method 'onClick'");
    target.rlMyVersion = finder.castView(view, R.id.rl_my_version, "field 'rlMyVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, rows are bound for clicks only. No field receives them, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.rl_my_mycollcet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_mycomment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_mymessage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_myfeedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eleven fields assigned in bind are nulled. The click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.viewMytoolbar = null;
    target.ivMyUser = null;
    target.tvMyUser = null;
    target.tvMyTip = null;
    target.llMyLoginview = null;
    target.ivMyWifi = null;
    target.llMyNologinview = null;
    target.topview = null;
    target.tvMyCachesize = null;
    target.tvMyVersion = null;
    target.rlMyVersion = null;
  }
}
