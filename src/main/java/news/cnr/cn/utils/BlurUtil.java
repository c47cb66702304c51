/*
 * Blurs a picture cheaply for a background. blur scales it down to 64 px wide, keeping its aspect
 * ratio, then runs boxBlur horizontally and then vertically, twice over, on the pixel array. It
 * puts the result back into the small bitmap that the view shows.
 */
package news.cnr.cn.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 模糊背景: a small copy of the picture, box-blurred twice, shown in the view (which stretches it).
 */
public class BlurUtil {
    private static final int SIZE = 64;
    private static final int RADIUS = 4;

    public static void blur(Bitmap bitmap, ImageView view) {
        int w = SIZE;
        // Height keeps the aspect ratio, so a 640×360 picture gives 64×36; the two Math.max guards
        // stop a zero width from dividing by zero and a very flat picture from getting height 0.
        int h = Math.max(1, SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
        // copy gives a mutable ARGB_8888 bitmap, which setPixels needs.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            pixels = boxBlur(pixels, w, h, true);
            pixels = boxBlur(pixels, w, h, false);
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        view.setImageBitmap(small);
    }

    private static int[] boxBlur(int[] in, int w, int h, boolean horizontal) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // Averages up to 9 neighbours along one axis. Near an edge the ones outside are
                // skipped, so at x = 0 only 5 count; n is never 0 because k = 0 always lies
                // inside.
                for (int k = -RADIUS; k <= RADIUS; k++) {
                    int xx = horizontal ? x + k : x;
                    int yy = horizontal ? y : y + k;
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) {
                        continue;
                    }
                    int p = in[yy * w + xx];
                    // The unsigned shift keeps alpha in 0..255 instead of sign-extending it to a
                    // negative number.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
