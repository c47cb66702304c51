/*
 * Serializable picture entry whose address may arrive under either of two names; both getters
 * return the same resolved value.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

public class ImgPreBean implements Serializable {
    String imgUrl;
    String pic_url;
    String content;
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return getUrl();
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPic_url() {
        return getUrl();
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    /**
     * imgUrl wins when it is not null, else pic_url is used. Example: imgUrl null and pic_url
     * "a.jpg" gives "a.jpg"; both null gives null.
     */
    private String getUrl() {
        return imgUrl != null ? imgUrl : pic_url;
    }
}
