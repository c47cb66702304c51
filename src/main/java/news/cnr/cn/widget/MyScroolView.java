/*
 * A ScrollView that passes each of its scroll changes to a MyRecyclerView, but only while a
 * MyLinearLayout has been set and is visible. Both come from setters and start as null, so nothing
 * is passed until both are set.
 */
package news.cnr.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class MyScroolView extends ScrollView {

	public MyScroolView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyScroolView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScroolView(Context context) {
		super(context);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The visibility check runs on every scroll, so hiding the video container stops
		// forwarding at once.
		if (i_recomend_news != null && videoView != null
				&& videoView.getVisibility() == View.VISIBLE) {
			i_recomend_news.onScrollChanged(l, t, oldl, oldt);
		}
	}

	MyRecyclerView i_recomend_news;
	MyLinearLayout videoView;

	public void setVideoView(MyLinearLayout videoView) {
		this.videoView = videoView;
	}

	public void setI_recomend_news(MyRecyclerView i_recomend_news) {
		this.i_recomend_news = i_recomend_news;
	}

}
