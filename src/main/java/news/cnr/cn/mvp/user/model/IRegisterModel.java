/*
 * Contract for the phone registration steps and password reset by phone; it does not extend
 * AbsModel, so it names AbsModel.OnLoadListener in full.
 */
package news.cnr.cn.mvp.user.model;

import news.cnr.cn.common.model.AbsModel;

public interface IRegisterModel {
    void sendSms(String phoneNum, AbsModel.OnLoadListener onLoadListener, Object tag);

    void verifyNext(String phoneNum, String code, AbsModel.OnLoadListener onLoadListener, Object tag);

    void register(final String username, final String nickname, final String pwd, String idcard, AbsModel.OnLoadListener onLoadListener, Object tag);

    void findPwdByPhone(String phonenum, String pwd, AbsModel.OnLoadListener onLoadListener, Object tag);
}
