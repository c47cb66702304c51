package cn.privilin.chinaradio.entity;

/**
 * 节目单中的节目: start and duration as HH:mm:ss
 */
public class ReadioEntity {
	private String title;
	private String start;
	private String duration;
	private String canPlay;
	private String cid;
	private String mediaType;
	private String loadUrl;
	private String playUrl;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setCanPlay(String canPlay) {
		this.canPlay = canPlay;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public void setLoadUrl(String loadUrl) {
		this.loadUrl = loadUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
}
