/*
 * Turns a list of MoreLiveEntity items into cards that show each title and a picture loaded with
 * Glide, sizing the picture container through LiveCardPicSizeUtil. bindData swaps in a new list
 * and redraws every card. A tap on a card's clickable view is reported, with the card's layout
 * position, to the single listener set through setOnItemClickListener.
 */
package news.cnr.cn.mvp.live;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import news.cnr.cn.R;
import news.cnr.cn.entity.MoreLiveEntity;
import news.cnr.cn.utils.LiveCardPicSizeUtil;

public class MoreLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MoreLiveEntity> datas;
    private Activity mContext;

    public MoreLiveAdapter(Activity mContext, List<MoreLiveEntity> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    /**
     * Keeps a reference to the given list rather than a copy, and the list must not be null, since
     * getItemCount calls size on it.
     */
    public void bindData(List<MoreLiveEntity> list) {
        this.datas = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_more_live, parent, false);

        return new MoreLiveViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MoreLiveViewHolder) holder).tvMoreTitle.setText(datas.get(position).getTitle());
        // Glide.with(Activity) ties the load to the activity's lifecycle, and into() replaces any
        // earlier load on that recycled image view.
        Glide.with(mContext).load(datas.get(position).getPic_url()).into(((MoreLiveViewHolder) holder).ivMoreLive);
        LiveCardPicSizeUtil.setPicAndVideoContainer(((MoreLiveViewHolder) holder).rlMoreLive, 20);
    }

    class MoreLiveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.more_live_fl)
        FrameLayout rlMoreLive;
        @Bind(R.id.iv_more_live)
        ImageView ivMoreLive;
        @Bind(R.id.tv_more_title)
        TextView tvMoreTitle;
        @Bind(R.id.cv_more_live_item)
        View cvMoreLiveItem;
        public MoreLiveViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields, which must happen before cvMoreLiveItem is used on the next
            // line.
            ButterKnife.bind(this, itemView);
            cvMoreLiveItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // With no listener registered, the tap is ignored.
                onItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int index);
    }
}
