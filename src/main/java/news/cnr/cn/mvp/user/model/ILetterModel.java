/*
 * Contract for paging through letters and deleting the letters tied to one friend id.
 */
package news.cnr.cn.mvp.user.model;

import news.cnr.cn.common.model.AbsModel;

public interface ILetterModel extends AbsModel {
    void loadLetterDatas(int page, int count, OnLoadListener onLoadListener, Object tag);

    void delLetters(int friendId, OnLoadListener onLoadListener, Object tag);
}
