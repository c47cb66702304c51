/*
 * Drives password recovery by phone: request an SMS code for a validated number, check the code,
 * then set a new password of 6 to 12 characters. Requesting a code also starts a countdown on a
 * Handler that re-posts itself each second. When the countdown reaches zero, the request button is
 * enabled again.
 */
package news.cnr.cn.mvp.user.presenter;

import android.os.Handler;
import android.os.Message;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.mvp.user.model.IRegisterModel;
import news.cnr.cn.mvp.user.model.RegisterModelImpl;
import news.cnr.cn.mvp.user.view.IFindPswView;
import news.cnr.cn.utils.Validation;

public class FindPswPresenter extends BasePresenter<IFindPswView> {
    public static int TIMEOUT = 50;
    /**
     * Remaining seconds; after each tick it equals the what of the single pending message, which
     * is how removeMessage cancels it.
     */
    int ii = TIMEOUT;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With TIMEOUT 50 the first message has what 50: ii drops to 49, "50秒" is shown and
            // what 49 is posted; the message with what 1 posts what 0, which re-enables the button
            // and resets ii to TIMEOUT.
            ii--;
            if (msg.what == 0) {
                removeMessage();
                mView.setCountDownEnalbe();
                ii = TIMEOUT;
            } else {
                mView.showCountDown(msg.what + "秒");
                handler.sendEmptyMessageDelayed(ii, 1000);
            }
        }
    };

    public void beginCountDown(String phonenum) {
        getYzm(phonenum);
    }

    public void removeMessage() {
        handler.removeMessages(ii);
    }

    IRegisterModel model = new RegisterModelImpl();

    public void getYzm(String phonenum) {
        mView.showLoading();
        if (Validation.isMobile(phonenum)) {
            model.sendSms(phonenum, new AbsModel.OnLoadListener() {
                @Override
                public void onSuccess(Object o) {
                    mView.showTip("获取成功");
                    mView.hideLoading();
                }

                @Override
                public void onFailure(String msg) {
                    mView.showTip("获取失败，请重新获取");
                    mView.hideLoading();
                }
            }, tag);
            // The countdown starts as soon as sendSms returns, whatever the listener later
            // reports.
            mView.setCountDownDisable();
            handler.sendEmptyMessage(ii);
        } else {
            mView.hideLoading();
            mView.showTip("手机号格式不正确");
        }

    }

    public void verifyNext(String phoneNum, String verifyNext) {
        mView.showLoading();
        model.verifyNext(phoneNum, verifyNext, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                // Only the payload "success" moves to the second view; any other payload is shown
                // as a tip.
                if (o.equals("success")) {
                    mView.showSecondView();
                    mView.hideLoading();
                } else {
                    mView.hideLoading();
                    mView.showTip(o.toString());
                }

            }

            @Override
            public void onFailure(String msg) {
                mView.showTip("验证码错误");
                mView.hideLoading();

            }
        }, tag);
    }

    public void findPwdByPhone(String phonenum, String newpassword) {
        // Length is checked locally and inclusively, so 6 and 12 characters pass; a rejected
        // password shows no loading state.
        if (newpassword.length() < 6 || newpassword.length() > 12) {
            mView.showTip("密码必须6-12位");
        } else {
            mView.showLoading();
            model.findPwdByPhone(phonenum, newpassword, new AbsModel.OnLoadListener() {
                @Override
                public void onSuccess(Object o) {
                    mView.showTip(o.toString());
                    mView.hideLoading();
                    mView.finishActivity();
                }

                @Override
                public void onFailure(String msg) {
                    mView.showTip(msg);
                    mView.hideLoading();
                }
            }, tag);
        }
    }

}
