package cn.privilin.chinaradio.entity;

/**
 * 收藏的新闻 (table scnew)
 */
public class SCNewsEntity extends BaseEntity {
	private String newsid;
	private String newstitle;
	private String newsdetail;
	private String newstime;
	private String newsuri;
	private String newsfrom;

	public String getNewsid() {
		return newsid;
	}

	public void setNewsid(String newsid) {
		this.newsid = newsid;
	}

	public String getNewstitle() {
		return newstitle;
	}

	public void setNewstitle(String newstitle) {
		this.newstitle = newstitle;
	}

	public String getNewsdetail() {
		return newsdetail;
	}

	public void setNewsdetail(String newsdetail) {
		this.newsdetail = newsdetail;
	}

	public String getNewstime() {
		return newstime;
	}

	public void setNewstime(String newstime) {
		this.newstime = newstime;
	}

	public String getNewsuri() {
		return newsuri;
	}

	public void setNewsuri(String newsuri) {
		this.newsuri = newsuri;
	}

	public String getNewsfrom() {
		return newsfrom;
	}

	public void setNewsfrom(String newsfrom) {
		this.newsfrom = newsfrom;
	}
}
