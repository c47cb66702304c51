/*
 * Drives the splash screen: it makes the app's base directory, then fires two independent requests
 * through the splash model without waiting on either. The splash reply saves a normalized theme
 * code to preferences. It then either shows an ad with a countdown and a prepared MainActivity
 * intent, or sends the view to main after a delay, which is also what any failure does. The key
 * reply stores the API key in preferences and on the App.
 */
package news.cnr.cn.mvp.splash.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import java.util.HashMap;

import news.cnr.cn.App;
import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.ApiKeyEntity;
import news.cnr.cn.entity.SplashEntity;
import news.cnr.cn.mvp.main.MainActivity;
import news.cnr.cn.mvp.splash.model.ISplashModel;
import news.cnr.cn.mvp.splash.model.SplashModelImpl;
import news.cnr.cn.mvp.splash.view.ISplashView;
import news.cnr.cn.utils.AppUtils;
import news.cnr.cn.utils.FileUtil;
import news.cnr.cn.utils.SpUtil;

public class SplashPresenter extends BasePresenter<ISplashView> {
    ISplashModel splashModel;
    Activity activity;

    public SplashPresenter(Activity activity) {
        splashModel = new SplashModelImpl();
        this.activity = activity;
    }

    /**
     * Each call repeats both network requests after creating the directory.
     */
    public void onCreate() {
        init();
        loadData();
    }


    public void loadData() {
        splashModel.loadSplashData(new AbsModel.OnLoadListener<SplashEntity>() {
            @Override
            public void onSuccess(SplashEntity splashEntity) {
                if (splashEntity != null) {
                    if (splashEntity.getTheme() != null && splashEntity.getTheme().getTheme_code() != null) {
                        // The raw code is kept under theme-real_type, while theme_code only ever
                        // holds 1, 2, 3 or 0; for example a code of "5" stores "5" and "0"
                        // respectively.
                        SpUtil.put(App.getInstance().getApplicationContext(), "theme-real_type", splashEntity.getTheme().getTheme_code());
                        switch (splashEntity.getTheme().getTheme_code()) {
                            case "1":
                                SpUtil.put(App.getInstance().getApplicationContext(), "theme_code", "1");
                                break;
                            case "2":
                                SpUtil.put(App.getInstance().getApplicationContext(), "theme_code", "2");
                                break;
                            case "3":
                                SpUtil.put(App.getInstance().getApplicationContext(), "theme_code", "3");
                                break;
                            default:
                                SpUtil.put(App.getInstance().getApplicationContext(), "theme_code", "0");
                                break;
                        }

                    } else {
                        SpUtil.put(App.getInstance().getApplicationContext(), "theme_code", "0");
                    }
                    // When isExpect is true the view starts its countdown, shows navigation_img
                    // and receives a MainActivity intent carrying the whole entity as the
                    // splashEntity extra.
                    if (splashEntity.isExpect()) {
                        mView.beginCountDown();
                        mView.showAdImg(splashEntity.getNavigation_img());
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("splashEntity", splashEntity);
                        mView.goTargetWithType(intent);
                    } else {
                        mView.goToMainDelayed();
                    }
                } else {
                    SpUtil.put(App.getInstance().getApplicationContext(), "theme_code", "0");
                    mView.goToMainDelayed();
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.goToMainDelayed();
            }
        }, tag);
        // Device info is the Wi-Fi MAC and phone model joined by a slash, Base64-encoded with
        // default flags before the model formats it into the URL.
        String devInfo = AppUtils.getWifiMAC(App.getInstance()) + "/" + AppUtils.getPhoneModel(App.getInstance());
        devInfo = Base64.encodeToString(devInfo.getBytes(), Base64.DEFAULT);
        HashMap<String, String> map = new HashMap<>();
        map.put("dev_os", AppUtils.getPhoneOS(App.getInstance()));
        map.put("version", AppUtils.getPhoneVer(App.getInstance()));
        map.put("apk_version", AppUtils.getVersionName(App.getInstance()));
        splashModel.getApiKey(devInfo, map, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object result) {
                // Only a non-empty key is persisted, so an earlier stored key survives an empty
                // reply, yet the App instance is given whatever came back, even empty or null.
                if (!TextUtils.isEmpty(((ApiKeyEntity) result).getApiKey())) {
                    SpUtil.put(App.getInstance(), "apikey", ((ApiKeyEntity) result).getApiKey());
                }
                App.getInstance().setApiKey(((ApiKeyEntity) result).getApiKey());
            }

            // A failed key request is ignored; preferences and the App key stay unchanged.
            @Override
            public void onFailure(String msg) {

            }
        }, tag);
    }

    private void init() {
        FileUtil.createBaseDir(activity);
    }


}
