/*
 * Runs a two-step sign-up form and hands each step to RegisterPresenter. Step one (llRegisterOne)
 * takes a phone number and a verification code. The code button's label and enabled state change
 * through showCountDown, showCountDownEnd and the enable and disable callbacks. Step two
 * (llRegisterTwo) takes the nickname, password and ID number and submits them together with the
 * phone number. finishTag records which step is showing, so the toolbar back arrow steps back
 * before it closes the screen.
 */
package news.cnr.cn.mvp.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.mvp.common.CommonWebActivity;
import news.cnr.cn.mvp.user.presenter.RegisterPresenter;
import news.cnr.cn.mvp.user.view.IRegisterView;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.DrawableLeftEditText;
import news.cnr.cn.widget.MyInfoToolBarView;

public class RegisterUserActivity extends BaseActivity<IRegisterView, RegisterPresenter> implements IRegisterView {

    @Bind(R.id.toolbar_regist)
    MyInfoToolBarView toolbarLogin;//toolbar
    @Bind(R.id.et_righst_username)
    EditText etLoginUsername;//手机号
    @Bind(R.id.et_register_yzm)
    EditText etRegisterYzm;//验证码
    @Bind(R.id.tv_register_yzm)
    TextView tvRegisterYzm;//获取验证码
    @Bind(R.id.ll_register_one)
    LinearLayout llRegisterOne;//register_one_layout
    @Bind(R.id.iv_register_headpic)
    ImageView ivRegisterHeadpic;//头像
    @Bind(R.id.et_login_nickname)
    EditText etLoginNickname;//昵称
    @Bind(R.id.et_register_psw)
    EditText etRegisterPsw;//密码
    @Bind(R.id.ll_register_two)
    LinearLayout llRegisterTwo;//register_two_layout
    @Bind(R.id.tv_user_xieyi)
    TextView tvUserXieyi;//用户协议
    @Bind(R.id.et_register_idcard)
    DrawableLeftEditText etRegisterIdcard;//身份证号

    /**
     * True while step one shows. isShowSecondView clears it, and the toolbar back arrow sets it
     * again on its way back to step one.
     */
    boolean finishTag = true;//是否需要退出

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_register_user;
    }

    @Override
    public void initActivity() {
        toolbarLogin.setTitleBar("注册用户");
        toolbarLogin.setTitleBarClick(new MyInfoToolBarView.MyInfoClickListener() {
            @Override
            public void OnLeftClick() {
                // Example: on step two the first tap returns to step one, and a second tap
                // finishes the activity.
                if (finishTag) {
                    finish();
                } else {
                    finishTag = true;
                    showFirstView();
                }
            }

            @Override
            public void OnRightClick() {

            }
        });
        // Every fresh start opens on step one, which matches finishTag's initial value of true.
        showFirstView();
    }

    @Override
    protected void onDestroy() {
        // The presenter's cleanup runs before the base class tears the activity down.
        presenter.removeMessage();
        super.onDestroy();
    }

    @Override
    public String getUsername() {
        return etLoginUsername.getEditableText().toString();
    }

    @Override
    public String getVerificationCode() {
        return etRegisterYzm.getEditableText().toString();
    }

    @Override
    public String getPsw() {
        return etRegisterPsw.getEditableText().toString();
    }

    @Override
    public String getHeadPic() {
        return null;
    }

    @Override
    public String getNickName() {
        return etLoginNickname.getEditableText().toString();
    }


    @Override
    public void showTip(String tip) {
        Tip.tipshort(mContext, tip);
    }

    @Override
    public void showCountDown(String pro) {
        tvRegisterYzm.setText(pro);
    }

    @Override
    public void showCountDownEnd(String end) {
        tvRegisterYzm.setText(end);
    }

    @Override
    public void setCountDownDisable() {
        // A disabled view does not deliver clicks, so the code button cannot start another
        // countdown until setCountDownEnalbe turns it back on.
        tvRegisterYzm.setEnabled(false);
        tvRegisterYzm.setBackgroundColor(getResources().getColor(R.color.hui_disable));
    }

    @Override
    public void setCountDownEnalbe() {
        tvRegisterYzm.setEnabled(true);
        // Restores the default label over whatever the countdown last wrote.
        tvRegisterYzm.setText("获取验证码");
        tvRegisterYzm.setBackgroundColor(getResources().getColor(R.color.red));
    }

    @Override
    public void showFirstView() {
        llRegisterOne.setVisibility(View.VISIBLE);
        llRegisterTwo.setVisibility(View.GONE);
    }

    @Override
    public void showSecondView() {
        llRegisterOne.setVisibility(View.GONE);
        llRegisterTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHeadPic() {

    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @OnClick({R.id.btn_register_next, R.id.tv_register_yzm, R.id.btn_register_regist, R.id.iv_register_headpic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register_next:
                // Both values are passed as typed, with no check here.
                presenter.verifyNext(etLoginUsername.getText().toString(),etRegisterYzm.getText().toString());
                break;
            case R.id.tv_register_yzm:
                // An empty phone number stops here with a tip, so no countdown starts.
                if (etLoginUsername.getText().toString().isEmpty()){
                    tip("请输入您的手机号");
                    return;
                }
                presenter.beginCountDown(etLoginUsername.getText().toString());
                break;
            case R.id.btn_register_regist:
                // Only the nickname is checked here. The password and ID number are passed as
                // typed, together with the phone number still held from step one.
                if (etLoginNickname.getText().toString().isEmpty()){
                    tip("请给自己起个昵称");
                   return;
                }
                presenter.regist(mContext,etLoginUsername.getText().toString(),
                        etLoginNickname.getText().toString(),
                        etRegisterPsw.getText().toString(),
                        etRegisterIdcard.getText().toString());
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // The hardware back key ignores finishTag and leaves the screen from either step.
        super.onBackPressed();
    }

    @Override
    public void isShowSecondView() {
        finishTag = false;
        showSecondView();
    }

    @Override
    public void tip(String tip) {
        Tip.tipshort(mContext,tip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @OnClick(R.id.tv_user_xieyi)
    public void onClick() {
        // Opens the user agreement in the shared web activity.
        CommonWebActivity.start(mContext, ApiConstant.userAggregate);
    }
}
