/*
 * Settings screen with rows for login or logout, feedback, an app page, clearing cached news and
 * an about panel. onClick sends each row to its action. Cache clearing runs as a SafeRunnable
 * handed to submitRequest, and its task posts a result code through mHandler that processData
 * turns into a toast and label update. Login state lives in the static MainActivity.islogin and
 * MainActivity.textuser, which initText re-points at this screen's label on every create and
 * resume. Inline panels are inflated into l3 while l2 is hidden, and the top bar is reconfigured
 * per panel, then restored by init or setVISIBLEView.
 */
package cn.privilin.chinaradio;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.privilin.chinaradio.common.AppConstant;
import cn.privilin.chinaradio.common.SafeRunnable;
import cn.privilin.chinaradio.dao.CCNewsDAO;
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.service.ChinaRadioService;
import cn.privilin.chinaradio.utils.DataCleanManagerUtil;
import cn.privilin.chinaradio.view.TopBarManager;

public class SetActivity extends BaseActivity implements View.OnClickListener {
	// 初始化页面元素
	private RelativeLayout r1, r2, r3, r5, r6;
	/**
	 * Result codes read by processData; they must stay distinct from each other and from
	 * FEEDBACK_SUCCESS because processData switches on them.
	 */
	public final int CLEAR_DATA_SUCCESS = 291;
	public final int CLEAR_DATA_FAIL = 292;
	private RelativeLayout l3; // 一级页面的最下面一级的布局
	private LinearLayout l2; // 展示一级页面的布局
	private TextView r5_textView;
	private TopBarManager barmanager;
	/**
	 * Assigned in initView and read later by getClearData on its task, so initView must run before
	 * any cache clear is submitted.
	 */
	private ContentResolver mResolver = null;
	
	public final int FEEDBACK_SUCCESS = 1378;
	EditText mEditText6;
	
	interface BackInterClick{
		void backInterClick();
	}
	
	/**
	 * Needs setContentView to have run, since every lookup reads the activity layout; it wires all
	 * five rows to this activity's onClick.
	 */
	private void initView() {
		mResolver = getContentResolver();
		r1 = (RelativeLayout) findViewById(R.id.fragment_more_r1);
		r2 = (RelativeLayout) findViewById(R.id.fragment_more_r2);
		r3 = (RelativeLayout) findViewById(R.id.fragment_more_r3);
		r5 = (RelativeLayout) findViewById(R.id.fragment_more_r5);
		r6 = (RelativeLayout) findViewById(R.id.fragment_more_r6);
		r1.setOnClickListener(this);
		r2.setOnClickListener(this);
		r3.setOnClickListener(this);
		r5.setOnClickListener(this);
		r6.setOnClickListener(this);
		l3 = (RelativeLayout) findViewById(R.id.fragment_more_linearLayout2);
		l2 = (LinearLayout) findViewById(R.id.fragment_more_linearLayout1);
		String mFree = DataCleanManagerUtil.getFreeMB(getApplicationContext());
		r5_textView = (TextView) findViewById(R.id.fragment_more_textView5);
		// The label is built as the string from getFreeMB wrapped in the row caption, and
		// processData later overwrites it with a zero value after a successful clear.
		r5_textView.setText("清空缓存(" + mFree + "M)");

	}
	/**
	 * Re-binds the shared static MainActivity.textuser to this layout's label, so that a later
	 * static islogin() call changes the text visible on this screen rather than on another one.
	 */
	public void initText(){
		MainActivity.textuser = (TextView) findViewById(R.id.user_textView1);
		//在SetActivity里恢复fragment在mainactivity里留下的状态
		if(MainActivity.islogin){
			MainActivity.textuser.setText("退出登录");
		}else{
			MainActivity.textuser.setText("用户登录");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);// 设置布局
		init();
		//初始化页面
		initView();
		initText();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Re-running init and initText here picks up a login made on another screen, e.g. after
		// NewsLoginActivity returns; on first launch both also run from onCreate.
		init();
		initText();
	}

