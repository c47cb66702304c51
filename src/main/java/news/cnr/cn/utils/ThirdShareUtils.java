/*
 * Wraps the Umeng share SDK for one item. The item's title, target URL, text and optional image
 * URL are stored by a constructor and read by every share method. app_open_share opens a board
 * listing Sina, QQ, WeChat and WeChat Moments, while the app_share_* methods share straight to one
 * platform. Each share reports success, error or cancel through a toast on the held activity.
 */
package news.cnr.cn.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import news.cnr.cn.R;

/**
 * @description:可分享qq、微信、微信朋友圈、新浪微博
 */

public class ThirdShareUtils {
    String imageUrl = "";
    String title;
    String targetUrl;
    /**
     * Both constructors cut this to at most 120 characters; for example, a 150-character text
     * keeps its first 120.
     */
    String content;  // 分享内容，最多120个字符

    /**
     * An empty or null title becomes "", and an empty or null content falls back to the title, so
     * content is never null before the length check. imageUrl keeps its default "".
     */
    public ThirdShareUtils(Activity activity, String title, String url, String content) {
        if (TextUtils.isEmpty(title)) {
            title = "";//这里最好手动设置一个值.防止内容为空发生错误
        }
        if (TextUtils.isEmpty(content)) {
            content = title;//这里最好手动设置一个值.防止内容为空发生错误
        }
        this.activity = activity;
        this.title = title;
        this.targetUrl = url;
        if(content.length() > 120){
            this.content = content.substring(0, 120);
        }else{
            this.content = content;
        }
    }

    /**
     * Same as the four-argument form plus an image URL. Unlike title, imageUrl is stored as given,
     * and getImage later falls back to the logo when it is null or empty.
     */
    public ThirdShareUtils(Activity activity, String title, String url, String imageUrl,String content) {
        this.activity = activity;
        if (TextUtils.isEmpty(title)) {
            title = "";//这里最好手动设置一个值.防止内容为空发生错误
        }
        if (TextUtils.isEmpty(content)) {
            content = title;//这里最好手动设置一个值.防止内容为空发生错误
        }
        this.title = title;
        this.targetUrl = url;
        this.imageUrl = imageUrl;
        if(content.length() > 120){
            this.content = content.substring(0, 120);
        }else{
            this.content = content;
        }
    }

    /**
     * Returns a network image for a non-empty URL and the bundled news_logo otherwise, so every
     * share that calls this carries a picture.
     */
    public UMImage getImage(String Url) {
        UMImage image;
        if (Url != null && !Url.isEmpty()) {
            image = new UMImage(activity, Url);
        } else {
            image = new UMImage(activity, R.mipmap.news_logo);
        }
        return image;
    }

    /**
     * Set by both constructors and used by getImage, every ShareAction and every toast.
     */
    Activity activity;

    //分享结果回调
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The platform enum's text names the platform in the toast.
            Toast.makeText(activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    //分享面板点击后分享到所选平台
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, final SHARE_MEDIA share_media) {

            // Builds the image straight from imageUrl, without getImage's logo fallback, and sends
            // the title as the share text rather than content.
            UMImage image = new UMImage(activity, imageUrl);//网络图片

            new ShareAction(activity).setPlatform(share_media)
                    .setCallback(umShareListener)
                    .withText(title)
                    .withTargetUrl(targetUrl)
                    .withMedia(image)
                    .share();
        }
    };

    //所有平台列表
    public void app_open_share() {
        // Results from whichever platform the user picks on the board come back through the same
        // listener.
        UMImage image = getImage(imageUrl);//网络图片
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(image)
                .withTargetUrl(targetUrl)
                .withTitle(title)
                .withText(content)
                .setListenerList(umShareListener)
                .open();
    }

    //指定QQ分享
    public void app_share_qq() {

        UMImage image = getImage(imageUrl);//网络图片

        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .withTitle(title)
                .withText(content)
                .withTargetUrl(targetUrl)
                .withMedia(image)
                .share();
    }

    //指定微信分享
    public void app_share_wx() {

        UMImage image = getImage(imageUrl);//网络图片

        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .withMedia(image)
                .withTitle(title)
                .withText(content)
                .withTargetUrl(targetUrl)
                .share();
    }

    //指定微信朋友圈分享
    public void app_share_wx_circle() {

        UMImage image = getImage(imageUrl);//网络图片

        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .withMedia(image)
                .withTitle(title)
                .withText(content)
                .withTargetUrl(targetUrl)
                .share();
    }

    //新浪微博分享
    public void app_share_sina() {
        // Sina receives only the text and target URL, with no title or image.
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(umShareListener)
                .withText(content)
                .withTargetUrl(targetUrl)
                .share();
    }

}
