/*
 * Makes the attached view render its title, content and count, in that order, without loading any
 * data.
 */
package news.cnr.cn.mvp.news.presenter;

import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.mvp.news.view.INewsDetailsFocusView;

public class NewsDetailsFocusPresenter extends BasePresenter<INewsDetailsFocusView> {

    public void OnCreate(){
        mView.showTitle();
        mView.showContent();
        mView.showNum();
    }
}
