/*
 * Binds RegisterUserActivity's views for ButterKnife. bind looks up each id in source, casts the
 * view and stores it in one of eleven target fields, then attaches click listeners to five views.
 * Four of those clicks pass the clicked view to target.onClick(View), which switches on its id.
 * The user-agreement text calls the no-argument onClick instead. unbind clears the eleven fields
 * but leaves the listeners on the views. Any missing id makes findRequiredView fail with the
 * quoted description.
 */
package news.cnr.cn.mvp.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class RegisterUserActivity$$ViewBinder<T extends news.cnr.cn.mvp.user.RegisterUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings name the target field and, where one is bound, the method. They
    // appear only in the failure message.
    view = finder.findRequiredView(source, R.id.toolbar_regist, "field 'toolbarLogin'");
    target.toolbarLogin = finder.castView(view, R.id.toolbar_regist, "field 'toolbarLogin'");
    view = finder.findRequiredView(source, R.id.et_righst_username, "field 'etLoginUsername'");
    target.etLoginUsername = finder.castView(view, R.id.et_righst_username, "field 'etLoginUsername'");
    view = finder.findRequiredView(source, R.id.et_register_yzm, "field 'etRegisterYzm'");
    target.etRegisterYzm = finder.castView(view, R.id.et_register_yzm, "field 'etRegisterYzm'");
    view = finder.findRequiredView(source, R.id.tv_register_yzm, "field 'tvRegisterYzm' and method 'onClick'");
    target.tvRegisterYzm = finder.castView(view, R.id.tv_register_yzm, "field 'tvRegisterYzm'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just delivered, so
    // a quick double tap sends a single request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_register_one, "field 'llRegisterOne'");
    target.llRegisterOne = finder.castView(view, R.id.ll_register_one, "field 'llRegisterOne'");
    view = finder.findRequiredView(source, R.id.iv_register_headpic, "field 'ivRegisterHeadpic' and method 'onClick'");
    target.ivRegisterHeadpic = finder.castView(view, R.id.iv_register_headpic, "field 'ivRegisterHeadpic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_login_nickname, "field 'etLoginNickname'");
    target.etLoginNickname = finder.castView(view, R.id.et_login_nickname, "field 'etLoginNickname'");
    view = finder.findRequiredView(source, R.id.et_register_psw, "field 'etRegisterPsw'");
    target.etRegisterPsw = finder.castView(view, R.id.et_register_psw, "field 'etRegisterPsw'");
    view = finder.findRequiredView(source, R.id.ll_register_two, "field 'llRegisterTwo'");
    target.llRegisterTwo = finder.castView(view, R.id.ll_register_two, "field 'llRegisterTwo'");
    view = finder.findRequiredView(source, R.id.tv_user_xieyi, "field 'tvUserXieyi' and method 'onClick'");
    target.tvUserXieyi = finder.castView(view, R.id.tv_user_xieyi, "field 'tvUserXieyi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Only this view calls the no-argument onClick, which opens the agreement page.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.et_register_idcard, "field 'etRegisterIdcard'");
    target.etRegisterIdcard = finder.castView(view, R.id.et_register_idcard, "field 'etRegisterIdcard'");
    // The two buttons have no field. They are looked up only to attach the shared click handler.
    view = finder.findRequiredView(source, R.id.btn_register_next, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_register_regist, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.toolbarLogin = null;
    target.etLoginUsername = null;
    target.etRegisterYzm = null;
    target.tvRegisterYzm = null;
    target.llRegisterOne = null;
    target.ivRegisterHeadpic = null;
    target.etLoginNickname = null;
    target.etRegisterPsw = null;
    target.llRegisterTwo = null;
    target.tvUserXieyi = null;
    target.etRegisterIdcard = null;
  }
}
