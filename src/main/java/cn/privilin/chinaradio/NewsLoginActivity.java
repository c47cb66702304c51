/*
 * Runs the login screen: two input fields, each with a clear icon that appears after the first
 * typed character, and a login button. The button checks for a network, shows a progress dialog
 * and submits a getDengLu request. The request's requestData asks ChinaRadioService for the login
 * result. It reports back through mHandler with DENGLU_SUCCESS or DENGLU_FAIL and leaves the text
 * to show in mZhuCe_request. processData then dismisses the dialog, toasts that text and, on
 * success, sets MainActivity.islogin and closes the screen. onResume empties both fields each time
 * the screen returns to the front.
 */
package cn.privilin.chinaradio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.privilin.chinaradio.common.AppConstant;
import cn.privilin.chinaradio.common.SafeRunnable;
import cn.privilin.chinaradio.entity.MoreRegisterEntity;
import cn.privilin.chinaradio.entity.ResultEntity;
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.service.ChinaRadioService;

/**
 * 用户登陆
 */
public class NewsLoginActivity extends BaseActivity implements View.OnClickListener {
	// 返回
	private ImageView fb_back;
	// 跳转到注册界面
	private ImageView fb_zhuce;
	// 清除账号内容
	private ImageView qczh;
	// 清除密码内容
	private ImageView qcmm;
	// 账号
	private EditText zhanghao;
	// 密码
	private EditText mima;
	// 登陆
	private Button dl;
	// 登陆时的弹框
	private ProgressDialog pd;
	/**
	 * Message text handed from getDengLu to processData: the first result entry's message, a
	 * service exception's message, or null when the service returned nothing.
	 */
	public String mZhuCe_request = null;
	// 用户名是否输入
	boolean denglu_isEdit1 = false;
	// 密码是否输入
	boolean denglu_isEdit2 = false;
	// 登陆信息
	public final int DENGLU_SUCCESS = 306;
	/**
	 * DENGLU_SUCCESS and this code are the only message codes getDengLu sends and the only ones
	 * processData acts on; any other code falls to the default case.
	 */
	public final int DENGLU_FAIL = 307;

