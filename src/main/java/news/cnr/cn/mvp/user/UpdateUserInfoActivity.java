/*
 * Lets a logged-in user view and change their nickname, sex, email and avatar, and log out. On
 * start, initActivity fills the labels from the user entity held by App. Each row tap opens a
 * small dialog whose OK button calls the matching presenter update. Only when the presenter
 * reports success are the on-screen label and the SpUtil-stored value updated. Avatar picking goes
 * through ImageSelectorActivity, and its result is passed back to the presenter via
 * onActivityResult. Logging out clears the login flag and closes the screen.
 */
package news.cnr.cn.mvp.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yongchun.library.view.ImageSelectorActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import news.cnr.cn.App;
import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.mvp.user.presenter.UpdateUserInfoPresenter;
import news.cnr.cn.mvp.user.view.IUpdateUserInfoView;
import news.cnr.cn.utils.SpUtil;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.utils.Validation;
import news.cnr.cn.widget.MyInfoToolBarView;
import news.cnr.cn.widget.UpdateUserInfoDialog;

/**
 * Acts as both the view interface the presenter drives and the listener type declared by
 * UpdateUserInfoDialog.
 */
public class UpdateUserInfoActivity extends BaseActivity<IUpdateUserInfoView, UpdateUserInfoPresenter> implements IUpdateUserInfoView,
        UpdateUserInfoDialog.getUpdateUserInfoListner {
    @Bind(R.id.view_mytoolbar)
    MyInfoToolBarView viewMytoolbar;
    @Bind(R.id.iv_my_user)
    CircleImageView ivMyUser;
    @Bind(R.id.tv_my_user)
    TextView tvMyUser;
    @Bind(R.id.tv_my_tip)
    TextView tvMyTip;
    @Bind(R.id.iv_update_right1)
    ImageView ivUpdateRight1;
    @Bind(R.id.tv_update_name)
    TextView tvUpdateName;
    @Bind(R.id.rl_myupdate_name)
    RelativeLayout rlMyupdateName;
    @Bind(R.id.iv_update_right2)
    ImageView ivUpdateRight2;
    @Bind(R.id.tv_update_sex)
    TextView tvUpdateSex;
    @Bind(R.id.rl_myupdate_sex)
    RelativeLayout rlMyupdateSex;
    @Bind(R.id.iv_update_right3)
    ImageView ivUpdateRight3;
    @Bind(R.id.tv_update_email)
    TextView tvUpdateEmail;
    @Bind(R.id.rl_myupdate_email)
    RelativeLayout rlMyupdateEmail;
    @Bind(R.id.btn_login_exit)
    Button btnLoginExit;
    /**
     * Shared by the nickname and email dialogs; it is replaced with a new instance each time
     * getShowUpdateName runs.
     */
    private Dialog showUpdateNameDialog;
    /**
     * Created on first use by getShowUpdateNameDialog and reused for every later sex edit.
     */
    private Dialog showUpdateUserSex;

    public static void start(Context context) {
        Intent intent = new Intent(context, UpdateUserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public UpdateUserInfoPresenter initPresenter() {
        return new UpdateUserInfoPresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_update_user_info;
    }

    /**
     * Copies the stored profile into the labels. The toolbar's left action closes the screen and
     * its right action does nothing.
     */
    @Override
    public void initActivity() {
        viewMytoolbar.setTitleBar("");
        viewMytoolbar.setBottomLine(View.GONE);
        viewMytoolbar.setTitleBarClick(new MyInfoToolBarView.MyInfoClickListener() {
            @Override
            public void OnLeftClick() {
                finish();
            }

            @Override
            public void OnRightClick() {
            }
        });
        tvMyUser.setVisibility(View.GONE);
        tvMyTip.setText("点击修改头像");
        tvUpdateName.setText(App.getInstance().getUserEntity(mContext).getNick_name());
        // Sex code 0 displays "女" and 1 displays "男"; any other value leaves the label as the
        // layout defines it.
        if (App.getInstance().getUserEntity(mContext).getSex() == 0) {
            tvUpdateSex.setText("女");
        } else if (App.getInstance().getUserEntity(mContext).getSex() == 1) {
            tvUpdateSex.setText("男");
        }
        tvUpdateEmail.setText(App.getInstance().getUserEntity(mContext).getEmail());
        String headurl = App.getInstance().getUserEntity(mContext).getHead_pic();
        // An empty or null URL skips the Glide load, so the layout's default avatar image stays.
        if (!TextUtils.isEmpty(headurl)) {
            Glide.with(mContext).load(headurl).into(ivMyUser);
        }

        // Looks up ll_top directly because it has no bound field.
        findViewById(R.id.ll_top).setBackgroundResource(R.drawable.bg_userinfo);
    }

    @Override
    public void tip(String msg) {
        Tip.tipshort(mContext, msg);
    }

    @Override
    public void showHeadPic(String url) {
        // asBitmap makes Glide decode a static image, even for an animated source.
        Glide.with(mContext).load(url).asBitmap().into(ivMyUser);
    }

    @Override
    public void showSxe() {

    }

    @Override
    public void showName(String name) {
    }

    @Override
    public void showUpdateSuccess() {

    }

    @Override
    public String getUsername() {
        return null;
    }

    @Override
    public String getSex() {
        return null;
    }

    @Override
    public String getHeadPic() {
        return null;
    }

    @Override
    public void savePic(String url) {
        // Stores the URL under the "head_pic" key in SpUtil.
        SpUtil.put(mContext,"head_pic",url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up the layout's views, so it needs the layout from getLayoutResID to be in
        // place, which is why it follows super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result, including the image picker's, to the presenter unchanged.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each id here matches a listener set in the generated binder; an id missing from this switch
     * falls to default and does nothing.
     */
    @OnClick({R.id.rl_myupdate_name, R.id.rl_myupdate_sex, R.id.rl_myupdate_email,R.id.btn_login_exit,R.id.iv_my_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_myupdate_name:
                // The dialog is shown before its window is sized. The size is set on the window of
                // the instance just stored in showUpdateNameDialog, 247 by 138 dp.
                getShowUpdateName("修改昵称").show();
                WindowManager.LayoutParams params = showUpdateNameDialog.getWindow().getAttributes();
                params.width = dip2px(this, 247);
                params.height = dip2px(this, 138);
                showUpdateNameDialog.getWindow().setAttributes(params);
                break;
            case R.id.rl_myupdate_sex:
                // The sex dialog is taller, 165 dp, to fit its two choice icons.
                getShowUpdateNameDialog("选择您的性别").show();
                WindowManager.LayoutParams params1 = showUpdateUserSex.getWindow().getAttributes();
                params1.width = dip2px(this, 247);
                params1.height = dip2px(this, 165);
                showUpdateUserSex.getWindow().setAttributes(params1);
                break;
            case R.id.rl_myupdate_email:
                // The email row reuses the nickname dialog; the title string it passes is what
                // later tells the OK handler to validate and save an email.
                getShowUpdateName("修改邮箱").show();
                WindowManager.LayoutParams params2 = showUpdateNameDialog.getWindow().getAttributes();
                params2.width = dip2px(this, 247);
                params2.height = dip2px(this, 138);
                showUpdateNameDialog.getWindow().setAttributes(params2);
                break;
            case R.id.btn_login_exit:
                // Clears the login flag before finishing, so the screen that comes back sees the
                // user as logged out.
                App.getInstance().setIslogin(mContext,false);
                finish();
                break;
            case R.id.iv_my_user:
                ImageSelectorActivity.start(this, 1, 2, true, true, true);
                break;
            default:
                break;
        }
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and rounding half up. For
     * example, 247 dp at density 1.5 gives 370.5 + 0.5 = 371 px, and at density 2.0 it gives
     * 494.5, truncated to 494 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onUpdateUser(String name) {
    }

    /**
     * Builds a fresh dialog on every call and stores it in showUpdateNameDialog, so the listeners
     * below always dismiss the dialog currently shown. The title is both the heading and the mode.
     * "修改昵称" saves a nickname, "修改邮箱" saves an email, and any other title only checks for empty
     * input.
     */
    private Dialog getShowUpdateName(final String title) {//名称或邮箱的
        showUpdateNameDialog = new Dialog(this, R.style.blend_theme_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_updateuser, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_dialog);
        textView.setText(title);
        final EditText editText = (EditText) view.findViewById(R.id.et_update_userinfo);
        view.findViewById(R.id.canncel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUpdateNameDialog.dismiss();
            }
        });
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows a tip and leaves the dialog open. Whitespace-only input is not
                // empty and passes this check.
                if (editText.getText().toString().isEmpty()) {
                    tip("输入内容不能为空");
                } else {
                    // The title string is compared exactly, so it must match the strings passed
                    // from onClick character for character.
                    if (title.equals("修改昵称")) {
                        showLoadingDialog();
                        presenter.updatename(editText.getText().toString(), new AbsModel.OnLoadListener() {
                            @Override
                            public void onSuccess(Object o) {
                                // The label and the "nick_name" SpUtil value are written only
                                // after the presenter reports success, so a failed request leaves
                                // both unchanged.
                                tvUpdateName.setText(editText.getText().toString());
                                SpUtil.put(mContext, "nick_name", editText.getText().toString());
                                showUpdateNameDialog.dismiss();
                                hideLoadingDialog();
                            }

                            @Override
                            public void onFailure(String msg) {
                                // On failure msg is shown and the dialog closes. The label and
                                // stored value keep their old values.
                                tip(msg);
                                showUpdateNameDialog.dismiss();
                                hideLoadingDialog();
                            }
                        });
                    } else if (title.equals("修改邮箱")) {
                        // A malformed address is rejected locally with a tip, before any loading
                        // dialog or request.
                        if(!Validation.isMailStr(editText.getText().toString())){
                            tip("邮箱格式不正确");
                        }else{
                            showLoadingDialog();
                            presenter.updateemail(editText.getText().toString(), new AbsModel.OnLoadListener() {
                                @Override
                                public void onSuccess(Object o) {
                                    tvUpdateEmail.setText(editText.getText().toString());
                                    // Saved under the "email" key, matching what the success path
                                    // shows in tvUpdateEmail.
                                    SpUtil.put(UpdateUserInfoActivity.this, "email", editText.getText().toString());
                                    showUpdateNameDialog.dismiss();
                                    hideLoadingDialog();
                                }

                                @Override
                                public void onFailure(String msg) {
                                    tip(msg);
                                    showUpdateNameDialog.dismiss();
                                    hideLoadingDialog();
                                }
                            });
                        }

                    }
                }
            }
        });
        showUpdateNameDialog.setContentView(view);
        return showUpdateNameDialog;
    }

    /**
     * The dialog is built only on the first call; later calls return the same instance. That means
     * the title and the initial selection taken from the user entity apply only to that first
     * build. It reuses the nickname layout, hiding the text field and showing the two sex icons
     * instead.
     */
    private Dialog getShowUpdateNameDialog(final String title) {//性别弹窗
        if (showUpdateUserSex == null) {
            showUpdateUserSex = new Dialog(this, R.style.blend_theme_dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_updateuser, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_dialog);
            textView.setText(title);
            EditText editText = (EditText) view.findViewById(R.id.et_update_userinfo);
            editText.setVisibility(View.GONE);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_update_user_sex);
            linearLayout.setVisibility(View.VISIBLE);
            final ImageView iv_update_user_sex1 = (ImageView) view.findViewById(R.id.iv_update_user_sex1);
            final ImageView iv_update_user_sex0 = (ImageView) view.findViewById(R.id.iv_update_user_sex0);
            // Pre-selects the icon that matches the stored sex code. If the code is neither 0 nor
            // 1, neither icon is selected.
            if (App.getInstance().getUserEntity(mContext).getSex() == 1) {
                iv_update_user_sex1.setImageResource(R.drawable.mine_redpoint1);
                iv_update_user_sex1.setSelected(true);
            } else if (App.getInstance().getUserEntity(mContext).getSex() == 0) {
                iv_update_user_sex0.setImageResource(R.drawable.mine_redpoint1);
                iv_update_user_sex0.setSelected(true);
            }
            iv_update_user_sex1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The two icons act as radio buttons: selecting one deselects the other, and
                    // tapping the icon that is already selected changes nothing.
                    if (!iv_update_user_sex1.isSelected()) {
                        iv_update_user_sex1.setImageResource(R.drawable.mine_redpoint1);
                        iv_update_user_sex1.setSelected(true);
                        iv_update_user_sex0.setImageResource(R.drawable.mine_redpoint);
                        iv_update_user_sex0.setSelected(false);
                    }
                }
            });
            iv_update_user_sex0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!iv_update_user_sex0.isSelected()) {
                        iv_update_user_sex0.setImageResource(R.drawable.mine_redpoint1);
                        iv_update_user_sex0.setSelected(true);
                        iv_update_user_sex1.setImageResource(R.drawable.mine_redpoint);
                        iv_update_user_sex1.setSelected(false);
                    }
                }
            });
            view.findViewById(R.id.canncel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showUpdateUserSex.dismiss();
                }
            });
            view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoadingDialog();
                    // Sends 0 only when icon 0 is selected, and 1 in every other case, including
                    // when neither icon was ever selected.
                    if (iv_update_user_sex0.isSelected()) {
                        presenter.updatesex(0, new AbsModel.OnLoadListener() {
                            @Override
                            public void onSuccess(Object o) {
                                tvUpdateSex.setText("女");
                                // On success the SpUtil "sex" value is stored as the same integer
                                // code that was sent, 0 here, so it matches what initActivity
                                // expects.
                                SpUtil.put(mContext, "sex", 0);
                                showUpdateUserSex.dismiss();
                                hideLoadingDialog();
                            }

                            @Override
                            public void onFailure(String msg) {
                                tip(msg);
                                showUpdateUserSex.dismiss();
                                hideLoadingDialog();
                            }
                        });

                    } else {
                        presenter.updatesex(1, new AbsModel.OnLoadListener() {
                            @Override
                            public void onSuccess(Object o) {
                                tvUpdateSex.setText("男");
                                SpUtil.put(mContext, "sex", 1);
                                showUpdateUserSex.dismiss();
                                hideLoadingDialog();
                            }

                            @Override
                            public void onFailure(String msg) {
                                tip(msg);
                                showUpdateUserSex.dismiss();
                                hideLoadingDialog();
                            }
                        });
                    }
                }
            });
            showUpdateUserSex.setContentView(view);
        }
        return showUpdateUserSex;
    }



}
