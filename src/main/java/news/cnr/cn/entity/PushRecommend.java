/*
 * Wraps one push payload: type selects a news push (TYPENEWS, "1") or a live push (TYPELIVE, "2"),
 * and for a live push liveType picks normal, message or red packet from its own codes. Per the
 * field comments, a news push carries a whole NewsRecommend, while a live push uses news_id,
 * digest, mediaUrl and inquiries_title instead, never both.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 *
 * 对新闻推送数据的一个封装
 * 1.推送文字类型（新闻，弹窗）
 * 2.直播类型（专业直播，直播）
 * 3.红包类型
 *
 */
public class PushRecommend  implements Serializable{
	public final static String  TYPENEWS="1";
    public final static String  TYPELIVE="2";//直播消息推送
	
	
	/**
	 * These codes are for liveType only; TYPELIVE_NORMAL and TYPENEWS are both "1", so checking
	 * type against them would mix the two.
	 */
	public final static String	TYPELIVE_NORMAL="1";
	public final static String	TYPELIVE_LIUYAN="2";
	public final static String	TYPELIVE_REDPACKET="3";
	/**
	 *
	 * type 。首先推送类型，1 新闻 ，2 直播：消息，留言，红包
	 * newsRecommend  1.对应type的1推送的新闻类型的数据对象
     *
	 * 直播消息：news_id  对应推送文字类型中的id,与newsRecommend不能同时使用，
     *           只能使用newsRecommend或则news_id
	 * 			inquiries_title专业直播的推送标题
	 * 			digest 显示的内容，一般是新闻的标题或则专业直播的问题名
	 * 			mediaUrl 媒体文件的路径
	 * 
	 */
	String type;
	String liveType;//具体的直播类型，1普通直播，2留言，3红包
	/**
	 * Package-private like the other fields, so classes in this package can read it without the
	 * getter.
	 */
	NewsRecommend newsRecommend;
	
	//与newsRecommend必须其中只能用到一个
	int news_id;
	String digest;
	String mediaUrl;
	String inquiries_title;

	public String getLiveType() {
		return liveType;
	}
	public void setLiveType(String liveType) {
		this.liveType = liveType;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public NewsRecommend getNewsRecommend() {
		return newsRecommend;
	}
	public void setNewsRecommend(NewsRecommend newsRecommend) {
		this.newsRecommend = newsRecommend;
	}
	public int getNews_id() {
		return news_id;
	}
	public void setNews_id(int news_id) {
		this.news_id = news_id;
	}
	public String getInquiries_title() {
		return inquiries_title;
	}
	public void setInquiries_title(String inquiries_title) {
		this.inquiries_title = inquiries_title;
	}
	public String getDigest() {
		return digest;
	}
	public void setDigest(String digest) {
		this.digest = digest;
	}
	public String getMediaUrl() {
		return mediaUrl;
	}
	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}
}
