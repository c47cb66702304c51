/*
 * Shows one news item's comment list with pull-to-refresh and load-more paging, plus a bottom box
 * for posting a comment. Requests run as SafeRunnable subclasses through submitRequest.
 * GetPLListRunnable fetches a page of comments, GetFaBiaoRunnable posts the typed text and
 * GetGenTieNumRunnable fetches the comment count, each storing its result in a field and sending a
 * message code through mHandler. processData reads those fields back by code to update the
 * adapter, the list's refresh state, the input box and the count label. page, canGetMore and
 * isLoadingNews are shared between the list callbacks, the runnables and processData, and every
 * request targets mUrl.
 */
package cn.privilin.chinaradio;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.privilin.chinaradio.adapter.CommentAdapter;
import cn.privilin.chinaradio.common.AppConstant;
import cn.privilin.chinaradio.common.SafeRunnable;
import news.cnr.cn.entity.CommentEntity;
import cn.privilin.chinaradio.entity.CommentNumEntity;
import cn.privilin.chinaradio.entity.PublishEntity;
import cn.privilin.chinaradio.entity.ResultEntity;
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.service.ChinaRadioService;
import cn.privilin.chinaradio.view.KeyboardListenRelativeLayout;
import cn.privilin.chinaradio.view.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import cn.privilin.chinaradio.request.ApiConstant;

/**
 * 评论和跟帖界面
 */
@SuppressLint("NewApi")
public class NewsPostActivity extends BaseActivity implements View.OnClickListener {
	// 跟帖布局
	private RelativeLayout content_gentie_top;
	// 下方包含编辑跟帖和发表
	private RelativeLayout content_bottom_genttie;
	// 跟帖的布局
	private RelativeLayout gentie_listrela;
	// 评论列表
	private XListView listView;
	private ImageView top_back;
	// 下方编辑的条，用于输入评论
	private EditText content_bottom_pinglun_text;
	private ImageView bottom_fabiao;
	// 顶部的评论数目
	private TextView content_top_pinglun_text;
	// 内容的信息
	private String content;
	// 监听键盘状态的根布局
	private KeyboardListenRelativeLayout relativeLayout;
	// 内容的id
	private String newsid;
	// 跟帖跟帖显示无，无网络状态
	private ImageView gtshibai;
	// 跟帖显示无
	private TextView gtshibaitext;

	/**
	 * Page currently requested; refresh resets it to 1 and each load-more adds one, so three
	 * load-mores after a refresh fetch page 4.
	 */
	private int page = 1;
	/**
	 * Number of comments per page sent to the server with each list request.
	 */
	private int pageNum = 10;
	private final int FABIAO_SUCCESS = 10;
	private final int FABIAO_FAIL = -10;
	private final int GENTIE_SUCCESS = 20;
	private final int GENTIE_FAIL = -20;
	private final static int DURING = 0;
	/**
	 * Set while GetPLListRunnable's request runs and cleared in its finally block; onResume reads
	 * it to avoid starting a second first-page load.
	 */
	private boolean isLoadingNews;
	/**
	 * False for a refresh, true for a load-more; it decides which field GetPLListRunnable fills
	 * (PLList or list) and how processData ends the list's refresh or load state.
	 */
	private boolean canGetMore = false;
	private String from, title;
	private String fabiaomessage;
	// 跟帖数目
	private int gentie;
	// 统一的接口
	private ChinaRadioService service = new ChinaRadioService();
	/**
	 * Comment endpoint on ApiConstant.SERVER; listing, counting and posting all go to this same
	 * URL.
	 */
	private String mUrl = ApiConstant.SERVER + "/webserver/comment.php";
	// 跟帖的滑动器
	private ScrollView content_ScrollView;
	// 跟帖的条目适配器
	private CommentAdapter adapter;
	// 评论列表数据
	private ResultEntity<CommentEntity> PLList;
	/**
	 * Holds only the latest load-more page, while PLList holds the latest first page; the adapter
	 * appends the former and is reset with the latter.
	 */
	private ResultEntity<CommentEntity> list;

	private ResultEntity<PublishEntity> fabiaobtn;
	private ResultEntity<CommentNumEntity> dataList;

