/*
 * Signs a user in by phone and password, or through a third-party account map. On success it
 * caches the returned profile fields in shared preferences, marks the app as logged in and
 * finishes the calling activity. Binding sends the map first and, once the server accepts it, runs
 * the third-party login with the same map.
 */
package news.cnr.cn.mvp.user.presenter;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;

import news.cnr.cn.App;
import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.UserEntity;
import news.cnr.cn.mvp.user.model.IMyModel;
import news.cnr.cn.mvp.user.model.MyModelImpl;
import news.cnr.cn.mvp.user.view.ILoginView;
import news.cnr.cn.utils.SpUtil;
import news.cnr.cn.utils.Validation;

public class LoginPresenter extends BasePresenter<ILoginView> {


    IMyModel MyModel = new MyModelImpl();

    /**
     * activity in order to save cache,app's model
     *
     * @param activity
     * @param username
     * @param psw
     * @param type
     */
    public void login(final Activity activity, String username, String psw, int type) {
        // Validation uses the method arguments and returns before any loading state or request.
        if (!Validation.isMobile(username)) {
            mView.showErrorInfo("请输入正确的手机号");
            return;

        }
        if (TextUtils.isEmpty(psw)) {
            mView.showErrorInfo("请输入密码");
            return;
        }

        mView.showLoading();
        // The request reads the username and password back from the view rather than using the
        // validated arguments.
        MyModel.login(mView.getUsername(), mView.getPsw(), new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                UserEntity user = (UserEntity) o;

                // Each field is stored under its own key in the activity's preferences; the
                // third-party path writes the same keys except email.
                SpUtil.put(activity, "nick_name", user.getNick_name());
                SpUtil.put(activity, "id", user.getId());
                SpUtil.put(activity, "phone", user.getPhone());
                SpUtil.put(activity, "sex", user.getSex());
                SpUtil.put(activity, "user_type", user.getUser_type());
                SpUtil.put(activity, "head_pic", user.getHead_pic());
                SpUtil.put(activity, "email", user.getEmail());

                // The app is marked logged in only after the profile is stored, and the activity
                // is finished after that.
                App.getInstance().setIslogin(activity, true);

                mView.hideLoading();
                activity.finish();
            }

            @Override
            public void onFailure(String msg) {
                mView.hideLoading();
                mView.showErrorInfo(msg);
            }
        }, tag);

    }

    public void bindding(final Activity activity, final HashMap<String, String> map) {
        MyModel.binding(map, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                // The success tip is shown right after thirdLogin is started, not after that login
                // completes.
                thirdLogin(activity, map);
                mView.showErrorInfo("绑定成功----调用登陆");

            }

            @Override
            public void onFailure(String msg) {
                mView.showErrorInfo("绑定失败");
            }
        }, tag);

    }

    public void thirdLogin(final Activity activity, HashMap<String, String> map) {
        // Unlike login, this path shows no loading state, though both callbacks hide it.
        MyModel.thirdLogin(map, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                UserEntity user = (UserEntity) o;

                SpUtil.put(activity, "nick_name", user.getNick_name());
                SpUtil.put(activity, "id", user.getId());
                SpUtil.put(activity, "phone", user.getPhone());
                SpUtil.put(activity, "sex", user.getSex());
                SpUtil.put(activity, "user_type", user.getUser_type());
                SpUtil.put(activity, "head_pic", user.getHead_pic());
                App.getInstance().setIslogin(activity, true);

                mView.hideLoading();
                activity.finish();
            }

            @Override
            public void onFailure(String msg) {
                mView.hideLoading();
                mView.showErrorInfo(msg);
            }
        }, tag);
    }

}
