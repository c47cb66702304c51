/*
 * Shows the news section as a horizontal strip of channel tabs above a pager holding one
 * TopLineFragment per channel. getLocation asks the presenter for the channel list using the saved
 * city id, or else coordinates from a single Baidu location fix, and showTabs receives the list.
 * showTabs builds one TextView per channel, picks the starting index and calls initFragment to
 * fill the pager. Tab taps and pager swipes both end in selectTab, which centres and highlights
 * the tab, notifies registered PageChangeListeners and shows the real-person broadcast button.
 * That video starts on its own once per channel, remembered in SpUtil under the key "realpep" plus
 * the channel id.
 */
package news.cnr.cn.mvp.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.BaseFragment;
import news.cnr.cn.R;
import news.cnr.cn.entity.Channel;
import news.cnr.cn.mvp.main.MainActivity;
import news.cnr.cn.mvp.news.presenter.NewsPresenter;
import news.cnr.cn.mvp.news.view.INewsView;
import news.cnr.cn.mvp.user.UpdateUserInfoActivity;
import news.cnr.cn.mvp.user.UserInfoActivity;
import news.cnr.cn.utils.DensityUtils;
import news.cnr.cn.utils.SelectedCitySpUtil;
import news.cnr.cn.utils.SpUtil;
import news.cnr.cn.widget.ColumnHorizontalScrollView;
import news.cnr.cn.widget.MVideoViewManger;
import news.cnr.cn.widget.MyViewPager;

public class NewsFragment extends BaseFragment<INewsView, NewsPresenter> implements INewsView, MVideoViewManger.NotifyScreenChange {
    @Bind(R.id.mRadioGroup_content)
    LinearLayout mRadioGroupContent;
    @Bind(R.id.mColumnHorizontalScrollView)
    ColumnHorizontalScrollView mColumnHorizontalScrollView;
    @Bind(R.id.vp_news)
    MyViewPager vpNews;
    @Bind(R.id.container)
    LinearLayout container;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<Channel> datas;
    private NewsFragmentAdapter mAdapetr;
    @Bind(R.id.shade_left)
    ImageView shadeLeft;
    @Bind(R.id.shade_right)
    ImageView shadeRight;
    /**
     * Position of the tab to select; selectFoucusIndex sets it before the tab views are built, and
     * initFragment's draw listener moves the pager to it.
     */
    private int columnSelectIndex = 0;
    // 屏幕宽度
    private int mScreenWidth = 0;
    // 是否是从城市选择回来的
    private boolean isFromCitySelect = false;
    //是否是第一次加载数据，确保进入页面设置默认选中index
    private boolean isFirstRecord = true;

    LocationClient mLocationClient = null;
    //定位回调
    BDLocationListener bdLocationListener = null;

    @Bind(R.id.rl_column)
    RelativeLayout rlColumn;
    @Bind(R.id.iv_title_search)
    ImageView titleSearchIv;
    @Bind(R.id.btn_topmain_left)
    ImageView btnTopmainLeft;
    @Bind(R.id.top_zhuti_chunjie)
    LinearLayout topZhutiChunjie;
    @Bind(R.id.btn_play_realpeople)
    TextView btnRealPep;

    //页面改变事件回调集合
    private ArrayList<PageChangeListener> pageChangeListeners = new ArrayList<>();

    @Override
    public String getFragmentName() {
        return "NewsFragment";
    }

