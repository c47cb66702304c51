/*
 * One collected item's ids, type codes, title, creation time and page link, with getters only.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * 收藏
 */
public class CollectEntity implements Serializable {
    private int news_id;
    /**
     * news_sub_type is an int while news_type is a String.
     */
    private int news_sub_type;
    private String title;
    private long create_time;
    private String news_type;
    private String view_url;

    public int getNews_id() {
        return news_id;
    }

    public int getNews_sub_type() {
        return news_sub_type;
    }

    public String getTitle() {
        return title;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getNews_type() {
        return news_type;
    }

    public String getView_url() {
        return view_url;
    }
}
