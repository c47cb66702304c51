/*
 * Shows the splash layout and leaves the choice of route to SplashPresenter, which initActivity
 * starts. The view methods it can call either schedule MainActivity after 1.5 s, or show an ad
 * image with a countdown and open a given Intent after 3 s. Every delayed step runs through one
 * Handler, so onDestroy can cancel all of them together.
 */
package news.cnr.cn.mvp.splash;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.mvp.main.MainActivity;
import news.cnr.cn.mvp.splash.presenter.SplashPresenter;
import news.cnr.cn.mvp.splash.view.ISplashView;

/**
 * The app's start: the splash, and the ad with its countdown when the server has one; then the
 * main screen.
 */
public class SplashActivity extends BaseActivity<ISplashView, SplashPresenter> implements ISplashView {
    private static final int SPLASH_MS = 1500;
    private static final int AD_SECONDS = 3;
    /**
     * Created on the main thread along with the activity, so posted runnables run there and may
     * touch views.
     */
    private final Handler handler = new Handler();
    private int secondsLeft;

    @Override
    public SplashPresenter initPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    public void initActivity() {
        presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        // Drops pending navigation and countdown ticks, so none of them starts an activity or
        // touches views once this screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void go(final Intent intent, long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
                // finish takes the splash off the back stack, so Back from the next screen does
                // not return here.
                finish();
            }
        }, delay);
    }

    @Override
    public void goToMainDelayed() {
        go(new Intent(this, MainActivity.class), SPLASH_MS);
    }

    @Override
    public void beginCountDown() {
        final TextView countdown = (TextView) findViewById(R.id.tv_splash_countdown);
        countdown.setVisibility(View.VISIBLE);
        secondsLeft = AD_SECONDS;
        handler.post(new Runnable() {
            @Override
            public void run() {
                countdown.setText(String.valueOf(secondsLeft));
                // Trace: "3" shows at once, then "2" and "1" a second apart, and it stops once the
                // count reaches 0. The last number therefore appears about 2 s in, before
                // goTargetWithType's 3 s delay ends.
                if (--secondsLeft > 0) {
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }

    @Override
    public void showAdImg(String img_url) {
        Glide.with(this).load(img_url).into((ImageView) findViewById(R.id.iv_splash_ad));
    }

    @Override
    public void goTargetWithType(Intent intent) {
        // AD_SECONDS times 1000 gives 3000 ms, so the target opens when the countdown's time is
        // up.
        go(intent, AD_SECONDS * 1000);
    }
}
