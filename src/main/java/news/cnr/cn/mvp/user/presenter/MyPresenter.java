/*
 * On resume, shows the logged-in or logged-out profile view according to the app's stored login
 * flag, then asks the view to show its cache size and Wi-Fi setting; hasLogin switches to the
 * logged-in view directly.
 */
package news.cnr.cn.mvp.user.presenter;

import android.app.Activity;

import news.cnr.cn.App;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.mvp.user.view.IMyView;

public class MyPresenter extends BasePresenter<IMyView> {

    public void onResume(Activity activity) {
        if (App.getInstance().isIslogin(activity)) {
            mView.showHasloginView();
        } else {
            mView.showNothasloginView();
        }
        mView.showCacheSize("");
        mView.showWifiOff();
    }

    public void hasLogin() {
        mView.showHasloginView();
    }


}
