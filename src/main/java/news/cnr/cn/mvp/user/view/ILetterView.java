/*
 * Letter-list screen: pages of letters, tips, the loading indicator, and the empty, no-new and
 * no-more states.
 */
package news.cnr.cn.mvp.user.view;

import java.util.List;
import news.cnr.cn.common.view.BaseView;
import news.cnr.cn.entity.LetterEntity;

/**
 * 我的消息
 */
public interface ILetterView extends BaseView {
    void tip(String msg);

    void showNoMoreDatas();

    void showNoDatas();

    void showNoNewDatas();

    void setLoadingIndicator(boolean active);

    void showDatas(List<LetterEntity> datas);
}
