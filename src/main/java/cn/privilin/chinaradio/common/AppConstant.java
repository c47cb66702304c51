/*
 * Process-wide static state: mutable group and user fields set and read elsewhere, plus two fixed
 * key strings for saved values.
 */
package cn.privilin.chinaradio.common;

public class AppConstant {
	public static String GROUPID;// 粉丝团ID
	public static String GROUPTITLE;// 当前粉丝团名称
	public static String EMAIL;
	public static String USER_NAME;
	public static String DENGLU_UID;

	/** 保存上次播放的地址 **/
	public static final String SP_LAST_PLAY = "lastplayurl";
	/** 保存网络请求头部 Cookies信息 **/
	public static final String SP_COOKIES = "cookies";
}
