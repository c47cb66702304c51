/*
 * Top report entity extended with three red-packet strings: an ad URL, a description and a picture
 * URL. It inherits Serializable and toString from LiveDetailReportTopEntity, and that toString
 * does not print these three fields.
 */
package news.cnr.cn.entity;

public class LiveDetailTopRedPacketEntity extends LiveDetailReportTopEntity {

    private String rp_ad_url;
    private String rp_description;
    private String rp_pic_url;

    public String getRp_ad_url() {
        return rp_ad_url;
    }

    public void setRp_ad_url(String rp_ad_url) {
        this.rp_ad_url = rp_ad_url;
    }

    public String getRp_description() {
        return rp_description;
    }

    public void setRp_description(String rp_description) {
        this.rp_description = rp_description;
    }

    public String getRp_pic_url() {
        return rp_pic_url;
    }

    public void setRp_pic_url(String rp_pic_url) {
        this.rp_pic_url = rp_pic_url;
    }
}
