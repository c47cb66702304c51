package news.cnr.cn.mvp.news.view;

import news.cnr.cn.entity.Topic;

/**
 * The screen's side of its presenter; the presenter hands null when loading failed.
 */
public interface INewsTopicView {
    void showTopicList(Topic topic);
}
