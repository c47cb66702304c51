/*
 * Shows the message stream of one live room, keeping every item in addList, the same list object
 * the adapter renders. History pages come from the presenter: the first request starts in
 * initView, and more are requested when the list comes to rest on its last row after a downward
 * scroll. The loading flag blocks new scroll requests until showMoreDatas or showFailed clears it.
 * Pushed messages arrive as JSON through refreshCommentRespond and either delete an item by id or
 * are typed and put at the head. setShowTypeAndTime maps an item's idcard to the adapter's
 * checktype and formats its time before the item is added.
 */
package news.cnr.cn.mvp.live;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import news.cnr.cn.App;
import news.cnr.cn.BaseFragment;
import news.cnr.cn.R;
import news.cnr.cn.entity.LiveDetailLiveCommentRespondEntity;
import news.cnr.cn.entity.UserEntity;
import news.cnr.cn.mvp.live.presenter.LivewDetailLiveNewPresenter;
import news.cnr.cn.mvp.live.view.ILiveDetailLiveNewView;
import news.cnr.cn.utils.JSONUtils;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.MyRecyclerView;
import news.cnr.cn.widget.SwipeRefreshLoadLayout;

public class LiveDetailLiveNewFragment extends BaseFragment<ILiveDetailLiveNewView,LivewDetailLiveNewPresenter> implements ILiveDetailLiveNewView {

    private LiveDetailLiveNewAdapter adapter;
    private UserEntity userEntity;
    private LinearLayoutManager linearLayoutManager;

    /**
     * 直播间ID
     */
    private String mRoomId;

    private OnZoomTopListener onZoomTopListener;

    /**
     * Ordered newest first: pushed messages go to index 0 and history pages are appended at the
     * end.
     */
    private ArrayList<LiveDetailLiveCommentRespondEntity> addList = new ArrayList<>();
    @Bind(R.id.rv_livedetail_reoprt)
    MyRecyclerView rvLivedetailReoprt;
    @Bind(R.id.srl_livedetail_report)
    SwipeRefreshLoadLayout srlLivedetailReport;

    /**
     * Set when the scroll listener requests a page and cleared by showMoreDatas or showFailed, so
     * scrolling issues only one page request at a time.
     */
    private boolean loading =false;
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;
        private boolean refreshTag=true;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // refreshTag is true unless the last scroll moved down (dy > 0), so a load needs a
            // downward scroll followed by the list settling with its final item visible; with 20
            // items, lastVisibleItem must be 19.
            if(!loading&&!refreshTag){
                //如果在滚动并且到了底部
                if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !TextUtils.isEmpty(mRoomId)) {
                    loading =true;
                    //加载更多
                    presenter.loadBeforeCommentRespondList(mRoomId);

                }

            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Tracked on every scroll because onScrollStateChanged receives no position of its
            // own.
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

