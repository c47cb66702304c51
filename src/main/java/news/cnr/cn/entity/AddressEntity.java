/*
 * A named place with its latitude and longitude. MoreAdressAdapter shows only the name.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * 地址
 */
public class AddressEntity implements Serializable {
    private String name;
    /**
     * Both coordinates are primitive doubles, so a place that was never given them reads 0.0.
     */
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