	/**
	 * 检查网络
	 */
	public boolean isNetworkConnected(Context context) {
		// Returns false for a null context or when there is no active network; otherwise the
		// answer is the active network's isAvailable().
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		// 初始化页面
		fb_back = (ImageView) findViewById(R.id.content_denglu_fanhui);
		fb_zhuce = (ImageView) findViewById(R.id.content_denglu_zhuce);

		qczh = (ImageView) findViewById(R.id.content_denglu_imageView1);
		qcmm = (ImageView) findViewById(R.id.content_denglu_imageView2);
		zhanghao = (EditText) findViewById(R.id.content_denglu_editText1);
		mima = (EditText) findViewById(R.id.content_denglu_editText2);
		dl = (Button) findViewById(R.id.content_denglu_imageButton1);
		// 设置监听器
		qczh.setOnClickListener(this);
		qcmm.setOnClickListener(this);
		fb_back.setOnClickListener(this);
		fb_zhuce.setOnClickListener(this);
		// 登陆的弹框
		pd = new ProgressDialog(this);
		pd.setMessage("正在登陆");
		// 判断是否输入用户名
		zhanghao.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The flag makes the icon show only on the first non-empty change; deleting back
				// to empty leaves it visible, and only the clear icon or onResume resets the flag.
				if (s.length() > 0 && !denglu_isEdit1) {
					qczh.setVisibility(View.VISIBLE);
					denglu_isEdit1 = true;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// 判断是否输入密码
		mima.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Same rule as the account field, applied to the password's clear icon and
				// denglu_isEdit2.
				if (s.length() > 0 && !denglu_isEdit2) {
					qcmm.setVisibility(View.VISIBLE);
					denglu_isEdit2 = true;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		dl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Offline taps only show a toast and send no request; online taps show the dialog
				// first, and processData dismisses it on either result code.
				if (isNetworkConnected(NewsLoginActivity.this)) {
					// 如果已连接网络，开始请求数据
					pd.show();
					submitRequest(new getDengLu(zhanghao.getText().toString(),
							mima.getText().toString()));
				} else {
					Toast.makeText(NewsLoginActivity.this, "请检查网络状态",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	/**
	 * 进入时清除用户名，密码，清除图片消失
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Runs every time the screen comes back, so typed text never survives a trip away;
		// setText("") fires the watchers with length 0, which they ignore, and then the flags are
		// reset.
		zhanghao.setText("");
		mima.setText("");
		qczh.setVisibility(View.INVISIBLE);
		qcmm.setVisibility(View.INVISIBLE);
		denglu_isEdit1 = false;
		denglu_isEdit2 = false;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		switch (id) {
		case R.id.content_denglu_fanhui:
			// 返回
			finish();
			break;
		case R.id.content_denglu_zhuce:
			// 跳转到注册界面
			Intent i = new Intent(NewsLoginActivity.this,
					NewsRegisterActivity.class);
			// finish() after starting registration removes this screen from the back stack.
			startActivity(i);
			finish();
			break;
		case R.id.content_denglu_imageView1:
			// 清除用户名
			zhanghao.setText("");
			qczh.setVisibility(View.INVISIBLE);
			denglu_isEdit1 = false;
			break;
		case R.id.content_denglu_imageView2:
			// 清除密码
			mima.setText("");
			qcmm.setVisibility(View.INVISIBLE);
			denglu_isEdit2 = false;
			break;
		}

	}

	/**
	 * 在主线程处理登陆请求的结果
	 */
	protected void processData(int msgWhat) {
		super.processData(msgWhat);
		switch (msgWhat) {
		case DENGLU_SUCCESS:
			pd.dismiss();
			Toast.makeText(NewsLoginActivity.this, mZhuCe_request,
					Toast.LENGTH_SHORT).show();
			// Only this case marks the app as logged in and closes the screen; a failure keeps it
			// open with the fields as typed.
			MainActivity.islogin = true;
			finish();
			break;
		case DENGLU_FAIL:
			pd.dismiss();
			Toast.makeText(NewsLoginActivity.this, mZhuCe_request,
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	/**
	 * 获取登陆的数据，传入用户名，密码
	 */
	class getDengLu extends SafeRunnable {
		private String userName;
		private String PassWord;

		public getDengLu(String userName, String PassWord) {
			this.userName = userName;
			// The user name is written to AppConstant.USER_NAME as soon as the request is built,
			// before the server answers, whether or not the login later succeeds.
			AppConstant.USER_NAME = userName;
			this.PassWord = PassWord;
		}

		@Override
		public void requestData() throws ServiceException {
			ChinaRadioService mCnrService = new ChinaRadioService();
			MoreRegisterEntity dengluStatus = new MoreRegisterEntity();
			ResultEntity<MoreRegisterEntity> DengluEntity = mCnrService.getMoreDengLuEntity(userName, PassWord);
			// A null result or an empty list counts as a failed login, with mZhuCe_request cleared
			// to null.
			if (DengluEntity == null || DengluEntity.getList() == null
					|| DengluEntity.getList().isEmpty()) {
				mZhuCe_request = null;
				mHandler.sendEmptyMessage(DENGLU_FAIL);
				return;
			}
			dengluStatus = DengluEntity.getList().get(0);
			String DengLuStat = dengluStatus.getStatus();
			Log.i("NewsLoginActivity", "--" + DengLuStat);
			String DengluMessage = dengluStatus.getMessage();
			mZhuCe_request = DengluMessage;
			if (DengLuStat.equals("1") || DengLuStat.equals("2")
					|| DengLuStat.equals("3") || DengLuStat.equals("4")) {

			}
			// Only status "1" leads to DENGLU_SUCCESS; "2", "3", "4" and any other number all send
			// DENGLU_FAIL, e.g. "3" parses to 3 and hits the case that sends DENGLU_FAIL.
			int stat = Integer.valueOf(DengLuStat);
			switch (stat) {
			/** 登陆成功 */
			case 1:

				mHandler.sendEmptyMessage(DENGLU_SUCCESS);
				break;
			case 2:
				mHandler.sendEmptyMessage(DENGLU_FAIL);
				break;
			case 3:
				mHandler.sendEmptyMessage(DENGLU_FAIL);
				break;
			case 4:
				mHandler.sendEmptyMessage(DENGLU_FAIL);
				break;
			default:
				mHandler.sendEmptyMessage(DENGLU_FAIL);
				break;
			}

		}

		@Override
		public void processServiceException(ServiceException e) {
			// A service failure puts its exception message in the toast in place of a server
			// message.
			mZhuCe_request = e.getMessage();
			mHandler.sendEmptyMessage(DENGLU_FAIL);
		}

	}
}
