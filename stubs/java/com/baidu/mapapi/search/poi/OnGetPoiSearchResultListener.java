/*
 * Stand-in for the Baidu map SDK's POI search (com.baidu.mapapi), which no registry serves: a map
 * service is not rebuilt. Told of a search's outcome.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
