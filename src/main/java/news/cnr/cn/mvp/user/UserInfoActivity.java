/*
 * Shows the user's "mine" screen: the avatar and nickname, a data-saving switch, the cache size,
 * the app version and links to collection, comment, message, feedback and help screens.
 * BaseActivity supplies the presenter and calls initActivity. initActivity fills in the cache size
 * and version and, when the app reports a login, asks MyPresenter to show the logged-in state. The
 * presenter then calls back through the IMyView methods, which switch between the logged-in and
 * logged-out layouts. Switch state is kept in SpUtil under the keys "check" and "wifi". Clicks
 * arrive through the generated binder into the two onClick overloads.
 */
package news.cnr.cn.mvp.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.update.UmengUpdateAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

import news.cnr.cn.App;
import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.mvp.common.CommonWebActivity;
import news.cnr.cn.mvp.user.presenter.MyPresenter;
import news.cnr.cn.mvp.user.view.IMyView;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.utils.AppUtils;
import news.cnr.cn.utils.SpUtil;
import news.cnr.cn.utils.SysUtils;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.MyInfoToolBarView;

public class UserInfoActivity extends BaseActivity<IMyView, MyPresenter> implements IMyView {


    @Bind(R.id.view_mytoolbar)
    MyInfoToolBarView viewMytoolbar;
    @Bind(R.id.iv_my_user)
    CircleImageView ivMyUser;
    @Bind(R.id.tv_my_user)
    TextView tvMyUser;
    @Bind(R.id.tv_my_tip)
    TextView tvMyTip;
    @Bind(R.id.ll_my_loginview)
    LinearLayout llMyLoginview;
    @Bind(R.id.iv_my_wifi)
    Switch ivMyWifi;
    @Bind(R.id.ll_my_nologinview)
    LinearLayout llMyNologinview;
    @Bind(R.id.fl_top)
    View topview;
    @Bind(R.id.tv_my_cachesize)
    TextView tvMyCachesize;
    @Bind(R.id.tv_my_version)
    TextView tvMyVersion;
    @Bind(R.id.rl_my_version)
    RelativeLayout rlMyVersion;

