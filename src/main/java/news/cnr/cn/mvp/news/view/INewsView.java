package news.cnr.cn.mvp.news.view;

import java.util.List;

import news.cnr.cn.common.view.BaseView;
import news.cnr.cn.entity.Channel;

/**
 * The news tab's side of NewsPresenter: the channels to show as tabs.
 */
public interface INewsView extends BaseView {
    void showTabs(List<Channel> data);
}
