/*
 * Profile-editing screen: shows head picture and name, supplies username, sex and picture back,
 * keeps a picture URL, and confirms success.
 */
package news.cnr.cn.mvp.user.view;

/**
 * 修改资料
 */
public interface IUpdateUserInfoView {
    void tip(String msg);

    void showHeadPic(String url);

    void showSxe();

    void showName(String name);

    void showUpdateSuccess();

    String getUsername();

    String getSex();

    String getHeadPic();

    void savePic(String url);
}
