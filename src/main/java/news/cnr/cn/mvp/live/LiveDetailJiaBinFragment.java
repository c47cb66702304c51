/*
 * Guest tab of the live detail screen, holding a nested pager with a report page and a live-new
 * page. newInstance puts the live id, the title and a room id parsed from the entity's roomInfo
 * into the arguments. onCreateView builds both pages from those arguments plus the
 * MRadioViewManger and zoom listener held in fields, so the setters must run before the view is
 * created. Tapping a label and swiping a page both keep the label colors in step with the page
 * shown.
 */
package news.cnr.cn.mvp.live;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import news.cnr.cn.R;
import news.cnr.cn.entity.LiveDetailReportTopEntity;
import news.cnr.cn.widget.MRadioViewManger;

/**
 * <p>Description  : 直播详情界面-嘉宾Fragment.<p>
 */
public class LiveDetailJiaBinFragment extends Fragment {


    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.vp_fragment)
    ViewPager vpFragment;

    /**
     * Index 0 is the report page and index 1 is the live-new page; onClick and
     * setToCommentFragment rely on this order.
     */
    ArrayList<Fragment> pages = new ArrayList<>();
    LiveDetailReportFragment liveDetailReportFragment;
    LiveDetailLiveNewFragment liveDetailLiveNewFragment;
    OnZoomTopListener onZoomTopListener;

    /**
     * Kept only in a field, not in the arguments, and passed on to the report page when the view
     * is created.
     */
    MRadioViewManger mvm;

    public void setMvm(MRadioViewManger mvm) {
        this.mvm = mvm;
    }

    public void setOnZoomTopListener(OnZoomTopListener onZoomTopListener) {
        this.onZoomTopListener = onZoomTopListener;
    }


    public static LiveDetailJiaBinFragment newInstance(int liveid, LiveDetailReportTopEntity entity, MRadioViewManger mradioViewManger) {
        LiveDetailJiaBinFragment fragment = new LiveDetailJiaBinFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", liveid);
        bundle.putString("title",entity.getTitle());
        // Must run before the roomId line, because it fills live_roomid on the entity that is read
        // next.
        getRoomId(entity);
        bundle.putString("roomId",entity.getLive_roomid());
        fragment.setMvm(mradioViewManger);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_detail_jia_bin, container, false);
        ButterKnife.bind(this, view);
        // Reads back the keys newInstance stored; a fragment made without newInstance would have
        // no arguments here.
        liveDetailReportFragment = LiveDetailReportFragment.newInstance(getArguments().getInt("id"),getArguments().getString("title"),mvm);
        liveDetailLiveNewFragment = LiveDetailLiveNewFragment.newInstance(getArguments().getString("roomId"));
        liveDetailReportFragment.setOnZoomTopListener(onZoomTopListener);
        liveDetailLiveNewFragment.setOnZoomTopListener(onZoomTopListener);
        // Cleared first so that creating the view again does not append a second pair of pages.
        pages.clear();
        pages.add(liveDetailReportFragment);
        pages.add(liveDetailLiveNewFragment);

        // The pages are held by this fragment's child manager, not by the activity's
        // FragmentManager.
        vpFragment.setAdapter(new MyAdapter(getChildFragmentManager()));
        vpFragment.setCurrentItem(0);

        vpFragment.addOnPageChangeListener(mOnPageChangeListener);
        return view;
    }

    /**
     * The first color marks the selected label and the second the other one; selectRight swaps
     * them.
     */
    public void selectLeft(){
        tvLeft.setTextColor(getResources().getColor(R.color.jiabinxuanze1));
        tvRight.setTextColor(getResources().getColor(R.color.jiabinxuanze2));

    }

    public void selectRight(){

        tvLeft.setTextColor(getResources().getColor(R.color.jiabinxuanze2));
        tvRight.setTextColor(getResources().getColor(R.color.jiabinxuanze1));

    }

    /**
     * Takes the text after the first "=" in roomInfo as the room id. "abc=123" gives "123"; with
     * no "=" indexOf returns -1, so the whole string is kept.
     */
    private static void getRoomId(LiveDetailReportTopEntity entity){
        // 取 roomInfo 中第一个“=”之后的内容作为房间号
        String roomInfo = entity.getRoomInfo();
        int index = roomInfo.indexOf("=");
        String roomId = roomInfo.substring(index+1,roomInfo.length());
        entity.setLive_roomid(roomId);
    }

    /**
     * Does nothing before the view exists or after onDestroyView, because the pager field is null
     * then.
     */
    public void setToCommentFragment(){
        if(vpFragment != null){
            vpFragment.setCurrentItem(1);
            this.selectRight();
        }

    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                vpFragment.setCurrentItem(0);
                this.selectLeft();
                break;
            case R.id.tv_right:
                vpFragment.setCurrentItem(1);
                this.selectRight();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound fields to null, which is what setToCommentFragment checks
        // before using the pager.
        super.onDestroyView();
        // ButterKnife解绑
        ButterKnife.unbind(this);
    }

    /**
     * Serves the prebuilt fragments from pages; FragmentPagerAdapter calls getItem only for a
     * position whose fragment is not already in the manager.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Updates the label colors when the user swipes, so they match the colors set on a tap.
        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                selectLeft();
            }

            if (position == 1) {
                selectRight();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
