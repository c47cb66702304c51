package cn.privilin.chinaradio.request;

/**
 * 目的：接口
 */
public interface ApiConstant {
	/** 服务器地址: the one setting of news.cnr.cn.net.ApiConstant */
	public static final String SERVER = news.cnr.cn.net.ApiConstant.SERVER;

	/**************************** 新         闻  ****************************/
	/** 新闻列表 */
	public static final String API_NEWS_YGXW = SERVER + "/ygxwkhd/index.json";
	/** 新闻列表 */
	public static final String API_NEWS_YGYXW = SERVER + "/yxwkhd/index.json";
	/** 新闻列表 */
	public static final String API_NEWS_XWZH = SERVER + "/ywkhd/index.json";
	/** 新闻列表 */
	public static final String API_NEWS_XWWGF = SERVER + "/wgfkhd/index.json";
	/** 新闻列表 */
	public static final String API_NEWS_QQHYGBW = SERVER + "/hygbwkhd/index.json";

	/**************************** 视         听  ****************************/
	/** 直播流地址 */
	public static final String API_PLAY_URL =SERVER + "/live/zgzs/playlist.m3u8";
	/** 节目单 */
	public static final String API_XML_URL = SERVER + "/mms4/videoPlayInterface/mobileGetSchedules.jspa?id=3&token=TOKEN_PLACEHOLDER&mobileType=android&time=";
	
	/**************************** 用         户  ****************************/
	/** 登录与注册 */
	public static final String API_LOADING = SERVER + "/webserver/user.php";
	/** 评论 */
	public static final String API_NEWS_COMMENT = SERVER + "/webserver/comment.php";
	/** 意见反馈 */
	public static final String API_BBS = SERVER + "/feedback/savemessage.php";
	
	/**************************** 下         载  ****************************/
	/** 应用下载地址 */
	public static final String API_NEWS_ZNH =SERVER + "/download/zhongnanhai.apk"; 
	/** 应用下载地址 */
	public static final String API_NEWS_CNRNEWS =SERVER + "/download/RadioNews.apk"; 
	/** 应用下载地址 */
	public static final String API_NEWS_SHINYV =SERVER + "/apps/com.shinyv.cnr/download"; 
}
