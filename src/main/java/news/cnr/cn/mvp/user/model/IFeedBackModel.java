/*
 * Contract for submitting feedback text, answered through an OnLoadListener.
 */
package news.cnr.cn.mvp.user.model;

import news.cnr.cn.common.model.AbsModel;

public interface IFeedBackModel extends AbsModel{
    void submitFeedback(String content,OnLoadListener onLoadListener,Object tag);
}
