package cn.privilin.chinaradio.request;

/**
 * 目的：接口
 */
public interface ApiConstant {

	/**************************** 新         闻  ****************************/
	/** 新闻列表 */
	public static final String API_NEWS_YGXW = "http://news.radio.example/ygxwkhd/index.json";
	/** 新闻列表 */
	public static final String API_NEWS_YGYXW = "http://news.radio.example/yxwkhd/index.json";
	/** 新闻列表 */
	public static final String API_NEWS_XWZH = "http://news.radio.example/ywkhd/index.json";
	/** 新闻列表 */
	public static final String API_NEWS_XWWGF = "http://news.radio.example/wgfkhd/index.json";
	/** 新闻列表 */
	public static final String API_NEWS_QQHYGBW = "http://news.radio.example/hygbwkhd/index.json";

	/**************************** 视         听  ****************************/
	/** 直播流地址 */
	public static final String API_PLAY_URL ="http://stream.radio.example/live/zgzs/playlist.m3u8";
	/** 节目单 */
	public static final String API_XML_URL = "http://schedule.radio.example/mms4/videoPlayInterface/mobileGetSchedules.jspa?id=3&token=TOKEN_PLACEHOLDER&mobileType=android&time=";
	
	/**************************** 用         户  ****************************/
	/** 登录与注册 */
	public static final String API_LOADING = "http://bbs.radio.example/webserver/user.php";
	/** 评论 */
	public static final String API_NEWS_COMMENT = "http://bbs.radio.example/webserver/comment.php";
	/** 意见反馈 */
	public static final String API_BBS = "http://203.0.113.10/feedback/savemessage.php";
	
	/**************************** 下         载  ****************************/
	/** 应用下载地址 */
	public static final String API_NEWS_ZNH ="http://download.radio.example/download/zhongnanhai.apk"; 
	/** 应用下载地址 */
	public static final String API_NEWS_CNRNEWS ="http://download.radio.example/download/RadioNews.apk"; 
	/** 应用下载地址 */
	public static final String API_NEWS_SHINYV ="http://apps.wandoujia.com/apps/com.shinyv.cnr/download"; 
}
