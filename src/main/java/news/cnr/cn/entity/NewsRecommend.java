/*
 * Describes one row of a multi-layout news list: a news item with its titles, images, media links,
 * timestamps and live or inquiry extras, or, per the field comments, a header carousel row
 * carrying focusNews or a footer row carrying loadType. The VIEW_* codes name row layouts and the
 * LOADING_STATE_* codes name footer states. Beyond plain accessors there is a toString that prints
 * every field and a hand-written clone that copies each field into a new instance while sharing
 * the focusNews list.
 */
package news.cnr.cn.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 名称:NewsRecommend.java
 * 描述:新闻列表数据（多个布局的类型新闻数据）
 */
@SuppressWarnings("serial")
public class NewsRecommend implements Serializable,Cloneable{

	// news item 类型
	/** 新闻列表文字 */
	public final static int VIEW_TXT 				= 0;
	/** 视频新闻 */
	public final static int VIEW_VIDEO_NEWS 		= 1;
	/** 视频直播 */
	public final static int VIEW_VIDEO_PLAY 		= 2;
	/** 音频新闻*/
	public final static int VIEW_AUDIO_NEWS 		= 3;
	/** 图文直播 */
	public final static int VIEW_WORD_NEWS 			= 4;
	/** 专题新闻 */
	public final static int VIEW_TOPIC_NEWS 		= 5;
	/** 图文直播 */
	public final static int VIEW_IMG_WORD 			= 6;
	/** 新版图文直播一张图1*/
	public final static int VIEW_IMG_NEWS1 		= 7;
	/** 新版图文直播三张图2 */
	public final static int VIEW_IMG_NEWS2 		= 8;
	/** 专题小图新闻 */
	public final static int VIEW_TOPIC_SMALL_IMG  = 11;

	/** 直播新闻*/
	public final static int VIEW_IMG_LIVE1 = 61;
	/**
	 * 62 and 63 continue the live news codes begun by VIEW_IMG_LIVE1 (61) under the same 直播新闻
	 * heading.
	 */
	public final static int VIEW_IMG_LIVE2 = 62;
	public final static int VIEW_IMG_LIVE3 = 63;

	/** h5 大图 */
	public final static int VIEW_H5_BIG = 71;
	/** h5 小图 */
	public final static int VIEW_H5_SMALL = 72;

	// 头部轮播
	public final static int  VIEW_SCROOL_IMGS  					= -2;
	// 尾部加载更多
	public final static int  FOOT_VIEW					 		= -1;
	// 尾部显示点击加载更多
	public final static int  LOADING_STATE_CLICK_MORE 			= 1;
	// 尾部显示加载状态
	public final static int LOADING_STATE_LOADING 				= 2;
	// 尾部显示网络加载失败
	public final static int  LOADING_STATE_LOAD_FAIL 			= 3;
	// 尾部加载完成，无加载更多，到达最后一条数据
	public final static int  LOADING_STATE_LOAD_FINISH 			= 4;
	
	/**
	 * Numeric id, copied by clone; the news number in push_id is a separate string field.
	 */
	private int  id ;
	/** 标题*/
	private String title ;
	/** 说明*/
	private String content;
	/**
	 * 直播的段子 显示的两行
     */
	private String short_describe;
	/**
	 * 新版的h5版的直播普通直播h5链接
	 */
	private String h5_url;
	/** 被分享时的URL*/
	private String view_url;
	/** 来源*/
	private String news_source;
	/** 海报url*/
	private String poster_url;
	/**
	 * 三张图片
	 */
	private String poster_url2;
	/**
	 * Third image for three-picture layouts; picnum_type records how many of poster_url,
	 * poster_url2 and poster_url3 the item has.
	 */
	private String poster_url3;
	
	/** 评论数*/
	private int comment_count;
	/** 安卓直接打开的url*/
	private String android_url;
	/** ios直接打开的url*/
	private String mac_url;
	private String mms_url;
	/**
	 * 直播的链接
	 */
	private String flash_url;
	/** 新闻编号*/
	private String push_id;
	/** 发布时间*/
	private long docpub_time;
	/** 创建时间*/
	private long create_time;
	/** 分享的跳转页面url*/
	private String share_url;

	/** 新闻内容标识 0 文字+图片 --->用于列表显示
	    1 视频
		2 直播
		3 直播图文*/
	private int flag;
	/**1= 新闻视频*/
	private String audio_video_url;
	/**视频前图*/
	private String video_pic_url;
	/**视频时长*/
	private String audio_video_times;
	/**0为单图 1为2张 3为3张*/
	private int picnum_type;
	
