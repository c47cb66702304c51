/*
 * Fakes the network calls of ChannelModel with fixed JSON text so that screens can run without a
 * server. Each overridden load method starts a new thread running an anonymous NetSend subclass
 * tagged with one TYPE_ constant. NetSend sleeps WAITE_TIEM milliseconds, picks the JSON string
 * for its type in a switch, and posts it through the shared handler. On the handler's thread the
 * subclass's invoseDate parses the string into a BaseEntity of the expected generic type and
 * passes base.getData() to the listener's onSuccess. The handler is the only shared state, and it
 * fixes which thread every callback runs on.
 */
package news.cnr.cn.mvp.news.model;

import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.entity.Channel;
import news.cnr.cn.entity.FocusNews;
import news.cnr.cn.entity.FocusNewsDetail;
import news.cnr.cn.entity.NewsDetails;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.entity.Topic;
import news.cnr.cn.utils.JSONUtils;

/**
 * <p>文件描述：模拟数据</p>
 */
public class TestNet extends ChannelModel{

    /**
     * Each TYPE_ constant selects one case in NetSend.run. Values only need to be distinct, since
     * Java rejects duplicate case labels. Adding a request kind means adding a constant here, a
     * matching case in the switch and a load method that passes it to NetSend.
     */
    private static final int TYPE_loadLiveMore = 1;
    /**
     * Two methods pass TYPE_loadTopLine: loadTopLineDate and loadTopLineDateLocal. Both therefore
     * receive the same eleven-item list from the topLine string.
     */
    private static final int TYPE_loadTopLine = 2;
    /**
     * Only loadFoucusNews passes this type, and it is the only method that looks at a request
     * argument (channelID) after parsing.
     */
    private static final int TYPE_loadFocusNews = 3;
    /**
     * Paired with the focus-news detail string, whose single object has focusNewsId 805. That
     * matches the first item of the focus list, so a tap on that item lines up with this detail.
     */
    private static final int TYPE_loadFocusNewsDetails = 4;
    /**
     * Paired with the picture-news detail string, whose id 10702305 is the third top-line item,
     * the one with picnum_type 3 and three poster URLs.
     */
    private static final int TYPE_loadPicNewsDetails = 5;
    /**
     * Paired with the comment-and-related-news string parsed as NewsDetails.
     */
    private static final int TYPE_loadCommenNewsDetails = 6;
    /**
     * Paired with the topics string, whose data is a single object rather than an array, so it is
     * parsed as BaseEntity<Topic>, not a list.
     */
    private static final int TYPE_loadTopicList = 7;
    /**
     * Paired with the topic picture detail, whose id 6 matches the first entry in the topic's
     * specialNews list.
     */
    private static final int TYPE_loadTopicPicNewsDetails = 8;
    /**
     * Paired with the topic comment detail, whose commdata array is empty, so this path gives a
     * NewsDetails with no comments.
     */
    private static final int TYPE_loadTopicCommenNewsDetails = 9;

    /**
     * Milliseconds passed to Thread.sleep in NetSend.run. Every fake request therefore reaches its
     * listener no sooner than one second after the load method returns, plus however long the
     * handler's queue takes to reach the posted Runnable.
     */
    private static final int WAITE_TIEM = 1000;

    /**
     * 把模拟结果投递回创建本对象的线程
     */
    private Handler handler = new Handler();

    /**
     * Loads the channel list. The call returns at once, and the listener is called later on the
     * handler's thread with the twelve channels from the channels string.
     */
    @Override
    public void loadLiveMore(final Object tag, final AbsModel.OnLoadListener<ArrayList<Channel>> onLoadListener,
                             final double longitude, final double latitude, final String storedAreaCode) {
        // A fresh Thread is created per call, with no pooling or cancellation. Two quick calls run
        // two sleeping threads side by side, and each posts its own result, so the listener may be
        // called twice.
        new Thread(new NetSend(TYPE_loadLiveMore){
            @Override
            void invoseDate(String result) {
                // The anonymous TypeToken subclass keeps the full generic type
                // BaseEntity<ArrayList<Channel>> at runtime, so JSONUtils.fromJson can be told the
                // element type of the list rather than only the raw class.
                BaseEntity<ArrayList<Channel>> base = JSONUtils
                        .fromJson(result.toString(),
                                new TypeToken<BaseEntity<ArrayList<Channel>>>() {
                                });
                // Runs on the handler's thread because invoseDate is only reached through the
                // Runnable posted in dateInvose. The listener can therefore touch objects owned by
                // that thread.
                onLoadListener.onSuccess(base.getData());
            }
        }).start();
    }

    /**
     * Returns the top-line news list from the topLine string. Paging and channel arguments do not
     * change the text chosen in NetSend.run, so repeated calls deliver the same eleven items.
     */
    @Override
    public void loadTopLineDate(final AbsModel.OnLoadListener<ArrayList<NewsRecommend>> onLoadListener,
                                final int pageIndex, final int pageSize,
                                final String channelId,final Object tag, final int id) {
        // TYPE_loadTopLine routes to the topLine case. That case is also reached from
        // loadTopLineDateLocal, so both paths stay in step if the string is edited.
        new Thread(new NetSend(TYPE_loadTopLine){
            @Override
            void invoseDate(String result) {
                // The target type is BaseEntity<ArrayList<NewsRecommend>>, matching the topLine
                // string, whose data field is a JSON array of news objects.
                BaseEntity<ArrayList<NewsRecommend>> base = JSONUtils
                        .fromJson(result.toString(),
                                new TypeToken<BaseEntity<ArrayList<NewsRecommend>>>() {
                                });
                // Delivers the parsed list. Its items vary in news_type, picnum_type and the
                // number of posterUrls: one item has three URLs, one has an empty array, and the
                // rest have one.
                onLoadListener.onSuccess(base.getData());
            }
        }).start();

    }

    /**
     * Same flow and same canned text as loadTopLineDate, using the same TYPE_loadTopLine case. It
     * differs only in the parameter list it overrides.
     */
    @Override
    public void loadTopLineDateLocal(final AbsModel.OnLoadListener<ArrayList<NewsRecommend>> onLoadListener,
                                     final int pageIndex, final int pageSize,
                                     final String channelId, final Object tag) {
        // Reuses TYPE_loadTopLine rather than a constant of its own, so there is no separate local
        // data set in this class.
        new Thread(new NetSend(TYPE_loadTopLine){
            @Override
            void invoseDate(String result) {
                BaseEntity<ArrayList<NewsRecommend>> base = JSONUtils
                        .fromJson(result.toString(),
                                new TypeToken<BaseEntity<ArrayList<NewsRecommend>>>() {
                                });
                // The listener gets the same list shape as loadTopLineDate: an
                // ArrayList<NewsRecommend> taken from the parsed BaseEntity.
                onLoadListener.onSuccess(base.getData());
            }
        }).start();
    }

    /**
     * Loads the focus (carousel) list. Parsing always happens, but the list is passed on only when
     * channelID is exactly "1"; every other value yields onSuccess(null).
     */
    @Override
    public void loadFoucusNews(final AbsModel.OnLoadListener<ArrayList<FocusNews>> onLoadListener,
                               final String channelID, final Object tag) {
        // TYPE_loadFocusNews selects the newsFouces string, which holds five focus items, all with
        // chanId 1.
        new Thread(new NetSend(TYPE_loadFocusNews){
            @Override
            void invoseDate(String result) {
                // Parsed as BaseEntity<ArrayList<FocusNews>> before the channel check, so the
                // string is parsed on every call, even when the result is discarded.
                BaseEntity<ArrayList<FocusNews>> base = JSONUtils
                        .fromJson(result.toString(),
                                new TypeToken<BaseEntity<ArrayList<FocusNews>>>() {
                                });
                // "1".equals(channelID) is used so that a null channelID simply fails the test
                // instead of throwing. For example, "1" gives the five items, while "2", "01" or
                // null each give null.
                if("1".equals(channelID)){
                    // Only channel "1" gets focus data, which matches the chanId of every item in
                    // the canned list.
                    onLoadListener.onSuccess(base.getData());
                }else{
                    // Listeners must accept a null list here, because any channel other than "1"
                    // ends in this branch rather than in an empty list.
                    onLoadListener.onSuccess(null);
                }
            }
        }).start();
    }

