/*
 * Serializable record of one channel: identity and name, sort and type numbers, a content URL,
 * area code, video file details, share text and image, and a focus flag. Accessors store and
 * return values unchanged, and toString prints every field for logging.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the serialization id follows the class shape, so changing
 * fields breaks reading older serialized copies.
 */
public class Channel implements Serializable {

    private String chnId;
    private String chan_name;
    private String create_time;
    /**
     * Primitive int: an unset value reads as 0, never null, so 0 cannot be told apart from absent.
     */
    private int sort;
    private int chn_type;
    private String url;
   private String area_code;
    private String file_url;
    private String video_name;
    private String share_url;
    private String share_title;
    private String share_content;
    private String share_pic_url;
    /**
     * Held as text rather than a boolean, so whatever string is supplied is kept as is.
     */
    private String is_focus;

    public String getChnId() {
        return chnId;
    }

    public void setChnId(String chnId) {
        this.chnId = chnId;
    }

    public String getChan_name() {
        return chan_name;
    }

    public void setChan_name(String chan_name) {
        this.chan_name = chan_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getChn_type() {
        return chn_type;
    }

    public void setChn_type(int chn_type) {
        this.chn_type = chn_type;
    }

    /**
     * getUrl and setUrl sit apart in the class but read and write the same field.
     */
    public String getUrl() {
        return url;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_pic_url() {
        return share_pic_url;
    }

    public void setShare_pic_url(String share_pic_url) {
        this.share_pic_url = share_pic_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an empty value prints as '' and null as
        // 'null'; the two int fields print bare.
        return "Channel{"
                + "chnId='" + chnId + '\''
                + ", chan_name='" + chan_name + '\''
                + ", create_time='" + create_time + '\''
                + ", sort=" + sort
                + ", chn_type=" + chn_type
                + ", url='" + url + '\''
                + ", area_code='" + area_code + '\''
                + ", file_url='" + file_url + '\''
                + ", video_name='" + video_name + '\''
                + ", share_url='" + share_url + '\''
                + ", share_title='" + share_title + '\''
                + ", share_content='" + share_content + '\''
                + ", share_pic_url='" + share_pic_url + '\''
                + ", is_focus='" + is_focus + '\''
                + '}';
    }
}
