package cn.privilin.chinaradio.entity;

/**
 * 发表跟帖的结果
 */
public class PublishEntity {
	private String message;
	private String status;
	private String data;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setData(String data) {
		this.data = data;
	}
}
