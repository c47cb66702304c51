/*
 * Serializable comment record that can hold replies as a nested list of the same type and points
 * to its parent through a string id. The five-argument constructor builds a top-level comment, and
 * the seven-argument one takes parent and floor from the caller. The empty constructor leaves
 * every field null for the setters to fill. toString walks the reply list through each child's own
 * toString.
 */
package news.cnr.cn.entity;

import java.io.Serializable;
import java.util.List;

public class CommentEntity implements Serializable {
    /**
     * Numeric form of the top-level marker; parentId stores it as the string "-1", so a check
     * against this constant must convert one side.
     */
    public static final long NULL_PARENT = -1;
    /**
     * Fields have package visibility, so code in this package can reach them without the
     * accessors.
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
    String date;
    /**
     * Replies; null until setList is called, since no constructor creates a list.
     */
    List<CommentEntity> list;
    /**
     * The only field left out of toString.
     */
    String dateline2;

    String userId;
    /**
     * Floor number kept as text; only the five-argument constructor gives it a default, "1".
     */
    String floorNum;


    public CommentEntity() {
    }

    /**
     * Marks the comment as top level by setting parentId to "-1" and floorNum to "1". Example: new
     * CommentEntity("7", "42", "hi", "u", "d") gives userId "7", id "42", parentId "-1" and
     * floorNum "1".
     */
    public CommentEntity(String userId, String id, String message, String username, String date) {
        this.userId = userId;
        this.id = id;
        this.message = message;
        this.username = username;
        this.date = date;
        this.parentId = "-1";
        this.floorNum = "1";

    }

    /**
     * Parameter order differs from the five-argument form: parent id comes first and user id
     * second. Both are strings, so swapping them still compiles and stores each id in the other
     * field.
     */
    public CommentEntity(String parent_id, String user_id, String ID, String message, String username, String date, String floorNum) {
        this.parentId = parent_id;
        this.userId = user_id;
        this.id = ID;
        this.message = message;
        this.username = username;
        this.date = date;
        this.floorNum = floorNum;
    }

    public void setList(List<CommentEntity> list) {
        this.list = list;
    }

    public String getDateline2() {
        return dateline2;
    }

    public void setDateline2(String dateline2) {
        this.dateline2 = dateline2;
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

    public List<CommentEntity> getList() {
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
        // Each child's toString runs inside this one, so output grows with the depth and size of
        // the reply tree.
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