	/**
	 * Creates a fresh TopBarManager on each call, which is how the panels below reset the bar to
	 * its default title and back action; 8 is View.GONE, hiding the extra button.
	 */
	public void init() {

		barmanager = new TopBarManager(this, R.string.set);
		barmanager.setBackBg(R.drawable.anniu_fanghui);
		barmanager.setBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.in_from_right,
						R.anim.out_to_left);
			}
		});
		barmanager.setGuangButtonvisible(8);
	}
	/**
	 * Static toggle: flips the shared flag and relabels textuser, so it depends on initText having
	 * set textuser first.
	 */
	public static void islogin(){
		
		//切换登录状态并更换登录文字
		MainActivity.islogin = !MainActivity.islogin;
		if(MainActivity.islogin){
			MainActivity.textuser.setText("退出登录");
		}else{
			MainActivity.textuser.setText("用户登录");
		}
	}
	
	public boolean login(){
		return MainActivity.islogin;
	}

	// 监听页面的点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_more_r1:
			/*
			 *  如果处于登录状态  就可以处理退出操作   否则处理登录操作  
			 */
			if(AppConstant.DENGLU_UID!=null&&!AppConstant.DENGLU_UID.isEmpty()){
				AppConstant.DENGLU_UID=null;
				islogin();
			}else{
				startActivity(new Intent(SetActivity.this,NewsLoginActivity.class));	
			}
			break;
		case R.id.fragment_more_r2: // 意见反馈
			startActivity(new Intent(SetActivity.this,FeedBackActivity.class));	
			break;
		case R.id.fragment_more_r3:
			
			startActivity(new Intent(SetActivity.this,NewsAppActivity.class));
			break;
		case R.id.fragment_more_r5: // 清空缓存
			// Without a connection the task is never submitted and only a toast is shown.
			if (isNetworkConnected(getApplicationContext())) {
				submitRequest(new getClearData(this));
			} else {
				Toast.makeText(getApplicationContext(), "网络异常",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.fragment_more_r6: // 关于我们
			getAbout();
			break;
		
		}
	}

	/**
	 * 意见反馈
	 */
	public void getFeedBack() {
		l2.setVisibility(View.GONE);
		final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(
				SetActivity.this).inflate(R.layout.feedback, null);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		//设置反馈按钮样式内容
		 final EditText edit = (EditText) layout.findViewById(R.id.edit_feedback);
		 barmanager.setGuangButtonvisible(View.VISIBLE);
		 barmanager.setGuangBg(R.drawable.anniu_fasong);
		 barmanager.setTitleContent("意见反馈");
		 barmanager.setBackClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back removes the form, shows the list again and calls init to rebuild the
				// default top bar before asking the input method to show for the field.
				l3.removeAllViews();
				l2.setVisibility(View.VISIBLE);
				init();
				InputMethodManager inputManager =
						(InputMethodManager)edit.getContext().
				                  getSystemService(Context.INPUT_METHOD_SERVICE);
				            inputManager.showSoftInput(edit, 0);
				
			}
		});
		 barmanager.setGuangClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isNetworkConnected(getApplicationContext())) {
					// An empty field gives a toast and no request; any other text is sent through
					// getFeedBackRunable.
					if(!edit.getText().toString().equals("")) {
						submitRequest(new getFeedBackRunable(edit.getText().toString()));	
					}else {
						Toast.makeText(getApplicationContext(), "请输入内容！", Toast.LENGTH_LONG).show();
					}
				}else {
					Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_LONG).show();
				}
			}
		});
		layout.setLayoutParams(params2);
		layout.setAnimation(getAnimaction(R.anim.in_from_down));
		l3.addView(layout);
	}
	
	/**
	 * 关于我们
	 */
	public void getAbout() {
		l2.setVisibility(View.GONE);
		barmanager.setGONEView();
		LinearLayout mlayout = (LinearLayout) LayoutInflater.from(
				SetActivity.this).inflate(R.layout.activity_welcome, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		ImageView im = (ImageView) mlayout.findViewById(R.id.welcome_im);
		im.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				l3.removeAllViews();
				l2.setVisibility(View.VISIBLE);
				barmanager.setVISIBLEView();
			}
		});
		mlayout.setLayoutParams(params);
		mlayout.setAnimation(getAnimaction(R.anim.in_from_down));
		l3.addView(mlayout);
	}
	
	
	@Override
	protected void processData(int msgWhat) {
		// Receives the codes the tasks send through mHandler; CLEAR_DATA_FAIL and unknown codes
		// change nothing.
		super.processData(msgWhat);
		switch (msgWhat) {
		case CLEAR_DATA_FAIL:
			break;
		case CLEAR_DATA_SUCCESS:
			r5_textView.setText("清空缓存( 0.00M )");
			Toast.makeText(getApplicationContext(), "清除数据成功...", Toast.LENGTH_SHORT)
			.show();
			break;
		case FEEDBACK_SUCCESS:
			Toast.makeText(getApplicationContext(), "反馈意见成功！", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	
	/**
	 * Posts FEEDBACK_SUCCESS only when getMoreFeedBack returns normally; a ServiceException lands
	 * in the empty handler, so no message is shown then.
	 */
	class getFeedBackRunable extends SafeRunnable{
		private String message;
		
		public getFeedBackRunable(String message){
			this.message = message;
		}
		@Override
		public void requestData() throws ServiceException {
			ChinaRadioService mService = new ChinaRadioService();
			mService.getMoreFeedBack(message);
			mHandler.sendEmptyMessage(FEEDBACK_SUCCESS);
		}

		@Override
		public void processServiceException(ServiceException e) {
		}
		
	}

	// 异步进行，清空缓存，这里仅仅是清空消息
	class getClearData extends SafeRunnable {
		private Context context;

		public getClearData(Context context) {
			this.context = context;

		}

		@Override
		public void requestData() throws ServiceException {
			// Null selection and arguments delete every row under CONTENT_URI, then success is
			// reported; a ServiceException instead goes to the handler below.
			mResolver.delete(CCNewsDAO.CONTENT_URI, null, null);
			mHandler.sendEmptyMessage(CLEAR_DATA_SUCCESS);
		}

			@Override
			public void processServiceException(ServiceException e) {
				// processData treats this code as a no-op, so a failed clear leaves the old label.
				mHandler.sendEmptyMessage(CLEAR_DATA_FAIL);
			}
	}
	

	public Animation getAnimaction(int id) {
		return AnimationUtils.loadAnimation(this, id);
	}
	
	/**
	 * False for a null context or when there is no active network; otherwise the active network's
	 * isAvailable result.
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}
		
	

}
