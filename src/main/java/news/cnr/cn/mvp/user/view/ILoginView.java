/*
 * Login screen: supplies username and password, and shows error or success text.
 */
package news.cnr.cn.mvp.user.view;

import news.cnr.cn.common.view.BaseView;

/**
 * 登录
 */
public interface ILoginView extends BaseView {
    String getUsername();

    String getPsw();

    void showErrorInfo(String str);

    void showSuccessInfo(String str);
}
