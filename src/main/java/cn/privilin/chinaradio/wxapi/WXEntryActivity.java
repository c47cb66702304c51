/*
 * WeChat callback activity that finishes as soon as its base onResume runs.
 */
package cn.privilin.chinaradio.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信的页面
 * */
public class WXEntryActivity extends WXCallbackActivity {
	@Override
	protected void onResume() {
		super.onResume();
		finish();
	}
}
