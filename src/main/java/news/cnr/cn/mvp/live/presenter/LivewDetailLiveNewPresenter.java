/*
 * Pages a live room's comment and response list backward by id. Each page holds up to 10 entries
 * and is requested below a cursor that starts at Integer.MAX_VALUE. Each successful page moves the
 * cursor to its last entry's id and is handed to the view to append.
 */
package news.cnr.cn.mvp.live.presenter;

import java.util.ArrayList;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.LiveDetailLiveCommentRespondEntity;
import news.cnr.cn.mvp.live.model.ILiveCommentRespondModel;
import news.cnr.cn.mvp.live.model.LiveCommentRespondModelImpl;
import news.cnr.cn.mvp.live.view.ILiveDetailLiveNewView;

/**
 * desc   : 直播的Present
 */
public class LivewDetailLiveNewPresenter extends BasePresenter<ILiveDetailLiveNewView> {

    private ILiveCommentRespondModel liveCommentRespondModel;
    private final int PAGE_SIZE = 10;
    /**
     * Starting at Integer.MAX_VALUE makes the first request begin from the newest entries. No
     * method resets it, so starting over needs a new presenter.
     */
    private int lastId = Integer.MAX_VALUE;

    public LivewDetailLiveNewPresenter() {
        liveCommentRespondModel = new LiveCommentRespondModelImpl();
    }

    public void loadBeforeCommentRespondList(String roomId) {
        liveCommentRespondModel.loadBeforeCommentRespondList(new AbsModel.OnLoadListener<ArrayList<LiveDetailLiveCommentRespondEntity>>() {
            @Override
            public void onSuccess(ArrayList<LiveDetailLiveCommentRespondEntity> liveDetailLiveCommentRespondEntities) {
                // An empty list keeps the cursor; otherwise entries need a numeric id. For ids 50
                // down to 41, the next request sends 41.
                if (!liveDetailLiveCommentRespondEntities.isEmpty()) {
                    lastId = Integer.parseInt(liveDetailLiveCommentRespondEntities.get(liveDetailLiveCommentRespondEntities.size() - 1).getId());
                }
                mView.showMoreDatas(liveDetailLiveCommentRespondEntities);
            }

            @Override
            public void onFailure(String msg) {
                mView.showFailed(msg);
            }
        }, "passwy", lastId, PAGE_SIZE, roomId,"do","1,2,3,4,5",tag);
    }
}
