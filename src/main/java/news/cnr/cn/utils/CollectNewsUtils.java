/*
 * Sends collect and cancel-collect requests for news records and reports each outcome through
 * ResultCallback on the main thread. The static entry points format an ApiConstant URL template
 * with the API key from App and the record id, then hand the URL to a lazily created shared
 * instance. That instance issues a GET through VolleyNetUtil with the caller's tag and parses the
 * response into BaseEntity, which ApiUtils.checkData judges. Success, rejected data and network
 * failure are all posted to mDelivery, so the callback runs on the main looper.
 */
package news.cnr.cn.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;

import news.cnr.cn.App;
import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;

import org.json.JSONObject;

public class CollectNewsUtils {

    /**
     * The single shared instance, created on first use by getInstance; every static entry point
     * goes through it.
     */
    private static CollectNewsUtils mInstance;

    /**
     * Bound to the main looper in the constructor, so results posted here reach ResultCallback on
     * the UI thread whatever thread Volley answers on.
     */
    private Handler mDelivery;

    /**
     * Text passed to OnSuccess when ApiUtils.checkData accepts a collect response.
     */
    private static String success = "收藏成功";

    /**
     * Text for network-level failures; the collect paths append a run of equals signs to it, but
     * the cancel path sends it unchanged.
     */
    private static String fail = "异常失败";

    private static String isCollect = "已经收藏了";

    public CollectNewsUtils() {
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance and one Handler.
     */
    private static synchronized CollectNewsUtils getInstance() {
        if (mInstance == null) {
            mInstance = new CollectNewsUtils();
        }
        return mInstance;
    }

    /**
     * The API key and the record id fill the collectNews template's format arguments in that
     * order; the record id is also passed to collectNews2 as isStore.
     */
    public static void collect(int recordId, final ResultCallback callback, Object tag) {
        String key = App.getInstance().getApiKey();
        String url = String.format(ApiConstant.collectNews, key, recordId);
        getInstance().collectNews2(url, recordId, callback, tag);
    }

    /**
     * Builds the URL the same way as collect, but from the special-news template, and hands it to
     * collectSpecialNews, which takes no record id.
     */
    public static void collectSpecialNews(int recordId, final ResultCallback callback, Object tag) {
        String key = App.getInstance().getApiKey();
        String url = String.format(ApiConstant.collectSpecialNews, key, recordId);
        getInstance().collectSpecialNews(url, callback, tag);
    }

    /**
     * Uses the focus-news template but shares collectNews2 with collect, so both report the same
     * messages.
     */
    public static void collectFocus(int recordId, final ResultCallback callback, Object tag) {
        String key = App.getInstance().getApiKey();
        String url = String.format(ApiConstant.collectFocusNews, key, recordId);
        getInstance().collectNews2(url, recordId, callback, tag);
    }

    /**
     * Unlike the collect methods, this one does not build the URL; canncle2 builds it.
     */
    public static void canncle(int recordId, final ResultCallback callback, Object tag) {
        getInstance().canncle2(recordId, callback, tag);
    }

    /**
     * 收藏新闻
     * @param url
     * @param callback
     */
    public void collectNews2(String url, final int isStore, final ResultCallback callback, Object tag) {
        // Passes the tag to VolleyNetUtil along with the request; callback may be null, because
        // each posted Runnable checks it before calling.
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                // The JSON response is turned back into a string and parsed into BaseEntity; the
                // anonymous TypeToken subclass carries the target type to JSONUtils.
                BaseEntity baseEntity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity>() {
                });
                if (ApiUtils.checkData(baseEntity)) {
                    final String msg = success;
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.OnSuccess(msg);
                            }
                        }
                    });
                } else {
                    // The failure text comes from the parsed entity through
                    // ApiUtils.getDataErrorInfo, not from the fixed fail message.
                    final String msg = ApiUtils.getDataErrorInfo(baseEntity);
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure(msg);
                            }
                        }
                    });
                }
            }

            // On a transport failure the Volley message and throwable are dropped, and the fixed
            // fail text with the equals-sign suffix is posted instead.
            @Override
            public void onFailure(String string, Throwable throwable) {
                final String msg = fail;
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure(msg + "==============");
                        }
                    }
                });
            }
        }, tag);
    }

    /**
     * Handles the response exactly as collectNews2 does, with the same messages and the same
     * suffix on network failure; the only difference is that it takes no record id.
     */
    public void collectSpecialNews(String url, final ResultCallback callback, Object tag) {
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity baseEntity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity>() {
                });
                if (ApiUtils.checkData(baseEntity)) {
                    final String msg = success;
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.OnSuccess(msg);
                            }
                        }
                    });
                } else {
                    final String msg = ApiUtils.getDataErrorInfo(baseEntity);
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure(msg);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String string, Throwable throwable) {
                final String msg = fail;
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure(msg + "==============");
                        }
                    }
                });
            }
        }, tag);
    }

    /**
     * Gets the result of every request in this class, always on the main thread through mDelivery:
     * OnSuccess receives a fixed text, and onFailure receives either an entity-derived or a fixed
     * failure text.
     */
    public static abstract class ResultCallback {
        public abstract void OnSuccess(String result);

        public abstract void onFailure(String string);
    }

    /**
     * 取消新闻收藏
     * @param resultCallback
     */
    private void canncle2(int recordId, final ResultCallback resultCallback, Object tag) {
        // Builds the cancel URL from ApiConstant.cancelCollect, with the API key and record id as
        // the format arguments in that order.
        String key = App.getInstance().getApiKey();
        String url = String.format(ApiConstant.cancelCollect, key, recordId);
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity baseEntity = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity>() {
                });
                if (ApiUtils.checkData(baseEntity)) {
                    // A cancel reports its own literal success text rather than the shared success
                    // field.
                    final String msg = "取消成功";
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            if (resultCallback != null) {
                                resultCallback.OnSuccess(msg);
                            }
                        }
                    });
                } else {
                    final String msg = ApiUtils.getDataErrorInfo(baseEntity);
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            if (resultCallback != null) {
                                resultCallback.onFailure(msg);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String string, Throwable throwable) {
                // Unlike the collect paths, the fail text goes to the callback without the
                // equals-sign suffix.
                final String msg = fail;
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCallback != null) {
                            resultCallback.onFailure(msg);
                        }
                    }
                });
            }
        }, tag);
    }

}
