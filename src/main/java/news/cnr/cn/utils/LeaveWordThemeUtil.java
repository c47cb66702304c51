/*
 * Applies message-wall theme values to views, where each value arrives as a string that may be
 * empty. Every method uses the string when it is non-empty and falls back to a default otherwise.
 * Colour strings go through Color.parseColor, and image URLs are loaded at original size through
 * Glide. The overloads differ in what the default is: a colour string to parse, a colour int, or a
 * drawable resource id.
 */
package news.cnr.cn.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

/**
 * 留言墙主题辅助类
 */

public class LeaveWordThemeUtil {
    /**
     * Both des and defaultC must be strings Color.parseColor accepts, such as "#FF0000"; an
     * unparsable string throws IllegalArgumentException.
     */
    public static void setBackgroundColor(View v, String des, String defaultC){
        if(!TextUtils.isEmpty(des)){
            v.setBackgroundColor(Color.parseColor(des));
        }else {
            v.setBackgroundColor(Color.parseColor(defaultC));
        }
    }

    /**
     * The default is an already-resolved colour int applied as is, so only des goes through
     * parseColor.
     */
    public static void setBackgroundColor(View v, String des, int defaultC){
        if(!TextUtils.isEmpty(des)){
            v.setBackgroundColor(Color.parseColor(des));
        }else {
            v.setBackgroundColor(defaultC);
        }
    }

    /**
     * The view's background must already be a GradientDrawable, or the cast throws
     * ClassCastException; setColor changes only the fill, so corners and stroke stay.
     */
    public static void setBackgroundColorShape(View v, String des, String defaultC){
        GradientDrawable background = (GradientDrawable) v.getBackground();
        if(!TextUtils.isEmpty(des)){
            background.setColor(Color.parseColor(des));
        }else {
            background.setColor(Color.parseColor(defaultC));
        }
    }

    /**
     * Same as the string-default shape variant, except that an empty des applies defaultC directly
     * as a colour int.
     */
    public static void setBackgroundColorShape(View v, String des, int defaultC){
        GradientDrawable background = (GradientDrawable) v.getBackground();
        if(!TextUtils.isEmpty(des)){
            background.setColor(Color.parseColor(des));
        }else {
            background.setColor(defaultC);
        }
    }

    /**
     * Here defaultC is a drawable resource id, used as the Glide placeholder, as the error
     * drawable and as the background when des is empty.
     */
    public static void setBackgroundSrc(final Context context, final View v, String des, int defaultC){
        if(!TextUtils.isEmpty(des)){
            Glide.with(context)
                    .load(des)
                    .asBitmap()
                    .placeholder(defaultC)
                    .error(defaultC)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL){
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            // Glide hands the placeholder over when loading starts, so the default
                            // image shows as the background while the download runs.
                            v.setBackground(placeholder);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // The error drawable is also defaultC, so a failed load ends on the
                            // default image.
                            v.setBackground(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation animation) {
                            // Wrapping the bitmap with the context's resources gives the drawable
                            // the screen density.
                            Drawable drawable = new BitmapDrawable(context.getResources(), resource);
                            v.setBackground(drawable);
                        }
                    });
        }else {
            v.setBackgroundResource(defaultC);
        }
    }

    /**
     * This ImageView overload sets image content rather than the background and gives Glide no
     * error drawable.
     */
    public static void setBackgroundSrc(final Context context, final ImageView v, String des, int defaultC){
        if(!TextUtils.isEmpty(des)){
            Glide.with(context)
                    .load(des)
                    .asBitmap()
                    .placeholder(defaultC)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL){
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation animation) {
                            v.setImageBitmap(resource);
                        }
                    });
        }else {
            v.setImageResource(defaultC);
        }
    }

    /**
     * Like the View overload of setBackgroundSrc, but only onResourceReady is overridden here and
     * no error drawable is set.
     */
    public static void setBackground(final Context context, final View v, String des, int defaultC){
        if(!TextUtils.isEmpty(des)){
            Glide.with(context)
                    .load(des)
                    .asBitmap()
                    .placeholder(defaultC)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL){
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation animation) {
                            Drawable drawable = new BitmapDrawable(context.getResources(), resource);
                            v.setBackground(drawable);
                        }
                    });
        }else {
            v.setBackgroundResource(defaultC);
        }
    }

    /**
     * Only TextView and Button instances are coloured, and any other view is left unchanged; both
     * strings must be parsable by Color.parseColor.
     */
    public static void setTextColor(View v, String des, String defaultC){
        if(!TextUtils.isEmpty(des)){
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(Color.parseColor(des));
            } else if (v instanceof Button) {
                ((Button) v).setTextColor(Color.parseColor(des));
            }
        }else {
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(Color.parseColor(defaultC));
            } else if (v instanceof Button) {
                ((Button) v).setTextColor(Color.parseColor(defaultC));
            }
        }
    }

    /**
     * When des is empty, defaultC is applied directly as a colour int without parsing.
     */
    public static void setTextColor(View v, String des, int defaultC){
        if(!TextUtils.isEmpty(des)){
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(Color.parseColor(des));
            } else if (v instanceof Button) {
                ((Button) v).setTextColor(Color.parseColor(des));
            }
        }else {
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(defaultC);
            } else if (v instanceof Button) {
                ((Button) v).setTextColor(defaultC);
            }
        }
    }
}
