/*
 * Holds the server's request addresses as format templates: each %s is filled in order by
 * String.format before the address is requested, and addresses without %s are used as they stand.
 * For example, String.format(SEARCH_NEWS_BY_KEY_WORD, 1, 20) ends in "/news/searchNews/1/20".
 * SERVER is read once, when the class is first loaded, and every other constant is built from it
 * at that moment, so setting the property later changes nothing. Because SERVER comes from a
 * method call, none of these is a compile-time constant, so other classes read the values at run
 * time instead of holding copies of them.
 */
package news.cnr.cn.net;

/**
 * Every address of the app's server. They all start from one setting, the system property
 * "cnr.server" (scheme, host and port); its default is this device.
 */
public class ApiConstant {
    public static final String SERVER = System.getProperty("cnr.server", "http://127.0.0.1:8088");

    // 启动
    public static final String GET_SPLASHNEWS = SERVER + "/app/getSplashNews";
    /** %s: Base64 of the device's MAC and model */
    public static final String CHECK_SERVICE = SERVER + "/app/checkService/%s";

    // 新闻
    public static final String GET_CHANNELLIST = SERVER + "/news/getChannelList";
    /**
     * From here down to GET_TOPIC_NEWS_LIST the addresses hold no placeholder and are used
     * unchanged.
     */
    public static final String GET_NEWSLIST = SERVER + "/news/getNewsList";
    public static final String GET_NEWSLIST_LOCAL = SERVER + "/news/getLocalNewsList";
    public static final String GET_NEWS_FOCUS = SERVER + "/news/getFocusNews";
    public static final String GET_NEWS_FOCUS_DETAILS = SERVER + "/news/getFocusNewsDetails";
    public static final String GET_NEWS_DETAILS = SERVER + "/news/getNewsDetails";
    public static final String GET_NEWS_DETAILS_TOPIC = SERVER + "/news/getSpecialNewsDetails";
    public static final String GET_NEWS_DETAILS_COMMEN = SERVER + "/news/getNewsInfo";
    public static final String GET_NEWS_INFOR_DETAILS_TOPIC = SERVER + "/news/getSpecialNewsInfo";
    public static final String GET_TOPIC_NEWS_LIST = SERVER + "/news/getTopicNewsList";
    /** %s: page, page size */
    public static final String SEARCH_NEWS_BY_KEY_WORD = SERVER + "/news/searchNews/%s/%s";
    /**
     * No placeholder.
     */
    public static final String LOAD_CITIES_LIST = SERVER + "/news/getCities";

    // 直播
    public static final String GET_HOMEAUDIOLIVE = SERVER + "/live/getAudioLive";
    /**
     * No placeholder, like GET_HOMEAUDIOLIVE.
     */
    public static final String GET_HOMELIVE = SERVER + "/live/getHomeLive";
    /** %s: type, page, page size */
    public static final String GET_MORELIVE = SERVER + "/live/getMoreLive/%s/%s/%s";
    /** %s: live id, page, page size */
    public static final String GET_LIVEDETAIL = SERVER + "/live/getLiveDetail/%s/%s/%s";
    /**
     * This address and the three below it each take a single value.
     */
    public static final String GET_LIVEDETAIL_TOP = SERVER + "/live/getLiveDetailTop/%s";
    public static final String getInquireVoiceInfo = SERVER + "/inquire/getInquireVoiceInfo/%s";
    public static final String getInquireRedPacketInfo = SERVER + "/inquire/getInquireRedPacketInfo/%s";
    public static final String getInterviewInquire = SERVER + "/inquire/getInterviewInquire/%s";
    /** %s: type, live id, time */
    public static final String selMsgUserAndOther = SERVER + "/voice/selMsgUserAndOther/%s/%s/%s";
    /** %s: user id, live id, time */
    public static final String getUserMessage = SERVER + "/voice/getUserMessage/%s/%s/%s";
    /**
     * Takes three values, like the two voice addresses above it.
     */
    public static final String selLeaveMsg = SERVER + "/voice/selLeaveMsg/%s/%s/%s";

    // 评论
    public static final String praiseNewsComment = SERVER + "/comment/praiseNewsComment/%s";
    /** %s: news id, page, page size */
    public static final String getNewNewsComment = SERVER + "/comment/getNewNewsComment/%s/%s/%s";
    /**
     * This address and the one below it take three values each, like getNewNewsComment.
     */
    public static final String getNewSpecialNewsComment = SERVER + "/comment/getNewSpecialNewsComment/%s/%s/%s";
    public static final String getFocusNewsComment = SERVER + "/comment/getFocusNewsComment/%s/%s/%s";
    /** %s: api key; posted: type (news, special, focus), newsId, parentId, content */
    public static final String commentNews = SERVER + "/comment/commentNews/%s";
    /** %s: news id */
    public static final String getHotNewsComment = SERVER + "/comment/getHotNewsComment/%s";
    /**
     * This address and the one below it take one value each, like getHotNewsComment.
     */
    public static final String getHotSpecialNewsComment = SERVER + "/comment/getHotSpecialNewsComment/%s";
    public static final String getHotFocusNewsComment = SERVER + "/comment/getHotFocusNewsComment/%s";
    /** %s: user id, page, page size */
    public static final String getCommentByUserId = SERVER + "/comment/getCommentByUserId/%s/%s/%s";

    // 用户, %s: api key
    public static final String LOGIN = SERVER + "/user/login/%s";
    /**
     * This address and those down to CANAEL_COLLECT take exactly one value each.
     */
    public static final String THIRDLOGIN = SERVER + "/user/thirdLogin/%s";
    public static final String SENDSMS = SERVER + "/user/sendSms/%s";
    public static final String VERIFYCODE = SERVER + "/user/verifyCode/%s";
    public static final String REGISTER = SERVER + "/user/register/%s";
    public static final String FINDPWDBYPHONE = SERVER + "/user/findPwdByPhone/%s";
    public static final String UPDATEHEADPIC = SERVER + "/user/updateHeadPic/%s";
    public static final String alterNickName = SERVER + "/user/alterNickName/%s";
    public static final String alterSex = SERVER + "/user/alterSex/%s";
    public static final String alterEmail = SERVER + "/user/alterEmail/%s";
    public static final String GET_FEEDBACK = SERVER + "/user/feedback/%s";
    public static final String getLetterList = SERVER + "/user/getLetterList/%s";
    public static final String delLetters = SERVER + "/user/delLetters/%s";
    public static final String CANAEL_COLLECT = SERVER + "/user/cancelCollects/%s";
    /** %s: api key, news id */
    public static final String collectNews = SERVER + "/user/collectNews/%s/%s";
    /**
     * These three take two values each, like collectNews.
     */
    public static final String collectSpecialNews = SERVER + "/user/collectSpecialNews/%s/%s";
    public static final String collectFocusNews = SERVER + "/user/collectFocusNews/%s/%s";
    public static final String cancelCollect = SERVER + "/user/cancelCollect/%s/%s";
    /**
     * This address and userAggregate have no placeholder.
     */
    public static final String aboutUs = SERVER + "/page/aboutUs.html";
    public static final String userAggregate = SERVER + "/page/userAggregate.html";
}
