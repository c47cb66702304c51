package news.cnr.cn.mvp.common.presenter;

import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.mvp.common.view.IImgPreView;

/**
 * Presenter for image preview. It adds nothing to BasePresenter.
 */
public class ImgPreViewPresenter extends BasePresenter<IImgPreView> {
}
