/*
 * Whether the user may leave a message, and a text that goes with the answer.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * 用户能否留言
 */
public class UserLeaveMsg implements Serializable {
    private boolean is_leave;
    private String msg;

    public boolean isIs_leave() {
        return is_leave;
    }

    public String getMsg() {
        return msg;
    }
}
