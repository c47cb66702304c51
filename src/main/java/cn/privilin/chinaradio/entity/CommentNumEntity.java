package cn.privilin.chinaradio.entity;

/**
 * 跟帖数: the count comes in message
 */
public class CommentNumEntity {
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

	@Override
	public String toString() {
		return "CommentNumEntity{status=" + status + ", message=" + message + ", data=" + data + "}";
	}
}
