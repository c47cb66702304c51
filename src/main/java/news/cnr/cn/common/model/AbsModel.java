/*
 * Generic callback contract: one method carries a typed result on success, the other a message on
 * failure.
 */
package news.cnr.cn.common.model;

public interface AbsModel {
    interface OnLoadListener<T> {
        void onSuccess(T t);

        void onFailure(String msg);
    }
}
