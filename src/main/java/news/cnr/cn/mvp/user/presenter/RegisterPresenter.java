/*
 * Registers a new account in three steps: send an SMS code to a validated number while a
 * one-second countdown runs, verify the code, then submit nickname, password and ID card. Success
 * stores the returned profile in shared preferences, marks the app logged in, finishes this
 * activity and broadcasts a local close action. The countdown keeps the remaining seconds in ii,
 * which matches the what of the pending Handler message.
 */
package news.cnr.cn.mvp.user.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import news.cnr.cn.App;
import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.UserEntity;
import news.cnr.cn.mvp.user.LoginActivity;
import news.cnr.cn.mvp.user.model.IRegisterModel;
import news.cnr.cn.mvp.user.model.RegisterModelImpl;
import news.cnr.cn.mvp.user.view.IRegisterView;
import news.cnr.cn.utils.SpUtil;
import news.cnr.cn.utils.Validation;

public class RegisterPresenter extends BasePresenter<IRegisterView> {

    public static int TIMEOUT = 50;
    /**
     * After each tick, ii equals the what of the single pending message, so removeMessage cancels
     * exactly that tick.
     */
    int ii = TIMEOUT;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Starting from 50, the message with what 50 shows "50秒" and posts what 49; the
            // message with what 0 re-enables the button and resets ii to TIMEOUT.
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

    IRegisterModel registerModel = new RegisterModelImpl();


    public void beginCountDown(String phoneNum) {
        getYzm(phoneNum);

    }

    public void removeMessage() {
        handler.removeMessages(ii);
    }

    public void getYzm(String phoneNum) {
        mView.showLoading();
        if (Validation.isMobile(phoneNum)) {
            registerModel.sendSms(phoneNum, new AbsModel.OnLoadListener() {
                @Override
                public void onSuccess(Object o) {
                    mView.showTip("获取成功");
                }

                @Override
                public void onFailure(String msg) {
                    mView.tip("获取失败，请重新获取");
                }
            }, tag);
            // Loading is hidden right after the request is issued, not in the callbacks, and the
            // countdown starts regardless of the SMS result.
            mView.hideLoading();
            mView.setCountDownDisable();
            handler.sendEmptyMessage(ii);
        } else {
            mView.tip("手机号格式不正确");
            mView.hideLoading();
        }
    }

    public void verifyNext(String phoneNum, String verifyNext) {
        registerModel.verifyNext(phoneNum, verifyNext, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                // Only the payload "success" advances to the second view; other payloads are shown
                // as a tip.
                if (o.equals("success")) {
                    mView.isShowSecondView();
                } else {
                    mView.tip(o.toString());
                }

            }

            @Override
            public void onFailure(String msg) {
                mView.tip("验证码错误");

            }
        }, tag);
    }

    public void regist(final Activity activity, String phoneNum, String etLoginNickname, String etRegisterPsw, String idcard) {
        // Checks run in order: password length from 6 to 12 inclusive, then an empty ID card, then
        // one made only of whitespace; the first failure shows a tip and nothing is sent.
        if (etRegisterPsw.length() < 6 || etRegisterPsw.length() > 12) {
            mView.showTip("密码必须6-12位");
        } else {
            if (idcard.isEmpty()) {
                mView.showTip("请输入身份证");
            } else {
                if (idcard.trim().equals("")) {
                    mView.showTip("请输入身份证");
                } else {
                    registerModel.register(phoneNum, etLoginNickname, etRegisterPsw, idcard, new AbsModel.OnLoadListener() {
                        @Override
                        public void onSuccess(Object o) {
                            UserEntity user = (UserEntity) o;

                            SpUtil.put(activity, "nick_name", user.getNick_name());
                            SpUtil.put(activity, "id", user.getId());
                            SpUtil.put(activity, "phone", user.getPhone());
                            SpUtil.put(activity, "sex", user.getSex());
                            SpUtil.put(activity, "user_type", user.getUser_type());

                            SpUtil.put(activity, "email", user.getEmail());

                            App.getInstance().setIslogin(activity, true);
                            activity.finish();
                            // Sent after finishing this activity, so receivers registered with
                            // LocalBroadcastManager for LoginActivity.ACTION_CLOSE in this process
                            // can close as well.
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(LoginActivity.ACTION_CLOSE));

                        }

                        @Override
                        public void onFailure(String msg) {
                            mView.showTip(msg);
                        }
                    }, tag);

                }
            }


        }

    }
}
