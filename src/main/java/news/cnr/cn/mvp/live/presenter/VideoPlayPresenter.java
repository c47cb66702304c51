/*
 * Declares a presenter bound to IVideoPlayView with no members of its own.
 */
package news.cnr.cn.mvp.live.presenter;

import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.mvp.live.view.IVideoPlayView;

public class VideoPlayPresenter extends BasePresenter<IVideoPlayView>{
}
