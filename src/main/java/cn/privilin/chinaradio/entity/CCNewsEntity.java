package cn.privilin.chinaradio.entity;

/**
 * 缓存的新闻 (table ccnew)
 */
public class CCNewsEntity extends BaseEntity {
	private String pindao;
	private String newsid;
	private String newstitle;
	private String newsdetail;
	private String newstime;
	private String newsuri;

	public String getPindao() {
		return pindao;
	}

	public void setPindao(String pindao) {
		this.pindao = pindao;
	}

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
}
