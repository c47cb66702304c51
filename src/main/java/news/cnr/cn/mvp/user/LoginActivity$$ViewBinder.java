/*
 * Connects a LoginActivity's view fields and click handling to the views in its layout. bind looks
 * up each required view by resource id and casts it into the matching field. For each clickable
 * view it attaches a DebouncingOnClickListener that forwards to the activity's single onClick, so
 * one switch on view id handles every button. unbind clears the same six fields, but the click
 * listeners stay on the views.
 */
package news.cnr.cn.mvp.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when this id is not found, so
    // every listed id must exist in the layout that source holds.
    view = finder.findRequiredView(source, R.id.toolbar_login, "field 'myInfoToolBarView'");
    target.myInfoToolBarView = finder.castView(view, R.id.toolbar_login, "field 'myInfoToolBarView'");
    view = finder.findRequiredView(source, R.id.et_login_username, "field 'etLoginUsername'");
    target.etLoginUsername = finder.castView(view, R.id.et_login_username, "field 'etLoginUsername'");
    view = finder.findRequiredView(source, R.id.et_login_psw, "field 'etLoginPsw'");
    target.etLoginPsw = finder.castView(view, R.id.et_login_psw, "field 'etLoginPsw'");
    view = finder.findRequiredView(source, R.id.btn_login_login, "field 'btnLoginLogin' and method 'onClick'");
    target.btnLoginLogin = finder.castView(view, R.id.btn_login_login, "field 'btnLoginLogin'");
    // A debouncing listener drops a second click posted before the first one has been handled, so
    // a double tap on the login button results in one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onClick'");
    target.tvLoginRegister = finder.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_lostpsw, "field 'tvLoginLostpsw' and method 'onClick'");
    target.tvLoginLostpsw = finder.castView(view, R.id.tv_login_lostpsw, "field 'tvLoginLostpsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three image buttons for platform login get only a listener and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ib_login_weibo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_login_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_login_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fields that bind set so the activity no longer holds those views; the listeners
   * added in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.myInfoToolBarView = null;
    target.etLoginUsername = null;
    target.etLoginPsw = null;
    target.btnLoginLogin = null;
    target.tvLoginRegister = null;
    target.tvLoginLostpsw = null;
  }
}