    /**
     * Loads one focus-news detail. The result is always the detail built from the
     * newsFoucesDetails string.
     */
    @Override
    public void loadFoucusNewsByID(final AbsModel.OnLoadListener<FocusNewsDetail> onLoadListener,
                                   final int id, final Object tag) {
        // TYPE_loadFocusNewsDetails selects a single object whose list field holds six
        // image-and-text pairs under imgUrl and content keys.
        new Thread(new NetSend(TYPE_loadFocusNewsDetails) {
            @Override
            void invoseDate(String result) {
                BaseEntity<FocusNewsDetail> base = JSONUtils
                        .fromJson(result.toString(),
                                new TypeToken<BaseEntity<FocusNewsDetail>>() {
                                });
                // Delivers a FocusNewsDetail, not a list, since the data field of the chosen
                // string is a JSON object.
                onLoadListener.onSuccess(base.getData());
            }
        }).start();
    }

    /**
     * Loads a picture-news detail. It uses the same FocusNewsDetail entity as loadFoucusNewsByID
     * but a different string, whose list entries use pic_url rather than imgUrl.
     */
    @Override
    public void loadPicNewsDetailByID(final AbsModel.OnLoadListener<FocusNewsDetail> onLoadListener
            , int id, Object tag) {
        // TYPE_loadPicNewsDetails selects picDetails, a single news object with an info block and
        // a list of six picture entries.
        new Thread(new NetSend(TYPE_loadPicNewsDetails) {
            @Override
            void invoseDate(String result) {
                BaseEntity<FocusNewsDetail> base = JSONUtils
                        .fromJson(result.toString(),
                                new TypeToken<BaseEntity<FocusNewsDetail>>() {
                                });
                // The FocusNewsDetail handed over is whatever JSONUtils maps from picDetails. Keys
                // in that string that differ from the focus-detail string, such as pic_url and
                // info, only fill fields the entity declares with matching names.
                onLoadListener.onSuccess(base.getData());
            }
        }).start();
    }

    /**
     * Topic variant of the picture detail. It shares the FocusNewsDetail type and flow with
     * loadPicNewsDetailByID but reads the topicsPicNews string.
     */
    @Override
    public void loadTopicPicNewsDetailByID(final AbsModel.OnLoadListener<FocusNewsDetail> onLoadListener, int id, Object tag) {
        // TYPE_loadTopicPicNewsDetails selects topicsPicNews, a detail for id 6 with five picture
        // entries and the same info block as the other detail strings.
        new Thread(new NetSend(TYPE_loadTopicPicNewsDetails) {
            @Override
            void invoseDate(String result) {
                BaseEntity<FocusNewsDetail> base = JSONUtils
                        .fromJson(result.toString(),
                                new TypeToken<BaseEntity<FocusNewsDetail>>() {
                                });
                // The delivered FocusNewsDetail carries content strings containing escaped \r\n
                // pairs. They reach the entity as real line breaks after JSON parsing, since the
                // Java source writes them as \\r\\n.
                onLoadListener.onSuccess(base.getData());
            }
        }).start();
    }

    /**
     * Loads the comment-and-related-news block for a news detail page as NewsDetails.
     */
    @Override
    public void loadNewsDetailsCommen(final AbsModel.OnLoadListener<NewsDetails> onLoadListener,
                                      final int id, final Object tag) {
        // TYPE_loadCommenNewsDetails selects commenDetail. Its data object holds commdata,
        // newsdetailurl, relateNewslist and info rather than the article body itself.
        new Thread(new NetSend(TYPE_loadCommenNewsDetails) {
            @Override
            void invoseDate(String result) {
                BaseEntity<NewsDetails> base = JSONUtils
                        .fromJson(result.toString(),
                                new TypeToken<BaseEntity<NewsDetails>>() {
                                });
                // Delivers a NewsDetails whose comment list has two entries and whose related list
                // has four.
                onLoadListener.onSuccess(base.getData());
            }
        }).start();
    }

    /**
     * Topic version of loadNewsDetailsCommen. It has the same NewsDetails type, but the
     * topicsCommenDetail string has no comments and two related items.
     */
    @Override
    public void loadTopicNewsDetailsCommen(final AbsModel.OnLoadListener<NewsDetails> onLoadListener, int id, Object tag) {
        // TYPE_loadTopicCommenNewsDetails routes to the last case of the switch in NetSend.run.
        new Thread(new NetSend(TYPE_loadTopicCommenNewsDetails) {
            @Override
            void invoseDate(String result) {
                BaseEntity<NewsDetails> base = JSONUtils
                        .fromJson(result.toString(),
                                new TypeToken<BaseEntity<NewsDetails>>() {
                                });
                // The listener gets a NewsDetails whose commdata was an empty array, which is the
                // case to test empty comment lists.
                onLoadListener.onSuccess(base.getData());
            }
        }).start();
    }

    /**
     * Loads one topic page: a title, body text, a poster and a list of member news under
     * specialNews.
     */
    @Override
    public void loadTopicList(final AbsModel.OnLoadListener<Topic> onLoadListener, int id, int pages, int index, Object tag) {
        // TYPE_loadTopicList selects the topics string. Its member ids 6, 5, 2 and 1 are small
        // numbers, unlike the seven- and eight-digit ids in the top-line list.
        new Thread(new NetSend(TYPE_loadTopicList) {
            @Override
            void invoseDate(String result) {
                // Parsed as BaseEntity<Topic> because the data field is one object, not an array,
                // even though the method name mentions a list.
                BaseEntity<Topic> base = JSONUtils
                        .fromJson(result.toString(),
                                new TypeToken<BaseEntity<Topic>>() {
                                });
                // Delivers the Topic; its specialNews items are reached through the Topic object,
                // not as the top-level result.
                onLoadListener.onSuccess(base.getData());
            }
        }).start();
    }

    /**
     * 等待片刻后按类型返回本地模拟数据
     */
    abstract class NetSend implements Runnable {
        /**
         * Set only by the constructor and read once in run, so each NetSend instance answers
         * exactly one request kind.
         */
        private int type;

        /**
         * Takes one of the TYPE_ constants. A value with no matching case is accepted here and
         * simply produces no callback later.
         */
        NetSend(int type) {
            this.type = type;
        }

        /**
         * Implemented by each load method's anonymous subclass to parse the raw JSON text and call
         * its listener. It always runs on the handler's thread, never on the worker thread that
         * produced the string.
         */
        abstract void invoseDate(String result);

