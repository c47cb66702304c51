/*
 * One report in a live. It holds the author's name and picture, the place, title, text and
 * description, and the time. Its media is a picture list or an audio/video link with a cover
 * picture, and it also has a share link. parent is another report of the same type nested inside
 * it.
 */
package news.cnr.cn.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 直播报道
 */
public class LiveDetailReportEntity implements Serializable {
    private int reportId;
    private String nick_name;
    private String head_pic;
    private String address;
    private String title;
    private String content;
    private String descr;
    private long create_time;
    private int url_type;
    /**
     * This is null when never filled, so check it before iterating.
     */
    private List<String> pic_urls;
    private String audio_video_url;
    private String video_pic_url;
    private String share_url;
    /**
     * parent has the same type, so nesting can go several levels deep; code that walks it should
     * stop at null.
     */
    private LiveDetailReportEntity parent;

    public int getReportId() {
        return reportId;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getAddress() {
        return address;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDescr() {
        return descr;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getUrl_type() {
        return url_type;
    }

    public List<String> getPic_urls() {
        return pic_urls;
    }

    public String getAudio_video_url() {
        return audio_video_url;
    }

    public String getVideo_pic_url() {
        return video_pic_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public LiveDetailReportEntity getParent() {
        return parent;
    }
}
