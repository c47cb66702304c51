/*
 * Lets a user register an account and, once registration succeeds, logs in with the same
 * credentials. onCreate sets up a clear icon for each of the three fields, and each icon appears
 * once its field gets text. The submit button checks that the two passwords match and that a
 * network is up, shows a progress dialog and submits getZhuCeRunnable. Each runnable stores the
 * server's message in mZhuCe_request and posts a message code, which processData handles. A
 * registration success starts getDengLu, and a login success sets MainActivity.islogin and closes
 * the screen.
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
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.service.ChinaRadioService;

public class NewsRegisterActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * fb_back is the back icon; qczh, qcmm and qcmm2 are the clear icons for zhanghao, mima and
	 * mima2, shown by the text watchers and hidden again in onClick.
	 */
	private ImageView fb_back, qczh, qcmm, qcmm2;
	private EditText zhanghao, mima, mima2;
	private Button zc;
	/**
	 * Each flag records whether its clear icon is currently shown, so a watcher changes visibility
	 * only on the first non-empty change after a clear, and onClick resets it.
	 */
	public boolean isEdit1, isEdit2, isEdit3;

	private ProgressDialog pd;

	/**
	 * Message codes posted by the runnables and matched in processData; all four must stay
	 * distinct.
	 */
	public final int ZHUCE_SUCCESS = 0x143;
	public final int ZHUCE_FAIL = 0x144;
	/**
	 * Holds the latest server or fallback message; the worker thread writes it before sending a
	 * code, and processData reads it for the toast.
	 */
	public String mZhuCe_request = null;
	public final int DENGLU_SUCCESS = 0x132;
	public final int DENGLU_FAIL = 0x133;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		fb_back = (ImageView) findViewById(R.id.content_zhuce_fanhui);
		pd = new ProgressDialog(this);
		pd.setMessage("正在注册");
		qczh = (ImageView) findViewById(R.id.content_zhuce_imageView1);
		qcmm = (ImageView) findViewById(R.id.content_zhuce_imageView2);
		qcmm2 = (ImageView) findViewById(R.id.content_zhuce_imageView3);
		zhanghao = (EditText) findViewById(R.id.content_zhuce_editText1);
		mima = (EditText) findViewById(R.id.content_zhuce_editText21);
		mima2 = (EditText) findViewById(R.id.content_zhuce_editText31);
		zc = (Button) findViewById(R.id.content_zhuce_imageView41);
		qczh.setOnClickListener(this);
		qcmm.setOnClickListener(this);
		fb_back.setOnClickListener(this);
		qcmm2.setOnClickListener(this);
		zhanghao.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Only a change to non-empty text matters; deleting the text back to empty leaves
				// the icon visible, and only a click on the icon hides it.
				if (s.length() > 0 && !isEdit1) {
					qczh.setVisibility(View.VISIBLE);
					isEdit1 = true;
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
		mima.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() > 0 && !isEdit2) {
					qcmm.setVisibility(View.VISIBLE);
					isEdit2 = true;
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
		mima2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() > 0 && !isEdit3) {
					qcmm2.setVisibility(View.VISIBLE);
					isEdit3 = true;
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
		zc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Mismatched passwords such as "abc" and "abd" only show a toast and send nothing;
				// equal passwords, including two empty ones, go on to the network check, and the
				// account field is not checked here.
				if (!mima.getText().toString()
						.equals(mima2.getText().toString())) {
					Toast.makeText(NewsRegisterActivity.this, "两次输入密码不一致...",
							Toast.LENGTH_SHORT).show();
				} else {

					if (isNetworkConnected(NewsRegisterActivity.this)) {
						// The dialog is shown before the request, and each of the four codes
						// handled in processData dismisses it.
						pd.show();
						submitRequest(new getZhuCeRunnable(zhanghao.getText()
								.toString(), mima.getText().toString()));
					} else {
						Toast.makeText(NewsRegisterActivity.this, "请检查网络状态",
								Toast.LENGTH_SHORT).show();
					}
				}

			}
		});
	}

	/**
	 * True only when context is non-null, an active network exists and it reports itself
	 * available; with no active network this returns false.
	 */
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
	public void onClick(View v) {
		int i = v.getId();
		switch (i) {
		case R.id.content_zhuce_fanhui:
			// Back opens the login screen and finishes this one so it does not stay on the back
			// stack.
			startActivity(new Intent(this, NewsLoginActivity.class));
			this.finish();
			break;
		case R.id.content_zhuce_imageView1:
			zhanghao.setText("");
			qczh.setVisibility(View.GONE);
			isEdit1 = false;
			break;
		case R.id.content_zhuce_imageView2:
			mima.setText("");
			// This clear uses INVISIBLE, which keeps the icon's layout space, while the other two
			// use GONE.
			qcmm.setVisibility(View.INVISIBLE);
			isEdit2 = false;
			break;
		case R.id.content_zhuce_imageView3:
			mima2.setText("");
			qcmm2.setVisibility(View.GONE);
			isEdit3 = false;
			break;

		default:
			break;
		}

	}

	@Override
	protected void processData(int msgWhat) {
		super.processData(msgWhat);
		switch (msgWhat) {
		case ZHUCE_SUCCESS:
			pd.dismiss();
			Toast.makeText(NewsRegisterActivity.this, mZhuCe_request,
					Toast.LENGTH_SHORT).show();
			if (isNetworkConnected(getApplicationContext())) {
				// The login reads the fields again at this point; with no network no login is
				// tried, and the screen stays open with the dialog already dismissed.
				submitRequest(new getDengLu(zhanghao.getText().toString(), mima
						.getText().toString()));
			}
			break;
		case ZHUCE_FAIL:
			pd.dismiss();
			Toast.makeText(NewsRegisterActivity.this, mZhuCe_request,
					Toast.LENGTH_SHORT).show();
			break;
		case DENGLU_SUCCESS:
			pd.dismiss();
			// A static flag read by other screens to know the user is logged in.
			MainActivity.islogin = true;
			finish();
			break;
		case DENGLU_FAIL:
			pd.dismiss();
			Toast.makeText(NewsRegisterActivity.this, mZhuCe_request,
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	/**
	 * Worker task for registration; the credentials are the field values captured when the button
	 * was pressed.
	 */
	class getZhuCeRunnable extends SafeRunnable {
		private String userName;

		private String PassWord;

		public getZhuCeRunnable(String userName, String PassWord) {
			this.userName = userName;
			this.PassWord = PassWord;
		}

		@Override
		public void requestData() throws ServiceException {
			MoreRegisterEntity moreRegisterEntity1 = new MoreRegisterEntity();
			ChinaRadioService mCnrService = new ChinaRadioService();
			moreRegisterEntity1 = mCnrService.getMoreZhuCeEntity(userName,
					PassWord).getList().get(0);
			String DengLuStat = moreRegisterEntity1.getStatus();
			String DengLuMessage = moreRegisterEntity1.getMessage();
			mZhuCe_request = DengLuMessage;
			if (DengLuStat.equals("1") || DengLuStat.equals("2")
					|| DengLuStat.equals("3") || DengLuStat.equals("4")) {
			}
			// Status 1 posts ZHUCE_SUCCESS; 2, 3, 4 and any other number post ZHUCE_FAIL with the
			// server's message; a non-numeric status makes Integer.valueOf throw
			// NumberFormatException.
			switch (Integer.valueOf(DengLuStat)) {
			case 1:
				mHandler.sendEmptyMessage(ZHUCE_SUCCESS);
				break;
			case 2:
				mHandler.sendEmptyMessage(ZHUCE_FAIL);
				break;
			case 3:
				mHandler.sendEmptyMessage(ZHUCE_FAIL);
				break;
			case 4:
				mHandler.sendEmptyMessage(ZHUCE_FAIL);
				break;
			default:
				mHandler.sendEmptyMessage(ZHUCE_FAIL);
				break;
			}

		}

		/**
		 * Service errors are reported to processData as a failed registration.
		 */
		@Override
		public void processServiceException(ServiceException e) {
			// No server message is available here, so a fixed text is shown instead.
			mZhuCe_request = "注册失败";
			mHandler.sendEmptyMessage(ZHUCE_FAIL);
		}

	}

	/**
	 * Login task, submitted only from the registration-success branch of processData.
	 */
	class getDengLu extends SafeRunnable {
		private String userName;
		private String PassWord;

		public getDengLu(String userName, String PassWord) {
			this.userName = userName;
			// Stores the user name in the static AppConstant.USER_NAME when the task is built on
			// the UI thread, so it is set even if the login then fails.
			AppConstant.USER_NAME = userName;
			this.PassWord = PassWord;
		}

		@Override
		public void requestData() throws ServiceException {
			MoreRegisterEntity moreRegisterEntity1 = new MoreRegisterEntity();
			ChinaRadioService mCnrService = new ChinaRadioService();
			moreRegisterEntity1 = mCnrService.getMoreDengLuEntity(userName,
					PassWord).getList().get(0);
			String DengLuStat = moreRegisterEntity1.getStatus();
			Log.i("NewsLoginActivity", "--" + DengLuStat);
			String DengluMessage = moreRegisterEntity1.getMessage();
			mZhuCe_request = DengluMessage;
			if (DengLuStat.equals("1") || DengLuStat.equals("2")
					|| DengLuStat.equals("3") || DengLuStat.equals("4")) {
			}
			// Same mapping as registration: status 1 posts DENGLU_SUCCESS and every other number
			// posts DENGLU_FAIL.
			switch (Integer.valueOf(DengLuStat)) {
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
			mZhuCe_request = "登录失败";
			mHandler.sendEmptyMessage(DENGLU_FAIL);
		}

	}

}
