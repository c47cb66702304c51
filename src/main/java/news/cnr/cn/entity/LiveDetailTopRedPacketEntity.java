package news.cnr.cn.entity;

public class LiveDetailTopRedPacketEntity extends LiveDetailReportTopEntity {

    /**
     * Shadows the parent's field of the same name. The overriding accessors below read and write
     * only this copy.
     */
    private String share_url;
    private String rp_ad_url;
    private String rp_description;
    private String rp_pic_url;

    @Override
    public String getShare_url() {
        return share_url;
    }

    @Override
    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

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
