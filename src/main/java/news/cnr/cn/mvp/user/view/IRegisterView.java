/*
 * Two-step registration screen: supplies username, code, password, head picture and nickname,
 * drives the code countdown's text and enabled state, switches between the steps, and shows tips.
 */
package news.cnr.cn.mvp.user.view;

import news.cnr.cn.common.view.BaseView;

/**
 * 注册
 */
public interface IRegisterView extends BaseView {
    String getUsername();

    String getVerificationCode();

    String getPsw();

    String getHeadPic();

    String getNickName();

    void showTip(String tip);

    void showCountDown(String pro);

    void showCountDownEnd(String end);

    void setCountDownDisable();

    void setCountDownEnalbe();

    void showFirstView();

    void showSecondView();

    void setHeadPic();

    void isShowSecondView();

    void tip(String tip);
}