        /**
         * Hands the string from the worker thread to the handler's thread. The result parameter is
         * final so the posted Runnable can capture it; the worker thread returns as soon as the
         * Runnable is queued.
         */
        private void dateInvose(final String result) {
            // handler is the outer TestNet field; NetSend is a non-static inner class, so it can
            // reach it. An Android Handler built with no arguments is tied to the Looper of the
            // thread that created TestNet, which is where the Runnable will run.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // This call resolves to the invoseDate override of the anonymous subclass
                    // created in the load method that started this thread.
                    invoseDate(result);
                }
            });
        }

        /**
         * Runs on the worker thread: it waits WAITE_TIEM, then picks the string for type and
         * passes it to dateInvose. No parsing happens here; parsing waits until the handler runs
         * the posted Runnable.
         */
        @Override
        public void run() {
            // Only the sleep can throw a checked exception here. Parse errors or listener errors
            // occur later on the handler's thread and are not caught by this try.
            try {
                // The one-second pause stands in for network latency, so loading indicators and
                // ordering between overlapping requests behave as they would with a slower source.
                Thread.sleep(WAITE_TIEM);
                // There is no default branch. A type without a case posts nothing, and the
                // caller's listener is never called, neither onSuccess nor any error method.
                switch (type) {
                    case TYPE_loadLiveMore:{
                        // Channel list: a data array of twelve objects, each with chnId,
                        // chan_name, create_time, sort, chn_type and url, plus a top-level code.
                        // The array order is not the order of the sort values, and this class does
                        // not reorder it.
                        String channels = "{\"data\":[{\"chnId\":1,\"chan_name\":\"热点1\","+
                                "\"create_time\":1419330466000,\"sort\":3,"+
                                "\"chn_type\":0,\"url\":\"\"},{\"chnId\":2,"+
                                "\"chan_name\":\"财经\",\"create_time\":1419330466000,"+
                                "\"sort\":1,\"chn_type\":0,\"url\":\"\"},"+
                                "{\"chnId\":3,\"chan_name\":\"军事\","+
                                "\"create_time\":1419330466000,\"sort\":2,"+
                                "\"chn_type\":0,\"url\":\"\"},{\"chnId\":4,"+
                                "\"chan_name\":\"汽车\",\"create_time\":1419330466000,"+
                                "\"sort\":6,\"chn_type\":0,\"url\":\"\"},"+
                                "{\"chnId\":5,\"chan_name\":\"科技\","+
                                "\"create_time\":1419330466000,\"sort\":7,"+
                                "\"chn_type\":0,\"url\":\"\"},{\"chnId\":7,"+
                                "\"chan_name\":\"旅游\",\"create_time\":1419330467000,"+
                                "\"sort\":11,\"chn_type\":0,\"url\":\"\"},"+
                                "{\"chnId\":8,\"chan_name\":\"娱乐\","+
                                "\"create_time\":1419850942000,\"sort\":4,"+
                                "\"chn_type\":0,\"url\":\"\"},{\"chnId\":9,"+
                                "\"chan_name\":\"健康\",\"create_time\":1419850944000,"+
                                "\"sort\":12,\"chn_type\":0,\"url\":\"\"},"+
                                "{\"chnId\":10,\"chan_name\":\"教育\","+
                                "\"create_time\":1419850945000,\"sort\":8,"+
                                "\"chn_type\":0,\"url\":\"\"},{\"chnId\":13,"+
                                "\"chan_name\":\"体育\",\"create_time\":1419850945000,"+
                                "\"sort\":5,\"chn_type\":0,\"url\":\"\"},"+
                                "{\"chnId\":16,\"chan_name\":\"公益\","+
                                "\"create_time\":1420443985000,\"sort\":9,"+
                                "\"chn_type\":0,\"url\":\"\"},{\"chnId\":24,"+
                                "\"chan_name\":\"图片\",\"create_time\":1425800727000,"+
                                "\"sort\":21,\"chn_type\":0,\"url\":\"\"}],"+
                                "\"code\":\"N00000\"}";
                        // Posts the channel text. Parsing into ArrayList<Channel> is done by the
                        // loadLiveMore subclass, not here.
                        dateInvose(channels);
                        // Each case posts exactly one string and then breaks. Without the break,
                        // execution would fall into the next case and post a second string of a
                        // different shape to the same invoseDate.
                        break;
                    }
                    // Shared by loadTopLineDate and loadTopLineDateLocal; both reach this case
                    // through TYPE_loadTopLine.
                    case TYPE_loadTopLine:{
                        // Top-line list: eleven news objects under data, followed by code. Items
                        // use news_type values from 0 to 6 and news_sub_type values from 1 to 9.
                        // The third item has picnum_type 3 with three posterUrls, and one item has
                        // picnum_type 0 with an empty posterUrls array. The last item alone adds
                        // inquiries_id and inquiries_title. Some audio_video_times are numbers and
                        // others empty strings, so the entity field must accept both forms.
                        String topLine = "{\"data\": [{\"id\": 10708814,"+
                                "\"title\": \"测试文字新闻\",\"content\": "+
                                "\"测试文字新闻测试文字新闻测试文字新闻测试文字新闻测试"+
                                "文字新闻测试文字新闻测试文字新闻测试文字新闻\",\"view_url\": \"\","+
                                "\"news_type\": 4,\"news_source\": \"cnr\","+
                                "\"poster_url\": \"http://img-staging.media-site.example/op_news/"+
                                "news/20160716/6600-1468653146301.jpg\",\"poster_url2\": \"\","+
                                "\"poster_url3\": \"\",\"comment_count\": 0,\"android_url\": \"\","+
                                "\"mac_url\": \"\",\"mms_url\": \"\",\"flash_url\": \"\","+
                                "\"push_id\": \"\",\"docpub_time\": 1468653142000,"+
                                "\"create_time\": 1468653303000,\"share_url\": \"\","+
                                "\"flag\": 0,\"audio_video_url\": \"\",\"video_pic_url\": \"\","+
                                "\"audio_video_times\": \"\",\"picnum_type\": 1,\"posterUrls\": "+
                                "[\"http://img-staging.media-site.example/op_news/news/20160716/"+
                                "6600-1468653146301.jpg\"],\"news_sub_type\": 4},"+
                                "{\"id\": 10702252,\"title\": \"习近平总书记为何称他们为“最美的劳动者” \","+
                                "\"content\": \"\",\"view_url\": \"\",\"news_type\": 2,"+
                                "\"news_source\": \"新华社\",\"poster_url\": \"http://img.media-site.example/"+
                                "op_news/news/20160502/5938-1462156526936.jpg\",\"poster_url2\": \"\","+
                                "\"poster_url3\": \"\",\"comment_count\": 0,\"android_url\": \"\","+
                                "\"mac_url\": \"\",\"mms_url\": \"\",\"flash_url\": \"\","+
                                "\"push_id\": \"\",\"docpub_time\": 1462156346000,"+
                                "\"create_time\": 1468652864000,\"share_url\": \"\",\"flag\": 0,"+
                                "\"audio_video_url\": \"\",\"video_pic_url\": \"\","+
                                "\"audio_video_times\": \"\",\"picnum_type\": 1,\"posterUrls\": "+
                                "[\"http://img.media-site.example/op_news/news/20160502/"+
                                "5938-1462156526936.jpg\"],\"news_sub_type\": 6},"+
                                "{\"id\": 10702305,\"title\": \"北京遇大风降温天 门头沟灵山下雪\","+
                                "\"content\": \"\",\"view_url\": \"\",\"news_type\": 1,"+
                                "\"news_source\": \"法制晚报\",\"poster_url\": \"http://img.media-site.example/op_news/news/20160502/6077-1462177094529.jpg\","+
                                "\"poster_url2\": \"http://img.media-site.example/op_news/news/20160502/8876-1462177094557.jpg\","+
                                "\"poster_url3\": \"http://img.media-site.example/op_news/news/20160502/7375-1462177094575.jpg\","+
                                "\"comment_count\": 0,\"android_url\": \"\",\"mac_url\": \"\","+
                                "\"mms_url\": \"\",\"flash_url\": \"\",\"push_id\": \"\","+
                                "\"docpub_time\": 1462177014000,\"create_time\": 1468651549000,"+
                                "\"share_url\": \"\",\"flag\": 0,\"audio_video_url\": \"\","+
                                "\"video_pic_url\": \"\",\"audio_video_times\": \"\","+
                                "\"picnum_type\": 3,\"posterUrls\": [\"http://img.media-site.example/op_news/news/20160502/6077-1462177094529.jpg\","+
                                "\"http://img.media-site.example/op_news/news/20160502/8876-1462177094557.jpg\","+
                                "\"http://img.media-site.example/op_news/news/20160502/7375-1462177094575.jpg\"],"+
                                "\"news_sub_type\": 8},{\"id\": 10596882,\"title\": \"总理足迹：山西太原小北关棚户区居民孙秀英回访\","+
                                "\"content\": \"总理足迹：山西太原小北关棚户区居民孙秀英回访\","+
                                "\"view_url\": \"\",\"news_type\": 0,\"news_source\": \"央视网\","+
                                "\"poster_url\": \"http://img.media-site.example/op_news/news/20160214/5121-1455407098025.jpg\","+
                                "\"poster_url2\": \"\",\"poster_url3\": \"\",\"comment_count\": 0,"+
                                "\"android_url\": \"\",\"mac_url\": \"\",\"mms_url\": \"\","+
                                "\"flash_url\": \"\",\"push_id\": \"\",\"docpub_time\": 1455406999000,"+
                                "\"create_time\": 1468652472000,\"share_url\": \"\",\"flag\": 0,"+
                                "\"audio_video_url\": \"http://10.5.1.143/codec_cms/encodeTask/20160214/2873-1455407161158.mp4\","+
                                "\"video_pic_url\": \"http://img.media-site.example/op_news/encodeTask/20160214/9328-1455407161219_slt.jpg\","+
                                "\"audio_video_times\": 3,\"picnum_type\": 1,\"posterUrls\": [\"http://img.media-site.example/op_news/news/20160214/5121-1455407098025.jpg\"],"+
                                "\"news_sub_type\": 1},{\"id\": 10708813,\"title\": \"南海问题\",\"content\": \"内容测试\","+
                                "\"view_url\": \"\",\"news_type\": 5,\"news_source\": \"\",\"poster_url\": \"http://img-staging."+
                                "media-site.example/op_news/news/20160716/9939-1468651165551.jpg\",\"poster_url2\": \"\",\"poster_url3\": \"\","+
                                "\"comment_count\": 0,\"android_url\": \"\",\"mac_url\": \"\",\"mms_url\": \"\",\"flash_url\": \"\",\"push_id\": \"\","+
                                "\"docpub_time\": 1468651166000,\"create_time\": 1468652869000,\"share_url\": \"\",\"flag\": 0,\"audio_video_url\": \"\","+
                                "\"video_pic_url\": \"\",\"audio_video_times\": \"\",\"picnum_type\": 1,\"posterUrls\": [\"http://img-staging.media-site."+
                                "example/op_news/news/20160716/9939-1468651165551.jpg\"],\"news_sub_type\": 5},{\"id\": 10585529,\"title\": \"新华社推\\\"神曲\\\"《四个全面》\","+
                                "\"content\": \"\",\"view_url\": \"\",\"news_type\": 0,\"news_source\": \"新华社\",\"poster_url\": \"http://img.media-site.example/"+
                                "op_news/news/20160202/3647-1454387581670.jpg\",\"poster_url2\": \"\",\"poster_url3\": \"\",\"comment_count\": 0,\"android_url\": \"\","+
                                "\"mac_url\": \"\",\"mms_url\": \"\",\"flash_url\": \"\",\"push_id\": \"\",\"docpub_time\": 1454387483000,\"create_time\": 1468652686000,"+
                                "\"share_url\": \"\",\"flag\": 0,\"audio_video_url\": \"http://stream.media-site.example/data/video/2016/741/index.m3u8\","+
                                "\"video_pic_url\": \"http://img.media-site.example/op_news/encodeTask/20160202/8016-1454387619340_slt.jpg\","+
                                "\"audio_video_times\": 3,\"picnum_type\": 1,\"posterUrls\": [\"http://img.media-site.example/op_news/news/20160202/3647-1454387581670.jpg\"],"+
                                "\"news_sub_type\": 2},{\"id\": 10607894,\"title\": \"高层智库对话省部长 “强富美高”新江苏如何打造？\","+
                                "\"content\": \"　　《2016观察中国：高层智库对话省部长》第一篇\","+
                                "\"view_url\": \"\",\"news_type\": 3,\"news_source\": \"央广网\","+
                                "\"poster_url\": \"http://img.media-site.example/op_news/news/20160222/3848-1456098681743.jpg\","+
                                "\"poster_url2\": \"\",\"poster_url3\": \"\",\"comment_count\": 0,\"android_url\": \"\","+
                                "\"mac_url\": \"\",\"mms_url\": \"\",\"flash_url\": \"\","+
                                "\"push_id\": \"\",\"docpub_time\": 1456095600000,\"create_time\": 1468652814000,"+
                                "\"share_url\": \"\",\"flag\": 0,\"audio_video_url\": \"http://10.5.1.143/codec_cms/"+
                                "encodeTask/20160222/5321-1456098745608.mp3\",\"video_pic_url\": \"\","+
                                "\"audio_video_times\": 9,\"picnum_type\": 1,\"posterUrls\": [\"http://img.media-site.example/op_news/news/20160222/3848-1456098681743.jpg\"],"+
                                "\"news_sub_type\": 3},{\"id\": 10702267,\"title\": \"西沙渔民的日常劳作\",\"content\": \"\","+
                                "\"view_url\": \"\",\"news_type\": 1,\"news_source\": \"新华网\","+
                                "\"poster_url\": \"http://img.media-site.example/op_news/news/20160502/8235-1462158315045.jpg\","+
                                "\"poster_url2\": \"\",\"poster_url3\": \"\",\"comment_count\": 0,\"android_url\": \"\","+
                                "\"mac_url\": \"\",\"mms_url\": \"\",\"flash_url\": \"\",\"push_id\": \"\","+
                                "\"docpub_time\": 1462158249000,\"create_time\": 1468653064000,\"share_url\": \"\","+
                                "\"flag\": 0,\"audio_video_url\": \"\",\"video_pic_url\": \"\",\"audio_video_times\": \"\","+
                                "\"picnum_type\": 1,\"posterUrls\": [\"http://img.media-site.example/op_news/news/20160502/8235-1462158315045.jpg\"],"+
                                "\"news_sub_type\": 7},{\"id\": 10702023,\"title\": \"李克强会见日本外长岸田文雄 分析：高规格接待传递中方诚意\","+
                                "\"content\": \"　　央广网北京4月30日消息（记者何\","+
                                "\"view_url\": \"\",\"news_type\": 2,\"news_source\": \"央广网\","+
                                "\"poster_url\": \"\",\"poster_url2\": \"\",\"poster_url3\": \"\","+
                                "\"comment_count\": 0,\"android_url\": \"\",\"mac_url\": \"\","+
                                "\"mms_url\": \"\",\"flash_url\": \"\",\"push_id\": \"\","+
                                "\"docpub_time\": 1462073072000,\"create_time\": 1462156696000,"+
                                "\"share_url\": \"\",\"flag\": 0,\"audio_video_url\": \"\","+
                                "\"video_pic_url\": \"\",\"audio_video_times\": \"\","+
                                "\"picnum_type\": 0,\"posterUrls\": [],\"news_sub_type\": 6},"+
                                "{\"id\": 10702253,\"title\": \" 营改增试点全面推开第一天“初战告捷”\","+
                                "\"content\": \"　　央广网北京5月2日消息（记者马丽）\","+
                                "\"view_url\": \"\",\"news_type\": 2,\"news_source\": \"央广网\","+
                                "\"poster_url\": \"http://img.media-site.example/op_news/news/20160502/9681-1462156753254.jpg\","+
                                "\"poster_url2\": \"\",\"poster_url3\": \"\",\"comment_count\": 0,"+
                                "\"android_url\": \"\",\"mac_url\": \"\",\"mms_url\": \"\","+
                                "\"flash_url\": \"\",\"push_id\": \"\",\"docpub_time\": 1462156654000,"+
                                "\"create_time\": 1462156761000,\"share_url\": \"\",\"flag\": 0,"+
                                "\"audio_video_url\": \"\",\"video_pic_url\": \"\",\"audio_video_times\": \"\","+
                                "\"picnum_type\": 1,\"posterUrls\": [\"http://img.media-site.example/op_news/news/20160502/9681-1462156753254.jpg\"],"+
                                "\"news_sub_type\": 6},{\"id\": 10702502,\"title\": \"在现场修改测试01\",\"content\": "+
                                "\"在现场增加测试01在现场增加测试01在现场增加测试01在现场增加测试01在现场增加测试01在现场增加测试01\","+
                                "\"view_url\": \"\",\"news_type\": 6,\"news_source\": \"\","+
                                "\"poster_url\": \"http://img.media-site.example/op_news/news/20160502/8235-1462158315045.jpg\","+
                                "\"poster_url2\": \"\",\"poster_url3\": \"\",\"comment_count\": 0,"+
                                "\"android_url\": \"\",\"mac_url\": \"\",\"mms_url\": \"\","+
                                "\"flash_url\": \"\",\"push_id\": \"\",\"docpub_time\": 1470118567000,"+
                                "\"create_time\": 1470118567000,\"share_url\": \"\",\"flag\": 0,"+
                                "\"inquiries_id\": 303,\"inquiries_title\": \"北京中高考改革方案公布\","+
                                "\"audio_video_url\": \"\",\"video_pic_url\": \"\","+
                                "\"audio_video_times\": \"\",\"picnum_type\": 1,"+
                                "\"posterUrls\": [\"http://img.media-site.example/op_news/news/20160502/8235-1462158315045.jpg\"],"+
                                "\"news_sub_type\": 9}],\"code\": \"N00000\"}";

                        // Sent once per call. Both top-line methods parse it with the same
                        // BaseEntity<ArrayList<NewsRecommend>> type.
                        dateInvose(topLine);
                        // Ends the top-line case so the focus-news text is not also posted for
                        // this request.
                        break;
                    }
                    // Reached only from loadFoucusNews; its channel filter runs after parsing, in
                    // invoseDate, not in this switch.
                    case TYPE_loadFocusNews :{
                        // Focus list: five items under data, each with focusNewsId, title,
                        // docpub_time, source, redactor, posterUrl, the flags isComment, isShare
                        // and isOnline, createTime, chanId and chanName. Every item has chanId 1,
                        // the one channel loadFoucusNews passes through.
                        String newsFouces = "{data: ["
                                + "{focusNewsId: 805,"
                                + "title: \" 腿已软 700米“悬空”玩自拍练瑜伽\","
                                + "docpub_time: 1462158545000,"
                                + "source: \"央广网\","
                                + "redactor: \"林晓\","
                                + "posterUrl: \"http://img.media-site.example/op_news/focusNews/20160502/2309-1462158599402.jpg\"," +
                                "isComment: 1,"
                                + "isShare: 1,"
                                + "createTime: 1462158599000,"
                                + "isOnline: 1,"
                                + "chanId: 1,"
                                + "chanName: \"热点\"},"
                                + "{focusNewsId: 809,"
                                + "title: \"5万游客西湖边等喷泉 试喷了1场就停了……\","
                                + "docpub_time: 1462161534000,"
                                + "source: \"都市快报\","
                                + "redactor: \"林晓\","
                                + "posterUrl: \"http://img.media-site.example/op_news/focusNews/20160502/6045-1462161588294.jpg\","
                                + "isComment: 1,"
                                + "isShare: 1,"
                                + "createTime: 1462161588000,"
                                + "isOnline: 1,"
                                + "chanId: 1,"
                                + "chanName: \"热点\"},"
                                + "{focusNewsId: 806,"
                                + "title: \"俄罗斯庆祝“五一”劳动节\","
                                + "docpub_time: 1462158796000,"
                                + "source: \"新华网\","
                                + "redactor: \"林晓\","
                                + "posterUrl: \"http://img.media-site.example/op_news/focusNews/20160502/3696-1462158850773.jpg\","
                                + "isComment: 1,"
                                + "isShare: 1,"
                                + "createTime: 1462158850000,"
                                + "isOnline: 1,"
                                + "chanId: 1,"
                                + "chanName: \"热点\"},"
                                + "{focusNewsId: 808,"
                                + "title: \"济南千名老人游美国 联合国总部前唱社会主义好\","
                                + "docpub_time: 1462161389000,"
                                + "source: \"济南日报\","
                                + "redactor: \"林晓\","
                                + "posterUrl: \"http://img.media-site.example/op_news/focusNews/20160502/6111-1462161443354.jpg\","
                                + "isComment: 1,"
                                + "isShare: 1,"
                                + "createTime: 1462161443000,"
                                + "isOnline: 1,"
                                + "chanId: 1,"
                                + "chanName: \"热点\"},"
                                + "{focusNewsId: 807,"
                                + "title: \"《美国队长3》发布大量新剧照\","
                                + "docpub_time: 1462159031000,"
                                + "source: \"央广娱乐\","
                                + "redactor: \"林晓\","
                                + "posterUrl: \"http://img.media-site.example/op_news/focusNews/20160502/70-1462159122666.jpg\","
                                + "isComment: 1,"
                                + "isShare: 1,"
                                + "createTime: 1462159122000,"
                                + "isOnline: 1,"
                                + "chanId: 1,"
                                + "chanName: \"热点\"}],"
                                + "code: \"N00000\"}";
                        // Posted for every channel, including those for which loadFoucusNews then
                        // passes null to the listener.
                        dateInvose(newsFouces);
                        // Stops here so the focus list is not followed by the focus detail text in
                        // the same request.
                        break;
                    }
                    // Reached from loadFoucusNewsByID through TYPE_loadFocusNewsDetails.
                    case TYPE_loadFocusNewsDetails :{
                        // Focus detail: one object under data carrying the same header fields as
                        // focus item 805, plus a list of six entries, each with imgUrl and
                        // content. The string ends in a newline after the closing brace, which
                        // JSON parsing treats as trailing whitespace.
                        String newsFoucesDetails = "{\"data\":{\"focusNewsId\":805,"
                                + "\"title\":\" 腿已软 700米“悬空”玩自拍练瑜伽\","
                                +"\"docpub_time\":1462158545000,"
                                +"\"source\":\"央广网\","
                                +"\"redactor\":\"林晓\","
                                +"\"posterUrl\":\"http://img.media-site.example/op_news/focusNews/20160502/2309-1462158599402.jpg\","
                                +"\"isComment\":1,"
                                +"\"isShare\":1,"
                                +"\"createTime\":1462158599000,"
                                +"\"isOnline\":1,"
                                +"\"chanId\":1,"
                                +"\"chanName\":\"热点\","
                                +"\"list\":[{"
                                +"\"imgUrl\":\"http://img.media-site.example/op_news/focusNewsSublist/20160502/7459-1462158611964.jpg\","
                                +"\"content\":\"    4月30日，位于北京市平谷区的石林峡景区的钛合金“飞碟”玻璃观景台正式迎客。据介绍，这座悬空跨度32.8米的观景台，比美国科罗拉多大峡谷的廊桥还长11.4米。这是迄今为止世界上单体面积最大的玻璃观景平台，其海拔768米，距崖底400米。"
                                +"图为北京石林峡景区的钛合金“飞碟”玻璃观景台，一群游客躺在观景台上自拍。\""
                                +"},{\"imgUrl\":\"http://img.media-site.example/op_news/focusNewsSublist/20160502/2956-1462158623939.jpg\","
                                +"\"content\":\"    观景台有415平米的载员面积，主结构由钛合金搭建完成。至于公众关注的安全问题，景区项目开发负责人解释，观景台主结构由钛合金搭建。钛合金材料因强度高、耐蚀性好、耐热性高等特点被广泛应用于航空、航天领域，大规模民间应用尚属首次。“使用钛合金搭建这项工程，目的是最大限度地保障游客的安全。”图为北京石林峡景区的钛合金“飞碟”玻璃观景台。\""
                                +"},{\"imgUrl\":\"http://img.media-site.example/op_news/focusNewsSublist/20160502/4078-1462158636816.jpg\","
                                +"\"content\":\"    据了解，美国科罗拉多大峡谷U型玻璃桥，是空中走廊呈马蹄铁形状。它伸出峡谷一侧绝壁21米多，上下均无支撑，悬空走廊可以承受住里氏8级的地震和时速160公里的强风。而落地于北京石林峡景区的钛合金“飞碟”玻璃观景台则有32.8米。图为在“飞碟”玻璃观景台上的游客在玩自拍。\""
                                +"},{\"imgUrl\":\"http://img.media-site.example/op_news/focusNewsSublist/20160502/7412-1462158648539.jpg\","
                                +"\"content\":\"    有一网友在体验过后，在社交软件上分享道“空中观景台着实比玻璃栈道过瘾，不过还是不够刺激哈哈。”图为在“飞碟”玻璃观景台上，一女性游客躺在观景台上自拍。\""
                                +"},{\"imgUrl\":\"http://img.media-site.example/op_news/focusNewsSublist/20160502/3081-1462158664362.jpg\","
                                +"\"content\":\"    早在4月25日，石林峡景区方面新闻发布会，宣布这座造型奇特、几乎全透明、漂浮于空中的观景台即将迎来首批游客。\""
                                +"},{\"imgUrl\":\"http://img.media-site.example/op_news/focusNewsSublist/20160502/2491-1462158677201.jpg\","
                                +"\"content\":\"图为4月30日，北京石林峡景区，一女子在“飞碟”上练瑜伽。\""
                                +"}]},\"code\":\"N00000\"}\n";

                        // Posts the detail text; the loadFoucusNewsByID subclass maps it to
                        // FocusNewsDetail.
                        dateInvose(newsFoucesDetails);
                        // Keeps the focus detail from running into the picture-news case below.
                        break;
                    }
                    // Reached from loadPicNewsDetailByID through TYPE_loadPicNewsDetails.
                    case TYPE_loadPicNewsDetails:{
                        // Picture-news detail for id 10702305: news header fields, a redactor, an
                        // info object with inquireId, pic_url, title and digest, and a list of six
                        // entries keyed content and pic_url. The last three entries share the same
                        // short caption.
                        String picDetails = "{\"data\":{\"id\":10702305,"
                                +"\"title\":\"北京遇大风降温天 门头沟灵山下雪\","
                                +"\"content\":\"\","
                                +"\"view_url\":\"\","
                                +"\"news_type\":1,"
                                +"\"news_source\":\"法制晚报\","
                                +"\"redactor\":\"林晓\","
                                +"\"comment_count\":0,"
                                +"\"android_url\":\"\","
                                +"\"mac_url\":\"\","
                                +"\"mms_url\":\"\","
                                +"\"flash_url\":\"\","
                                +"\"push_id\":\"\","
                                +"\"create_time\":1462177014000,"
                                +"\"share_url\":\"\","
                                +"\"flag\":0,"
                                +"\"audio_video_url\":\"\","
                                +"\"video_pic_url\":\"\","
                                +"\"audio_video_times\":\"\","
                                +"\"info\":{"
                                +"\"inquireId\":316,"
                                +"\"pic_url\":\"http://img.media-site.example/op_news/extendInquiries/20160425/204-1461554573098.jpg\","
                                +"\"title\":\"2016亚洲广播大会\","
                                +"\"digest\":\"由亚洲—太平洋广播联盟主办，中央人民广播电台承办的2016亚洲广播大会，今天将在北京召开。这也是近年来中国首次以“中国广播电视机构”名义承办的广播领域高层次专业性国际会议。\"},"
                                +"\"list\":[{\"content\":\"从昨晚开始北京迎来一场痛快的降雨，气温也随之降低，市区气温在10度上下。而在灵山，当地居民吴建国告诉记者目前当地温度才1度左右。\","
                                +"\"pic_url\":\"http://img.media-site.example/op_news/newsSublist/20160502/8749-1462177114082.jpg\""
                                +"},{\"content\":\"灵山从昨晚开始一直降雪，山下积雪约5厘米，山上将近30厘米。\","
                                +"\"pic_url\":\"http://img.media-site.example/op_news/newsSublist/20160502/4401-1462177126801.jpg\""
                                +"},{\"content\":\"吴建国告诉记者，灵山在这个时候降雪并不稀奇。但这样极端的天气确实给人们的生活带来了“周折”。“昨天上午还穿短袖，现在都穿上棉袄了。”\","
                                +"\"pic_url\":\"http://img.media-site.example/op_news/newsSublist/20160502/2411-1462177140030.jpg\""
                                +"},{\"content\":\"现场图。\","
                                +"\"pic_url\":\"http://img.media-site.example/op_news/newsSublist/20160502/5893-1462177149758.jpg\""
                                +"},{\"content\":\"现场图。\","
                                +"\"pic_url\":\"http://img.media-site.example/op_news/newsSublist/20160502/9662-1462177157676.jpg\""
                                +"},{\"content\":\"现场图。\","
                                +"\"pic_url\":\"http://img.media-site.example/op_news/newsSublist/20160502/8077-1462177162214.jpg\""
                                +"}"
                                +"]},"
                                +"\"code\":\"N00000\"}\n";
                        // Posted to the loadPicNewsDetailByID subclass, which parses it as
                        // BaseEntity<FocusNewsDetail>.
                        dateInvose(picDetails);
                        // Ends the picture-detail case before the comment-detail text.
                        break;
                    }
                    // Reached from loadNewsDetailsCommen through TYPE_loadCommenNewsDetails.
                    case TYPE_loadCommenNewsDetails:{
                        // Comment detail: commdata holds two comment objects whose numeric-looking
                        // values (ding, uid, id, dateline, aid) are JSON strings. The object also
                        // has newsdetailurl, a relateNewslist of four news items, the last two
                        // with the same id 10702305, and the shared info block. Some related items
                        // carry storage_time while others carry create_time and share_url, so the
                        // entity must tolerate either set of keys.
                        String commenDetail = "{\"data\": "
                                + "{\"commdata\": [{\"ding\": \"1\",\"message\": \"央广新闻评论测试"
                                + "，望通过Fri Jul 15 12:40:12 CST 2016\",\"dateline2\": \"2016-07-15 12:40:12\","
                                + "\"uid\": \"8554\",\"id\": \"143427\",\"username\": \"小明\",\"addr\": \"中国华北"
                                +"北京市北京市联通\",\"dateline\": \"1468557612\",\"aid\": \"10702478\",\"uip\": "
                                + "\"203.0.113.10\"},{\"ding\": \"1\",\"message\": \"评论内容-test-拆第二层\","
                                + "\"dateline2\": \"2016-07-15 15:33:24\",\"uid\": \"123\",\"id\": \"143434\","
                                + "\"username\": \"昵称\",\"addr\": \"北京丰台\",\"dateline\": \"1468568004\","
                                + "\"aid\": \"10702478\",\"uip\": \"10.3.1.1\"}],"
                                + "\"newsdetailurl\": \"http://backend.media-site.example/news/getAutoNews"
                                +"?newsId=10796533&newsType=0\","
                                + "\"relateNewslist\": [{\"id\": 10702252,\"title\": \"习近平总书记为何称他们为“最美的劳动者” \","
                                + "\"news_source\": \"新华社\",\"news_type\": 2,\"poster_url\": \"http://img.media-site.example/"
                                +"op_news/news/20160502/5938-1462156526936.jpg\","
                                +"\"poster_url2\": \"\",\"poster_url3\": \"\",\"android_url\": \"\",\"mac_url\": \"\","
                                +"\"mms_url\": \"\",\"flash_url\": \"\",\"comment_count\": 0,\"push_id\": \"\","
                                +"\"storage_time\": \"\",\"docpub_time\": 1462156346000,\"audio_video_url\": \"\","
                                +"\"video_pic_url\": \"\",\"audio_video_times\": \"\",\"picnum_type\": 1,"
                                +"\"posterUrls\": [\"http://img.media-site.example/op_news/news/20160502/"
                                +"5938-1462156526936.jpg\"],\"news_sub_type\": 6},{\"id\": "
                                +"10585529,\"title\": \"新华社推\\\"神曲\\\"《四个全面》\",\"content\": \"\",\"view_url\": "
                                +"\"\",\"news_type\": 0,\"news_source\": \"新华社\",\"poster_url\": "
                                +"\"http://img.media-site.example/op_news/news/20160202/3647-1454387581670.jpg\","
                                +"\"poster_url2\": \"\",\"poster_url3\": \"\",\"comment_count\": 0,"
                                +"\"android_url\": \"\",\"mac_url\": \"\",\"mms_url\": \"\",\"flash_url\": \"\","
                                +"\"push_id\": \"\",\"docpub_time\": 1454387483000,\"create_time\": "
                                +"1468652686000,\"share_url\": \"\",\"flag\": 0,\"audio_video_url\": "
                                +"\"http://stream.media-site.example/data/video/2016/741/index.m3u8\","
                                +"\"video_pic_url\": \"http://img.media-site.example/op_news/encodeTask/20160202/"
                                +"8016-1454387619340_slt.jpg\",\"audio_video_times\": 3,\"picnum_type\": "
                                +"1,\"posterUrls\": [\"http://img.media-site.example/op_news/news/20160202/"
                                +"3647-1454387581670.jpg\"],\"news_sub_type\": 2},{\"id\": "
                                +"10702305,\"title\": \"北京遇大风降温天 门头沟灵山下雪\",\"news_source\": \"法制晚报\",\"news_type\": 1,"
                                +"\"poster_url\": \"http://img.media-site.example/op_news/news/20160502/"
                                +"6077-1462177094529.jpg\",\"poster_url2\": \"http://img.media-site.example/"
                                +"op_news/news/20160502/8876-1462177094557.jpg\",\"poster_url3\": "
                                +"\"http://img.media-site.example/op_news/news/20160502/7375-1462177094575.jpg\","
                                +"\"android_url\": \"\",\"mac_url\": \"\",\"mms_url\": \"\","
                                +"\"flash_url\": \"\",\"comment_count\": 0,\"push_id\": \"\",\"storage_time\": \"\","
                                +"\"docpub_time\": 1462177014000,\"audio_video_url\": \"\",\"video_pic_url\": \"\","
                                +"\"audio_video_times\": \"\",\"picnum_type\": 3,\"posterUrls\": [\"http://img."
                                +"media-site.example/op_news/news/20160502/6077-1462177094529.jpg\","
                                +"\"http://img.media-site.example/op_news/news/20160502/8876-1462177094557.jpg\","
                                +"\"http://img.media-site.example/op_news/news/20160502/7375-1462177094575.jpg\"],"
                                +"\"news_sub_type\": 8},{\"id\": 10702305,\"title\": \"北京遇大风降温天 门头沟灵山下雪\","
                                +"\"news_source\": \"法制晚报\",\"news_type\": 1,\"poster_url\": \"http://img."
                                +"media-site.example/op_news/news/20160502/6077-1462177094529.jpg\","
                                +"\"poster_url2\": \"http://img.media-site.example/op_news/news/20160502/"
                                +"8876-1462177094557.jpg\",\"poster_url3\": \"http://img.media-site.example/op_news/"
                                +"news/20160502/7375-1462177094575.jpg\",\"android_url\": \"\",\"mac_url\": \"\","
                                +"\"mms_url\": \"\",\"flash_url\": \"\",\"comment_count\": 0,\"push_id\": "
                                +"\"\",\"storage_time\": \"\",\"docpub_time\": 1462177014000,\"audio_video_url\": \"\","
                                +"\"video_pic_url\": \"\",\"audio_video_times\": \"\",\"picnum_type\": 3,"
                                +"\"posterUrls\": [\"http://img.media-site.example/op_news/news/20160502/"
                                +"6077-1462177094529.jpg\",\"http://img.media-site.example/op_news/news/20160502/"
                                +"8876-1462177094557.jpg\",\"http://img.media-site.example/op_news/news/"
                                +"20160502/7375-1462177094575.jpg\"],\"news_sub_type\": 8}],"
                                +"\"info\": {\"inquireId\": 316,\"pic_url\": \"http://img.media-site.example/"
                                +"op_news/extendInquiries/20160425/204-1461554573098.jpg\",\"title\": "
                                +"\"2016亚洲广播大会\",\"digest\": \"由亚洲—太平洋广播联盟主办，中央人民广播电台"
                                +"承办的2016亚洲广播大会，今天将在北京召开。这也是近年来中国首次"
                                +"以“中国广播电视机构”名义承办的广播领域高层次专业性国际会议"
                                +"。\"}},\"code\": \"N00000\"}";
                        // Handed to the loadNewsDetailsCommen subclass, which reads it as
                        // BaseEntity<NewsDetails>.
                        dateInvose(commenDetail);
                        // Stops before the topic case so the comment request does not also post
                        // topic text.
                        break;
                    }
                    // Reached from loadTopicList through TYPE_loadTopicList.
                    case TYPE_loadTopicList:{
                        // Topic: data is one object with sub_title, sub_content, sub_poster_url
                        // and a specialNews array of four news items with ids 6, 5, 2 and 1. Each
                        // item has the same field set as the top-line items, so the list rows can
                        // be built the same way.
                        String topics = "{\"data\": {"
                                + "\"sub_title\": \"南海问题\","
                                + "\"sub_content\": \"内容测试内容测试内容测试内容测试内容测试内容测试"
                                + "内容测试内容测试内容测试内容测试内容测试内容测试内容测试内容测试"
                                + "内容测试内容测试内容测试内容测试内容测试内容测试内容测试内容测试"
                                + "内容测试内容测试内容测试内容测试内容测试内容测试内容测试内容测试"
                                + "内容测试内容测试\","
                                + "\"sub_poster_url\": \"http://img-staging.media-site.example/op_news/news/20160716/9939-1468651165551.jpg\","
                                + "\"specialNews\": ["
                                + "{\"id\": 6,"
                                + "\"title\": \"西沙渔民的日常劳作\","
                                + "\"content\": \"\","
                                + "\"view_url\": \"\","
                                + "\"news_type\": 1,"
                                + "\"news_source\": \"新华网\","
                                + "\"poster_url\": \"http://img.media-site.example/op_news/news/20160502/8235-1462158315045.jpg\","
                                + "\"poster_url2\": \"\","
                                + "\"poster_url3\": \"\","
                                + "\"comment_count\": 0,"
                                + "\"android_url\": \"\","
                                + "\"mac_url\": \"\","
                                + "\"mms_url\": \"\","
                                + "\"flash_url\": \"\","
                                + "\"push_id\": \"\","
                                + "\"docpub_time\": 1462158249000,"
                                + "\"create_time\": 1468661770000,"
                                + "\"share_url\": \"\","
                                + "\"flag\": 0,"
                                + "\"audio_video_url\": \"\","
                                + "\"video_pic_url\": \"\","
                                + "\"audio_video_times\": \"\","
                                + "\"picnum_type\": 1,"
                                + "\"posterUrls\": [\"http://img.media-site.example/"
                                + "op_news/news/20160502/8235-1462158315045.jpg\"],"
                                + "\"news_sub_type\": 7},"
                                + "{\"id\": 5,"
                                + "\"title\": \"测试文字新闻\","
                                + "\"content\": \"测试文字新闻\","
                                + "\"view_url\": \"\","
                                + "\"news_type\": 4,"
                                + "\"news_source\": \"cnr\","
                                + "\"poster_url\": \"http://img-staging.media-site.example/op_news/news/20160716/6600-1468653146301.jpg\","
                                + "\"poster_url2\": \"\","
                                + "\"poster_url3\": \"\","
                                + "\"comment_count\": 0,"
                                + "\"android_url\": \"\","
                                + "\"mac_url\": \"\","
                                + "\"mms_url\": \"\","
                                + "\"flash_url\": \"\","
                                + "\"push_id\": \"\","
                                + "\"docpub_time\": 1468653142000,"
                                + "\"create_time\": 1468661799000,"
                                + "\"share_url\": \"\","
                                + "\"flag\": 0,"
                                + "\"audio_video_url\": \"\","
                                + "\"video_pic_url\": \"\","
                                + "\"audio_video_times\": \"\","
                                + "\"picnum_type\": 1,"
                                + "\"posterUrls\": [\"http://img-staging.media-site.example/"
                                + "op_news/news/20160716/6600-1468653146301.jpg\"],"
                                + "\"news_sub_type\": 4},"
                                + "{\"id\": 2,"
                                + "\"title\": \"小电商撬动大市场：江西发展农村电商 促进农民增收\","
                                + "\"content\": \"　　央广网南昌5月2日消息\","
                                + "\"view_url\": \"\","
                                + "\"news_type\": 2,"
                                + "\"news_source\": \"央广网\","
                                + "\"poster_url\": \"http://img.media-site.example/op_news/news/20160502/4646-1462156892682.jpg\","
                                + "\"poster_url2\": \"\","
                                + "\"poster_url3\": \"\","
                                + "\"comment_count\": 0,"
                                + "\"android_url\": \"\","
                                + "\"mac_url\": \"\","
                                + "\"mms_url\": \"\","
                                + "\"flash_url\": \"\","
                                + "\"push_id\": \"\","
                                + "\"docpub_time\": 1462156786000,"
                                + "\"create_time\": 1468651308000,"
                                + "\"share_url\": \"\","
                                + "\"flag\": 0,"
                                + "\"audio_video_url\": \"\","
                                + "\"video_pic_url\": \"\","
                                + "\"audio_video_times\": \"\","
                                + "\"picnum_type\": 1,"
                                + "\"posterUrls\": [\"http://img.media-site.example/op_news/news/20160502/4646-1462156892682.jpg\"],"
                                + "\"news_sub_type\": 6},"
                                + "{\"id\": 1,"
                                + "\"title\": \"添加图片\","
                                + "\"content\": \"测试\","
                                + "\"view_url\": \"\","
                                + "\"news_type\": 2,"
                                + "\"news_source\": \"cnr\","
                                + "\"poster_url\": \"http://img-staging.media-site.example/op_news/news/20160716/5672-1468650668142.jpg\","
                                + "\"poster_url2\": \"\","
                                + "\"poster_url3\": \"\","
                                + "\"comment_count\": 0,"
                                + "\"android_url\": \"\","
                                + "\"mac_url\": \"\","
                                + "\"mms_url\": \"\","
                                + "\"flash_url\": \"\","
                                + "\"push_id\": \"\","
                                + "\"docpub_time\": 1468568922000,"
                                + "\"create_time\": 1468651310000,"
                                + "\"share_url\": \"\","
                                + "\"flag\": 0,"
                                + "\"audio_video_url\": \"\","
                                + "\"video_pic_url\": \"\","
                                + "\"audio_video_times\": \"\","
                                + "\"picnum_type\": 1,"
                                + "\"posterUrls\": [\"http://img-staging.media-site.example/op_news/news/20160716/5672-1468650668142.jpg\"],"
                                + "\"news_sub_type\": 6}]},"
                                + "\"code\": \"N00000\"}";
                        // Posted for the loadTopicList subclass, which expects BaseEntity<Topic>.
                        dateInvose(topics);
                        // Ends the topic case before the topic picture detail.
                        break;
                    }
                    // Reached from loadTopicPicNewsDetailByID through
                    // TYPE_loadTopicPicNewsDetails.
                    case TYPE_loadTopicPicNewsDetails :{
                        // Topic picture detail for id 6, the first specialNews item: header fields
                        // with a redactor, the shared info block, and a list of five entries keyed
                        // content and pic_url. The first content includes \r\n pairs written as
                        // \\r\\n in Java, so they arrive as line breaks after parsing.
                        String topicsPicNews = "{\"data\":{\"id\":6,"
                                + "\"title\":\"西沙渔民的日常劳作\","
                                + "\"content\":\"\","
                                + "\"view_url\":\"\","
                                + "\"news_type\":1,"
                                + "\"news_source\":\"新华网\","
                                + "\"redactor\":\"陈立\","
                                + "\"comment_count\":0,"
                                + "\"android_url\":\"\","
                                + "\"mac_url\":\"\","
                                + "\"mms_url\":\"\","
                                + "\"flash_url\":\"\","
                                + "\"push_id\":\"\","
                                + "\"create_time\":1462158249000,"
                                + "\"share_url\":\"\","
                                + "\"flag\":0,"
                                + "\"audio_video_url\":\"\","
                                + "\"video_pic_url\":\"\","
                                + "\"audio_video_times\":\"\","
                                + "\"info\":{\"inquireId\":316,"
                                + "\"pic_url\":\"http://img.media-site.example/op_news/extendInquiries/20160425/204-1461554573098.jpg\","
                                + "\"title\":\"2016亚洲广播大会\","
                                + "\"digest\":\"由亚洲—太平洋广播联盟主办，中央人民广播电台承办的2016亚洲广播大会，"
                                + "今天将在北京召开。这也是近年来中国首次以“中国广播电视机构”名义承办的广播"
                                + "领域高层次专业性国际会议。\"},"
                                + "\"list\":[{\"content\":\"　　傍晚时分，渔民结束一天的劳作，把渔船停靠在岸边（4月29日摄）。\\r\\n\\r\\n　　海南省三沙市赵述岛位于西沙七连屿西北角，目前有70余户200余人常驻岛上，其中大部分是渔民。三沙建市以来，赵述岛上建起发电站、海水淡化厂等一系列设施，解决岛上的供水供电问题，岛民的生活条件越来越好。2012年11月，赵述岛环岛公路竣工，解决了岛上居民的道路交通难题。岛上的渔民们安居乐业，生活蒸蒸日上。\","
                                + "\"pic_url\":\"http://img.media-site.example/op_news/newsSublist/20160502/1811-1462158348749.jpg\"},"
                                + "{\"content\":\"　　赵述岛渔民郑大海展示他刚捕的鱼（4月29日摄）。\","
                                + "\"pic_url\":\"http://img.media-site.example/op_news/newsSublist/20160502/8554-1462158360096.jpg\"},"
                                + "{\"content\":\"　　赵述岛一名渔民在晾晒捕上来的海参（4月29日摄）。\","
                                + "\"pic_url\":\"http://img.media-site.example/op_news/newsSublist/20160502/1863-1462158371037.jpg\"},"
                                + "{\"content\":\"　　赵述岛渔民在海上检查渔网（4月30日摄）。\","
                                + "\"pic_url\":\"http://img.media-site.example/op_news/newsSublist/20160502/7324-1462158381867.jpg\"},"
                                + "{\"content\":\"　　这是赵述岛渔民居住的房子（4月30日摄）。\","
                                + "\"pic_url\":\"http://img.media-site.example/op_news/newsSublist/20160502/3047-1462158391257.jpg\"}]},"
                                + "\"code\":\"N00000\"}\n";
                        // Delivered to the loadTopicPicNewsDetailByID subclass as
                        // BaseEntity<FocusNewsDetail>.
                        dateInvose(topicsPicNews);
                        // Prevents the topic picture detail from being followed by the topic
                        // comment text.
                        break;
                    }
                    // Last case, reached from loadTopicNewsDetailsCommen through
                    // TYPE_loadTopicCommenNewsDetails.
                    case TYPE_loadTopicCommenNewsDetails :{
                        // Topic comment detail: an empty commdata array, newsdetailurl, a
                        // relateNewslist of two news items using the storage_time key set, and the
                        // shared info block. It is shaped like commenDetail, so it parses as the
                        // same NewsDetails type.
                        String topicsCommenDetail = "{\"data\":{\"commdata\":[],"
                                + "\"newsdetailurl\":\"http://203.0.113.10:8080/newslife_api/news/getAutoSpecialNews?newsId=2&newsType=2\","
                                +"\"relateNewslist\":[{"
                                + "\"id\":10702252,"
                                + "\"title\":\"习近平总书记为何称他们为“最美的劳动者” \","
                                + "\"news_source\":\"新华社\","
                                + "\"news_type\":2,"
                                + "\"poster_url\":\"http://img.media-site.example/op_news/news/20160502/5938-1462156526936.jpg\","
                                + "\"poster_url2\":\"\","
                                + "\"poster_url3\":\"\","
                                + "\"android_url\":\"\","
                                + "\"mac_url\":\"\","
                                + "\"mms_url\":\"\","
                                + "\"flash_url\":\"\","
                                + "\"comment_count\":0,"
                                + "\"push_id\":\"\","
                                + "\"storage_time\":\"\","
                                + "\"docpub_time\":1462156346000,"
                                + "\"audio_video_url\":\"\","
                                + "\"video_pic_url\":\"\","
                                + "\"audio_video_times\":\"\","
                                + "\"picnum_type\":1,"
                                + "\"posterUrls\":[\"http://img.media-site.example/op_news/news/20160502/5938-1462156526936.jpg\""
                                +"],"
                                + "\"news_sub_type\":6},"
                                +"{"
                                + "\"id\":10702305,"
                                + "\"title\":\"北京遇大风降温天 门头沟灵山下雪\","
                                + "\"news_source\":\"法制晚报\","
                                + "\"news_type\":1,"
                                + "\"poster_url\":\"http://img.media-site.example/op_news/news/20160502/6077-1462177094529.jpg\","
                                + "\"poster_url2\":\"http://img.media-site.example/op_news/news/20160502/8876-1462177094557.jpg\","
                                + "\"poster_url3\":\"http://img.media-site.example/op_news/news/20160502/7375-1462177094575.jpg\","
                                + "\"android_url\":\"\","
                                + "\"mac_url\":\"\","
                                + "\"mms_url\":\"\","
                                + "\"flash_url\":\"\","
                                + "\"comment_count\":0,"
                                + "\"push_id\":\"\","
                                + "\"storage_time\":\"\","
                                + "\"docpub_time\":1462177014000,"
                                + "\"audio_video_url\":\"\","
                                + "\"video_pic_url\":\"\","
                                + "\"audio_video_times\":\"\","
                                + "\"picnum_type\":3,"
                                + "\"posterUrls\":["
                                +"\"http://img.media-site.example/op_news/news/20160502/6077-1462177094529.jpg\","
                                +"\"http://img.media-site.example/op_news/news/20160502/8876-1462177094557.jpg\","
                                +"\"http://img.media-site.example/op_news/news/20160502/7375-1462177094575.jpg\"],"
                                + "\"news_sub_type\":8}],"
                                + "\"info\":"
                                +"{\"inquireId\":316,"
                                +"\"pic_url\":\"http://img.media-site.example/op_news/extendInquiries/20160425/204-1461554573098.jpg\","
                                +"\"title\":\"2016亚洲广播大会\","
                                +"\"digest\":\"由亚洲—太平洋广播联盟主办，中央人民广播电台承办的2016亚洲广播大会，今天将在北京召开。这也是近年来中国首次以“中国广播电视机构”名义承办的广播领域高层次专业性国际会议。\"}"
                                +"},"
                                +"\"code\":\"N00000\"}\n";
                        // Posted to the loadTopicNewsDetailsCommen subclass, which parses it as
                        // BaseEntity<NewsDetails>.
                        dateInvose(topicsCommenDetail);
                        // Ends the last case. With no default after it, any other type value
                        // leaves the switch having posted nothing.
                        break;
                    }
                }



            } catch (InterruptedException e) {
                // Reached only if the thread is interrupted during the sleep. The switch is
                // skipped, nothing is posted, and the listener for this request is never called.
                e.printStackTrace();
            }
        }
    }

}
