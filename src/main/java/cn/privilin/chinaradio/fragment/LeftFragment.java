/*
 * Builds a side list of five fixed program entries and turns a tap or a drag on an entry into a
 * change of the main screen. onCreateView inflates the layout and fills newsList through initData.
 * It binds that list to a NewsDataAdapter and routes both the item click and the DragListView move
 * callback to getOnItemClickListener. That method updates the adapter, sets the top bar title,
 * notifies the optional callback and swaps a ContentFragment into mid_container. Two other views
 * launch the collection and settings screens.
 */
package cn.privilin.chinaradio.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.privilin.chinaradio.CollectActivity;
import cn.privilin.chinaradio.R;
import cn.privilin.chinaradio.SetActivity;
import cn.privilin.chinaradio.adapter.NewsDataAdapter;
import cn.privilin.chinaradio.entity.NewsDataEntity;
import cn.privilin.chinaradio.view.DragListView;
import cn.privilin.chinaradio.view.TopBarManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because the fragment has a constructor with arguments besides the
 * empty one.
 */
@SuppressLint("ValidFragment")
public class LeftFragment extends BaseFragment implements View.OnClickListener {

	private FragmentManager fragmentmanager;
	private DragListView nList;
	private List<NewsDataEntity> newsList;
	private NewsDataAdapter adapter;
	private OnCallBackItemClickListener callbackItemClickListener = null;
	/**
	 * Parallel to zhaiyao by index; initData reads indices 0 to 4 of both, so each array needs at
	 * least five entries.
	 */
	public String[] title = { "央广新闻", "新闻纵横", "新闻晚高峰", "央广夜新闻", "全球华语广播网" };
	public String[] zhaiyao = { "第一时间", "追问新闻", "新闻事中新闻人", "照亮新闻的背后", "换个角度看世界" };

	// 标题内容设置
	private TopBarManager manager;

	public LeftFragment() {
	}

	/**
	 * Supplies the top bar manager and the callback that getOnItemClickListener uses; the empty
	 * constructor leaves both null.
	 */
	public LeftFragment(TopBarManager manager,
			OnCallBackItemClickListener callbackItemClickListener) {
		this.manager = manager;
		this.callbackItemClickListener = callbackItemClickListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept so getOnItemClickListener can start transactions later; it and adapter are set only
		// here, so item handling needs onCreateView to have run first.
		fragmentmanager = getFragmentManager();
		View view = inflater.inflate(R.layout.fragment_left, container, false);
		/*************************** ↓↓↓↓↓↓↓↓获取控件↓↓↓↓↓↓↓↓↓ ****************************/
		LinearLayout collect = (LinearLayout) view
				.findViewById(R.id.layout_shouchang);
		ImageView set = (ImageView) view.findViewById(R.id.anniu_shezhi);
		nList = (DragListView) view.findViewById(R.id.nList);
		/*************************** ↑↑↑↑↑↑↑↑获取控件↑↑↑↑↑↑↑↑↑ ****************************/

		/*************************** ↓↓↓↓↓↓↓↓事件监听↓↓↓↓↓↓↓↓↓ ****************************/
		collect.setOnClickListener(this);
		set.setOnClickListener(this);
		/*************************** ↑↑↑↑↑↑↑↑事件监听↑↑↑↑↑↑↑↑↑ ****************************/

		initData();
		adapter = new NewsDataAdapter(getActivity(), newsList);
		nList.setAdapter(adapter);
		// 点击条目实现监听
		nList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				getOnItemClickListener(position);
			}
		});

		// A drag move on the list selects the entry at that position exactly as a tap does.
		nList.setOnMoveListener(new DragListView.onMoveListener() {

			@Override
			public void onMove(int position) {
				getOnItemClickListener(position);
			}
		});

		return view;
	}

	// 条目文本内容设置
	public void initData() {
		// Each entry's id is its index as a string, so the id that getOnItemClickListener parses
		// back equals the position: index 2 gives id "2" and then ContentFragment(2).
		newsList = new ArrayList<NewsDataEntity>();
		for (int i = 0; i < 5; i++) {
			NewsDataEntity news = new NewsDataEntity();
			news.setId(i + "");
			news.setTitle(title[i]);
			news.setDetail(zhaiyao[i]);
			newsList.add(news);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 进入收藏界面
		case R.id.layout_shouchang:
			startActivity(new Intent(getActivity(), CollectActivity.class));

			break;
		// 进入设置界面
		case R.id.anniu_shezhi:
			startActivity(new Intent(getActivity(), SetActivity.class));
			break;

		default:
			break;
		}
	}

	/**
	 * The title and the ContentFragment argument both come from the adapter's list at position, so
	 * position must be within that list's size; the replace discards whatever fragment was in
	 * mid_container.
	 */
	public void getOnItemClickListener(int position) {
		adapter.notifyDataSetChanged();
		adapter.modifyStates(position);
		manager.setTitleContent(adapter.getList().get(position).getTitle());
		if (callbackItemClickListener != null) {
			callbackItemClickListener.callbackItemClick();
		}
		ContentFragment fragment = new ContentFragment(Integer.valueOf(adapter
				.getList().get(position).getId().toString()));
		FragmentTransaction transaction = fragmentmanager.beginTransaction();
		transaction.replace(R.id.mid_container, fragment);
		transaction.commit();
	}

	public interface OnCallBackItemClickListener {
		public void callbackItemClick();
	}

}
