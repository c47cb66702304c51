/*
 * Binds the password-recovery screen's nine views by id into the target's fields. It then attaches
 * a debounced listener to each of the three clickable views: the code-request text, the next
 * button and the submit button. Each listener forwards the tapped view to target.onClick, so the
 * activity can switch on its id. unbind nulls every field bound here.
 */
package news.cnr.cn.mvp.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class FindPswActivity$$ViewBinder<T extends FindPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at once with the quoted field description if the layout lacks the id or
    // the view has another type, so the layout must contain all nine ids.
    view = finder.findRequiredView(source, R.id.toolbar_findpsw, "field 'toolbarFindpsw'");
    target.toolbarFindpsw = finder.castView(view, R.id.toolbar_findpsw, "field 'toolbarFindpsw'");
    view = finder.findRequiredView(source, R.id.et_findpsw_username, "field 'etFindpswUsername'");
    target.etFindpswUsername = finder.castView(view, R.id.et_findpsw_username, "field 'etFindpswUsername'");
    view = finder.findRequiredView(source, R.id.et_findpsw_yzm, "field 'etFindpswYzm'");
    target.etFindpswYzm = finder.castView(view, R.id.et_findpsw_yzm, "field 'etFindpswYzm'");
    view = finder.findRequiredView(source, R.id.tv_findpsw_yzm, "field 'tvFindpswYzm' and method 'onClick'");
    target.tvFindpswYzm = finder.castView(view, R.id.tv_findpsw_yzm, "field 'tvFindpswYzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passing the clicked view p0 through is what lets the single onClick method tell the
        // three sources apart with getId.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register_next, "field 'btnRegisterNext' and method 'onClick'");
    target.btnRegisterNext = finder.castView(view, R.id.btn_register_next, "field 'btnRegisterNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two LinearLayouts are the panels the activity swaps between: showSecondView hides
    // llRegisterOne and shows llRegisterTwo.
    view = finder.findRequiredView(source, R.id.ll_register_one, "field 'llRegisterOne'");
    target.llRegisterOne = finder.castView(view, R.id.ll_register_one, "field 'llRegisterOne'");
    view = finder.findRequiredView(source, R.id.et_findpsw_psw, "field 'etFindpswPsw'");
    target.etFindpswPsw = finder.castView(view, R.id.et_findpsw_psw, "field 'etFindpswPsw'");
    view = finder.findRequiredView(source, R.id.btn_findpsw_submit, "field 'btnFindpswSubmit' and method 'onClick'");
    target.btnFindpswSubmit = finder.castView(view, R.id.btn_findpsw_submit, "field 'btnFindpswSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_register_two, "field 'llRegisterTwo'");
    target.llRegisterTwo = finder.castView(view, R.id.ll_register_two, "field 'llRegisterTwo'");
  }

  /**
   * Clears the same nine fields in binding order. The click listeners set on the views are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.toolbarFindpsw = null;
    target.etFindpswUsername = null;
    target.etFindpswYzm = null;
    target.tvFindpswYzm = null;
    target.btnRegisterNext = null;
    target.llRegisterOne = null;
    target.etFindpswPsw = null;
    target.btnFindpswSubmit = null;
    target.llRegisterTwo = null;
  }
}
