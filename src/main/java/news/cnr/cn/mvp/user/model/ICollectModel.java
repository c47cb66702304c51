/*
 * Contract for loading a page of collected news and cancelling several collected items in one
 * call.
 */
package news.cnr.cn.mvp.user.model;

import java.util.List;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.entity.CollectEntity;

public interface ICollectModel extends AbsModel {
    void loadCollectDatas(int page, int size, OnLoadListener<List<CollectEntity>> onLoadListener, Object tag);

    void cancelCollect(List<Integer> ids, OnLoadListener onLoadListener, Object tag);

}
