package cn.privilin.chinaradio.entity;

/**
 * 新闻列表项 (the keys of the channel index)
 */
public class NewsEntity {
	private String tittle;
	private String pushid;
	private String edittime;
	private String image;
	private String resourcefrom;
	private String editor;
	private String content;
	private String zhaiyao;

	public String getTittle() {
		return tittle;
	}

	public void setTittle(String tittle) {
		this.tittle = tittle;
	}

	public String getPushid() {
		return pushid;
	}

	public void setPushid(String pushid) {
		this.pushid = pushid;
	}

	public String getEdittime() {
		return edittime;
	}

	public void setEdittime(String edittime) {
		this.edittime = edittime;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getResourcefrom() {
		return resourcefrom;
	}

	public void setResourcefrom(String resourcefrom) {
		this.resourcefrom = resourcefrom;
	}

	public String getEditor() {
		return editor;
	}

	public void setEditor(String editor) {
		this.editor = editor;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getZhaiyao() {
		return zhaiyao;
	}

	public void setZhaiyao(String zhaiyao) {
		this.zhaiyao = zhaiyao;
	}
}
