/*
 * Serializable record for the top item of a live report view: a string view type, location text,
 * counters, author details, picture and share URLs, and live room fields. The TYPE_ITEM constants
 * are the string codes for view_type, though nothing here checks view_type against them.
 * LiveDetailTopRedPacketEntity and LiveDetailTopWordEntity extend it and inherit both its fields
 * and its toString. Accessors store and return values unchanged.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id is derived from the class shape,
 * subclasses included; changing fields here breaks reading previously serialized copies.
 */
public class LiveDetailReportTopEntity implements Serializable {
     /**
      * Codes are strings because view_type is a String; compare them with equals, since == tests
      * identity.
      */
     public static final String TYPE_ITEM_PIC="1";
    /**
     * 视图类型1图片(含文字),2音频,3视频,4直播5直播转音频
     */
    public static final String TYPE_ITEM_AUDIO="2";
    public static final String TYPE_ITEM_VEDIO="3";
    public static final String TYPE_ITEM_LIVE="4";
    public static final String TYPE_ITEM_LIVEAUDIO="5";

    /**
     * Fields have package visibility, so subclasses and other classes in this package can use them
     * directly.
     */
    int id;
    String title;
    String digest;
    String view_url;
    /**
     * Meant to hold one of the TYPE_ITEM codes, though any string is accepted.
     */
    String view_type;
    /**
     * Coordinates are kept as text; nothing here parses them or checks their range.
     */
    String longitude;
    String latitude;
    String address;
    String site;
    /**
     * Counters are ints and read 0 until set.
     */
    int inquire_count;
    int report_count;
    /**
     * A long whose unit this class does not define.
     */
    long create_time;
    String descr;
    String nick_name;
    /**
     * user_id and user_type are ints, so an unset value reads as 0 rather than null.
     */
    int user_id;
    int user_type;
    String head_pic;
    String pic_url;
    String live_roomid;
    /**
     * Live state is free text; no set of allowed values is enforced here.
     */
    String live_state;
    String broad_direction;
    String share_url;
    /**
     * Stored as one string; this class does not parse its contents.
     */
    String roomInfo;
    /**
     * Held as a string and kept exactly as supplied.
     */
    String is_commented;
    /**
     * Not printed by toString.
     */
    String participantNum;

    public String getParticipantNum() {
        return participantNum;
    }

    public void setParticipantNum(String participantNum) {
        this.participantNum = participantNum;
    }

    public String getIs_commented() {
        return is_commented;
    }

    public void setIs_commented(String is_commented) {
        this.is_commented = is_commented;
    }

    public String getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
    }

    public String getBroad_direction() {
        return broad_direction;
    }

    public void setBroad_direction(String broad_direction) {
        this.broad_direction = broad_direction;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getLive_roomid() {
        return live_roomid;
    }

    public void setLive_roomid(String live_roomid) {
        this.live_roomid = live_roomid;
    }

    public String getLive_state() {
        return live_state;
    }

    public void setLive_state(String live_state) {
        this.live_state = live_state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getView_url() {
        return view_url;
    }

    public void setView_url(String view_url) {
        this.view_url = view_url;
    }

    public String getView_type() {
        return view_type;
    }

    public void setView_type(String view_type) {
        this.view_type = view_type;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public int getInquire_count() {
        return inquire_count;
    }

    public void setInquire_count(int inquire_count) {
        this.inquire_count = inquire_count;
    }

    public int getReport_count() {
        return report_count;
    }

    public void setReport_count(int report_count) {
        this.report_count = report_count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    @Override
    public String toString() {
        // Lists every field except participantNum, quoting strings and printing numbers bare.
        // Subclasses inherit it unchanged, so their own fields never appear in its output.
        return "LiveDetailReportTopEntity{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", digest='" + digest + '\'' +
                ", view_url='" + view_url + '\'' +
                ", view_type='" + view_type + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", address='" + address + '\'' +
                ", site='" + site + '\'' +
                ", inquire_count=" + inquire_count +
                ", report_count=" + report_count +
                ", create_time=" + create_time +
                ", descr='" + descr + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", user_id=" + user_id +
                ", user_type=" + user_type +
                ", head_pic='" + head_pic + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", live_roomid='" + live_roomid + '\'' +
                ", live_state='" + live_state + '\'' +
                ", broad_direction='" + broad_direction + '\'' +
                ", share_url='" + share_url + '\'' +
                ", roomInfo='" + roomInfo + '\'' +
                ", is_commented='" + is_commented + '\'' +
                '}';
    }
}
