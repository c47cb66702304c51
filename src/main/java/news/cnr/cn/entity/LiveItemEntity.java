/*
 * Serializable list item for a live feed: title, digest, picture and jump URLs, counters, a string
 * view_type and a mutable play_state. getType turns view_type into one of the TYPE_ codes, falling
 * back to TYPE_PIC. The separate int type field is only reachable through setType and getTypeLive.
 */
package news.cnr.cn.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class LiveItemEntity implements Serializable {
    public static final String TYPE_PIC = "1";
    /**
     * 视图类型1图片(含文字),2音频,3视频,4直播,5直播转音频
     */
    public static final String TYPE_AUDIO = "2";
    public static final String TYPE_VIDEO = "3";
    public static final String TYPE_LIVE = "4";
    public static final String TYPE_LIVE_AUDIO = "5";

    /**
     * Playback states; every new item starts at STATE_START because play_state is initialised to
     * it.
     */
    public static final int STATE_START = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_PLAYING = 3;
    /**
     * 预告id
     */
    private int inquireId;

    /**
     * 标题
     */
    private String title;
    /**
     * 图片标题或直播过程描述
     */
    private String digest;
    /**
     * A long whose unit this class does not define.
     */
    private long create_time;


    /**
     * Independent of getType: setType writes this int and only getTypeLive reads it.
     */
    private int type;
    private int report_count;
    private int inquire_count;

    /**
     * Backed by short_describe, which is declared just below.
     */
    public String getDescribe() {
        return short_describe;
    }

    public void setDescribe(String short_describe) {
        this.short_describe = short_describe;
    }

    private String short_describe;

    public int getPlay_state() {
        return play_state;
    }

    public void setPlay_state(int play_state) {
        this.play_state = play_state;
    }

    /**
     * The setter accepts any int; nothing limits it to the three STATE_ values.
     */
    private int play_state = STATE_START;
    /**
     * 直播跳转的地址uri
     */
    private String view_url;

    public String getView_url() {
        return view_url;
    }

    public void setView_url(String view_url) {
        this.view_url = view_url;
    }

    public String getDigest() {
        return digest;
    }

    public int getInquireId() {
        return inquireId;
    }

    public void setInquireId(int inquireId) {
        this.inquireId = inquireId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 图地址
     */
    private String pic_url;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    /**
     * 视图类型1图片(含文字),2音频,3视频,4直播,5直播转音频
     */
    private String view_type;

    /**
     * TextUtils.isEmpty treats null and "" alike, and both give TYPE_PIC. Otherwise "2" to "5" map
     * to the constants with the same value, and anything else, "1" included, gives TYPE_PIC, so
     * the result always lies in "1" to "5". Example: "3" gives TYPE_VIDEO, and "9" gives "1".
     */
    public String getType() {
        return TextUtils.isEmpty(getView_type()) ? TYPE_PIC : getView_type().equals("3") ? TYPE_VIDEO : getView_type().equals("2") ? TYPE_AUDIO : getView_type().equals("4") ? TYPE_LIVE : getView_type().equals("5") ? TYPE_LIVE_AUDIO : TYPE_PIC;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeLive() {
        return type;
    }

    public int getReport_count() {
        return report_count;
    }

    public void setReport_count(int report_count) {
        this.report_count = report_count;
    }

    public int getInquire_count() {
        return inquire_count;
    }

    public void setInquire_count(int inquire_count) {
        this.inquire_count = inquire_count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getView_type() {
        return view_type;
    }

    public void setView_type(String view_type) {
        this.view_type = view_type;
    }
}