    /**
     * Launches this screen from any activity with a plain explicit intent and no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the presenter refresh the screen each time it returns to the foreground, for
        // example after login or profile editing.
        presenter.onResume(mContext);
    }


    @Override
    public MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my;
    }

    @Override
    public void initActivity() {
        // Any exception thrown while measuring the cache is swallowed, so the rest of the setup
        // still runs.
        try {
            getCachesize();
        } catch (Exception e) {
        }
        // Only the logged-in case is pushed to the presenter here; the logged-out layout is left
        // to the presenter's own callbacks.
        if (App.getInstance().isIslogin(mContext)) {
            presenter.hasLogin();
        }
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
        // An unset "check" preference defaults to true, so on first run the switch starts on.
        if ((boolean) SpUtil.get(mContext, "check", true)) {
            ivMyWifi.setChecked(true);
        }
        // This listener is attached after the initial setChecked, so restoring the saved state
        // does not show a toast or rewrite the preferences.
        ivMyWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int type = getNetworkTtpe();
                if (ivMyWifi.isChecked()) {
                    Tip.tipshort(mContext, "开启节约流量");
                    // Type 1 is ConnectivityManager.TYPE_WIFI. Turning the switch on while on
                    // Wi-Fi also writes "wifi" false; on mobile data or with no network, only
                    // "check" is written.
                    if (type == 1) {
                        SpUtil.put(mContext, "wifi", false);
                        SpUtil.put(mContext, "check", true);
                    } else {
                        SpUtil.put(mContext, "check", true);
                    }

                } else {
                    SpUtil.put(mContext, "wifi", false);
                    Tip.tipshort(mContext, "关闭节约流量");
                    SpUtil.put(mContext, "check", false);
                }
            }
        });
        tvMyVersion.setText(AppUtils.getVersionName(mContext));
    }

    /**
     * Returns the active network's type only for mobile (0) or Wi-Fi (1), and 0 for anything else.
     * Because TYPE_MOBILE is 0, "mobile", "no network" and "other type" all give the same result.
     */
    public int getNetworkTtpe() {
        int n = 0;
        int netType = 0;
        Activity context;
        context = mContext;
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            n = networkInfo.getType();
            if (n == ConnectivityManager.TYPE_MOBILE) {
                netType = n;
            } else if (n == ConnectivityManager.TYPE_WIFI) {
                netType = n;
            }
        }
        return netType;
    }

    @Override
    public void showHasloginView() {
        // Both login layouts use the same background; only the visibility of the two blocks and
        // the tip text differ.
        topview.setBackgroundResource(R.drawable.bg_userinfo);
        llMyLoginview.setVisibility(View.VISIBLE);
        tvMyUser.setVisibility(View.GONE);
        String headurl = App.getInstance().getUserEntity(mContext).getHead_pic();
        if (!TextUtils.isEmpty(headurl)) {
            Glide.with(mContext).load(headurl).into(ivMyUser);
        }
        // The nickname is read from preferences rather than the user entity, and it falls back to
        // an empty string.
        tvMyTip.setText((String) SpUtil.get(mContext, "nick_name", ""));
        tvMyTip.setPadding(0, 30, 0, 0);
    }

    @Override
    public void showNothasloginView() {
        topview.setBackgroundResource(R.drawable.bg_userinfo);
        llMyLoginview.setVisibility(View.GONE);
        tvMyUser.setVisibility(View.VISIBLE);
        tvMyTip.setText("登陆后获取更多");
        tvMyTip.setPadding(0, 0, 0, 0);
        ivMyUser.setImageResource(R.drawable.mine_head);
        // The hidden channel tap counter is only wired up in the logged-out view.
        topview.setOnClickListener(topViewClick);
    }

    private long lastTime;//记录的上次点击的时间

    private int channelClickNum;

    /**
     * Counts rapid taps. Each tap less than 1000 ms after the previous one adds one; a slower tap
     * resets the count to 0. Example: six quick taps give counts 0, 1, 2, 3, 4, 5. The sixth tap
     * exceeds 4, shows the Umeng channel in a toast and resets the count.
     */
    private void showChannel() {
        //第一次连续点击,或者每次点击间隔差值不超过1秒,累计数加一
        if (System.currentTimeMillis() - lastTime < 1000) {
            channelClickNum++;
        } else {//否则初始化为0
            channelClickNum = 0;
        }
        lastTime = System.currentTimeMillis();//每次点击记录单次点击时间
        if (channelClickNum > 4) {//连续点击6次时显示渠道信息
            Toast.makeText(this, AnalyticsConfig.getChannel(this), Toast.LENGTH_SHORT).show();
            channelClickNum = 0;
        }
    }

    private View.OnClickListener topViewClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showChannel();
        }
    };

    @Override
    public void showMyHeadPic() {
        Glide.with(mContext).load(App.getInstance().getUserEntity(mContext).getHead_pic()).into(ivMyUser);
    }

    @Override
    public void showMyName(String name) {

    }

    @Override
    public void showWifiOn() {

    }

    @Override
    public void showWifiOff() {

    }

    @Override
    public void showCacheSize(String size) {

    }

    @Override
    public void showCacheCleard() {

    }

    /**
     * Dispatches by view id. The wifi and cache-size ids are listed but have no case, so those
     * clicks do nothing here.
     */
    @OnClick({R.id.rl_my_mycollcet, R.id.rl_my_mycomment, R.id.rl_my_mymessage,
            R.id.rl_my_myfeedback, R.id.rl_my_help, R.id.rl_my_clear
            , R.id.rl_my_version, R.id.iv_my_wifi, R.id.tv_my_cachesize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_mycollcet:
                Intent collect = new Intent(mContext, CollectActivity.class);
                startActivity(collect);
                break;
            case R.id.rl_my_mycomment:
                Intent mycomment = new Intent(mContext, MyCommentActivity.class);
                startActivity(mycomment);
                break;
            case R.id.rl_my_mymessage:
                Intent myLetter = new Intent(mContext, MyLetterActivity.class);
                startActivity(myLetter);
                break;
            case R.id.rl_my_myfeedback:
                Intent feedback = new Intent(mContext, FeedBackActivity.class);
                startActivity(feedback);
                break;

            case R.id.rl_my_help:
                CommonWebActivity.start(mContext,ApiConstant.aboutUs);
                break;
            case R.id.rl_my_version:
                // Asks Umeng's update agent for an immediate update check.
                UmengUpdateAgent.forceUpdate(mContext);
                break;
            case R.id.rl_my_clear:
                // Deletion only happens on confirmation, and the size label is recomputed right
                // after so it shows the emptied cache.
                AlertDialog.Builder b = new AlertDialog.Builder(this);
                b.setMessage("您是否清除缓存?");
                b.setTitle("提示");
                b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SysUtils.deleteCnrCache(UserInfoActivity.this);
                        getCachesize();
                    }
                });
                b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                b.create().show();
                break;
        }
    }

    @OnClick(R.id.iv_my_user)
    public void onClick() {
        // Logged-in users go to profile editing. Everyone else goes to login with extra "type" =
        // 1.
        if (App.getInstance().isIslogin(mContext)) {
            UpdateUserInfoActivity.start(mContext);
        } else {
            Intent login = new Intent(this, LoginActivity.class);
            login.putExtra("type", 1);
            startActivity(login);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call fills them through
        // UserInfoActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    private float cacheSize = 0;

    /**
     * Picks a unit with decimal steps of 1000. Example: 2,500,000 bytes gives 2,500,000 /
     * 1,000,000 = 2.5, shown as "2.5MB"; 1000 gives "1KB"; 999 gives "999B". A size of 0 or less
     * falls through to the no-cache text.
     */
    private void getCachesize() {
        String sizes = null;
        cacheSize = SysUtils.getCnrCache(this);
        if (cacheSize < 1000 && cacheSize > 0) {
            sizes = formatSize(cacheSize) + "B";
        } else if (cacheSize / 1000 >= 1 && cacheSize / 1000 < 1000) {
            sizes = formatSize(cacheSize / 1000) + "KB";
        } else if (cacheSize / 1000000 >= 1) {
            sizes = formatSize(cacheSize / 1000000) + "MB";
        } else {
            sizes = "没有缓存";
        }
        tvMyCachesize.setText(sizes);
    }

    private String formatSize(float size) {
        // The pattern "0.##" keeps at most two decimals and drops trailing zeros: 1.234 becomes
        // "1.23" and 2.0 becomes "2".
        DecimalFormat df = new DecimalFormat("0.##");
        return df.format(size);
    }
}
