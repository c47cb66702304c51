/*
 * Renders collected news rows in a RecyclerView and, in selection mode, tracks which news ids the
 * user has marked in a list supplied by bindData. Each row shows a title, a formatted time and a
 * type label, and hides its image. Row taps go through the holder to an OnItemClickListener with
 * the layout position, while taps on the selection marker toggle that row's id in the shared list.
 * Switching selection mode needs a later notifyDataSetChanged so rows rebind.
 */
package news.cnr.cn.mvp.user;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import news.cnr.cn.R;
import news.cnr.cn.entity.CollectEntity;

public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity mContext;
    private List<CollectEntity> datas;
    OnItemClickListener onItemClickListener;
    /**
     * Set only by bindData; rows bound in non-selection mode clear it and selection mode reads and
     * edits it, so bindData must run before any row binds.
     */
    private List<Integer> cancelCollectIds;
    boolean isShowCollectSelect = false;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public CollectAdapter(Activity mContext, List<CollectEntity> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void bindData(List<CollectEntity> datas, List<Integer> cancelCollectIds) {
        this.datas = datas;
        notifyDataSetChanged();
        this.cancelCollectIds = cancelCollectIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect, parent, false);
        return new CollectViewHolder(itemView);
    }


    /**
     * Binds one row. The time drops milliseconds by integer-dividing create_time by 1000 and
     * appending "000": 1500000123456 becomes 1500000123000 before formatting.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((CollectViewHolder) holder).tvCollectTitle.setText(datas.get(position).getTitle());
        ((CollectViewHolder) holder).ivCollectImg.setVisibility(View.GONE);
        ((CollectViewHolder) holder).tvCollectTime.setText(sdf.format(new Date(Long.valueOf(String.valueOf(datas.get(position).getCreate_time() / 1000L) + "000"))));
        String from = "";
        // news_type 0 to 4 map to fixed labels; an empty type or any other number leaves the label
        // empty, and a non-numeric type throws NumberFormatException.
        if (!TextUtils.isEmpty(datas.get(position).getNews_type())) {
            int type = Integer.valueOf(datas.get(position).getNews_type());
            if (type == 0) {
                from = "视频新闻";
            } else if (type == 1) {
                from = "图片新闻";
            } else if (type == 2) {
                from = "图文咨询";
            } else if (type == 3) {
                from = "音频新闻";
            } else if (type == 4) {
                from = "文字新闻";
            }
        }
        ((CollectViewHolder) holder).tvCollectType.setText(from);
        Glide.with(mContext)
                .load(datas.get(position).getView_url())
                .into(((CollectViewHolder) holder).ivCollectImg);
        if (isShowCollectSelect) {
            ((CollectViewHolder) holder).ivCollectSelect.setVisibility(View.VISIBLE);
            // The marker's state comes from whether this row's news_id, parsed to an Integer, is
            // already in the shared list, so recycled views show the right state.
            boolean picked = cancelCollectIds.contains(Integer.valueOf(datas.get(position).getNews_id()));
            ((CollectViewHolder) holder).ivCollectSelect.setSelected(picked);
            ((CollectViewHolder) holder).ivCollectSelect.setImageResource(picked ? R.drawable.mine_redpoint1 : R.drawable.mine_redpoint);
            ((CollectViewHolder) holder).ivCollectSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!((CollectViewHolder) holder).ivCollectSelect.isSelected()) {
                        ((CollectViewHolder) holder).ivCollectSelect.setImageResource(R.drawable.mine_redpoint1);
                        ((CollectViewHolder) holder).ivCollectSelect.setSelected(true);
                        // Tapping toggles the marker and adds or removes the id; the listener uses
                        // the position captured at bind time.
                        cancelCollectIds.add(Integer.valueOf(datas.get(position).getNews_id()));
                    } else {
                        ((CollectViewHolder) holder).ivCollectSelect.setImageResource(R.drawable.mine_redpoint);
                        ((CollectViewHolder) holder).ivCollectSelect.setSelected(false);
                        // Passing an Integer picks List.remove(Object), removing the id value
                        // rather than the element at that index.
                        cancelCollectIds.remove(Integer.valueOf(datas.get(position).getNews_id()));
                    }
                }
            });
        } else {
            ((CollectViewHolder) holder).ivCollectSelect.setVisibility(View.GONE);
            ((CollectViewHolder) holder).ivCollectSelect.setImageResource(R.drawable.mine_redpoint);
            ((CollectViewHolder) holder).ivCollectSelect.setSelected(false);
            // Leaving selection mode discards every pending selection as each row rebinds.
            cancelCollectIds.clear();
        }
    }

    /**
     * Only stores the flag and returns it; visible rows change only after the caller notifies the
     * adapter.
     */
    public boolean isShowCollectSelect(boolean isShowCollectSelect) {
        return this.isShowCollectSelect = isShowCollectSelect;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class CollectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_collect_select)
        ImageView ivCollectSelect;
        @Bind(R.id.iv_collect_img)
        ImageView ivCollectImg;
        @Bind(R.id.tv_collect_title)
        TextView tvCollectTitle;
        @Bind(R.id.tv_collect_type)
        TextView tvCollectType;
        @Bind(R.id.rl_collect_item)
        RelativeLayout rlCollectItem;
        @Bind(R.id.tv_collect_time)
        TextView tvCollectTime;

        public CollectViewHolder(View view) {
            super(view);
            // Fields must be bound before the next line uses rlCollectItem.
            ButterKnife.bind(this, view);
            rlCollectItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the container view reports clicks, with getLayoutPosition; nothing happens
            // until a listener is set.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
