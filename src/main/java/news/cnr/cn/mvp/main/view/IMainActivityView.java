/*
 * Screen the main presenter switches between home and news pages, plain or Zhuti, and gives update
 * results.
 */
package news.cnr.cn.mvp.main.view;

import news.cnr.cn.entity.UpdateEntity;

public interface IMainActivityView  {

    void switch2Home();

    void switch2News();

    void switch2HomeZhuti();

    void switch2NewsZhuti();

    void checkupdate(UpdateEntity updateEntity);
}
