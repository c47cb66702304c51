/*
 * Contract for changing the user's nickname, sex, email and head picture, each answered through an
 * OnLoadListener.
 */
package news.cnr.cn.mvp.user.model;

import java.io.File;

import news.cnr.cn.common.model.AbsModel;

public interface IUpdateUserInfoModel extends AbsModel {
    void updateUserName(String name, OnLoadListener onLoadListener, Object tag);

    void updateUserSex(int sex, OnLoadListener onLoadListener, Object tag);

    void updateUserEmail(String email, OnLoadListener onLoadListener, Object tag);

    void updateHeadPic(File filePath, OnLoadListener onLoadListener, Object tag);
}
