/*
 * Callbacks reporting that a share operation started, then succeeded or failed.
 */
package cn.privilin.chinaradio.common;

public interface ShareListener {

	public void startShare();

	public void shareSuccess();

	public void shareFail();
}