            if(dy>0){
                refreshTag=false;
            }else{
                refreshTag=true;
            }

        }
    };


    /**
     * The room id travels in the arguments Bundle that initView reads back; an empty or null id
     * disables every history request.
     */
    public static LiveDetailLiveNewFragment newInstance(String roomId) {
        LiveDetailLiveNewFragment liveDetailLiveNewFragment = new LiveDetailLiveNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        liveDetailLiveNewFragment.setArguments(bundle);
        return liveDetailLiveNewFragment;
    }


    public void setOnZoomTopListener(OnZoomTopListener onZoomTopListener) {
        this.onZoomTopListener = onZoomTopListener;
    }

    @Override
    public LivewDetailLiveNewPresenter initPresenter() {
        return new LivewDetailLiveNewPresenter();
    }

    @Override
    public int getFragLayoutResID() {
        return R.layout.fragment_live_detail_livenew;
    }

    /**
     * 刷新收到的评论
     *
     * @param json
     */
    public void refreshCommentRespond(String json) {
        try {
            // Any error here, including a NumberFormatException from a non-numeric createtime in
            // setShowTypeAndTime, is caught and printed, and the message is dropped.
            LiveDetailLiveCommentRespondEntity commentRespond = JSONUtils.fromJson(json, new TypeToken<LiveDetailLiveCommentRespondEntity>() {});
            // Messages without an idcard or without text are ignored entirely.
            if (commentRespond != null && !TextUtils.isEmpty(commentRespond.getIdcard()) && !TextUtils.isEmpty(commentRespond.getMsg())) {
                removeOrAddMsgOnMyScreen(commentRespond);
                showDatas();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移出或者添加评论
     * @param impl
     */
    private void removeOrAddMsgOnMyScreen(LiveDetailLiveCommentRespondEntity impl) {
        String idcard = impl.getIdcard();
        // idcard "6" is a delete command: the first item whose id equals msg is removed, and
        // nothing changes if none matches.
        if ("6".equals(idcard)) {
            //删除消息：msg中存放被删除消息的id
            if (addList != null && addList.size() > 0) {
                String id = impl.getMsg();
                Iterator<LiveDetailLiveCommentRespondEntity> iterator = addList.iterator();
                while (iterator.hasNext()) {
                    LiveDetailLiveCommentRespondEntity cr = iterator.next();
                    if (id.equals(cr.getId())) {
                        // Removing through the list rather than the iterator works only because
                        // the loop stops right after; another next() would throw
                        // ConcurrentModificationException.
                        addList.remove(cr);
                        break;
                    }
                }
            }
        } else {
            //将接收到的message设置正确的类型，然后再添加到数组
            setShowTypeAndTime(impl);
            // Typing runs before insertion, so if the time parse throws, the item never reaches
            // the list.
            addList.add(0, impl);
        }
    }
    
    @Override
    public void initView(View view, Bundle savedInstanceState) {
         userEntity= App.getInstance().getUserEntity(getActivity());
        mRoomId=getArguments().getString("roomId");
        linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLivedetailReoprt.setLayoutManager(linearLayoutManager);
        rvLivedetailReoprt.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives addList itself, so in-place changes to addList followed by
        // showDatas are what the screen shows.
        adapter=new LiveDetailLiveNewAdapter(getActivity(),addList);
        rvLivedetailReoprt.setAdapter(adapter);
        srlLivedetailReport.bindRecyclerView();
        // Pull-to-refresh stays disabled; older items come only through the scroll listener.
        srlLivedetailReport.setEnabled(false);
        rvLivedetailReoprt.addOnScrollListener(mOnScrollListener);
        if(!TextUtils.isEmpty(mRoomId)){
            // The first page is requested without setting loading, so the scroll listener is not
            // blocked while it is pending.
            presenter.loadBeforeCommentRespondList(mRoomId);
        }
    }

    @Override
    public void showMoreDatas(List<LiveDetailLiveCommentRespondEntity> datas) {

        // Clears the guard first so the next bottom scroll can request another page.
        loading=false;
        for (LiveDetailLiveCommentRespondEntity temp:datas) {
            setShowTypeAndTime(temp);
        }
        // Older items go after the newer ones already in the list.
        addList.addAll(datas);
        showDatas();

    }

    private void setShowTypeAndTime(LiveDetailLiveCommentRespondEntity temp) {
        String idCard=temp.getIdcard();

        // createtime is treated as Unix seconds: appending "000" turns 1500000000 into
        // 1500000000000 milliseconds for format, which uses the device's default time zone.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createTime=temp.getCreatetime()+"000";
        //系统消息
        if("5".equals(idCard)){
            // System messages and notices (idcard 5 and 4) both become checktype 5 and keep their
            // raw createtime, since the adapter shows only their msg.
            temp.setChecktype(Message_SYSTEM);
        }
        //系统公告
        if("4".equals(idCard)){
            temp.setChecktype(Message_SYSTEM);
        }
        //用户
        if("3".equals(idCard)){
            // Compares the sender's uid with the logged-in user's id as a string; a null uid or a
            // null userEntity throws here.
            if(temp.getUid().equals(userEntity.getId()+"")){
                //自己
                temp.setChecktype(Message_ZIJI);
                temp.setCreatetime(simpleDateFormat.format(Long.parseLong(createTime)));
            }else{
                //别人
                temp.setChecktype(Message_OTHER_PEOPLE);
                temp.setCreatetime(simpleDateFormat.format(Long.parseLong(createTime)));
            }
        }

        //嘉宾
        if("2".equals(idCard)){
            // Guests (2) and hosts (1) share checktype 1, so the adapter renders both with the
            // picture view.
            temp.setChecktype(Message_ZHUCHIREN);
            temp.setCreatetime(simpleDateFormat.format(Long.parseLong(createTime)));
        }
        //主持人
        if("1".equals(idCard)){
            temp.setChecktype(Message_ZHUCHIREN);
            temp.setCreatetime(simpleDateFormat.format(Long.parseLong(createTime)));
        }


    }


    @Override
    public void showFailed(String msg) {
        // Clears the guard so a failed page can be retried by scrolling to the bottom again.
        loading =false;
        Tip.tiplong(getActivity(),msg);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made for this fragment, which nulls the view fields through the
        // binder's unbind.
        ButterKnife.unbind(this);

    }
    /**
     * 设置数据至视图
     */
    public void showDatas(){
        // addList is changed in place, so rebinding the same list and its full redraw are what
        // make inserts and deletes visible.
        adapter.bindData(getActivity(),addList);
    }


    //自己
    public static final String Message_ZIJI="2";
    //主持人
    public static final String Message_ZHUCHIREN="1";
    //其他用户
    public static final String Message_OTHER_PEOPLE="3";
    //系统公告
    public static final String Message_TONGZHI="4";
    //系统消息
    public static final String Message_SYSTEM="5";
}
