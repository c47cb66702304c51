/*
 * Stand-in for the Baidu map SDK's POI search (com.baidu.mapapi), which no registry serves: a map
 * service is not rebuilt. A point.
 */
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
