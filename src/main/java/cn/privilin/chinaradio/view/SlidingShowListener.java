/*
 * Callback for a slide direction, -1 for left and 1 for right.
 */
package cn.privilin.chinaradio.view;

public interface SlidingShowListener {

	void onSlidingShow(int direction);
}
