/*
 * Builds a three-panel layout in which the left and right views get fixed widths from dimension
 * resources. The center view is wrapped in a new SlidingView that is as wide as the screen and is
 * added last. Call order matters: setCenterView hands mLeftView and mRightView to the SlidingView,
 * so the side views must be set first, as addViews does. showLeftView and showRightView change
 * which side panel is visible, then delegate to the SlidingView.
 */
package cn.privilin.chinaradio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.privilin.chinaradio.R;
import cn.privilin.chinaradio.utils.LogUtil;

public class SlidingMenu extends RelativeLayout implements SlidingShowListener{

	private SlidingView mSlidingView;
	private View mLeftView;
	private View mRightView;
	public static final int DIRECTION_LEFT = -1;
	public static final int DIRECTION_RIGHT = 1;
	
	
	
	
	public SlidingMenu(Context context) {
		super(context);
	}
	
	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}
	
	/**
	 * Side views are set before the center because setCenterView reads mLeftView and mRightView;
	 * swapping the order would pass null to the SlidingView.
	 */
	public void addViews(View leftView, View centerView, View rightView){
		setLeftView(leftView);
		setRightView(rightView);
		setCenterView(centerView);
	}

	public void setLeftView(View leftView) {
		RelativeLayout.LayoutParams behindParams = new RelativeLayout.LayoutParams(
				getResources().getDimensionPixelSize(R.dimen.left_width), LayoutParams.MATCH_PARENT);
		addView(leftView, behindParams);
		mLeftView = leftView;
	}

	public void setRightView(View rightView) {
		RelativeLayout.LayoutParams behindParams = new RelativeLayout.LayoutParams(
				getResources().getDimensionPixelSize(R.dimen.right_width), LayoutParams.MATCH_PARENT);
        // Pins the right panel to the right edge; the left panel needs no rule because
        // RelativeLayout places children at the top-left by default.
        behindParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(rightView, behindParams);
        mRightView = rightView;
	}

	public void setCenterView(View centerView) {
		// The width is the full display width in pixels, not the parent's width.
		RelativeLayout.LayoutParams aboveParams = new RelativeLayout.LayoutParams(
				getResources().getDisplayMetrics().widthPixels, LayoutParams.MATCH_PARENT);
		LogUtil.d("centerView width :    "+getResources().getDisplayMetrics().widthPixels);
		mSlidingView = new SlidingView(this.getContext());
		// Added after both side views, so RelativeLayout draws it above them.
		addView(mSlidingView, aboveParams);
		mSlidingView.setView(centerView);
		mSlidingView.invalidate();
		mSlidingView.setMenuView(mLeftView);
		mSlidingView.setDetailView(mRightView);
	}
	
	/**
	 * Fails with a NullPointerException if the left and center views have not been set; the right
	 * view's visibility is left unchanged.
	 */
	public void showLeftView(){
		mLeftView.setVisibility(View.VISIBLE);
		mSlidingView.showLeftView();
	}
	
	public void showRightView(){
		// Hides the left panel so only the right one shows behind the sliding view.
		mLeftView.setVisibility(View.GONE);
		mRightView.setVisibility(View.VISIBLE);
		mSlidingView.showRightView();
	}

	/**
	 * Empty body, so a slide direction reported here has no effect.
	 */
	@Override
	public void onSlidingShow(int direction) {
	}
}
