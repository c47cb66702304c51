/*
 * Routes a tapped news item to a screen chosen by its news_sub_type. Codes 61, 62 and 63 open
 * LiveDetailActivity with "1", "2" or "3", and 5 and 11 open the topic page. Codes 71 and 72 open
 * H5WebActivity, and any other value opens NewsDetailsActivity.
 */
package news.cnr.cn.utils;

import android.app.Activity;

import news.cnr.cn.entity.Channel;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.mvp.common.H5WebActivity;
import news.cnr.cn.mvp.live.LiveDetailActivity;
import news.cnr.cn.mvp.news.NewsDetailsActivity;
import news.cnr.cn.mvp.news.NewsTopicActivity;

public class NewsListJumpUtil {
    /**
     * Shorthand for the four-argument form with isNewsDetailsClick false, which takes the plain
     * detail route in the default case.
     */
    public static void newsJump(Activity activity, NewsRecommend itemBean, Channel channel) {
        newsJump(activity, itemBean, channel, false);
    }

    /**
     * 新闻跳转去直播、h5页面
     *
     * @param activity
     * @param itemBean
     */
    public static void newsJump(Activity activity, NewsRecommend itemBean, Channel channel, boolean isNewsDetailsClick) {
        if (activity == null) return;
        if (itemBean == null) return;
        Mlog.e("getNews_sub_type()",itemBean.getNews_sub_type()+"");
        switch (itemBean.getNews_sub_type()) {
            case 61:
                // Integer.parseInt throws NumberFormatException for a null or non-numeric
                // inquiries id. No catch is present here, so such an item reaches the caller as an
                // exception instead of opening a page.
                LiveDetailActivity.startFromSplash(activity, Integer.parseInt(itemBean.getInquiries_id()),channel,itemBean, "1");
                break;
            case 62:
                LiveDetailActivity.startFromSplash(activity, Integer.parseInt(itemBean.getInquiries_id()),channel,itemBean,"2");
                break;
            case 63:
                LiveDetailActivity.startFromSplash(activity, Integer.parseInt(itemBean.getInquiries_id()),channel,itemBean, "3");
                break;
            case 5:
            case 11:
                NewsTopicActivity.jumpNewsTopicDetails(activity, itemBean, channel);
                break;
            case 71:
            case 72:
                H5WebActivity.start(activity, itemBean, channel);
                break;
            default:
                // Only a true flag is passed on; false uses the overload without it.
                if (isNewsDetailsClick) {
                    NewsDetailsActivity.jumpNewsDetails(activity, channel, itemBean, isNewsDetailsClick);
                } else {
                    NewsDetailsActivity.jumpNewsDetails(activity, channel, itemBean);
                }
                break;
        }
    }

}
