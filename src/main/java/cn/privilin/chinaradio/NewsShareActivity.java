/*
 * Shares a title and content passed in the launching Intent to Sina Weibo, WeChat or WeChat
 * Moments through the Umeng social SDK. A click picks a platform and calls authAccount. That
 * method checks the network, then either registers a WeChat handler or makes sure Sina is
 * authorized through AuthUtil, and finally calls shareCms. The share callbacks show a toast and
 * close the screen, and onActivityResult passes results on to the Sina SSO handler.
 */
package cn.privilin.chinaradio;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.privilin.chinaradio.common.AuthListener;
import cn.privilin.chinaradio.common.ShareListener;
import cn.privilin.chinaradio.utils.AuthUtil;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.sso.UMWXHandler;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class NewsShareActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout btn_xinlang, btn_weixin, btn_haoyouquan, btn_cancle;
	/**
	 * The SDK service configured in authAccount and queried in onActivityResult.
	 */
	final UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	/**
	 * detail comes from the "biaoti" extra and content from "conte"; if an extra is missing the
	 * field is null, and the concatenations then show "null".
	 */
	private String content, detail;
	private ProgressDialog pd;
	private final int SHARE_SUCCESS = 100;
	private final int SHARE_FAIL = -100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newsshare);
		// The width fills the screen while the height wraps the content, so the layout sits as a
		// panel rather than covering the whole window.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		btn_xinlang = (RelativeLayout) findViewById(R.id.share_xinlang_r);
		btn_weixin = (RelativeLayout) findViewById(R.id.share_weixin_r);
		btn_haoyouquan = (RelativeLayout) findViewById(R.id.share_pengyouquan_r);
		btn_cancle = (RelativeLayout) findViewById(R.id.share_cancl_r);
		pd = new ProgressDialog(this);
		pd.setMessage("正在分享请稍后");
		Intent mIntent = getIntent();
		detail = mIntent.getStringExtra("biaoti");
		content = mIntent.getStringExtra("conte");
		// With penaltyLog this policy only logs disk and network access on the main thread; it
		// does not stop it.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites()
				.detectNetwork().penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		System.out.println("detail" + detail + content);
		btn_xinlang.setOnClickListener(this);
		btn_weixin.setOnClickListener(this);
		btn_haoyouquan.setOnClickListener(this);
		btn_cancle.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_xinlang_r:
			authAccount(SHARE_MEDIA.SINA);
			break;
		case R.id.share_weixin_r:
			authAccount(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.share_pengyouquan_r:
			authAccount(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.share_cancl_r:
			finish();
			break;
		}
	}

	protected void authAccount(final SHARE_MEDIA shareMedia) {
		if (isNetworkConnected(getApplicationContext())) {
			// The WeChat platforms take no OAuth step here: a handler is registered on each click
			// and the share starts at once.
			if (shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
				String appId = "YOUR_WEIXIN_APP_ID";
				// The content extra is used as the target link of the WeChat share.
				String contentUrl = content;
				if (shareMedia == SHARE_MEDIA.WEIXIN) {
					UMWXHandler wxHandler = controller.getConfig().supportWXPlatform(this, appId, contentUrl);
					wxHandler.addToSocialSDK();
					wxHandler.setIcon(R.drawable.icon);
					wxHandler.setWXTitle(detail);
				} else {
					UMWXHandler wxCircleHandler = controller.getConfig().supportWXCirclePlatform(this, appId, contentUrl);
					// setToCircle(true) makes this handler post to Moments instead of a chat.
					wxCircleHandler.setToCircle(true);
					wxCircleHandler.addToSocialSDK();
					wxCircleHandler.setCircleTitle(detail);
				}
				shareCms(shareMedia);
			} else {
				// Sina shares at once when already authorized, otherwise only after authSuccess;
				// authFail only shows a toast and leaves the screen open.
				if (AuthUtil.isOauthed(shareMedia, this)) {
					shareCms(shareMedia);
				} else {
					AuthUtil.auth(shareMedia, this, new AuthListener() {
						@Override
						public void authSuccess() {
							Toast.makeText(NewsShareActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
							shareCms(shareMedia);
						}

						@Override
						public void authFail() {
							Toast.makeText(NewsShareActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		} else {
			Toast.makeText(getApplicationContext(), "请检查网络!", Toast.LENGTH_LONG).show();
		}
	}

	protected void shareCms(SHARE_MEDIA shareMedia1) {

		// The shared text is detail, a space and then content, with the app icon, and both
		// outcomes finish the activity.
		AuthUtil.share(shareMedia1, this, new ShareListener() {
			@Override
			public void startShare() {
			}

			@Override
			public void shareSuccess() {
				Toast.makeText(NewsShareActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
				finish();
			}

			@Override
			public void shareFail() {
				Toast.makeText(NewsShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
				finish();
			}
		}, detail + " " + content, R.drawable.icon);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When a Sina SSO handler is configured, it gets the result that comes back from the
		// authorization screen.
		UMSsoHandler ssoHandler = controller.getConfig().getSinaSsoHandler();
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Returns true only when context is non-null, an active network exists and it reports itself
	 * available.
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {

				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}
}
