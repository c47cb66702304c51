/*
 * Connects the main screen to navigation and update checking. switchNavigation maps a clicked view
 * id to the home or news page and picks the Zhuti variant unless type is "0". checkUpdate passes a
 * fetched UpdateEntity to the view and ignores failures.
 */
package news.cnr.cn.mvp.main.presenter;

import news.cnr.cn.R;
import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.UpdateEntity;
import news.cnr.cn.mvp.main.model.IUpdateModel;
import news.cnr.cn.mvp.main.model.UpdateModelImpl;
import news.cnr.cn.mvp.main.view.IMainActivityView;

public class MainPresenter extends BasePresenter<IMainActivityView> {

    IUpdateModel updateModel = new UpdateModelImpl();

    public void switchNavigation(int id, String type) {
        // Ids other than the four listed fall through without any view change.
        switch (id) {
            case R.id.fl_news:
            case R.id.zhuti_btn_left:
                if ("0".equals(type)) {
                    mView.switch2News();
                } else {
                    mView.switch2NewsZhuti();
                }
                break;
            case R.id.fl_home:
            case R.id.zhuti_btn_right:
                if ("0".equals(type)) {
                    mView.switch2Home();
                } else {
                    mView.switch2HomeZhuti();
                }
                break;
        }
    }

    public void checkUpdate() {
        updateModel.checkUpdate(tag, new AbsModel.OnLoadListener() {

            @Override
            public void onSuccess(Object o) {
                // The cast holds because UpdateModelImpl passes only an UpdateEntity to onSuccess.
                UpdateEntity updateEntity = (UpdateEntity) o;
                mView.checkupdate(updateEntity);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
