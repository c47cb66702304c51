package cn.privilin.chinaradio;

import android.os.Bundle;
import android.view.View;

import cn.privilin.chinaradio.view.TopBarManager;

/**
 * 主持人: the presenters of the channels, the pictures that the news list's header fades in.
 */
public class CompereActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_compere);
		TopBarManager manager = new TopBarManager(this, R.string.compere);
		manager.setBackBg(R.drawable.anniu_fanghui);
		manager.setGuangButtonvisible(View.GONE);
	}
}
