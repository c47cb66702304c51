/*
 * One focus image entry: its id, title, poster link, text and share title, plus a fromNew flag,
 * type fields and a related id.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * 焦点图
 */
public class FocusNews implements Serializable {
    private int focusNewsId;
    private String title;
    private String posterUrl;
    private String content;
    private String share_title;
    /**
     * This is a primitive boolean, so it reads false when never set.
     */
    private boolean fromNew;
    private String type;
    private String sub_type;
    /**
     * This is a primitive int, so it reads 0 when never set.
     */
    private int relate_id;

    public int getFocusNewsId() {
        return focusNewsId;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getContent() {
        return content;
    }

    public String getShare_title() {
        return share_title;
    }

    public boolean isFromNew() {
        return fromNew;
    }

    public String getType() {
        return type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public int getRelate_id() {
        return relate_id;
    }
}
