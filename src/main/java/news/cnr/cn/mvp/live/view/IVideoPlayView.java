/*
 * Video playback screen contract adding a single initVideoView callback to BaseView.
 */
package news.cnr.cn.mvp.live.view;

import news.cnr.cn.common.view.BaseView;

public interface IVideoPlayView extends BaseView{
    void initVideoView();
}
