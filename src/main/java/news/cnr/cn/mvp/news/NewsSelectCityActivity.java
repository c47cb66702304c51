/*
 * Lets the user pick a city from a list sorted by pinyin first letter, then stores the choice and
 * returns RESULT_OK. initActivity reads an optional location passed in the intent, shows the saved
 * city, asks the presenter for cities, and wires the letter sidebar and list clicks. When
 * refreshCities gets the list, it sorts it and adds a header. The header offers a city matched
 * from the location and a short list of usually used cities kept in a database. Every pick,
 * whether from the list, the located city or the usual list, goes through handleChoose.
 */
package news.cnr.cn.mvp.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.adapter.SortAdapter;
import news.cnr.cn.adapter.UsualSelectCityAdapter;
import news.cnr.cn.entity.City;
import news.cnr.cn.mvp.news.presenter.NewsSelectCityPresenter;
import news.cnr.cn.mvp.news.view.INewsSelectCityView;
import news.cnr.cn.utils.MapLocationUtil;
import news.cnr.cn.utils.PinyinComparator;
import news.cnr.cn.utils.PinyinUtils;
import news.cnr.cn.utils.SelectedCitySpUtil;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.utils.UsualUseCityDBManager;
import news.cnr.cn.widget.SideBar;

/**
 * 城市选择
 * 
 */

