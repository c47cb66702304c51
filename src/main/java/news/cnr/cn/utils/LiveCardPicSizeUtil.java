/*
 * Sizes video and image containers from the screen size. A fixed ratio of about 16:9 defines a
 * standard box. setVideoSize and autoScaleVieoView fit a video's width-to-height ratio into that
 * box by fixing one side and deriving the other. setVideoLandcapeSize does the same against the
 * screen ratio from getWidthExHeight. Each method edits the view's existing LayoutParams and sets
 * them back so the change takes effect.
 */
package news.cnr.cn.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yongchun.library.utils.ScreenUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * 直播卡片图片视频的大小
 */

public class LiveCardPicSizeUtil {

    /**
     * Width divided by height for the standard box, roughly 16/9; video ratios above it count as
     * wider than standard.
     */
    public static final double STANDARDSCALE=1.77777;

    /**
     * 设置图片和视频的父容器的尺寸，都是16:9
     * @param thumblong
     * @param margin
     * @return
     */
    public static int setPicAndVideoContainer(ViewGroup thumblong, int margin){
        // Only the height is changed; the width keeps whatever the layout already gave it.
        WeakReference<View> wf=new WeakReference<View>(thumblong);
        View container=wf.get();
        ViewGroup.LayoutParams linearParams =container.getLayoutParams();
        int standardWidth = ScreenUtils.getScreenWidth(container.getContext())-DensityUtils.dp2px(container.getContext(),margin);

        // Example: a 1080 px screen with a margin that converts to 0 px gives 1080 / 1.77777 ≈
        // 607.5, truncated by intValue to 607, which is also returned.
        int standardHight= Double.valueOf(standardWidth/STANDARDSCALE).intValue();
        linearParams.height = standardHight;
        container.setLayoutParams(linearParams);
        return standardHight;
    }


    /**
     * 根据视频的宽高来设置图片的大小，以短边为基准
     *
     * @param videoScale 视频的宽高比
     * @param container  视频容器
     * @param margin     图片的margins
     */
    public static void setVideoSize(double videoScale, View container, int margin) {
        WeakReference<View> wf = new WeakReference<View>(container);
        container = wf.get();
        ViewGroup.LayoutParams linearParams = container.getLayoutParams();
        int standardWidth = ScreenUtils.getScreenWidth(container.getContext()) - DensityUtils.dp2px(container.getContext(), margin);
        int standardHight = Double.valueOf(standardWidth / STANDARDSCALE).intValue();
        // A wider video fills the width and gets height = width / ratio, e.g. 1080 / 2.0 = 540. A
        // narrower one fills the height and gets width = standardHight × ratio, e.g. 607 × 1.3333
        // ≈ 809.
        if (videoScale > STANDARDSCALE) {
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearParams.height = Double.valueOf(standardWidth / videoScale).intValue();
        } else {
            linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            linearParams.width = Double.valueOf(standardHight * videoScale).intValue();
        }
        container.setLayoutParams(linearParams);

    }

    /**
     * 根据视频的宽高来设置播放器全屏的大小
     *
     * @param videoScale 视频的宽高比
     * @param container  视频容器
     */
    public static void setVideoLandcapeSize(double videoScale, View container) {

        WeakReference<View> wf = new WeakReference<View>(container);
        container = wf.get();
        // The split point is the screen's own ratio instead of the 16:9 constant, so the fit
        // follows the device shape.
        double thisScale = getWidthExHeight(container);

        ViewGroup.LayoutParams linearParams = container.getLayoutParams();
        int landWidth = ScreenUtils.getScreenWidth(container.getContext());
        int landHeight=ScreenUtils.getFullScreenHeight(container.getContext());

        if (videoScale > thisScale) {
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearParams.height = Double.valueOf(landWidth / videoScale).intValue();
        } else {
            linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            linearParams.width = Double.valueOf(landHeight * videoScale).intValue();
        }

        container.setLayoutParams(linearParams);
    }

    private static double getWidthExHeight(View container) {
        int width = ScreenUtils.getScreenWidth(container.getContext());
        int height=ScreenUtils.getFullScreenHeight(container.getContext());
        // Casting to double avoids integer division, which would give 0 whenever the height
        // exceeds the width. The value is then rounded half up to five places, e.g. 1080 / 2340 =
        // 0.461538… becomes 0.46154.
        double scale=width/(double)height;
        BigDecimal temp=new BigDecimal(scale);
        temp=temp.setScale(5, BigDecimal.ROUND_HALF_UP);
        scale=temp.doubleValue();
        return scale;
    }

    /**
     * 根据视屏的宽高来设置播放器视图的大小
     *
     * @param videoScale 视频的宽高比
     * @param container  容器视图
     * @param widthScale 在屏幕宽度内的比例
     */
    public static void autoScaleVieoView(double videoScale, View container, double widthScale, Context context) {
        WeakReference<View> view = new WeakReference<View>(container);
        container = view.get();
        WeakReference<Context> cont = new WeakReference<Context>(context);
        context = cont.get();
        ViewGroup.LayoutParams linearParams = container.getLayoutParams();
        // The standard box here spans the full screen width with no margin, and widthScale shrinks
        // it. Example: 0.5 on a 1080 px screen with a 2.0 ratio gives 540 × 270.
        int standardWidth = ScreenUtils.getScreenWidth(context);
        int standardHight = Double.valueOf(standardWidth / STANDARDSCALE).intValue();
        if (videoScale > STANDARDSCALE) {
            int width = (int) (standardWidth * widthScale);
            int height = Double.valueOf(standardWidth * widthScale / videoScale).intValue();
            linearParams.width = width;
            linearParams.height = height;
        } else {
            int width = Double.valueOf(standardWidth * widthScale / STANDARDSCALE).intValue();
            int height = Double.valueOf(standardHight * widthScale * videoScale).intValue();
            linearParams.height = width;
            linearParams.width = height;
        }

        container.setLayoutParams(linearParams);

    }


}
