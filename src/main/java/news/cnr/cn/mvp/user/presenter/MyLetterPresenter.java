/*
 * Loads the user's letters page by page into one in-memory list and hands the view the full list
 * after every load. A refresh restarts at page one and replaces the list; a load-more appends the
 * next page. Deleting a letter addresses it by its list position and reloads from page one
 * afterwards.
 */
package news.cnr.cn.mvp.user.presenter;

import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.LetterEntity;
import news.cnr.cn.mvp.user.model.ILetterModel;
import news.cnr.cn.mvp.user.model.LetterModelImpl;
import news.cnr.cn.mvp.user.view.ILetterView;

public class MyLetterPresenter extends BasePresenter<ILetterView> {

    List<LetterEntity> letters = new ArrayList<>();
    int page = 1;
    int size = 10;

    ILetterModel iLetterModel = new LetterModelImpl();


    public void start() {
        isLoadDatasNoRefresh(true, true);
    }

    /**
     * The page number is advanced before the request and rolled back when a load-more fails, so a
     * failed page 3 leaves page at 2.
     */
    public void isLoadDatasNoRefresh(final boolean isRefresh, final boolean showLoadingUI) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        iLetterModel.loadLetterDatas(page, size, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                if (showLoadingUI) {
                    mView.setLoadingIndicator(false);
                }
                if (isRefresh) {
                    // The listener is untyped, so the payload is cast to a raw List; an empty
                    // refresh still clears the list.
                    if (((List) o).size() == 0) {
                        mView.showNoDatas();
                    }
                    letters.clear();
                    letters.addAll((List) o);
                } else {
                    if (((List) o).size() == 0) {
                        mView.showNoMoreDatas();
                    }
                    letters.addAll((List) o);
                }
                // The view shows every page loaded so far, the list that deletion indexes.
                mView.showDatas(letters);

            }

            @Override
            public void onFailure(String msg) {
                if (!isRefresh) {
                    page--;
                }
                mView.setLoadingIndicator(false);
                mView.tip(msg);
            }
        }, tag);
    }


    /**
     * id is a position in letters, not a server id; the model receives the friend id of that
     * entry.
     */
    public void delateLetter(int id) {
        iLetterModel.delLetters(letters.get(id).getFriend_id(),new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                mView.tip("删除成功");
                start();
            }

            @Override
            public void onFailure(String msg) {
                mView.tip(msg);
            }
        },tag);
    }
}
