/*
 * Appends the current user's id to an H5 page URL as a userkey query parameter, logging the URL
 * before and after.
 */
package news.cnr.cn.utils;

import android.app.Activity;

import news.cnr.cn.App;

/**
 * describe: 给h5页面的url追加当前用户的userkey参数
 */
public class H5WebViewUrlUtil {

    public String handleUrl(String url, Activity context) {
        Mlog.e("beforeweburl", url);
        String afterUrl = null;
        // The separator depends on whether a query exists: "a/b" becomes "a/b?userkey=ID" and
        // "a/b?x=1" becomes "a/b&userkey=ID" appended after x=1.
        if(url.indexOf("?") == -1){
            afterUrl   = url + "?userkey=" + App.getInstance().getUserEntity(context).getId();
        }  else {
            afterUrl   = url + "&userkey=" + App.getInstance().getUserEntity(context).getId();
        }
        Mlog.e("afterweburl", afterUrl);
        return afterUrl;
    }

}
