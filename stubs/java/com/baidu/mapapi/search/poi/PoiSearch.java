/*
 * Stand-in for the Baidu map SDK's POI search (com.baidu.mapapi), which no registry serves: a map
 * service is not rebuilt. It searches a handful of made-up places: those of the city whose name holds the
 * keyword, answered on the main thread as the SDK does.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final Object[][] PLACES = {
            {"北京", "人民广场", 39.9087, 116.3975}, {"北京", "中心公园", 39.9250, 116.3890},
            {"北京", "火车站广场", 39.9020, 116.4270}, {"北京", "体育中心", 39.9920, 116.3960},
            {"上海", "人民广场", 31.2304, 121.4737}, {"上海", "滨江公园", 31.2397, 121.4998}};
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final List<PoiInfo> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            if (place[0].equals(option.city) && ((String) place[1]).contains(option.keyword)) {
                PoiInfo info = new PoiInfo();
                info.city = (String) place[0];
                info.name = (String) place[1];
                info.location = new LatLng((Double) place[2], (Double) place[3]);
                found.add(info);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(found));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
