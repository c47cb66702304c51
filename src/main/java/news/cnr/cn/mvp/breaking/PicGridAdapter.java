/*
 * Feeds a RecyclerView grid of picked image file paths, adding one more "add" tile after them
 * while fewer than limitCount are held. Taps go through OnPicClickListener: a picture tile calls
 * onPreviewPic with the list and its position, and the add tile calls onPickPic with how many more
 * may be picked. Callers pass paths in through setData and must refresh the adapter themselves.
 */
package news.cnr.cn.mvp.breaking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.R;

public class PicGridAdapter extends RecyclerView.Adapter<PicGridAdapter.ViewHolder> {

    private List<String> images = new ArrayList<>();
    private Context context;
    private int limitCount;

    public PicGridAdapter(Context context, int limitCount) {
        this.context = context;
        this.limitCount = limitCount;
    }

    //TYPE_PICKPICTURE：调用照片选择器
    //TYPE_PREPICTURE：预览照片
    public static final int TYPE_PICKPICTURE = 1;
    public static final int TYPE_PREPICTURE = 2;

    public void setData(List<String> images) {
        // Keeps the caller's list reference and does not notify, so the caller must call a notify
        // method after this.
        this.images = images;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_breking_picresult, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is the slot right after the last image. With limitCount 9 and 3 images,
        // position 3 is TYPE_PICKPICTURE and positions 0 to 2 are TYPE_PREPICTURE; with 9 images
        // no position gets TYPE_PICKPICTURE.
        return images.size() < limitCount && position == images.size() ? TYPE_PICKPICTURE : TYPE_PREPICTURE;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_PREPICTURE) {
            Glide.with(context)
                    .load(new File(images.get(position)))
                    .centerCrop()
                    .into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onPicClickListener) {
                        // Passes the adapter's live list, not a copy, together with the tapped
                        // position.
                        onPicClickListener.onPreviewPic(images, position);
                    }
                }
            });
        } else {
            holder.imageView.setImageResource(R.mipmap.upload_photoplus);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onPicClickListener) {
                        // Reports how many more may be picked: with limitCount 9 and 3 images this
                        // is 6.
                        onPicClickListener.onPickPic(limitCount - images.size());
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 items, so no add tile shows until at least one image exists. With
        // 3 of 9 the count is 4; at the limit it equals images.size().
        return images.size() > 0 && images.size() < limitCount ? images.size() + 1 : images.size();
    }

    private OnPicClickListener onPicClickListener;

    public void setOnPicClickListener(OnPicClickListener onItemClickListener) {
        this.onPicClickListener = onItemClickListener;
    }

    interface OnPicClickListener {
        void onPickPic(int count);

        void onPreviewPic(List<String> list, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }


    }
}
