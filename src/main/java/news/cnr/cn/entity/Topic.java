/*
 * A special topic: its poster, title, text, share link and the list of its news.
 */
package news.cnr.cn.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 专题
 */
public class Topic implements Serializable {
    private String sub_poster_url3;
    private String sub_title;
    private String sub_content;
    private String share_url;
    /**
     * This is typed as ArrayList rather than List and stays null when never filled, so check it
     * before use.
     */
    private ArrayList<NewsRecommend> specialNews;

    public String getSub_poster_url3() {
        return sub_poster_url3;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getSub_content() {
        return sub_content;
    }

    public String getShare_url() {
        return share_url;
    }

    public ArrayList<NewsRecommend> getSpecialNews() {
        return specialNews;
    }
}
