/*
 * Shows a list of places and returns the one the user taps to the screen that started it, as an
 * activity result. The list starts as NewsBreakingActivity.addressEntities, a static list shared
 * with that screen. A keyword search sends a Baidu POI search for a fixed city; on success the
 * shared list is cleared and refilled with the hits, so the other screen sees them as well. The
 * search module is created in onCreate and destroyed in onDestroy.
 */
package news.cnr.cn.mvp.breaking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.List;

import news.cnr.cn.R;
import news.cnr.cn.entity.AddressEntity;
import news.cnr.cn.widget.LoadDialog;

public class MoreAdressActivity extends Activity {

    @Bind(R.id.lv_adress)
    ListView lvAdress;
    @Bind(R.id.iv_address_back)
    ImageView ivAddressBack;
    @Bind(R.id.iv_address_search)
    ImageView ivAddressSearch;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    MoreAdressAdapter adapter;
    List<AddressEntity> list;

    PoiSearch mPoiSearch;
    List<PoiInfo> poiInfos;
    private LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_adress);
        ButterKnife.bind(this);
        Drawable drawable = getResources().getDrawable(R.drawable.search);
        // setCompoundDrawables draws with the drawable's existing bounds, so they must be set
        // first; without this the icon would have zero size. 56 by 56 is in pixels.
        drawable.setBounds(0, 0, 56, 56);
        etAddress.setCompoundDrawables(drawable, null, null, null);
        loadDialog = new LoadDialog(this);
        // Must run before the search text can be tapped, because onClick() calls mPoiSearch
        // directly.
        initPoiSearch();
        setData();
        lvAdress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item from whichever adapter is attached at tap time, so after a search
                // it returns an entry built from the search hits.
                AddressEntity addressEntity = (AddressEntity) parent.getAdapter().getItem(position);
                String name = addressEntity.getName();
                Intent intent = new Intent(MoreAdressActivity.this, NewsBreakingActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("lat", addressEntity.getLatitude());
                intent.putExtra("lon", addressEntity.getLongitude());
                // The caller reads the name, lat and lon extras from this result intent; finishing
                // right away delivers it.
                MoreAdressActivity.this.setResult(RESULT_OK, intent);
                MoreAdressActivity.this.finish();
            }
        });
    }

    public void initPoiSearch() {
        // The SDK is initialised with the application context before PoiSearch.newInstance, which
        // depends on it.
        SDKInitializer.initialize(getApplicationContext());
        // 初始化搜索模块，注册事件监听
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    @Override
    protected void onDestroy() {
        if (mPoiSearch != null) {
            // mPoiSearch is null only if onCreate ended before initPoiSearch ran.
            mPoiSearch.destroy();
        }
        super.onDestroy();
    }

    public void setData() {
        // Takes the shared static list by reference, not a copy, so the clear and add calls in
        // poiListener change NewsBreakingActivity.addressEntities directly.
        list = NewsBreakingActivity.addressEntities;
        adapter = new MoreAdressAdapter(list, this);
        lvAdress.setAdapter(adapter);
    }

    @OnClick({R.id.iv_address_back, R.id.iv_address_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_address_back:
                finish();
                break;
            case R.id.iv_address_search:
                showSearchView();
                break;
        }
    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        // Empty input sends no search and shows no dialog.
        if (!etAddress.getText().toString().isEmpty()) {
            loadDialog.show();
            // The result comes back asynchronously through poiListener, and every branch there
            // dismisses the dialog shown above.
            mPoiSearch.searchInCity(new PoiCitySearchOption().city("北京")
                    .keyword(etAddress.getText().toString()));
        }
    }

    public void showSearchView() {
        etAddress.setVisibility(View.VISIBLE);
        tvSearch.setVisibility(View.VISIBLE);
        ivAddressSearch.setVisibility(View.GONE);
    }

    public void hideSearchView() {
        etAddress.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        ivAddressSearch.setVisibility(View.VISIBLE);
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

        public void onGetPoiResult(PoiResult result) {
            // A null result and a not-found error are handled the same way: dismiss the dialog and
            // show a message.
            if (result == null
                    || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                loadDialog.dismiss();
                Toast.makeText(MoreAdressActivity.this, "未找到结果", Toast.LENGTH_LONG).show();
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                loadDialog.dismiss();
                // Turns the field back into the search icon and clears the typed keyword, ready
                // for the next search.
                hideSearchView();
                etAddress.setText("");
                poiInfos = result.getAllPoi();
                // If the POI list is null, the old entries stay on screen.
                if (poiInfos != null) {
                    // Replaces the contents in place. For example, ten old entries and three hits
                    // leave three entries, each with the hit's name and coordinates.
                    list.clear();
                    for (PoiInfo p : poiInfos) {
                        AddressEntity addressEntity = new AddressEntity();
                        addressEntity.setName(p.name);
                        addressEntity.setLongitude(p.location.longitude);
                        addressEntity.setLatitude(p.location.latitude);
                        list.add(addressEntity);
                    }
                    NewsBreakingActivity.addressEntities = list;
                    // Builds a new adapter over the refilled list, so the notify call that follows
                    // works on the adapter that is now attached.
                    setData();
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Any other error code lands here, and the current list is left as it was.
                loadDialog.dismiss();
                Toast.makeText(MoreAdressActivity.this, "搜索失败，请重试", Toast.LENGTH_LONG).show();
            }
        }

        // Only searchInCity is sent from this screen, so the detail and indoor callbacks have
        // nothing to handle.
        public void onGetPoiDetailResult(PoiDetailResult result) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
}
