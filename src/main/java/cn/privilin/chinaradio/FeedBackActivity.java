package cn.privilin.chinaradio;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import cn.privilin.chinaradio.common.SafeRunnable;
import cn.privilin.chinaradio.exception.ServiceException;
import cn.privilin.chinaradio.service.ChinaRadioService;
import cn.privilin.chinaradio.utils.StringUtils;
import cn.privilin.chinaradio.view.TopBarManager;

/**
 * 意见反馈: the top bar's right button sends the text to the feedback server.
 */
public class FeedBackActivity extends BaseActivity {
	private static final int FEEDBACK_SUCCESS = 1378;
	private static final int FEEDBACK_FAIL = -1378;
	private EditText edit;
	/** The server's message when it refuses the feedback; null when it can't be reached. */
	private volatile String failure;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_page);
		edit = (EditText) findViewById(R.id.edit_feedback);
		TopBarManager manager = new TopBarManager(this, R.string.feedback);
		manager.setBackBg(R.drawable.anniu_fanghui);
		manager.setGuangBg(R.drawable.anniu_fasong);
		manager.setGuangClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String message = edit.getText().toString();
				if (message.trim().isEmpty()) {
					Toast.makeText(getApplicationContext(), "请输入内容！", Toast.LENGTH_LONG).show();
					return;
				}
				submitRequest(new SafeRunnable() {
					@Override
					public void requestData() throws ServiceException {
						failure = null;
						InputStream in = new ChinaRadioService().getMoreFeedBack(message).getResponse();
						try {
							JSONObject reply = new JSONObject(StringUtils.converStreamToString(in, "UTF-8"));
							failure = reply.optString("message");
							mHandler.sendEmptyMessage("1".equals(reply.optString("status")) ? FEEDBACK_SUCCESS : FEEDBACK_FAIL);
						} catch (JSONException e) {
							mHandler.sendEmptyMessage(FEEDBACK_FAIL);
						}
					}

					@Override
					public void processServiceException(ServiceException e) {
						mHandler.sendEmptyMessage(FEEDBACK_FAIL);
					}
				});
			}
		});
	}

	@Override
	protected void processData(int msgWhat) {
		if (msgWhat == FEEDBACK_SUCCESS) {
			Toast.makeText(getApplicationContext(), "反馈意见成功！", Toast.LENGTH_SHORT).show();
			finish();
		} else if (msgWhat == FEEDBACK_FAIL) {
			Toast.makeText(getApplicationContext(), failure == null || failure.isEmpty() ? "请检查网络！" : failure,
					Toast.LENGTH_LONG).show();
		}
	}
}
