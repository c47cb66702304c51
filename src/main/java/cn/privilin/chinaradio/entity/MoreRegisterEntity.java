package cn.privilin.chinaradio.entity;

/**
 * 登录与注册的结果: status "1" is success
 */
public class MoreRegisterEntity {
	private String status;
	private String message;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
