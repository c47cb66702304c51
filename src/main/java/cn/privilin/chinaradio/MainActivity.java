package cn.privilin.chinaradio;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.privilin.chinaradio.fragment.ContentFragment;
import cn.privilin.chinaradio.fragment.LeftFragment;
import cn.privilin.chinaradio.view.SlidingMenu;
import cn.privilin.chinaradio.view.TopBarManager;

/**
 * 主页面: the channel menu (LeftFragment) under the news list of the chosen channel
 * (ContentFragment); the top bar's left button slides the menu in and out, its right button opens
 * the radio.
 */
public class MainActivity extends BaseActivity {
	/** Login state of this version, set by login and register and shown by the settings. */
	public static boolean islogin = false;
	/** The settings' login row, which SetActivity binds. */
	public static TextView textuser;
	private SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		slidingMenu = (SlidingMenu) findViewById(R.id.slidingMenu);
		LayoutInflater inflater = LayoutInflater.from(this);
		slidingMenu.addViews(inflater.inflate(R.layout.home_left, null), inflater.inflate(R.layout.home_center, null),
				new FrameLayout(this));
		TopBarManager manager = new TopBarManager(this, R.string.news_list);
		manager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slidingMenu.showLeftView();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, RadioActivity.class));
				overridePendingTransition(R.anim.in_from_down, R.anim.out_to_up);
			}
		});
		LeftFragment menu = new LeftFragment(manager, new LeftFragment.OnCallBackItemClickListener() {
			@Override
			public void callbackItemClick() {
				slidingMenu.showLeftView();
			}
		});
		manager.setTitleContent(menu.title[0]);
		getSupportFragmentManager().beginTransaction().replace(R.id.left_container, menu)
				.replace(R.id.mid_container, new ContentFragment(0)).commit();
	}
}
