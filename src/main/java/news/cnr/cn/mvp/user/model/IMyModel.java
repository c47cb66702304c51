/*
 * Contract for password login, login with a map of third-party fields, and account binding, each
 * answered through an OnLoadListener.
 */
package news.cnr.cn.mvp.user.model;

import java.util.HashMap;

import news.cnr.cn.common.model.AbsModel;

public interface IMyModel extends AbsModel {
    void login(String username, String psw, OnLoadListener onLoadListener, Object tag);

    void thirdLogin(HashMap<String, String> map, OnLoadListener onLoadListener, Object tag);

    void binding(HashMap<String, String> map, OnLoadListener onLoadListener, Object tag);
}
