/*
 * A city's code, its display name, and the sort letters that SortAdapter uses to group and head
 * the list.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * 城市
 */
public class City implements Serializable {
    private String area_code;
    private String area_name;
    /**
     * This may be null, in which case SortAdapter shows the city under "#". Only its first
     * character matters for section lookup.
     */
    private String sortLetters;

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
