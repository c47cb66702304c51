/*
 * Runs a keyword news search and shows paged results in a pull-to-refresh list. Pressing enter or
 * pulling down calls loadFirstPage, while scrolling to the end or tapping the adapter's refresh
 * control calls loadDateMore. Both ask the presenter for page pageIndex + 1, and the presenter
 * answers through refreshDates. Three fields are shared by these paths: loading blocks
 * scroll-triggered requests, pageIndex counts pages already shown, and staleReplies makes
 * refreshDates drop replies to requests that a newer first-page load has overtaken.
 */
package news.cnr.cn.mvp.news;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.mvp.news.presenter.NewsSearchPresenter;
import news.cnr.cn.mvp.news.view.INewsSearchView;
import news.cnr.cn.utils.NewsListJumpUtil;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.MVideoViewManger;
import news.cnr.cn.widget.MyLinearLayout;
import news.cnr.cn.widget.MyRecyclerView;

/**
 * 新闻搜索
 * 
 */

public class NewsSearchActivity extends BaseActivity<INewsSearchView, NewsSearchPresenter>
		implements MVideoViewManger.NotifyScreenChange, INewsSearchView {

	@Bind(R.id.key_words_container_rl)
	RelativeLayout keyWordsContainerRl;
	@Bind(R.id.key_words_et)
	EditText keyWordsEt;
	@Bind(R.id.scroolView)
	MyRecyclerView scroolView;
	@Bind(R.id.video)
	MyLinearLayout videoView;
	@Bind(R.id.refreshView)
    PtrClassicFrameLayout refreshView;
	private LinearLayoutManager layoutManager;
	private TopLineFragmentAdapter mAdapter;
	/**
	 * Number of result pages already added; 0 means the next reply replaces the list. Requests ask
	 * for pageIndex + 1, and only refreshDates advances it, and only when a reply carries items.
	 */
	private int pageIndex = 0;
	/**
	 * Set by loadDateMore and loadFirstPage and cleared in refreshDates. It keeps the scroll
	 * listener from asking for another page while one is pending.
	 */
	private boolean loading = false;
	/**
	 * Replies still owed to requests that a newer first-page load has superseded; they are skipped.
	 */
	private int staleReplies = 0;

	@Override
	public NewsSearchPresenter initPresenter() {
		return new NewsSearchPresenter();
	}

	@Override
	public int getLayoutResID() {
		return R.layout.activity_news_search;
	}

	@Override
	public void initActivity() {
		keyWordsEt.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
				// Acts on key release only, so one enter press sends one search; returning false
				// lets the edit text handle the key as usual.
				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& keyEvent.getAction() == KeyEvent.ACTION_UP) {
					String keyWord = keyWordsEt.getText().toString();
					if (!TextUtils.isEmpty(keyWord)) {
						((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
								.hideSoftInputFromWindow(getCurrentFocus()
										.getWindowToken(),
										InputMethodManager.HIDE_NOT_ALWAYS);
						loadFirstPage();
					} else {
						Tip.tiplong(NewsSearchActivity.this, "请输入关键字");
					}
				}
				return false;
			}
		});

		videoView.initInfor(scroolView, this, this);
		layoutManager = new LinearLayoutManager(this);
		scroolView.setLayoutManager(layoutManager);
		mAdapter = new TopLineFragmentAdapter(this, false, true);
		scroolView.setAdapter(mAdapter);
		mAdapter.setNestParent(refreshView);
		mAdapter.setVideoView(videoView);
		mAdapter.setJumpNewsDetails(jumpNewsDetails);
		refreshView.setLastUpdateTimeRelateObject(this);
		refreshView.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				// Deciding whether a pull may start also hides the inline video once the list has
				// moved down from the top of its parent.
				if(videoView != null && scroolView != null){
					if(scroolView.getTop() > 0){
						videoView.setVisibility(View.GONE);
					}
				}
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						scroolView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				loadFirstPage();
			}
		});
		mAdapter.setOnClickRefreshListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadDateMore();
			}
		});
		scroolView
				.addOnScrollListener(mOnScrollListener);
	}
	/**
	 * Requests the next page when a scroll whose last movement went downward comes to rest with
	 * the final adapter item visible. Example: with 20 items and last visible position 19, 19 + 1
	 * equals 20, so loadDateMore runs.
	 */
	private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
		private int lastVisibleItem;
		private boolean refreshTag = true;

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			lastVisibleItem = layoutManager
					.findLastVisibleItemPosition();
			// refreshTag stays true after any upward or zero scroll, so an idle state reached that
			// way never loads more.
			if (dy > 0) {
				refreshTag = false;
			} else {
				refreshTag = true;
			}
		}

		public void onScrollStateChanged(RecyclerView recyclerView,
				int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			// Nothing is requested while a reply is pending, which keeps a second request for the
			// same page from going out.
			if (loading || refreshTag) {
				return;
			}
			if (newState == RecyclerView.SCROLL_STATE_IDLE
					&& lastVisibleItem + 1 == mAdapter
							.getItemCount()) {
				loadDateMore();
			}
		}
	};
	private void loadDateMore() {
		String keyWord = keyWordsEt.getText().toString();
		if (!TextUtils.isEmpty(keyWord)) {
			loading = true;
			mAdapter.setLoadType(2);
			// pageIndex is left unchanged here; it advances only when refreshDates receives items,
			// so an empty or skipped reply lets the same page be asked for again.
			presenter.loadNewsByKeyWords(pageIndex + 1, keyWord);
		} else {
			Tip.tiplong(NewsSearchActivity.this, "请输入关键字");
		}
	}

	private void loadFirstPage() {
		String keyWord = keyWordsEt.getText().toString();
		if (!TextUtils.isEmpty(keyWord)) {
			// A request is already pending, so counting it makes refreshDates skip one reply
			// before handling another. Example: page 2 is pending and the user searches again;
			// staleReplies becomes 1, the next reply is dropped, and the one after is shown.
			if (loading) {
				staleReplies++;
			}
			loading = true;
			// Resetting pageIndex makes the accepted reply clear the adapter before adding its
			// items.
			pageIndex = 0;
			presenter.loadNewsByKeyWords(pageIndex + 1, keyWord);
		} else {
			Tip.tiplong(NewsSearchActivity.this, "请输入关键字");
		}
	}
	private View.OnClickListener jumpNewsDetails = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Object o = v.getTag();
			// Only views tagged with a NewsRecommend open details; clicks on views with any other
			// tag are ignored.
			if (o instanceof NewsRecommend) {
				newsJump(NewsSearchActivity.this, (NewsRecommend) o);
			}
		}
	};
	public static void newsJump(Activity activity, NewsRecommend newsRecommend) {
		if (activity == null || newsRecommend == null) {
			return;
		}
		NewsListJumpUtil.newsJump(activity, newsRecommend, null);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Hides the inline video whenever the screen leaves the foreground.
		videoView.hideVideo();
	}
	@OnClick({ R.id.left_back_iv, R.id.clear_key_words_iv })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_back_iv:
			finish();
			break;
		case R.id.clear_key_words_iv:
			keyWordsEt.setText("");
			break;
		default:
			break;
		}
	}

	@Override
	public void notifyScreenChange(boolean fullScreen) {
		// Hides the search bar while video is full screen and shows it again otherwise.
		if (fullScreen) {
			keyWordsContainerRl.setVisibility(View.GONE);
		} else {
			keyWordsContainerRl.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void refreshDates(ArrayList<NewsRecommend> dates) {
		// Each skipped reply uses up one count and leaves loading set, because the newer request
		// is still pending.
		if (staleReplies > 0) {
			staleReplies--;
			return;
		}
		loading = false;
		refreshView.refreshComplete();
		// An empty first page keeps the old items on screen; an empty later page only switches the
		// adapter's load type.
		if (dates == null || dates.size() == 0) {
			if (pageIndex != 0) {
				mAdapter.setLoadType(3);
			}
			return;
		}
		// Example: at pageIndex 0 the list is cleared, page 1 is added and pageIndex becomes 1;
		// the next reply appends page 2 and makes it 2.
		if (pageIndex == 0) {
			mAdapter.clearDate();
		} else {
			mAdapter.setLoadType(1);
		}
		pageIndex++;
		mAdapter.addData(dates);
	}
}
