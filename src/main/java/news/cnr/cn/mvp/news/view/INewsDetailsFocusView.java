package news.cnr.cn.mvp.news.view;

/**
 * The picture gallery's side of NewsDetailsFocusPresenter: title, caption and "n/N" of the shown page.
 */
public interface INewsDetailsFocusView {
    void showTitle();

    void showContent();

    void showNum();
}
