/*
 * Loads a paged list of live entries into one list the presenter owns. A refresh replaces the list
 * and a load-more appends to it, and the whole list goes to the view after each success. start
 * runs a refresh with the loading indicator. openTaskDetails reads entries by position from the
 * same list, so positions must come from the list last shown.
 */
package news.cnr.cn.mvp.live.presenter;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.MoreLiveEntity;
import news.cnr.cn.mvp.live.LiveDetailActivity;
import news.cnr.cn.mvp.live.model.ILiveModel;
import news.cnr.cn.mvp.live.model.LiveModel;
import news.cnr.cn.mvp.live.view.IMoreLiveView;

public class MoreLivePresenter extends BasePresenter<IMoreLiveView> {

    public void start(){
        loadLives(true, true);
    }

    /**
     * A refresh resets pageSize to 1, and each load-more adds one, so three load-mores after a
     * refresh request 4. The increment happens before the request and is undone if a load-more
     * fails.
     */
    public void loadLives(final boolean ifRefresh, final boolean showLoadingUI){
        if (ifRefresh){
            pageSize = 1;
        }else {
            pageSize ++;
        }
        if (showLoadingUI){
            mView.setLoadingIndicator(true);
        }
        moreLiveModel.loadLiveMore(pageSize,pageNum,tag,new AbsModel.OnLoadListener<List<MoreLiveEntity>>() {

            @Override
            public void onSuccess(List<MoreLiveEntity> o) {
                if (showLoadingUI){
                    mView.setLoadingIndicator(false);
                }
                if (ifRefresh){
                    // An empty refresh shows the no-lives state and still clears the list, so the
                    // view receives an empty list.
                    if(o.size() == 0){
                        mView.showNoLives();
                    }
                    moreLiveEntityList.clear();
                    moreLiveEntityList.addAll(o);
                }else {
                    // An empty load-more keeps its increment. After a refresh at 1 and an empty
                    // load-more at 2, the next load-more requests 3.
                    if (o.size()==0){
                        mView.showNoMoreLies();
                    }
                    moreLiveEntityList.addAll(o);
                }
                mView.showMoreLive(moreLiveEntityList);
            }

            @Override
            public void onFailure(String msg) {
                if (!ifRefresh){
                    pageSize --;
                }
                if (showLoadingUI){
                    mView.setLoadingIndicator(false);
                }
                mView.showLoadingLivesError();
            }
        });
    }



    /**
     * The position must be inside the current list. The entry's inquire id and type are passed,
     * with null for the two middle arguments.
     */
    public void openTaskDetails(Activity activity,int position){
        LiveDetailActivity.startFromSplash(activity, moreLiveEntityList.get(position).getInquireId(), null, null, moreLiveEntityList.get(position).getType());
    }

    List<MoreLiveEntity> moreLiveEntityList = new ArrayList<>();
    private int pageSize = 1;
    /**
     * Sent unchanged beside pageSize with every request.
     */
    private int pageNum = 10;
    ILiveModel moreLiveModel = new LiveModel();



}
