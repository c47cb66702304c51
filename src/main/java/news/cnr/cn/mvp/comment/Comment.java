/*
 * Holds one comment as plain string fields, with an optional nested list of further Comment
 * objects. The getters and setters do no checks or conversion. The two convenience constructors
 * fill different subsets of the fields. CommentComparator sorts these objects by parsing the date
 * field as a number.
 */
package news.cnr.cn.mvp.comment;

import java.util.List;

/**
 * 请求评论列表JavaBean
 */
public class Comment {

    /**
     * The numeric form of the "-1" string that the six-argument constructor stores in parentId;
     * nothing in this class compares against it.
     */
    public static final long NULL_PARENT = -1L;
    /**
     * Every field is a package-private String (except list), so same-package code can set them
     * without setters; fields that no constructor or setter fills stay null.
     */
    String ding;
    String message;
    String id;
    String title;
    String username;
    String parentId;
    String parentcomids;
    String userstatus;
    String userimg;
    String addr;
    String dateline;
    String uip;
    String url;
    String aid;
    /**
     * Child comments under this one; only setList fills it, and toString prints it by calling each
     * child's toString in turn.
     */
    List<Comment> list;
    String userId;
    /**
     * CommentComparator runs Long.parseLong on this value, so it must be a decimal number string;
     * a null or non-numeric date makes sorting throw NumberFormatException.
     */
    String date;
    String floorNum;


    /**
     * Leaves every field null; the values are expected to come through the setters.
     */
    public Comment() {
    }

    /**
     * Always sets parentId to "-1" and floorNum to "1" whatever the caller passes; ding, title,
     * addr and the other fields stay null.
     */
    public Comment(String userId, String id, String message, String username, String date,String parentcomids) {
        this.userId = userId;
        this.id = id;
        this.message = message;
        this.username = username;
        this.date = date;
        this.parentId="-1";
        this.floorNum="1";
        this.parentcomids=parentcomids;
    }

    /**
     * The first argument is the parent id, not the user id as in the other constructor, so
     * swapping constructors needs the arguments reordered; parentcomids stays null here.
     */
    public Comment(String parent_id, String userid, String ID, String despription, String un, String date, String floorNum) {

        parentId=parent_id;
        userId=userid;
        id=ID;
        message=despription;
        username=un;
        this.date=date;
        this.floorNum=floorNum;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

    public String getParentId() {
        return parentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getMessage() {
        return message;
    }

    public List<Comment> getList() {
        return list;
    }

    public String getDate() {
        return date;
    }

    public String getFloorNum() {
        return floorNum;
    }

    public String getDing() {
        return ding;
    }

    public void setDing(String ding) {
        this.ding = ding;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentcomids() {
        return parentcomids;
    }

    public void setParentcomids(String parentcomids) {
        this.parentcomids = parentcomids;
    }

    public String getUserstatus() {
        return userstatus;
    }

    public void setUserstatus(String userstatus) {
        this.userstatus = userstatus;
    }

    public String getUserimg() {
        return userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getUip() {
        return uip;
    }

    public void setUip(String uip) {
        this.uip = uip;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    @Override
    public String toString() {
        // The label printed is "CommentEntity", not the class name, and null fields appear as the
        // text null.
        return "CommentEntity{" +
                "ding='" + ding + '\'' +
                ", message='" + message + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", username='" + username + '\'' +
                ", parentId='" + parentId + '\'' +
                ", parentcomids='" + parentcomids + '\'' +
                ", userstatus='" + userstatus + '\'' +
                ", userimg='" + userimg + '\'' +
                ", addr='" + addr + '\'' +
                ", dateline='" + dateline + '\'' +
                ", uip='" + uip + '\'' +
                ", url='" + url + '\'' +
                ", aid='" + aid + '\'' +
                ", list=" + list +
                ", userId='" + userId + '\'' +
                ", date='" + date + '\'' +
                ", floorNum='" + floorNum + '\'' +
                '}';
    }
}
