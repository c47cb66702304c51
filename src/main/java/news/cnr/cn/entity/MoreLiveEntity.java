/*
 * One entry in a list of lives: its id, type, title and picture link, read-only.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * 直播列表项
 */
public class MoreLiveEntity implements Serializable {
    /**
     * This is a primitive int, so it reads 0 when never set.
     */
    private int inquireId;
    private String type;
    private String title;
    private String pic_url;

    public int getInquireId() {
        return inquireId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPic_url() {
        return pic_url;
    }
}
