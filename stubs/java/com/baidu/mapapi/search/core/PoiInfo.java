/*
 * Stand-in for the Baidu map SDK's POI search (com.baidu.mapapi), which no registry serves: a map
 * service is not rebuilt. A place found.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String city;
    public LatLng location;
}
