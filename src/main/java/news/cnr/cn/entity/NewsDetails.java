/*
 * Bundles what a news detail screen gets in one object: the comment list, detail page URL, related
 * NewsRecommend items, a MoreLiveEntity info block, the collect flag, share URL and image, and the
 * content text. Apart from isCollect and toString every member is a plain getter or setter, and
 * the lists are stored and returned by reference, not copied.
 */
package news.cnr.cn.entity;

import java.util.ArrayList;

public class NewsDetails {
	private ArrayList<CommentEntity> commdata;
	private String newsdetailurl;
	private ArrayList<NewsRecommend> relateNewslist;
	private MoreLiveEntity info;
	/**
	 * Stored as text; read it through isCollect for the yes or no meaning.
	 */
	private String iscollect;
	private String share_url;
	private String contentCharacters;
	private String shareImgUrl;
	
	public String getShareImgUrl() {
		return shareImgUrl;
	}

	public void setShareImgUrl(String shareImgUrl) {
		this.shareImgUrl = shareImgUrl;
	}

	public String getContentCharacters() {
		return contentCharacters;
	}

	public void setContentCharacters(String contentCharacters) {
		this.contentCharacters = contentCharacters;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
	
	public String getIscollect() {
		return iscollect;
	}
	
	public void setIscollect(String iscollect) {
		this.iscollect = iscollect;
	}
	/**
	 * Only the exact string "0" means not collected; null, "1", "" or any other value returns
	 * true.
	 */
	public boolean isCollect(){
		return !"0".equals(iscollect)?true:false;
	}

	
	public ArrayList<CommentEntity> getCommdata() {
		return commdata;
	}
	
	public void setCommdata(ArrayList<CommentEntity> commdata) {
		this.commdata = commdata;
	}
	
	public String getNewsdetailurl() {
		return newsdetailurl;
	}
	
	public void setNewsdetailurl(String newsdetailurl) {
		this.newsdetailurl = newsdetailurl;
	}

	public ArrayList<NewsRecommend> getRelateNewslist() {
		return relateNewslist;
	}

	public void setRelateNewslist(ArrayList<NewsRecommend> relateNewslist) {
		this.relateNewslist = relateNewslist;
	}

	public MoreLiveEntity getInfo() {
		return info;
	}

	public void setInfo(MoreLiveEntity info) {
		this.info = info;
	}

	/**
	 * Lists and info are printed through their own toString methods.
	 */
	@Override
	public String toString() {
		return "NewsDetails{" +
				"commdata=" + commdata +
				", newsdetailurl='" + newsdetailurl + '\'' +
				", relateNewslist=" + relateNewslist +
				", info=" + info +
				", iscollect='" + iscollect + '\'' +
				", share_url='" + share_url + '\'' +
				", contentCharacters='" + contentCharacters + '\'' +
				", shareImgUrl='" + shareImgUrl + '\'' +
				'}';
	}
}
