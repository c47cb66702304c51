/*
 * Holder for one focus news article: ids, title, publish and create times, source and editor,
 * poster and share URLs, int flags, channel info and a list of ImgPreBean pictures. It does not
 * implement Serializable, so unlike ImgPreBean it cannot go into an Android Intent or Bundle as a
 * Serializable extra. Accessors store and return values unchanged.
 */
package news.cnr.cn.entity;

import java.util.ArrayList;

public class FocusNewsDetail {
    private int focusNewsId;
    private String title;
    /**
     * A long whose unit this class does not fix; it reads as 0 when unset.
     */
    private long docpub_time;
    private String source;
    private String redactor;
    private String posterUrl;
    /**
     * Int flags with no meaning attached here; each defaults to 0 when never set.
     */
    private int isComment;
    private int isShare;
    private long createTime;
    private int isOnline;
    private int chanId;
    private String chanName;
    private String share_url;
    /**
     * Declared as ArrayList, so the setter needs that concrete class; null until set.
     */
    private ArrayList<ImgPreBean> list;
    private String shareImgUrl;

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getFocusNewsId() {
        return focusNewsId;
    }

    public void setFocusNewsId(int focusNewsId) {
        this.focusNewsId = focusNewsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDocpub_time() {
        return docpub_time;
    }

    public void setDocpub_time(long docpub_time) {
        this.docpub_time = docpub_time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRedactor() {
        return redactor;
    }

    public void setRedactor(String redactor) {
        this.redactor = redactor;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getChanId() {
        return chanId;
    }

    public void setChanId(int chanId) {
        this.chanId = chanId;
    }

    public String getChanName() {
        return chanName;
    }

    public void setChanName(String chanName) {
        this.chanName = chanName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this object.
     */
    public ArrayList<ImgPreBean> getList() {
        return list;
    }

    public void setList(ArrayList<ImgPreBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Omits shareImgUrl. Each list entry prints through the toString ImgPreBean inherits from
        // Object, which gives its class name and hash code, because ImgPreBean does not override
        // it.
        return "FocusNewsDetail{" +
                "focusNewsId=" + focusNewsId +
                ", title='" + title + '\'' +
                ", docpub_time=" + docpub_time +
                ", source='" + source + '\'' +
                ", redactor='" + redactor + '\'' +
                ", posterUrl='" + posterUrl + '\'' +
                ", isComment=" + isComment +
                ", isShare=" + isShare +
                ", createTime=" + createTime +
                ", isOnline=" + isOnline +
                ", chanId=" + chanId +
                ", chanName='" + chanName + '\'' +
                ", share_url='" + share_url + '\'' +
                ", list=" + list +
                '}';
    }
}
