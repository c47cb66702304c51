package cn.privilin.chinaradio.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * The centre panel of SlidingMenu: it slides right to show the menu (left panel) or left to show
 * the detail (right panel); a tap on it while it is slid away slides it back.
 */
public class SlidingView extends ViewGroup {
	private final Scroller scroller;
	private View view;
	private View menuView;
	private View detailView;

	public SlidingView(Context context) {
		super(context);
		scroller = new Scroller(context);
	}

	public void setView(View view) {
		if (this.view != null) {
			removeView(this.view);
		}
		this.view = view;
		addView(view);
	}

	public void setMenuView(View menuView) {
		this.menuView = menuView;
	}

	public void setDetailView(View detailView) {
		this.detailView = detailView;
	}

	/** Shows the menu, or closes it when it shows. */
	public void showLeftView() {
		slideTo(getScrollX() == 0 && menuView != null ? -menuView.getWidth() : 0);
	}

	/** Shows the detail, or closes it when it shows. */
	public void showRightView() {
		slideTo(getScrollX() == 0 && detailView != null ? detailView.getWidth() : 0);
	}

	private void slideTo(int x) {
		scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 300);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// while slid away the centre panel only takes the tap that slides it back
		return getScrollX() != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getScrollX() != 0 && event.getAction() == MotionEvent.ACTION_UP) {
			slideTo(0);
		}
		return getScrollX() != 0 || super.onTouchEvent(event);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (view != null) {
			view.measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (view != null) {
			view.layout(0, 0, r - l, b - t);
		}
	}
}
