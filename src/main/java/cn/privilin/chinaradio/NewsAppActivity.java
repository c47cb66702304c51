package cn.privilin.chinaradio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.privilin.chinaradio.request.ApiConstant;
import cn.privilin.chinaradio.view.TopBarManager;

/**
 * 应用推荐: the other apps, each opened at its download address.
 */
public class NewsAppActivity extends BaseActivity {
	private static final String[] APPS = { ApiConstant.API_NEWS_ZNH, ApiConstant.API_NEWS_CNRNEWS, ApiConstant.API_NEWS_SHINYV };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_radio);
		TopBarManager manager = new TopBarManager(this, R.string.apps);
		manager.setBackBg(R.drawable.anniu_fanghui);
		manager.setGuangButtonvisible(View.GONE);
		String[] names = new String[APPS.length];
		for (int i = 0; i < APPS.length; i++) {
			java.util.List<String> path = Uri.parse(APPS[i]).getPathSegments();
			names[i] = path.get(path.size() - 1).equals("download") ? path.get(path.size() - 2) : path.get(path.size() - 1);
		}
		ListView listView = (ListView) findViewById(R.id.lv_collect);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(APPS[position])));
			}
		});
	}
}
