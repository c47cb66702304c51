/*
 * Feedback screen: supplies typed content, shows tips, closes itself.
 */
package news.cnr.cn.mvp.user.view;

import news.cnr.cn.common.view.BaseView;

/**
 * 意见反馈
 */
public interface IFeedBackView extends BaseView {
    void tip(String tip);

    String getContent();

    void finishActivity();
}
