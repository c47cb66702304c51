/*
 * Callback pair through which an authentication attempt reports success or failure.
 */
package cn.privilin.chinaradio.common;

public interface AuthListener {
	public void authSuccess();

	public void authFail();
}
