/*
 * Profile screen: logged-in or logged-out layout, head picture, name, Wi-Fi on or off, cache size
 * and its clearing.
 */
package news.cnr.cn.mvp.user.view;

/**
 * 个人中心
 */
public interface IMyView {
    void showHasloginView();

    void showNothasloginView();

    void showMyHeadPic();

    void showMyName(String name);

    void showWifiOn();

    void showWifiOff();

    void showCacheSize(String size);

    void showCacheCleard();
}
