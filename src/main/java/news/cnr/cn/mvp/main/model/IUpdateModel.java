/*
 * Contract for an update check whose result goes to an untyped listener.
 */
package news.cnr.cn.mvp.main.model;

import news.cnr.cn.common.model.AbsModel;

public interface IUpdateModel extends AbsModel {

    void checkUpdate(Object tag, OnLoadListener onLoadListener);
}
