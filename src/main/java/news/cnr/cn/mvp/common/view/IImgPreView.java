package news.cnr.cn.mvp.common.view;

/**
 * View for image preview: show a short message and the picture size.
 */
public interface IImgPreView {
    void tip(String msg);

    void showPicSize(String size);
}
