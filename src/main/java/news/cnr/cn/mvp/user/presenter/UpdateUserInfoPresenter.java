/*
 * Updates the user's profile. A picture chosen in another activity is uploaded as the new head
 * picture, and name, sex and email changes are sent to the model. Each field update reports its
 * result both to the caller's listener and as a view tip.
 */
package news.cnr.cn.mvp.user.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.mvp.user.model.IUpdateUserInfoModel;
import news.cnr.cn.mvp.user.model.UpdateUserInfoModelImpl;
import news.cnr.cn.mvp.user.view.IUpdateUserInfoView;

public class UpdateUserInfoPresenter extends BasePresenter<IUpdateUserInfoView> {


    private IUpdateUserInfoModel model = new UpdateUserInfoModelImpl();

    public void updatePic() {
    }

    /**
     * Only a successful result for the picker's request code is handled; other results, including
     * a cancelled pick, are ignored.
     */
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 66 is the request code of the image picker
        if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            // Only the first path in the returned list is uploaded; a missing or empty list sends
            // nothing.
            List<String> imgs = (ArrayList<String>)data.getSerializableExtra("outputList");
            if (imgs != null && imgs.size() > 0) {
                File file = new File(imgs.get(0));
                model.updateHeadPic(file, new AbsModel.OnLoadListener() {
                    @Override
                    public void onSuccess(Object o) {
                        String url = (String) o;
                        // An empty URL is ignored, so nothing is saved or shown; otherwise the URL
                        // is saved before it is displayed.
                        if (!TextUtils.isEmpty(url)) {
                            mView.savePic(url);
                            mView.showHeadPic(url);
                        }

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }, tag);
            }
        }
    }

    public void updateMyInfo() {

    }

    /**
     * The caller's listener runs first, then the tip shows the payload text; the sex and email
     * updates follow the same order.
     */
    public void updatename(String name, AbsModel.OnLoadListener onLoadListener) {
        model.updateUserName(name, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                onLoadListener.onSuccess(o);
                mView.tip(o.toString());

            }

            @Override
            public void onFailure(String msg) {
                onLoadListener.onFailure(msg);
                mView.tip(msg);

            }
        }, tag);
    }

    public void updatesex(int sex, AbsModel.OnLoadListener onLoadListener) {
        model.updateUserSex(sex, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                onLoadListener.onSuccess(o);
                mView.tip(o.toString());

            }

            @Override
            public void onFailure(String msg) {
                onLoadListener.onFailure(msg);
                mView.tip(msg);
            }
        }, tag);
    }

    public void updateemail(String email, AbsModel.OnLoadListener onLoadListener) {
        model.updateUserEmail(email, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                onLoadListener.onSuccess(o);
                mView.tip(o.toString());

            }

            @Override
            public void onFailure(String msg) {
                onLoadListener.onFailure(msg);
                mView.tip(msg);

            }
        }, tag);
    }
}
