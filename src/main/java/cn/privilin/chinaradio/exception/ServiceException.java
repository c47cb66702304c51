package cn.privilin.chinaradio.exception;

/**
 * A request or its reply failed.
 */
public class ServiceException extends Exception {
	public ServiceException() {
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
