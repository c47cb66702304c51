/*
 * Stand-in for the Umeng social SDK 3.x (com.umeng.socialize), which no registry serves; sign-in and
 * share services are not rebuilt: the screen the WeChat app calls back.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
