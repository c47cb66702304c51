/*
 * Two-step password recovery screen. The user enters a phone number and requests a verification
 * code, and the presenter drives the code button's countdown through showCountDown,
 * showCountDownEnd and the enable and disable methods. Next sends the phone and code to the
 * presenter, and showSecondView swaps the first panel for the new-password panel. Submit sends the
 * phone and new password. finishTag decides whether the back arrow closes the screen, and
 * onDestroy asks the presenter to drop pending messages.
 */
package news.cnr.cn.mvp.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.mvp.user.presenter.FindPswPresenter;
import news.cnr.cn.mvp.user.view.IFindPswView;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.DrawableLeftEditText;
import news.cnr.cn.widget.MyInfoToolBarView;

public class FindPswActivity extends BaseActivity<IFindPswView,FindPswPresenter> implements IFindPswView{


    @Bind(R.id.toolbar_findpsw)
    MyInfoToolBarView toolbarFindpsw;
    @Bind(R.id.et_findpsw_username)
    DrawableLeftEditText etFindpswUsername;
    @Bind(R.id.et_findpsw_yzm)
    DrawableLeftEditText etFindpswYzm;
    @Bind(R.id.tv_findpsw_yzm)
    TextView tvFindpswYzm;
    @Bind(R.id.btn_register_next)
    Button btnRegisterNext;
    @Bind(R.id.ll_register_one)
    LinearLayout llRegisterOne;
    @Bind(R.id.et_findpsw_psw)
    DrawableLeftEditText etFindpswPsw;
    @Bind(R.id.btn_findpsw_submit)
    Button btnFindpswSubmit;
    @Bind(R.id.ll_register_two)
    LinearLayout llRegisterTwo;
    /**
     * True while a back tap should close the screen. Tapping Next sets it to false, so the next
     * back tap resets it to true and calls showFirstView instead of finishing.
     */
    boolean finishTag=true;


    @Override
    public FindPswPresenter initPresenter() {
        return new FindPswPresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_find_psw;
    }

    @Override
    public void initActivity() {
        toolbarFindpsw.setTitleBar("找回密码");
        toolbarFindpsw.setTitleBarClick(new MyInfoToolBarView.MyInfoClickListener() {
            @Override
            public void OnLeftClick() {
                if(finishTag){
                    FindPswActivity.this.finish();
                }else{
                    finishTag=true;
                    FindPswActivity.this.showFirstView();
                }
            }

            @Override
            public void OnRightClick() {

            }
        });

        showFirstView();

    }

    @Override
    public void showTip(String tip) {
        Tip.tipshort(mContext,tip);
    }

    @Override
    public void showCountDown(String pro) {
        tvFindpswYzm.setText(pro);
    }

    @Override
    public void showCountDownEnd(String end) {
        tvFindpswYzm.setText(end);
    }

    @Override
    public void setCountDownDisable() {
        // Disables and greys the code button during a countdown so a second request cannot start;
        // setCountDownEnalbe undoes this and restores the label and red background.
        tvFindpswYzm.setEnabled(false);
        tvFindpswYzm.setBackgroundColor(getResources().getColor(R.color.hui_disable));
    }

    @Override
    public void setCountDownEnalbe() {
        tvFindpswYzm.setEnabled(true);
        tvFindpswYzm.setText("获取验证码");
        tvFindpswYzm.setBackgroundColor(getResources().getColor(R.color.red));
    }

    @Override
    protected void onDestroy() {
        // Asks the presenter to remove its pending messages before the base class runs its own
        // teardown.
        presenter.removeMessage();
        super.onDestroy();
    }

    @Override
    public void showFirstView() {

    }


    @Override
    public void showSecondView() {
        // GONE rather than INVISIBLE frees the first panel's space, so the second panel takes its
        // place in the layout.
        llRegisterOne.setVisibility(View.GONE);
        llRegisterTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public String getUsername() {
        return null;
    }

    @Override
    public String getNewpsw() {
        return null;
    }

    @Override
    public String getYzm(String phonenum) {
        return phonenum;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_findpsw_yzm, R.id.btn_register_next, R.id.btn_findpsw_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_findpsw_yzm://获取验证码
                // An empty phone number is rejected locally with a tip. Otherwise the number is
                // handed to the presenter's beginCountDown.
                if(etFindpswUsername.getText().toString().isEmpty()){
                    showTip("手机号为空");
                }else{
                    presenter.beginCountDown(etFindpswUsername.getText().toString());
                }
                break;
            case R.id.btn_register_next://下一步
                presenter.verifyNext(etFindpswUsername.getText().toString(),etFindpswYzm.getText().toString());
                // Cleared as soon as the verification request is sent, so from here the back arrow
                // no longer closes the screen on its first tap.
                finishTag=false;
                break;
            case R.id.btn_findpsw_submit://提交
                // Only the new password is checked for emptiness here. The phone number is read
                // again from the first panel's field and sent along with it.
                if(etFindpswPsw.getText().toString().isEmpty()){
                    showTip("密码不能为空");
                }else {
                    presenter.findPwdByPhone(etFindpswUsername.getText().toString(),etFindpswPsw.getText().toString());
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
