/*
 * Wraps a title bar, finding its title text, back button and right button, and offers setters for
 * their text, images, visibility and click handlers. Both constructors locate the bar and then
 * call initView, which fills the fields every setter uses. Touch listeners that return true are
 * attached to the bar, the title and the inner layout, so touches there are consumed. Only the
 * Activity constructor gives the back button a default action, finishing the activity.
 */
package cn.privilin.chinaradio.view;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.privilin.chinaradio.R;

public class TopBarManager {
	Activity mActivity;
	private ImageView back;
	private ImageView guang;
	private View topBar;
	private TextView title;
	private RelativeLayout relativeLayout;
	/**
	 * mActivity is assigned only here; the View constructor leaves it null.
	 */
	public TopBarManager(final Activity activity,int resourceId) {
		this.mActivity = activity;
		topBar = activity.findViewById(R.id.common_title);
		topBar.setOnTouchListener(new setOnTouch());
		initView(resourceId);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				activity.finish();
			}
		});
	}
	/**
	 * Gives the back button no default action; set one with setBackClickListener.
	 */
	public TopBarManager(View mView,int resourceId) {
		this.topBar = mView;
		topBar.setOnTouchListener(new setOnTouch());
		initView(resourceId);
	}
	
	/**
	 * View.findViewById also matches the view itself, so with the Activity constructor this hides
	 * the whole bar.
	 */
	public void setGONEView(){
		topBar.findViewById(R.id.common_title).setVisibility(View.GONE);
	}
	
	public void setVISIBLEView(){
		topBar.findViewById(R.id.common_title).setVisibility(View.VISIBLE);
	}

	public void initView(int titleResource){
		relativeLayout = (RelativeLayout) topBar.findViewById(R.id.common_title2);
		title = (TextView) topBar.findViewById(R.id.titleText);
		back = (ImageView) topBar.findViewById(R.id.anniu_liebiao);
		guang = (ImageView) topBar.findViewById(R.id.anniu_guangbo);
		
		title.setOnTouchListener(new setOnTouch());
		relativeLayout.setOnTouchListener(new setOnTouch());
		// titleResource is a string resource id, passed to setText(int).
		title.setText(titleResource);
	}
	
	public class setOnTouch implements View.OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Consumes every touch event that reaches the view.
			return true;
		}
	}
	/**
	 * 两个按钮的可见性
	 * @param leftVisible
	 * @param rightVisible 
	 */
	public void setVisible(int leftVisible,int rightVisible){
		// Expects View.VISIBLE, View.INVISIBLE or View.GONE.
		back.setVisibility(leftVisible);
		guang.setVisibility(rightVisible);
	}
	/**
	 * 左边按钮的可见性
	 * 
	 * @param leftVisible
	 */
	public void setBackButtonVisible(int leftVisible){
		back.setVisibility(leftVisible);
	}
	/**
	 * 右边按钮的可见性
	 * @param rightVisible 
	 */
	public void setGuangButtonvisible(int rightVisible){
		guang.setVisibility(rightVisible);
	}
	/**
	 * 左边按钮的监听事件
	 * @param left
	 */
	public void setBackClickListener(View.OnClickListener left) {
		back.setOnClickListener(left);
	}
	/**
	 * 右边按钮的监听事件
	 * @param right
	 */
	public void setGuangClickListener(View.OnClickListener right) {
		guang.setOnClickListener(right);
	}
	/**
	 * Replaces any handlers set earlier, including the constructor's finish action.
	 */
	public void setOnClickListener(View.OnClickListener left, View.OnClickListener right) {
		back.setOnClickListener(left);
		guang.setOnClickListener(right);
	}
	public void setTitleContent(String mText){
		title.setText(mText);
	}
	/**
	 * 设置右边图片
	 * */
	public void setGuangBg(int id){
		guang.setImageResource(id);
	}
	/**
	 * 设置左边图片
	 * */
	public void setBackBg(int id){
		back.setImageResource(id);
	}
}
