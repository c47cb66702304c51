/*
 * Generated ButterKnife binder that wires the views of the profile-editing screen's layout into
 * its activity fields and routes their clicks. ButterKnife.bind on the activity runs bind once;
 * unbind clears the same fields afterwards. Bind looks up each id in source, casts it to the
 * field's type and assigns it. Five of the views also get a listener that forwards to the
 * activity's single onClick, which then switches on the view id.
 */
package news.cnr.cn.mvp.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class UpdateUserInfoActivity$$ViewBinder<T extends UpdateUserInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fields are filled in layout order. The last string argument of each call is only used to
     * build the error message when the lookup or cast fails.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception instead of returning null, so every id below
        // must exist in the inflated layout or binding stops here.
        view = finder.findRequiredView(source, R.id.view_mytoolbar, "field 'viewMytoolbar'");
        target.viewMytoolbar = finder.castView(view, R.id.view_mytoolbar, "field 'viewMytoolbar'");
        view = finder.findRequiredView(source, R.id.iv_my_user, "field 'ivMyUser' and method 'onClick'");
        target.ivMyUser = finder.castView(view, R.id.iv_my_user, "field 'ivMyUser'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. The
        // clicked view is passed through so the activity's switch on getId can pick the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_my_user, "field 'tvMyUser'");
        target.tvMyUser = finder.castView(view, R.id.tv_my_user, "field 'tvMyUser'");
        view = finder.findRequiredView(source, R.id.tv_my_tip, "field 'tvMyTip'");
        target.tvMyTip = finder.castView(view, R.id.tv_my_tip, "field 'tvMyTip'");
        view = finder.findRequiredView(source, R.id.iv_update_right1, "field 'ivUpdateRight1'");
        target.ivUpdateRight1 = finder.castView(view, R.id.iv_update_right1, "field 'ivUpdateRight1'");
        view = finder.findRequiredView(source, R.id.tv_update_name, "field 'tvUpdateName'");
        target.tvUpdateName = finder.castView(view, R.id.tv_update_name, "field 'tvUpdateName'");
        // The row container, not its label or arrow icon, receives the click. Tapping anywhere in
        // the name row therefore opens the edit dialog.
        view = finder.findRequiredView(source, R.id.rl_myupdate_name, "field 'rlMyupdateName' and method 'onClick'");
        target.rlMyupdateName = finder.castView(view, R.id.rl_myupdate_name, "field 'rlMyupdateName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_update_right2, "field 'ivUpdateRight2'");
        target.ivUpdateRight2 = finder.castView(view, R.id.iv_update_right2, "field 'ivUpdateRight2'");
        view = finder.findRequiredView(source, R.id.tv_update_sex, "field 'tvUpdateSex'");
        target.tvUpdateSex = finder.castView(view, R.id.tv_update_sex, "field 'tvUpdateSex'");
        view = finder.findRequiredView(source, R.id.rl_myupdate_sex, "field 'rlMyupdateSex' and method 'onClick'");
        target.rlMyupdateSex = finder.castView(view, R.id.rl_myupdate_sex, "field 'rlMyupdateSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_update_right3, "field 'ivUpdateRight3'");
        target.ivUpdateRight3 = finder.castView(view, R.id.iv_update_right3, "field 'ivUpdateRight3'");
        view = finder.findRequiredView(source, R.id.tv_update_email, "field 'tvUpdateEmail'");
        target.tvUpdateEmail = finder.castView(view, R.id.tv_update_email, "field 'tvUpdateEmail'");
        view = finder.findRequiredView(source, R.id.rl_myupdate_email, "field 'rlMyupdateEmail' and method 'onClick'");
        target.rlMyupdateEmail = finder.castView(view, R.id.rl_myupdate_email, "field 'rlMyupdateEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The logout button is the fifth and last view given a click listener. The image, the
        // three rows and this button all share the same onClick.
        view = finder.findRequiredView(source, R.id.btn_login_exit, "field 'btnLoginExit' and method 'onClick'");
        target.btnLoginExit = finder.castView(view, R.id.btn_login_exit, "field 'btnLoginExit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls all fourteen fields that bind set, so the activity no longer points at views from a
     * destroyed layout.
     */
    @Override public void unbind(T target) {
        target.viewMytoolbar = null;
        target.ivMyUser = null;
        target.tvMyUser = null;
        target.tvMyTip = null;
        target.ivUpdateRight1 = null;
        target.tvUpdateName = null;
        target.rlMyupdateName = null;
        target.ivUpdateRight2 = null;
        target.tvUpdateSex = null;
        target.rlMyupdateSex = null;
        target.ivUpdateRight3 = null;
        target.tvUpdateEmail = null;
        target.rlMyupdateEmail = null;
        target.btnLoginExit = null;
    }
}
