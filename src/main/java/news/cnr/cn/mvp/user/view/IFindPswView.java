/*
 * Password-recovery screen over two steps: supplies username, new password and a code for a phone
 * number, drives the countdown's text and enabled state, and shows tips.
 */
package news.cnr.cn.mvp.user.view;

import news.cnr.cn.common.view.BaseView;

/**
 * 找回密码
 */
public interface IFindPswView extends BaseView {
    void showTip(String tip);

    void showCountDown(String pro);

    void showCountDownEnd(String end);

    void setCountDownDisable();

    void setCountDownEnalbe();

    void showFirstView();

    void showSecondView();

    String getUsername();

    String getNewpsw();

    String getYzm(String phonenum);

    void finishActivity();
}
