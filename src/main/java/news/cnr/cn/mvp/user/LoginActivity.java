/*
 * Screen for signing in either with a username and password or through an outside platform. The
 * password path reads the two text fields and passes them, with the launch "type" extra, to
 * LoginPresenter.login. The platform path asks UMShareAPI for authorization, then through a second
 * listener for the user profile, and sends the id, nickname, avatar and sex to
 * presenter.thirdLogin. uid and LoginType are set early in that chain and read at its end. A local
 * broadcast with ACTION_CLOSE finishes the screen, and onActivityResult forwards results to
 * mShareAPI so the platform's reply can reach the listeners.
 */
package news.cnr.cn.mvp.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.mvp.user.presenter.LoginPresenter;
import news.cnr.cn.mvp.user.view.ILoginView;
import news.cnr.cn.utils.ActivityUtils;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.MyInfoToolBarView;

/**
 *
 * 登录界面
 */
public class LoginActivity extends BaseActivity<ILoginView,LoginPresenter> implements ILoginView {


    @Bind(R.id.toolbar_login)
    MyInfoToolBarView myInfoToolBarView;
    @Bind(R.id.et_login_username)
    EditText etLoginUsername;
    @Bind(R.id.et_login_psw)
    EditText etLoginPsw;
    @Bind(R.id.btn_login_login)
    Button btnLoginLogin;
    @Bind(R.id.tv_login_register)
    TextView tvLoginRegister;
    @Bind(R.id.tv_login_lostpsw)
    TextView tvLoginLostpsw;

    /**
     * Taken from the launching intent's "type" extra, with 1 when the extra is absent, and passed
     * unchanged to presenter.login.
     */
    private int type;

