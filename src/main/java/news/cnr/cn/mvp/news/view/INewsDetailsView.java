package news.cnr.cn.mvp.news.view;

import news.cnr.cn.entity.FocusNewsDetail;

/**
 * The screen's side of its presenter; the presenter hands null when loading failed.
 */
public interface INewsDetailsView {
    void showFocusNewsDetail(FocusNewsDetail focusNewsDetail);
}