	/**
	 * Message codes for list requests: FAIL_1 is an empty load-more page, FAIL an empty first
	 * page, ERROR a service exception during either, SUCCESS a non-empty page.
	 */
	private final static int REQUEST_NEWS_LIST_FAIL_1 = -101;
	private final int REQUEST_NEWS_LIST_SUCCESS = 100;
	private final int REQUEST_NEWS_LIST_FAIL = -100;
	private final int REQUEST_NEWS_LIST_ERROR = -102;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_news_post);
		// 初始化界面
		content_gentie_top = (RelativeLayout) findViewById(R.id.content_gentie_top);
		content_bottom_genttie = (RelativeLayout) findViewById(R.id.content_bottom_genttie);
		gentie_listrela = (RelativeLayout) findViewById(R.id.content_gentie_listrela);
		relativeLayout = (KeyboardListenRelativeLayout) findViewById(R.id.contentpage);
		// 获取顶部高度，减去之后获得评论列表高度
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		// UNSPECIFIED specs let each bar report its natural height here in onCreate, before the
		// layout pass has run.
		content_gentie_top.measure(w, h);
		int content_gentie_toph = content_gentie_top.getMeasuredHeight();
		content_bottom_genttie.measure(w, h);
		int content_bottom_genttieh = content_bottom_genttie.getMeasuredHeight();
		// 获取当前页面尺寸
		WindowManager wm = this.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		// 属性为RelativeLayout的XML，需要是RelativeLayout的Params，否则无用
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height - content_gentie_toph
				- content_bottom_genttieh - 14);
		// 初始化的界面元素
		listView = (XListView) findViewById(R.id.content_gentie_xlistview);
		// The list gets the full screen width and the height left after both bars and 14 more
		// pixels, e.g. 1280 - 96 - 110 - 14 = 1060 on a 1280-pixel-high screen with bars of 96 and
		// 110.
		listView.setLayoutParams(lp);
		top_back = (ImageView) findViewById(R.id.content_top_fanhui_genttie);
		content_bottom_pinglun_text = (EditText) findViewById(R.id.content_bottom_shurukuang_gentie);
		bottom_fabiao = (ImageView) findViewById(R.id.content_bottom_fabiao_gentie);
		content_ScrollView = (ScrollView) findViewById(R.id.content_list_scroll_gentie);
		// 获取传输的参数
		Intent intent = getIntent();
		// Extras from the opening Intent; newsid must hold an integer string, since
		// GetPLListRunnable parses it with Integer.parseInt on every page request.
		content = intent.getStringExtra("content");
		newsid = intent.getStringExtra("newsid");
		from = intent.getStringExtra("from");
		View view = LayoutInflater.from(NewsPostActivity.this).inflate(
				R.layout.content_news_webview, null);
		content_top_pinglun_text = (TextView) findViewById(R.id.content_top_text_pinglun);
		// 设置监听
		content_bottom_pinglun_text.setOnClickListener(this);
		bottom_fabiao.setOnClickListener(this);
		top_back.setOnClickListener(this);
		// 上下拉刷新
		listView.setScrollable(true);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		adapter = new CommentAdapter(NewsPostActivity.this);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh(XListView view) {
				// Refresh starts over at page 1 and marks the result to replace the adapter's
				// data.
				page = 1;
				canGetMore = false;
				submitRequest(new GetPLListRunnable(page));
			}

			@Override
			public void onLoadMore(XListView view) {
				// Load-more asks for the next page and marks the result to be appended.
				page++;
				canGetMore = true;
				submitRequest(new GetPLListRunnable(page));
			}
		});
		// 获取监听键盘高度
		relativeLayout
				.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener() {
					@Override
					public void onKeyboardStateChanged(int state) {
						switch (state) {
						case -3:// 键盘被弹出
							bottom_fabiao.setEnabled(true);
							bottom_fabiao.setClickable(true);
							content_bottom_pinglun_text.requestFocus();
							break;
						case -2:// 键盘被收起
							bottom_fabiao.setEnabled(true);
							bottom_fabiao.setClickable(true);
							content_bottom_pinglun_text
									.setText(content_bottom_pinglun_text
											.getText().toString());
							break;
						}
					}
				});

	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads the first page only when nothing has been loaded yet and no load is running, so
		// returning from the login screen keeps the current list.
		if (PLList == null && !isLoadingNews) {
			submitRequest(new GetPLListRunnable(page));
		}
	}

	protected void processData(int msgWhat) {
		switch (msgWhat) {
		case REQUEST_NEWS_LIST_FAIL_1:
			// An empty load-more page hides the footer but keeps the comments already shown.
			listView.setPullLoadEnableHide();
			if (canGetMore) {
				listView.stopLoadMore();
			} else {
				listView.stopRefresh();
			}
			break;
		case REQUEST_NEWS_LIST_FAIL:
			// An empty first page turns load-more off and shows the no-comments background image.
			listView.setPullLoadEnable(false);
			listView.setPullLoadEnableHide();
			listView.setBackgroundResource(R.drawable.zanwupinglun);
			if (canGetMore) {
				listView.stopLoadMore();
			} else {
				listView.stopRefresh();
			}
			break;
		case REQUEST_NEWS_LIST_ERROR:
			// A service error keeps the current list; it only stops the pull indicator and shows a
			// toast.
			if (canGetMore) {
				listView.stopLoadMore();
			} else {
				listView.stopRefresh();
			}
			Toast.makeText(NewsPostActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
			break;
		case REQUEST_NEWS_LIST_SUCCESS:
			listView.setPullLoadEnable(true);
			// canGetMore is read again here, not carried with the message, so it must still match
			// the request that produced this code.
			if (canGetMore) {
				listView.stopLoadMore();
				adapter.addData(list);
			} else {
				SimpleDateFormat format = new SimpleDateFormat(
						"yyyy-MM-dd HH-mm-ss", Locale.CHINA);
				listView.setRefreshTime(format.format(new Date(System
						.currentTimeMillis())));
				listView.stopRefresh();
				adapter.initData(PLList);
			}
			// The check reads the page just loaded: list on load-more, PLList otherwise. With 10
			// per page, a page of 7 items hides the load-more footer.
			if ((canGetMore ? list : PLList).getList().size() < 10) {
				listView.setPullLoadEnableHide();
			}
			adapter.notifyDataSetChanged();
			break;
		case FABIAO_SUCCESS:
			// The toast shows the first entry's message from the publish result, and the input box
			// is emptied only on this success path.
			fabiaomessage = fabiaobtn.getList().get(0).getMessage();
			content_bottom_pinglun_text.setText("");
			Toast.makeText(NewsPostActivity.this, fabiaomessage,
					Toast.LENGTH_SHORT).show();
			break;
		case GENTIE_SUCCESS:
			// The first entry's message carries the count as text, e.g. "25" becomes the label
			// "25跟帖"; FAIL codes from the count and publish requests have no case here and change
			// nothing.
			gentie = Integer.parseInt(dataList.getList().get(0).getMessage());
			content_top_pinglun_text.setText(gentie + "跟帖");
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.content_top_fanhui_genttie:
			// 返回按钮
			finish();
			break;
		case R.id.content_bottom_shurukuang_gentie:
			// 弹出编辑框
			content_bottom_pinglun_text.postDelayed(new Runnable() {
				@Override
				public void run() {
					content_ScrollView.fullScroll(ScrollView.FOCUS_DOWN);
				}
			}, 100);

			break;
		case R.id.content_bottom_fabiao_gentie:
			// 先判断是否登陆
			if (AppConstant.DENGLU_UID == null
					|| AppConstant.DENGLU_UID.isEmpty()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						NewsPostActivity.this);
				builder.setTitle("提示")
						.setMessage("您还没有登陆，现在登陆吗?")
						.setPositiveButton("是",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										Intent i = new Intent(
												NewsPostActivity.this,
												NewsLoginActivity.class);
										startActivity(i);
									}
								})
						.setNeutralButton("否",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {

									}
								}).show();

			} else {
				// The trimmed check covers the other two, so text of only spaces such as "   " is
				// rejected with a toast and not posted.
				if (content_bottom_pinglun_text.getText().toString()
						.equals("")
						|| content_bottom_pinglun_text.getText().toString()
								.trim().equals("")
						|| content_bottom_pinglun_text.getText().toString()
								.isEmpty()) {
					Toast.makeText(NewsPostActivity.this, "请输入内容",
							Toast.LENGTH_SHORT).show();

				} else {
					submitRequest(new GetFaBiaoRunnable());
				}
			}
			// Runs on every tap of the publish button, logged in or not and with or without text,
			// so the count label is refreshed each time.
			submitRequest(new GetGenTieNumRunnable());
			break;
		}

	}

	class GetPLListRunnable extends SafeRunnable {
		private int page;

		public GetPLListRunnable(int page) {
			this.page = page;
		}

		@Override
		public void requestData() throws ServiceException {
			isLoadingNews = true;
			try {
				// The branch uses canGetMore's value at the moment the request runs, not when it
				// was submitted.
				if (canGetMore) {
					list = service.getCommentListEntity(mUrl, this.page,
							Integer.parseInt(newsid), pageNum);
					if (list == null || list.getList() == null
							|| list.getList().isEmpty()) {
						mHandler.sendEmptyMessage(REQUEST_NEWS_LIST_FAIL_1);
					} else {
						mHandler.sendEmptyMessage(REQUEST_NEWS_LIST_SUCCESS);
					}
				} else {
					PLList = service.getCommentListEntity(mUrl, this.page,
							Integer.parseInt(newsid), pageNum);
					if (PLList == null || PLList.getList() == null
							|| PLList.getList().isEmpty()) {
						mHandler.sendEmptyMessage(REQUEST_NEWS_LIST_FAIL);
					} else {
						mHandler.sendEmptyMessage(REQUEST_NEWS_LIST_SUCCESS);
					}
				}
			} finally {
				// The finally block clears the flag even when the service throws, so a failed
				// first load does not block onResume's later attempt.
				isLoadingNews = false;
			}

		}

		@Override
		public void processServiceException(ServiceException e) {
			// Refresh and load-more failures both end up as REQUEST_NEWS_LIST_ERROR.
			mHandler.sendEmptyMessage(REQUEST_NEWS_LIST_ERROR);
		}

	}

	/**
	 * 获取跟帖数目，参数：newsid
	 */

	class GetGenTieNumRunnable extends SafeRunnable {

		@Override
		public void requestData() throws ServiceException {
			// The count request sends newsid as the raw string, while the list request parses it
			// to an int.
			dataList = service.getCommentNumEntity(mUrl, newsid);
			if (dataList == null || dataList.getList() == null
					|| dataList.getList().isEmpty()) {
				mHandler.sendEmptyMessage(GENTIE_FAIL);
			} else {
				mHandler.sendEmptyMessage(GENTIE_SUCCESS);
			}

		}

		/**
		 * Service exceptions from the count request send no message, so the label keeps its last
		 * value.
		 */
		@Override
		public void processServiceException(ServiceException e) {

		}

	}

	/**
	 * 发表跟帖，参数：newsid，内容，评论，标题
	 */

	class GetFaBiaoRunnable extends SafeRunnable {
		private final String commentText = content_bottom_pinglun_text.getText().toString();

		@Override
		public void requestData() throws ServiceException {
			// The comment text is read from the EditText when the button is tapped, not when
			// the request runs.
			fabiaobtn = service.getPublishEntity(mUrl, newsid, content,
					commentText, title);
			// A null or empty publish result sends FABIAO_FAIL, which processData ignores, so the
			// typed text stays in the box.
			if (fabiaobtn == null || fabiaobtn.getList() == null
					|| fabiaobtn.getList().isEmpty()) {
				mHandler.sendEmptyMessage(FABIAO_FAIL);
			} else {
				mHandler.sendEmptyMessage(FABIAO_SUCCESS);
			}

		}

		/**
		 * Publishing errors are dropped without any message, leaving the text in place.
		 */
		@Override
		public void processServiceException(ServiceException e) {

		}

	}

	/**
	 * 检查网络
	 */

	public boolean isNetworkConnected(Context context) {
		// Same check as the login screen's: false for a null context or no active network,
		// otherwise the active network's isAvailable().
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}
}