    //第三方登录
    private UMShareAPI mShareAPI = null;
    /**
     * Platform user id kept from the authorization step ("uid" for SINA, "openid" otherwise) so
     * ThirdToServer can send it after the profile call returns.
     */
    private String uid;
    /**
     * Platform code sent as "type" to thirdLogin: 0 for SINA, 1 for WEIXIN, 2 for QQ, and -1 until
     * a platform button has been pressed.
     */
    private int LoginType=-1;


    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_login;
    }

    /**
     * Puts no "type" extra on the intent, so initActivity falls back to type 1.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);

    }

    @Override
    public void initActivity() {
        myInfoToolBarView.setTitleBar("登录");
        myInfoToolBarView.setTitleBarClick(new MyInfoToolBarView.MyInfoClickListener() {
            @Override
            public void OnLeftClick() {
                finish();
            }

            @Override
            public void OnRightClick() {

            }
        });
        type=getIntent().getIntExtra("type",1);
    }

    @Override
    public String getUsername() {
        // An empty field gives an empty string, not null.
        return etLoginUsername.getEditableText().toString();
    }

    @Override
    public String getPsw() {
        return etLoginPsw.getEditableText().toString();
    }

    @Override
    public void showErrorInfo(String str) {
        Tip.tipshort(mContext,str);
    }

    @Override
    public void showSuccessInfo(String str) {
        Tip.tipshort(mContext,str);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    //普通注册登录
    @OnClick({R.id.tv_login_lostpsw,R.id.tv_login_register,R.id.btn_login_login,
            R.id.ib_login_wechat,R.id.ib_login_weibo,R.id.ib_login_qq})
    public void onClick(View view) {
        // One handler serves all six views bound by the ViewBinder, and the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.tv_login_lostpsw:
                ActivityUtils.start(mContext,FindPswActivity.class);
                break;
            case R.id.tv_login_register:
                ActivityUtils.start(mContext,RegisterUserActivity.class);
                break;
            case R.id.btn_login_login:
                presenter.login(mContext, getUsername(), getPsw(),type);
                break;
            // LoginType is assigned after the authorization request is started; ThirdToServer
            // reads it only when the profile listener completes.
            case R.id.ib_login_wechat:
                ThirdPartyLogin(SHARE_MEDIA.WEIXIN);
                LoginType=1;
                break;
            case R.id.ib_login_weibo:
                ThirdPartyLogin(SHARE_MEDIA.SINA);
                LoginType=0;
                break;
            case R.id.ib_login_qq:
                ThirdPartyLogin(SHARE_MEDIA.QQ);
                LoginType=2;

                break;
        }
    }

    /**
     * The action that mReceiver listens for; a local broadcast carrying it finishes this screen.
     */
    public static String ACTION_CLOSE = "login.close";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered here and removed in onDestroy, so it stays registered for the
        // activity's lifetime.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(mContext);
        lbm.registerReceiver(mReceiver, new IntentFilter(ACTION_CLOSE));
        // mShareAPI is null until this line, so ThirdPartyLogin and onActivityResult depend on
        // onCreate having run.
        mShareAPI = UMShareAPI.get(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(mContext);
        lbm.unregisterReceiver(mReceiver);
    }
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_CLOSE)) {
                finish();
            }
        }
    };




    /**
     * 发起第三方登录授权
     */
    public void ThirdPartyLogin(SHARE_MEDIA platform){
        // The result comes back through umAuthListener, and a successful grant leads on to the
        // profile request.
        mShareAPI.doOauthVerify(this, platform, umAuthListener);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
             // The dialog shown here is hidden on the empty-uid path below or by the profile
             // listener's null-map, onError and onCancel cases; on the success path this code does
             // not hide it.
             showLoadingDialog();
            // The SINA map carries the id under "uid" and the other platforms under "openid"; for
            // example, a QQ grant fills uid from data.get("openid").
            if (platform.toString().equals("SINA")) {
                uid = data.get("uid");
            } else {
                uid = data.get("openid");
            }
            if (TextUtils.isEmpty(uid)) {
                hideLoadingDialog();
                Tip.tipshort(mContext, "获取用户信息失败");
            } else {
                mShareAPI.getPlatformInfo(LoginActivity.this, platform, umAuthDataListener);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // On this path and in onCancel showLoadingDialog has not run yet, so only a tip is
            // shown.
            Tip.tipshort(mContext,"授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Tip.tipshort(mContext,"取消授权");
        }
    };

    private UMAuthListener umAuthDataListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int status, Map<String, String> infomap) {
            // nickname and headPic start empty and sex starts at "1", so a SINA profile, which has
            // no branch, is sent with those defaults.
            if (infomap != null) {
                String platformname = share_media.toString();
                String nickname = "";
                String headPic = "";
                String sex = "1";
                if (platformname.equals("WEIXIN")) {
                    nickname = infomap.get("nickname").toString();
                    headPic = infomap.get("headimgurl").toString();
                    sex = infomap.get("sex").toString();
                } else if (platformname.equals("QQ")) {
                    nickname = infomap.get("screen_name").toString();//名字
                    headPic = infomap.get("profile_image_url").toString().replace("[' ']+", "");//头像
                    sex = infomap.get("gender").toString();//性别
                } else if (platformname.equals("SINA")) {
                }
                // Maps the two gender strings to "1" and "0". Any other value, such as a numeric
                // sex from WEIXIN, is sent as given.
                if (sex.equals("男")) {
                    sex = "1";
                }
                if (sex.equals("女")) {
                    sex = "0";
                }
                ThirdToServer(
                        nickname.trim(),
                        headPic.trim(),
                        sex.trim()
                );
            } else {
                hideLoadingDialog();
                Tip.tipshort(mContext, "发生错误！");
            }
        }
        //登录信息上传到服务器
        public void ThirdToServer(String nickname, String headPic, String sex) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("type",LoginType+"");
            map.put("openId", uid);
            map.put("nickname", nickname);
            map.put("headPic", headPic);
            map.put("sex", sex);
            presenter.thirdLogin(LoginActivity.this,map);
        }
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            hideLoadingDialog();
            Tip.tipshort(mContext,"失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            hideLoadingDialog();
            Tip.tipshort(mContext, "取消");
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so UMShareAPI can finish the authorization that doOauthVerify
        // started and call its listeners.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }
}
