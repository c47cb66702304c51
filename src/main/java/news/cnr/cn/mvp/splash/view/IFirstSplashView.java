/*
 * Marker view contract for the first splash screen, declaring no methods.
 */
package news.cnr.cn.mvp.splash.view;

public interface IFirstSplashView {

}
