/*
 * Builds one gallery page: an ImageView that Glide fills from the address in the arguments,
 * showing a placeholder until it loads. A tap on the picture is forwarded to the listener set on
 * the fragment.
 */
package news.cnr.cn.mvp.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import news.cnr.cn.R;

/**
 * One picture of a gallery, filling the page; a tap on it asks for full screen (or back).
 */
public class ImagePreFragment extends Fragment {
    private static final String IMG_URL = "imgUrl";
    /**
     * Held only by this instance, so a fragment the framework recreates has no listener until one
     * is set again; until then a tap does nothing.
     */
    private OnFullScanListener onFullScanListener;

    public interface OnFullScanListener {
        void fullscan();
    }

    public static ImagePreFragment getInstance(String imgUrl) {
        ImagePreFragment fragment = new ImagePreFragment();
        Bundle args = new Bundle();
        args.putString(IMG_URL, imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnFullScanListener(OnFullScanListener onFullScanListener) {
        this.onFullScanListener = onFullScanListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView picture = new ImageView(getContext());
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide.with(this) ties the load to this fragment's lifecycle, and FIT_CENTER shows the
        // whole picture scaled to the page.
        Glide.with(this).load(getArguments().getString(IMG_URL)).placeholder(R.drawable.img_default).into(picture);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFullScanListener != null) {
                    onFullScanListener.fullscan();
                }
            }
        });
        return picture;
    }
}
