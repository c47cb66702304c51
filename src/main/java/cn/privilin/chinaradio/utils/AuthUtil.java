/*
 * Wraps one shared, lazily created social-sharing controller used for authorization and direct
 * sharing. init runs on its first use, turns on the library's logging, gets the controller for
 * DESCRIPTOR and attaches a Sina SSO handler; later calls reuse that controller. auth reports its
 * outcome to an AuthListener and share to a ShareListener, in both cases through callbacks from
 * the library.
 */
package cn.privilin.chinaradio.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cn.privilin.chinaradio.common.AuthListener;
import cn.privilin.chinaradio.common.ShareListener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMInfoAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socom.Log;

public class AuthUtil {
	public static final String DESCRIPTOR = "com.umeng.share";
	private static UMSocialService controller = null;
	private static boolean isInit = false;
	/**
	 * The body runs only while isInit is false, and isInit is set only after the controller has
	 * been configured.
	 */
	private static void init(){
		if(!isInit){
			Log.LOG = true;
			controller = UMServiceFactory.getUMSocialService(DESCRIPTOR, RequestType.SOCIAL);
			// 配置SSO
		     controller.getConfig().setSinaSsoHandler(new SinaSsoHandler()); 
			isInit=true;
		}
	}
	public static boolean isOauthed(SHARE_MEDIA thirdMedia,Activity context){
		init();
		return UMInfoAgent.isOauthed(context, thirdMedia);
		
	}
	public static void auth(final SHARE_MEDIA thirdMedia,final Activity context,final AuthListener listener){
		init();
		// A platform that is already authorized gets authSuccess immediately, without starting a
		// new verification.
		if(isOauthed(thirdMedia,context)){
			listener.authSuccess();
		}else{
			controller.doOauthVerify(context, thirdMedia, new SocializeListeners.UMAuthListener() {
				
				// onError and onCancel report authFail to the caller.
				@Override
				public void onError(SocializeException e, SHARE_MEDIA platform) {
					listener.authFail();
				}
				
				@Override
				public void onComplete(Bundle value, SHARE_MEDIA platform) {
					// A completed verification counts as success only if the bundle is non-null
					// and carries a non-empty "uid". Otherwise it is reported as a failure.
					if(value!=null&&!TextUtils.isEmpty(value.getString("uid"))){
						listener.authSuccess();
					}else{
						listener.authFail();
					}
				}

				@Override
				public void onCancel(SHARE_MEDIA arg0) {
					listener.authFail();
				}

				@Override
				public void onStart(SHARE_MEDIA arg0) {
				}
			});
		}
		
	}
	public static void share(SHARE_MEDIA thirdMedia,final Activity context,final ShareListener listener,String shareText,int shareImgUrl) {
		init();
		// Text longer than 140 characters is cut to its first 139. For example, a 200-character
		// text keeps characters 0 to 138, while a text of exactly 140 characters is kept whole.
		controller.setShareContent(shareText.length()>140?shareText.substring(0, 139):shareText);
		// Despite its name, shareImgUrl is an int, passed to UMImage together with the context.
		controller.setShareMedia(new UMImage(context, shareImgUrl));
		controller.getConfig().closeToast();
		controller.directShare(context, thirdMedia, new SocializeListeners.SnsPostListener() {
			
			@Override
			public void onStart() {
				listener.startShare();
			}
			
			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,
					SocializeEntity entity) {
				// Only code 200 is treated as success; every other code calls shareFail.
				if(eCode==200){
					listener.shareSuccess();
				}else{
					listener.shareFail();
				}
			}
		});
	}
	
}