    //页面可见性改变事件
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            for (PageChangeListener listener : pageChangeListeners) {
                //离开当前页面，传-1
                listener.currentPageChangeTo(-1);
            }
        } else if (fragments.size() == 0) {
            //点击main界面的“新闻”时候调用
            getLocation();
        }
    }

    @Override
    public void onDestroy() {
        // A fix still pending is given up with the screen.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(bdLocationListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public NewsPresenter initPresenter() {
        return new NewsPresenter();
    }

    @Override
    public int getFragLayoutResID() {
        return R.layout.fragment_fragment_news;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Kept for selectTab, which uses half the screen width to centre the chosen tab.
        mScreenWidth = DensityUtils.getWidth(getActivity());
        //防止滑动冲突
        vpNews.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the pager still handles its own
                // swiping.
                return false;
            }
        });
        getLocation();
        // Any stored theme code other than "0" selects the festival header; the left button is
        // then forced to a 30 dp square for the round avatar.
        if (!"0".equals(SpUtil.get(getActivity(), "theme_code", "0"))) {
            topZhutiChunjie.setBackgroundResource(R.drawable.spring_festival_bg);
            btnTopmainLeft.setImageResource(R.drawable.user_center_icon);
            titleSearchIv.setImageResource(R.drawable.title_search_white);
            //春节期间，首页头像改为圆形
            int wh = DensityUtils.dp2px(mContext, 30);
            ViewGroup.LayoutParams lp = btnTopmainLeft.getLayoutParams();
            lp.width = wh;
            lp.height = wh;
            btnTopmainLeft.setLayoutParams(lp);
        } else {
            topZhutiChunjie.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            btnTopmainLeft.setImageResource(R.drawable.live_titlemine);
            titleSearchIv.setImageResource(R.drawable.title_search);
        }

    }

    //定位获取地理信息
    class LocationInfor {
        /**
         * Zero defaults are never sent, because an instance only exists after a fix has filled
         * both fields.
         */
        double longitude = 0;
        double latitude = 0;
    }

    private LocationInfor locationInfor;

    private void initLocation() {
        // The client is created and started only once; later calls do nothing, so a second fix is
        // never requested through this method.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getActivity().getApplicationContext());             //声明LocationClient类
            bdLocationListener = new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Only the first fix is used. The listener is unregistered, the client stopped,
                    // and getLocation runs again, which now takes the coordinate branch because
                    // locationInfor is set.
                    if (locationInfor == null) {
                        locationInfor = new LocationInfor();
                        locationInfor.longitude = location.getLongitude();
                        locationInfor.latitude = location.getLatitude();
                        mLocationClient.unRegisterLocationListener(bdLocationListener);
                        mLocationClient.stop();
                        getLocation();
                    }
                }
            };
            mLocationClient.registerLocationListener(bdLocationListener);    //注册监听函数
            LocationClientOption option = new LocationClientOption();
            //可选，设置定位模式，默认高精度
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //可选，设置返回经纬度坐标类型，默认gcj02
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            option.setCoorType("bd09ll");
            //可选，设置发起定位请求的间隔，int类型，单位ms
            //如果设置为0，则代表单次定位，即仅定位一次，默认为0
            //如果设置非0，需设置1000ms以上才有效
            option.setScanSpan(0);
            //可选，是否需要地址信息，默认为不需要，即参数为false
            //如果开发者需要获得当前点的地址信息，此处必须为true
            option.setIsNeedAddress(true);
            //可选，设置是否使用gps，默认false
            //使用高精度和仅用设备两种定位模式的，参数必须设置为true
            option.setOpenGps(true);
            //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
            option.setLocationNotify(true);
            //可选，设置是否需要POI结果，可以在BDLocation.getPoiList()中获得
            option.setIsNeedLocationPoiList(true);
            //可选，定位SDK内部是一个service，并放到了独立进程。
            //设置是否在stop的时候杀死这个进程
            option.setIgnoreKillProcess(false);
            mLocationClient.setLocOption(option);
            //调用LocationClient的start()方法，便可发起定位请求
            mLocationClient.start();
        }
    }

    //在主界面城市列表选择城市后回调
    public void refreshBySelectedCity() {
        // Starting from index 0 means the first tab is kept when no channel id matches the city;
        // the flag makes selectFoucusIndex look for that match instead of the focus flag.
        columnSelectIndex = 0;
        isFromCitySelect = true;
        getLocation();
    }

    private void getLocation() {
        String cityId = SelectedCitySpUtil.getSelectedCityId(getActivity());
        SelectedCitySpUtil.getSelectedCityName(getActivity());
        // A saved city wins and is sent with 0,0 as coordinates; otherwise a cached fix is sent
        // with an empty city id; with neither, a fix is requested and its listener calls this
        // method again.
        if (!TextUtils.isEmpty(cityId)) {
            presenter.loadTabDate(0, 0, cityId);
        } else if (locationInfor != null) {
            presenter.loadTabDate(locationInfor.longitude, locationInfor.latitude, "");
        } else {
            initLocation();
        }
    }

    @OnClick({R.id.btn_topmain_left, R.id.iv_title_search})
    public void onClick(View view) {
        // Both ids are wired here through the binder, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_topmain_left:
                Intent usercenter = new Intent(mContext, UserInfoActivity.class);
                startActivity(usercenter);
                break;
            case R.id.iv_title_search:
                Intent intent = new Intent(mContext, NewsSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    //选中指定栏目，滚动标题栏并更新真人播报按钮
    private void selectTab(int tab_postion) {
        // Listeners hear the new position before columnSelectIndex changes.
        for (PageChangeListener listener : pageChangeListeners) {
            listener.currentPageChangeTo(tab_postion);
        }
        columnSelectIndex = tab_postion;
        for (int i = 0; i < mRadioGroupContent.getChildCount(); i++) {
            View checkView = mRadioGroupContent.getChildAt(tab_postion);
            int k = checkView.getMeasuredWidth();
            int l = checkView.getLeft();
            // Scroll offset that puts the tab's centre in the middle of the screen; e.g. left 400,
            // width 100, screen 1080 gives 400 + 50 - 540 = -90.
            int i2 = l + k / 2 - mScreenWidth / 2;
            mColumnHorizontalScrollView.smoothScrollTo(i2, 0);
        }
        //判断是否选中
        for (int j = 0; j < mRadioGroupContent.getChildCount(); j++) {
            View checkView = mRadioGroupContent.getChildAt(j);
            boolean ischeck;
            if (j == tab_postion) {
                ischeck = true;
            } else {
                ischeck = false;
            }
            checkView.setSelected(ischeck);
        }
        /*****************************默认播放视频*************************/
        if (!TextUtils.isEmpty(datas.get(tab_postion).getFile_url())) {
            initVideoShow(datas.get(tab_postion).getFile_url(), datas.get(tab_postion).getVideo_name(), datas.get(tab_postion).getChnId(), datas.get(tab_postion));
        } else {
            initVideoHidden();
        }
    }

    /**
     * 滑动时界面切换事件，可用于通知视频播放等
     */

    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only page selection is acted on; this listener is added to the pager once, when the
            // adapter is first created.
            selectTab(position);
        }
    };


    /**
     * 外部监听当前页面改变事件
     */
    public void addPageChangeListenner(PageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    public void removePageChangeListenner(PageChangeListener listener) {
        pageChangeListeners.remove(listener);
    }

    /**
     * 当前页面改变接口
     */
    public interface PageChangeListener {
        /**
         * Receives the new page index, or -1 when the whole news fragment is hidden.
         */
        void currentPageChangeTo(int position);
    }

    private void initFragment(List<Channel> datas) {
        // Resetting isFirstRecord lets the next draw of the tab strip move the pager to
        // columnSelectIndex for the new list.
        fragments.clear();
        isFirstRecord = true;
        vpNews.removeAllViews();

        // An empty or null list leaves the pager with no pages, since fragments was already
        // cleared.
        if (datas == null || datas.size() == 0) {
            return;
        }
        int count = datas.size();
        // The first call creates the adapter and registers pageListener; later calls hand the same
        // list, now refilled, to the existing adapter so the listener is not added twice.
        if (mAdapetr == null) {
            for (int i = 0; i < count; i++) {
                Channel ni = datas.get(i);
                TopLineFragment newfragment = new TopLineFragment();
                newfragment.setChannelId(ni.getChnId());
                newfragment.setAreaCode(ni.getArea_code());
                newfragment.setChannel(ni);
                newfragment.setParentFragment(this);
                // Each child page keeps its tab position and a reference to this fragment.
                newfragment.setInParentTabIndex(i);
                fragments.add(newfragment);
            }
            mAdapetr = new NewsFragmentAdapter(getFragmentManager(), fragments);
            vpNews.setAdapter(mAdapetr);
            vpNews.addOnPageChangeListener(pageListener);
        } else {
            for (int i = 0; i < count; i++) {
                Channel ni = datas.get(i);
                TopLineFragment newfragment = new TopLineFragment();
                newfragment.setChannelId(ni.getChnId());
                newfragment.setAreaCode(ni.getArea_code());
                newfragment.setChannel(ni);
                newfragment.setParentFragment(this);
                newfragment.setInParentTabIndex(i);
                fragments.add(newfragment);
            }
            mAdapetr.setFragments(fragments);
        }
        //首次绘制时确保viewpager与标题选中项一致
        mRadioGroupContent.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {
                if (isFirstRecord) {
                    vpNews.setCurrentItem(columnSelectIndex);
                    isFirstRecord = false;
                }
            }
        });
    }

    @Override
    public void showTabs(final List<Channel> data) {
        // Null or empty data returns at once, so the current tabs and pages stay as they are.
        if (data == null || data.size() == 0) {
            return;
        }
        datas = data;
        // The index is chosen before the tab views are built so that the matching TextView is
        // created already selected.
        selectFoucusIndex(datas);
        mRadioGroupContent.removeAllViews();
        int count = data.size();
        mColumnHorizontalScrollView.setParam(getActivity(), mScreenWidth, mRadioGroupContent, shadeLeft, shadeRight, titleSearchIv, rlColumn);
        for (int i = 0; i < count; i++) {

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = UpdateUserInfoActivity.dip2px(getActivity(), 5);
            params.rightMargin = params.leftMargin;
            TextView columnTextView = new TextView(getActivity());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                columnTextView.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text);
            } else {
                columnTextView.setTextAppearance(R.style.top_category_scroll_view_item_text);
            }
            columnTextView.setGravity(Gravity.CENTER);
            columnTextView.setPadding(5, 5, 5, 5);
            // Each tab's view id equals its position in the list.
            columnTextView.setId(i);

            final Channel channel = data.get(i);

            //1.在数据未赋值前定义 2.对象设置为final，只被赋值一次
            columnTextView.setText(channel.getChan_name());
            if ("0".equals(SpUtil.get(getActivity(), "theme_code", "0"))) {
                columnTextView.setTextColor(getResources().getColorStateList(R.color.top_category_scroll_text_color_day));
            } else {
                columnTextView.setTextColor(getResources().getColorStateList(R.color.zhuti_top_category_scroll_text_color));

            }

            if (columnSelectIndex == i) {
                columnTextView.setSelected(true);
            }

            columnTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked tab is found by identity; moving the pager to its index fires
                    // onPageSelected and so selectTab, when the page actually changes.
                    for (int i = 0; i < mRadioGroupContent.getChildCount(); i++) {
                        View localView = mRadioGroupContent.getChildAt(i);
                        if (localView != v) {
                            localView.setSelected(false);
                        } else {
                            localView.setSelected(true);
                            vpNews.setCurrentItem(i);
                        }
                    }

                    // Autoplay happens once per channel: e.g. channel id "12" uses the key
                    // "realpep12", stored true after the first play; initVideoShow reads and
                    // writes the same key.
                    if (!TextUtils.isEmpty(channel.getFile_url())) {
                        if (!(boolean) SpUtil.get(NewsFragment.this.getContext(), "realpep" + channel.getChnId(), false)) {
                            ((MainActivity) getActivity()).startVideo(channel.getFile_url(), channel);
                            SpUtil.put(NewsFragment.this.getContext(), "realpep" + channel.getChnId(), true);
                        }
                    }
                }
            });
            mRadioGroupContent.addView(columnTextView, i, params);
        }
        initFragment(data);
    }

    private void selectFoucusIndex(List<Channel> datas) {
        int count = datas.size();
        String cityId = SelectedCitySpUtil.getSelectedCityId(getActivity());
        // After a city pick the tab whose channel id equals the city id is chosen; otherwise the
        // first channel with is_focus "1". If nothing matches, columnSelectIndex keeps its earlier
        // value.
        if (isFromCitySelect && !TextUtils.isEmpty(cityId)) {
            for (int i = 0; i < count; i++) {
                Channel channel = datas.get(i);
                String channelId = channel.getChnId();
                if (channelId.equals(cityId)) {
                    columnSelectIndex = i;
                    return;
                }
            }
        } else {
            for (int i = 0; i < count; i++) {
                Channel channel = datas.get(i);
                String isFocus = channel.getIs_focus();
                if (!TextUtils.isEmpty(isFocus) && isFocus.equals("1")) {
                    columnSelectIndex = i;
                    break;
                }
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();

    }

    public void initVideoShow(final String videoUrl, String text, String channelId, final Channel channel) {
        // An empty video name falls back to the default label "真人播报".
        if (!TextUtils.isEmpty(text)) {
            btnRealPep.setText(text);
        } else {
            btnRealPep.setText("真人播报");
        }
        btnRealPep.setVisibility(View.VISIBLE);
        // The click listener is replaced on each call, so the button always plays the channel
        // selected last.
        btnRealPep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).startVideo(videoUrl, channel);
            }
        });
        if (!TextUtils.isEmpty(videoUrl)) {
            // Playback starts by itself only the first time a channel with a video is selected;
            // later selections just show the button.
            if (!(boolean) SpUtil.get(NewsFragment.this.getContext(), "realpep" + channelId, false)) {
                ((MainActivity) getActivity()).startVideo(videoUrl, channel);
                SpUtil.put(NewsFragment.this.getContext(), "realpep" + channelId, true);
            }
        }
    }

    public void initVideoHidden() {
        btnRealPep.setVisibility(View.GONE);
    }

    @Override
    public void notifyScreenChange(boolean fullScreen) {
        // Full screen locks pager swiping, hides the main bottom bar, the header container and the
        // broadcast button; leaving full screen restores all of these except the button, which
        // reappears on the next selectTab.
        vpNews.setScrollble(!fullScreen);
        Activity act = getActivity();
        if (act instanceof MainActivity) {
            ((MainActivity) act).setBottomViewState(fullScreen ? false : true);
        }
        if (fullScreen) {
            container.setVisibility(View.GONE);
            initVideoHidden();
        } else {
            container.setVisibility(View.VISIBLE);
        }
    }
}