    //--------------视频直播扩展参数----------------
	/**咨询编号*/
	private String inquiries_id;
	/**咨询标题*/
	private String inquiries_title;
	/**问题编号*/
	private int news_sub_type;
	
	/**
	 * 尾部加载状态：
	 * 加载更多时候显示
	 * 列表点击可以不可以继续加载
	 * 开始显示正在加载
	 */
	private int loadType;
	// 头部滚动图信息
	// brief 标题, flag 标签, hrefurl 连接,newsid 编号
	private ArrayList<FocusNews> focusNews;
	// 新闻item 位置 列表参数
	private int position;

	/**
	 * 是否从专题进入
	 */
	private boolean fromTopic;
	
	/**
	 * Kept as a String here, while MsgUserEntity stores inquiries_id as an int.
	 */
	public String getInquiries_id() {
		return inquiries_id;
	}
	public void setInquiries_id(String inquiries_id) {
		this.inquiries_id = inquiries_id;
	}
	public String getInquiries_title() {
		return inquiries_title;
	}
	public void setInquiries_title(String inquiries_title) {
		this.inquiries_title = inquiries_title;
	}
	/**
	 * Holds a LOADING_STATE_* value from 1 to 4. Those numbers overlap the VIEW_* codes, so 2
	 * means loading here but VIEW_VIDEO_PLAY as a layout code; never compare loadType against
	 * VIEW_* constants.
	 */
	public int getLoadType() {
		return loadType;
	}
	public void setLoadType(int loadType) {
		this.loadType = loadType;
	}
	/**
	 * List position of the item; clone copies it as is, so a copy placed at another index keeps
	 * the old value until setPosition is called.
	 */
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	/**
	 * Returns the stored list itself; clone hands the same list to the copy, so changes through
	 * either object show in both.
	 */
	public ArrayList<FocusNews> getFocusNews() {
		return focusNews;
	}
	public void setFocusNews(ArrayList<FocusNews> focusNews) {
		this.focusNews = focusNews;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Per its field comment view_url is the URL used when the item is shared, while share_url
	 * holds the jump page for sharing; the two are separate fields.
	 */
	public String getView_url() {
		return view_url;
	}
	public void setView_url(String view_url) {
		this.view_url = view_url;
	}
	public String getNews_source() {
		return news_source;
	}
	public void setNews_source(String news_source) {
		this.news_source = news_source;
	}
	public String getPoster_url() {
		return poster_url;
	}
	public void setPoster_url(String poster_url) {
		this.poster_url = poster_url;
	}
	public String getPoster_url2() {
		return poster_url2;
	}
	public void setPoster_url2(String poster_url2) {
		this.poster_url2 = poster_url2;
	}
	public String getPoster_url3() {
		return poster_url3;
	}
	public void setPoster_url3(String poster_url3) {
		this.poster_url3 = poster_url3;
	}
	public int getComment_count() {
		return comment_count;
	}
	public void setComment_count(int comment_count) {
		this.comment_count = comment_count;
	}
	public String getAndroid_url() {
		return android_url;
	}
	public void setAndroid_url(String android_url) {
		this.android_url = android_url;
	}
	public String getMac_url() {
		return mac_url;
	}
	public void setMac_url(String mac_url) {
		this.mac_url = mac_url;
	}
	public String getMms_url() {
		return mms_url;
	}
	public void setMms_url(String mms_url) {
		this.mms_url = mms_url;
	}
	public String getFlash_url() {
		return flash_url;
	}
	public void setFlash_url(String flash_url) {
		this.flash_url = flash_url;
	}
	public String getPush_id() {
		return push_id;
	}
	public void setPush_id(String push_id) {
		this.push_id = push_id;
	}
	public long getDocpub_time() {
		return docpub_time;
	}
	public void setDocpub_time(long docpub_time) {
		this.docpub_time = docpub_time;
	}
	public long getCreate_time() {
		return create_time;
	}
	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}
	public String getShare_url() {
		return share_url;
	}
	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
	/**
	 * Content kind per the field comment (0 text and image, 1 video, 2 live, 3 live text and
	 * image); it is a separate code from the VIEW_* layout values even where numbers match.
	 */
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getAudio_video_url() {
		return audio_video_url;
	}
	public void setAudio_video_url(String audio_video_url) {
		this.audio_video_url = audio_video_url;
	}

