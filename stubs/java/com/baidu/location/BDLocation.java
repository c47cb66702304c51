/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: a location
 * fix, its coordinates and province.
 */
package com.baidu.location;

public class BDLocation {
    private final double longitude;
    private final double latitude;
    private final String province;

    public BDLocation(double longitude, double latitude, String province) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.province = province;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getProvince() {
        return province;
    }
}
