/*
 * Presenter for the IFirstSplashView screen, relying entirely on BasePresenter's behavior.
 */
package news.cnr.cn.mvp.splash.presenter;

import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.mvp.splash.view.IFirstSplashView;

public class FirstPresenter extends BasePresenter<IFirstSplashView> {
}
