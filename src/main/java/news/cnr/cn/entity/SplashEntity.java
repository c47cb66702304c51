/*
 * Start-screen settings: a type, an optional linked news item or live item, a page link, a theme,
 * an expect flag and a navigation image.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * 启动页配置
 */
public class SplashEntity implements Serializable {
    private String type;
    /**
     * The nested objects newsInfo, inquireInfo and theme stay null when never filled.
     */
    private NewsRecommend newsInfo;
    private LiveItemEntity inquireInfo;
    private String html_url;
    private Theme theme;
    private boolean expect;
    private String navigation_img;

    public String getType() {
        return type;
    }

    public NewsRecommend getNewsInfo() {
        return newsInfo;
    }

    public LiveItemEntity getInquireInfo() {
        return inquireInfo;
    }

    public String getHtml_url() {
        return html_url;
    }

    public Theme getTheme() {
        return theme;
    }

    public boolean isExpect() {
        return expect;
    }

    public String getNavigation_img() {
        return navigation_img;
    }
}