	public String getVideo_pic_url() {
		return video_pic_url;
	}
	public void setVideo_pic_url(String video_pic_url) {
		this.video_pic_url = video_pic_url;
	}
	public String getAudio_video_times() {
		return audio_video_times;
	}
	public void setAudio_video_times(String audio_video_times) {
		this.audio_video_times = audio_video_times;
	}
	public int getPicnum_type() {
		return picnum_type;
	}
	public void setPicnum_type(int picnum_type) {
		this.picnum_type = picnum_type;
	}
	public int getNews_sub_type() {
		return news_sub_type;
	}
	public void setNews_sub_type(int news_sub_type) {
		this.news_sub_type = news_sub_type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isFromTopic() {
		return fromTopic;
	}

	/**
	 * Marks an item opened from a topic; both clone and toString carry it.
	 */
	public void setFromTopic(boolean fromTopic) {
		this.fromTopic = fromTopic;
	}

	public String getH5_url() {
		return h5_url;
	}

	public void setH5_url(String h5_url) {
		this.h5_url = h5_url;
	}

	public String getShort_describe() {
		return short_describe;
	}

	public void setShort_describe(String short_describe) {
		this.short_describe = short_describe;
	}

	/**
	 * Prints every field, with focusNews expanded through ArrayList.toString and each FocusNews's
	 * own toString.
	 */
	@Override
	public String toString() {
		return "NewsRecommend{" +
				"id=" + id +
				", title='" + title + '\'' +
				", content='" + content + '\'' +
				", view_url='" + view_url + '\'' +
				", news_source='" + news_source + '\'' +
				", poster_url='" + poster_url + '\'' +
				", poster_url2='" + poster_url2 + '\'' +
				", poster_url3='" + poster_url3 + '\'' +
				", comment_count=" + comment_count +
				", android_url='" + android_url + '\'' +
				", mac_url='" + mac_url + '\'' +
				", mms_url='" + mms_url + '\'' +
				", flash_url='" + flash_url + '\'' +
				", push_id='" + push_id + '\'' +
				", docpub_time=" + docpub_time +
				", create_time=" + create_time +
				", share_url='" + share_url + '\'' +
				", flag=" + flag +
				", audio_video_url='" + audio_video_url + '\'' +
				", video_pic_url='" + video_pic_url + '\'' +
				", audio_video_times='" + audio_video_times + '\'' +
				", picnum_type=" + picnum_type +
				", inquiries_id='" + inquiries_id + '\'' +
				", inquiries_title='" + inquiries_title + '\'' +
				", news_sub_type=" + news_sub_type +
				", loadType=" + loadType +
				", focusNews=" + focusNews +
				", position=" + position +
				", fromTopic=" + fromTopic +
				", h5_url='" + h5_url + '\'' +
				", short_describe='" + short_describe + '\'' +
				'}';
	}

	/**
	 * Builds a fresh NewsRecommend and copies fields by hand instead of calling super.clone(), so
	 * despite the throws clause nothing here throws CloneNotSupportedException. Strings and
	 * primitives simply carry over; any new field must also be copied here, or the clone keeps its
	 * default, such as 0 or null.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		NewsRecommend recommend=new NewsRecommend();
		recommend.id=id;
		recommend.title=title ;
		recommend.content=content;
		recommend.view_url=view_url;
		recommend.news_source=news_source;
		recommend.poster_url=poster_url;
		recommend.poster_url2=poster_url2;
		recommend.poster_url3=poster_url3;
		recommend.comment_count=comment_count;
		recommend.android_url=android_url;
		recommend.mac_url=mac_url;
		recommend.mms_url=mms_url;
		recommend.flash_url=flash_url;
		recommend.push_id=push_id;
		recommend.docpub_time=docpub_time;
		recommend.create_time=create_time;
		recommend.share_url=share_url;
		recommend.flag=flag;
		recommend.audio_video_url=audio_video_url;
		recommend.video_pic_url=video_pic_url;
		recommend.audio_video_times=audio_video_times;
		recommend.picnum_type=picnum_type;
		recommend.inquiries_id=inquiries_id;
		recommend.inquiries_title=inquiries_title;
		recommend.news_sub_type=news_sub_type;
		recommend.loadType=loadType;
		// Copies the reference only: original and clone share one ArrayList, so adding a FocusNews
		// through one is visible through the other.
		recommend.focusNews=focusNews;
		recommend.position=position;
		recommend.fromTopic=fromTopic;
		recommend.h5_url=h5_url;
		recommend.short_describe=short_describe;


		// Declared as Object, so callers cast the result back to NewsRecommend.
		return recommend;
	}
}
