package cn.privilin.chinaradio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.privilin.chinaradio.common.SafeRunnable;

/**
 * Screens of this version: submitRequest runs its requests off the UI thread, one
 * after another in the order submitted; what it sends to
 * mHandler comes back on the UI thread as processData(msg.what).
 */
public class BaseActivity extends FragmentActivity {
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	protected Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			processData(msg.what);
		}
	};

	protected void submitRequest(SafeRunnable runnable) {
		executor.execute(runnable);
	}

	protected void processData(int msgWhat) {
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacksAndMessages(null);
		executor.shutdown();
		super.onDestroy();
	}
}
