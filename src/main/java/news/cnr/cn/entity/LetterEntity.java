/*
 * A conversation row: the friend's id and name, and the text and time of the last letter.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * 私信: the last letter of a conversation with a friend
 */
public class LetterEntity implements Serializable {
    private int friend_id;
    private String friend_name;
    private String content;
    /**
     * create_time is a String here, not a number as in CollectEntity.
     */
    private String create_time;

    public int getFriend_id() {
        return friend_id;
    }

    public String getFriend_name() {
        return friend_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
