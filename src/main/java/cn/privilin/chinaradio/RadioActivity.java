/*
 * Shows the day's radio schedule in a list and plays a live stream through the shared CNRPlayer.
 * initView fetches the schedule with GetXmlRunnable, which appends today's date to the URL. It
 * also starts a thread that posts a refresh tick to MyHandler every 3 seconds. The adapter's play
 * and pause callbacks drive the player, and a player listener refreshes the list and flips the
 * static ReadioAdapter.flag. onDestroy stops the polling loop, drops queued ticks and removes the
 * listener.
 */
package cn.privilin.chinaradio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cn.privilin.chinaradio.adapter.ReadioAdapter;
import news.cnr.cn.utils.CNRPlayer;
import cn.privilin.chinaradio.common.SafeRunnable;
import cn.privilin.chinaradio.entity.ReadioEntity;
import cn.privilin.chinaradio.entity.ResultEntity;
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.service.ChinaRadioService;
import cn.privilin.chinaradio.view.TopBarManager;

import java.util.Calendar;
import cn.privilin.chinaradio.request.ApiConstant;

public class RadioActivity extends BaseActivity implements
		ReadioAdapter.PlayClickListener, ReadioAdapter.PauseClickListener,
		ReadioAdapter.PositionClickListener {

	private String TAG = "RadioActivity";

	private ReadioAdapter adapter;
	private ListView listView;
	/**
	 * Receives the refresh ticks, separate from the inherited mHandler that carries the fetch
	 * result to processData.
	 */
	private MyHandler handler;
	private boolean isFlag = true;
	/**
	 * Code sent by GetXmlRunnable after readio is set, and handled in processData.
	 */
	private final int XMLGET_SUCCES = 100;

	private ResultEntity<ReadioEntity> readio;
	private TopBarManager manager;
	private CNRPlayer cnrplay;
	private CNRPlayer.OnPlayerCallBackListener playerListener;
	private final int XMLGET_FAIL = -100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		// The listener is kept in a field so onDestroy can remove this same instance from the
		// singleton player.
		cnrplay.addPlayerCallBackListener(playerListener = new CNRPlayer.OnPlayerCallBackListener() {
			@Override
			public void onPlayerStop() {
			}

			@Override
			public void onPlayerStart() {
				adapter.notifyDataSetChanged();
				// ReadioAdapter.flag is false while playing and true after a pause or an error;
				// being static, one value is shared by every adapter.
				ReadioAdapter.flag = false;
			}

			@Override
			public void onPlayerPause() {
				adapter.notifyDataSetChanged();
				ReadioAdapter.flag = true;
			}

			@Override
			public void onPlayerError() {
				adapter.notifyDataSetChanged();
				ReadioAdapter.flag = true;
			}

			@Override
			public void onPlayerCompletion() {
			}
		});
	}

	private void initView() {
		setContentView(R.layout.activity_radio);
		handler = new MyHandler();
		listView = (ListView) findViewById(R.id.lv_collect);
		cnrplay = CNRPlayer.getInstance();
		System.currentTimeMillis();

		manager = new TopBarManager(RadioActivity.this, R.string.news_list);
		manager.setBackBg(R.drawable.anniu_upback2x);
		manager.setBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.in_from_down,
						R.anim.out_to_up);
			}
		});
		manager.setGuangButtonvisible(View.GONE);
		// The activity is passed as the context and as the play, pause and position listener.
		adapter = new ReadioAdapter(this, this, this, this);
		if (isNetworkConnected(this)) {
			// The URL ends with "time=" so that GetXmlRunnable can append the date.
			submitRequest(new GetXmlRunnable(ApiConstant.SERVER + "/mms4/videoPlayInterface/mobileGetSchedules.jspa?id=3&token=YOUR_API_TOKEN&mobileType=android&time="));
		} else {
			Toast.makeText(getApplicationContext(), "请检查网络！",
					Toast.LENGTH_SHORT).show();
		}

		// Asks the handler every 3 seconds to refresh the list until the network is lost
		new Thread(new Runnable() {

			@Override
			public void run() {
				// MyHandler sets flag to true on a lost network; onDestroy sets stopped, so the
				// loop ends once the screen is destroyed.
				while (!flag && !stopped) {
					try {
						Message msg = handler.obtainMessage();
						msg.arg1 = 1;
						handler.sendMessage(msg);
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

			}
		}).start();
		// The list starts empty; rows appear when processData calls initData after the fetch.
		listView.setAdapter(adapter);
	}

	/**
	 * Set to true by MyHandler when a tick finds no network, which ends the polling loop; nothing
	 * sets it back, so polling does not resume when the network returns.
	 */
	boolean flag = false;

	private volatile boolean stopped = false;

	@Override
	protected void onDestroy() {
		// stopped makes the loop exit after its current sleep, and removeCallbacksAndMessages
		// drops ticks already queued.
		stopped = true;
		handler.removeCallbacksAndMessages(null);
		cnrplay.removePlayerCallBackListener(playerListener);
		super.onDestroy();
	}

	public class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// arg1 == 1 marks a refresh tick from the polling thread; any other message is
			// ignored.
			if (msg.arg1 == 1) {
				if (isNetworkConnected(getApplicationContext())) {
					adapter.notifyDataSetChanged();
					flag = false;
				} else {
					flag = true;
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		// Back finishes the screen, and every key, back included, returns false without calling
		// super.
		return false;
	}

	public boolean isNetworkConnected(Context context) {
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

	@Override
	protected void processData(int msgWhat) {
		super.processData(msgWhat);
		switch (msgWhat) {
		case XMLGET_SUCCES:
			Log.i("readio", "--" + readio);
			// readio was assigned on the worker thread before XMLGET_SUCCES was sent.
			adapter.initData(readio);
			adapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isFlag) {
			ReadioAdapter.flag = false;
		}
	}

	@Override
	public void pause() {
		cnrplay.pause();
	}

	@Override
	public void play() {
		// Every play request uses the same stream URL, whichever row was tapped.
		cnrplay.playUrl(ApiConstant.SERVER + "/live/zgzs/playlist.m3u8");
	}

	@Override
	public void getPosition(int position) {
	}

	class GetXmlRunnable extends SafeRunnable {

		public String url;

		public GetXmlRunnable(String url) {
			this.url = url;
		}

		@Override
		public void requestData() throws ServiceException {
			ChinaRadioService mCnrService = new ChinaRadioService();
			Calendar cal = Calendar.getInstance();
			// Calendar months are zero-based, so a month index of 2 becomes 3; month and day are
			// not zero-padded.
			url += cal.get(Calendar.YEAR)
					+ "-"
					+ (cal.get(Calendar.MONTH) + 1)
					+ "-" + cal.get(Calendar.DAY_OF_MONTH);
			readio = mCnrService.getJsonConnector(url);
			mHandler.sendEmptyMessage(XMLGET_SUCCES);
		}

		@Override
		public void processServiceException(ServiceException e) {
			// A failure only prints the stack trace; no message is sent, so the list stays empty.
			e.printStackTrace();
		}
	}
}
