/*
 * Callbacks the splash presenter uses to drive navigation, countdown and ad display.
 */
package news.cnr.cn.mvp.splash.view;

import android.content.Intent;

public interface ISplashView {

    void goToMainDelayed();

    void beginCountDown();

    void showAdImg(String img_url);

    void goTargetWithType(Intent intent);
}
