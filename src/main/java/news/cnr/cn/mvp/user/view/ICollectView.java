/*
 * Collection screen: tips, showing and hiding both delete buttons, the loading indicator, empty
 * and end-of-list states, first and further pages, and cancelling by ids.
 */
package news.cnr.cn.mvp.user.view;

import java.util.List;
import news.cnr.cn.entity.CollectEntity;

/**
 * 我的收藏
 */
public interface ICollectView {
    void tip(String tip);

    void showDeleteSelectItemBtn();

    void hideDeleteSelectItemBtn();

    void showDeleteBtn();

    void hideDeleteBtn();

    void setTitleRightText();

    void showListData(List<CollectEntity> datas);

    void setLoadingIndicator(boolean active);

    void showNoDatas();

    void showNoMoreDatas();

    void showMoreDatas(List<CollectEntity> datas);

    void cancelCollect(List ids);
}