public class NewsSelectCityActivity extends
		BaseActivity<INewsSelectCityView, NewsSelectCityPresenter> implements
		INewsSelectCityView {
	/**
	 * Default usual cities, used only when the database holds none; each is matched by exact area
	 * name against the loaded list.
	 */
	private static final String[] NAMES = { "北京", "上海", "广东", "重庆" };
	@Bind(R.id.selected_city_tv)
	TextView titleTv;
	@Bind(R.id.city_lv)
	ListView sortListView;
	@Bind(R.id.sidebar_bg)
	View sidebarBg;
	@Bind(R.id.sidebar)
	SideBar sideBar;
	@Bind(R.id.dialog)
	TextView letterDialog;
	private SortAdapter adapter;
	private List<City> sourceDataList;
	private List<City> usualUseDataList;
	private TextView yourMaybeLocationTv;
	private City yourMaybeLocationCity;
	/**
	 * Location text matched against city names; it is filled from the intent extra, or later from
	 * a location fix's province.
	 */
	private String yourMaybeLocation = "";

	@Override
	public NewsSelectCityPresenter initPresenter() {
		return new NewsSelectCityPresenter();
	}

	@Override
	public int getLayoutResID() {
		return R.layout.activity_news_select_city;
	}

	@Override
	public void initActivity() {
		receiveLocation();
		initSelectedCity();
		loadCities();
		initEvents();
	}
	private void receiveLocation() {
		yourMaybeLocation = getIntent().getStringExtra("nowLocation");
	}

	private void initSelectedCity() {
		String cityName = SelectedCitySpUtil
				.getSelectedCityName(NewsSelectCityActivity.this);
		if (!TextUtils.isEmpty(cityName)) {
			titleTv.setText(cityName);
		}
	}

	private void initEvents() {
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// The list header sits at position 0, so adapter position p is list position p +
				// 1; -1 means no city has that letter.
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					sortListView.setSelection(position + 1);
				}
			}
		});
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the header view, so it is ignored, and the other positions are
				// shifted down by one to index the adapter.
				if (position < 1) {
					return;
				}
				City city = (City) adapter.getItem(position - 1);
				String cityId = city.getArea_code();
				String cityName = city.getArea_name();
				if (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityName)) {
					handleChoose(city);
				}
			}
		});

	}

	/**
	 * Storage and the title update run first; setResultByCity then sets RESULT_OK and closes the
	 * screen.
	 */
	private void handleChoose(City city) {
		saveSelectedCity(city);
		addCityToUsualUsed(city);
		changeShow(city);
		setResultByCity();
	}

	/**
	 * Once the list is non-empty, its last entry is dropped before the new city goes to the front,
	 * so its size stays the same. Example: four saved cities become the new city plus the first
	 * three, and an empty list becomes one city. A city already saved is not moved.
	 */
	private void addCityToUsualUsed(City city) {
		if (!isAlreadyAdded(city)) {
			List<City> savedCities = new UsualUseCityDBManager(this)
					.queryCities();
			if (!savedCities.isEmpty()) {
				savedCities.remove(savedCities.size() - 1);
			}
			savedCities.add(0, city);
			new UsualUseCityDBManager(this)
					.addCities(savedCities);
		}
	}

	private boolean isAlreadyAdded(City city) {
		return new UsualUseCityDBManager(
				NewsSelectCityActivity.this).isAlreadySaved(city);
	}

	private void setResultByCity() {
		setResult(RESULT_OK);
		finish();
	}

	private void saveSelectedCity(City city) {
		SelectedCitySpUtil.saveSelectedCity(this, city.getArea_code(),
				city.getArea_name());
	}

	private void changeShow(City city) {
		String cityName = city.getArea_name();
		titleTv.setText(cityName);
	}

	private void loadCities() {
		sideBar.setTextView(letterDialog);
		presenter.loadCities();
	}

	@Override
	public void refreshCities(ArrayList<City> data) {
		showSidebar();
		List<City> afterData = filterData(data);
		// sourceDataList must be set before initHeadView, because both the header's location match
		// and its default usual cities search it.
		sourceDataList = afterData;
		adapter = new SortAdapter(this, sourceDataList);
		sortListView.addHeaderView(initHeadView());
		sortListView.setAdapter(adapter);
	}

	private void showSidebar() {
		sidebarBg.setVisibility(View.VISIBLE);
		sideBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void refreshCitiesFailed(String msg) {
		Tip.tiplong(this, msg);
	}

	/**
	 * Gives each city a sort letter from the first character of its pinyin, upper-cased, only when
	 * that is A to Z, then sorts with PinyinComparator. Pinyin that comes out as zhongqing is
	 * changed to chongqing so the city files under C.
	 */
	public ArrayList<City> filterData(List<City> cityList) {
		ArrayList<City> mSortList = new ArrayList<City>();
		for (int i = 0; i < cityList.size(); i++) {
			City city = cityList.get(i);
			String pinyin = PinyinUtils.getPingYin(city.getArea_name());
			if(pinyin.equals("zhongqing")){
				pinyin = "chongqing";
			}
			String sortString = pinyin.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				city.setSortLetters(sortString.toUpperCase());
			}
			mSortList.add(city);
		}
		Collections.sort(mSortList, new PinyinComparator());
		return mSortList;
	}

	@OnClick({ R.id.left_back_iv})
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.left_back_iv:
			finish();
			break;
		default:
			break;
		}
	}

	private View initHeadView() {
		View view = getLayoutInflater().inflate(R.layout.header_view_city_select, null);
		yourMaybeLocationTv = (TextView) view.findViewById(R.id.your_now_city_tv);
		yourMaybeLocationTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(yourMaybeLocationCity != null){
					handleChoose(yourMaybeLocationCity);
				}
			}
		});
		// With no location from the intent, a location fix is requested and its province is
		// matched when it arrives.
		if(!TextUtils.isEmpty(yourMaybeLocation)){
			handleLocation();
		}else{
			setUsualUseCity();
		}

		ListView usuallistView = (ListView) view.findViewById(R.id.usual_select_cities_lv);
		usualUseDataList = getUsualUseCities();
		// This adapter is local and separate from the sorted-list adapter field.
		UsualSelectCityAdapter adapter = new UsualSelectCityAdapter(this, usualUseDataList);
		usuallistView.setAdapter(adapter);
		usuallistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				City city = usualUseDataList.get(i);
				handleChoose(city);
			}
		});
		return view;
	}

	private List<City> getUsualUseCities() {
		List<City> cities = new ArrayList<>();
		List<City> alreadySavedCities = new UsualUseCityDBManager(this)
				.queryCities();
		// Saved cities take priority. Otherwise the defaults are looked up in the loaded list in
		// NAMES order, names with no match are skipped, and any cities found are saved so later
		// visits read them from the database.
		if(alreadySavedCities != null && alreadySavedCities.size() > 0){
		    cities = alreadySavedCities;
		}else{
			for (int i = 0; i < NAMES.length; i++) {
				String name = NAMES[i];
				for(int j = 0 ; j< sourceDataList.size() ; j++ ){
					City city = sourceDataList.get(j);
					if(city.getArea_name().equals(name)){
						cities.add(city);
						break;
					}
				}
			}
			if(cities.size() > 0){
				saveCities(cities);
			}
		}
		return cities;
	}

	private void saveCities(List<City> cities) {
		new UsualUseCityDBManager(this)
				.addCities(cities);
	}

	private void setUsualUseCity() {
		new MapLocationUtil().initLocation(this, new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation bdLocation) {
				yourMaybeLocation = bdLocation.getProvince();
				handleLocation();
			}
		});
	}
	private void handleLocation() {
		// The located province may be missing when locating fails
		if (yourMaybeLocation == null || yourMaybeLocation.length() < 2) {
			return;
		}
		// Only the first two characters are compared, so a longer location text matches a city
		// whose name starts with the same two. The loop doesn't stop at a match, so the last
		// matching city is the one kept and shown.
		String header = yourMaybeLocation.substring(0, 2);
		for(City city: sourceDataList){
			String headerOfCity = city.getArea_name().substring(0, 2);
			if(header.equals(headerOfCity)){
				yourMaybeLocationCity = city;
				yourMaybeLocationTv.setText(yourMaybeLocationCity.getArea_name
																	());
			}
		}
	}
}
