/*
 * One chat message in a live room: the sender's ids, name and picture, the text, its time and a
 * check type.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * 直播间聊天消息
 */
public class LiveDetailLiveCommentRespondEntity implements Serializable {
    /**
     * Every field is a String, ids included, so numeric comparisons need parsing first.
     */
    private String id;
    private String idcard;
    private String uid;
    private String uname;
    private String uimage;
    private String msg;
    private String createtime;
    private String checktype;

    public String getId() {
        return id;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getUimage() {
        return uimage;
    }

    public String getMsg() {
        return msg;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * Only createtime and checktype have setters, so these are the only fields callers can rewrite
     * after a message is received.
     */
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getChecktype() {
        return checktype;
    }

    public void setChecktype(String checktype) {
        this.checktype = checktype;
    }
}
