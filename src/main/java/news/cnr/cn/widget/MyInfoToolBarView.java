/*
 * A top bar inflated from topbar_my with a left image button, a right text button, a title and a
 * bottom line. ButterKnife fills the fields in the constructor and sends both button clicks to
 * onClick, which passes them on to the MyInfoClickListener if one is set.
 */
package news.cnr.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import news.cnr.cn.R;

public class MyInfoToolBarView extends LinearLayout {

	MyInfoClickListener myInfoClickListener;
	@Bind(R.id.btn_topmain_left)
	ImageView btnTopmainLeft;
	@Bind(R.id.btn_topmain_right)
	TextView btnTopmainRight;
	@Bind(R.id.tv_topmain_title)
	TextView tvTopmainTitle;
	@Bind(R.id.view_line)
	View line;

	public MyInfoToolBarView(Context context) {
		this(context, null);
	}

	public MyInfoToolBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with attach true makes the bar's views children of this layout, and bind looks
		// them up there.
		View view = inflater.inflate(R.layout.topbar_my, this, true);
		ButterKnife.bind(this, view);
	}

	public void setTitleBarClick(MyInfoClickListener myInfoClickListener) {
		this.myInfoClickListener = myInfoClickListener;
	}

	/**
	 * A null argument leaves that text as it was, so setTitleBar(title) keeps the current
	 * right-hand text.
	 */
	public void setTitleBar(String title, String rightstr) {
		if (rightstr != null)
			setRight(rightstr);
		if (title != null)
			setTitle(title);
	}

	public void setBottomLine(int visibility) {
		line.setVisibility(visibility);
	}

	public void setTitleBar(String title) {

		setTitleBar(title, null);
	}

	private void setTitle(String title) {
		tvTopmainTitle.setText(title);
	}

	private void setRight(String rightStr) {
		btnTopmainRight.setText(rightStr);
	}

	@OnClick({ R.id.btn_topmain_left, R.id.btn_topmain_right })
	public void onClick(View view) {
		// Without a listener, taps on either button are ignored.
		switch (view.getId()) {
		case R.id.btn_topmain_left:
			if (myInfoClickListener != null) {
				myInfoClickListener.OnLeftClick();
			}
			break;
		case R.id.btn_topmain_right:
			if (myInfoClickListener != null) {
				myInfoClickListener.OnRightClick();
			}
			break;

		default:
			break;
		}
	}

	public interface MyInfoClickListener {
		public void OnLeftClick();

		public void OnRightClick();

	}
}
