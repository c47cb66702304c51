package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * 私信
 */
public class LetterEntity implements Serializable {
    private int friend_id;

    public int getFriend_id() {
        return friend_id;
    }
}
