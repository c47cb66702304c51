package cn.privilin.chinaradio;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.privilin.chinaradio.dao.SCNewsDAO;
import cn.privilin.chinaradio.view.TopBarManager;

/**
 * 我的收藏: the news kept in scnew by NewsContentActivity; a row opens the article again.
 */
public class CollectActivity extends BaseActivity {
	private final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_radio);
		TopBarManager manager = new TopBarManager(this, R.string.collect);
		manager.setBackBg(R.drawable.anniu_fanghui);
		manager.setGuangButtonvisible(View.GONE);
		listView = (ListView) findViewById(R.id.lv_collect);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Map<String, String> row = rows.get(position);
				Intent intent = new Intent(CollectActivity.this, NewsContentActivity.class);
				intent.putExtra("newsid", row.get("_newsid"));
				intent.putExtra("title", row.get("newstitle"));
				intent.putExtra("newsdetail", row.get("newsdetail"));
				intent.putExtra("newstime", row.get("newstime"));
				intent.putExtra("content", row.get("newsuri"));
				intent.putExtra("from", row.get("newsfrom"));
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		rows.clear();
		Cursor cursor = getContentResolver().query(SCNewsDAO.CONTENT_URI, null, null, null, null);
		while (cursor != null && cursor.moveToNext()) {
			Map<String, String> row = new HashMap<String, String>();
			for (String column : cursor.getColumnNames()) {
				row.put(column, cursor.getString(cursor.getColumnIndex(column)));
			}
			rows.add(row);
		}
		if (cursor != null) {
			cursor.close();
		}
		listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] { "newstitle", "newstime" }, new int[] { android.R.id.text1, android.R.id.text2 }));
	}
}
