/*
 * Binds a list of LetterEntity to item_letter rows in a RecyclerView, one row per letter. bindData
 * replaces the whole list and refreshes every row. Long presses go to one optional listener that
 * the screen registers, which decides what to do with the pressed row.
 */
package news.cnr.cn.mvp.user;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.R;
import news.cnr.cn.entity.LetterEntity;

/**
 * 我的消息: sender, time and text of each letter; a long press is passed on with the position.
 */
public class LetterAdapter extends RecyclerView.Adapter<LetterAdapter.LetterViewHolder> {
    private final Activity mContext;
    private List<LetterEntity> datas;
    /**
     * Read at press time, so a listener set after rows are bound still receives their presses.
     */
    private OnItemLongClickLister onItemLongClickLister;

    public interface OnItemLongClickLister {
        void onItemLongClick(View view, int position);
    }

    public LetterAdapter(Activity mContext, List<LetterEntity> datas) {
        this.mContext = mContext;
        // Kept as given, not copied: until bindData is called, changes to the caller's list show
        // up here, but only after a notify call.
        this.datas = datas;
    }

    public void setOnItemLongClickLister(OnItemLongClickLister onItemLongClickLister) {
        this.onItemLongClickLister = onItemLongClickLister;
    }

    public void bindData(List<LetterEntity> datas) {
        // A copy, so later changes to the caller's list no longer reach the adapter.
        this.datas = new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    @Override
    public LetterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself, while the parent still supplies
        // the row's layout params.
        return new LetterViewHolder(mContext.getLayoutInflater().inflate(R.layout.item_letter, parent, false));
    }

    @Override
    public void onBindViewHolder(final LetterViewHolder holder, int position) {
        LetterEntity letter = datas.get(position);
        holder.name.setText(letter.getFriend_name());
        holder.time.setText(letter.getCreate_time());
        holder.content.setText(letter.getContent());
        // Set again on each bind, so the row's position is read when it is pressed rather than
        // when it was bound.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickLister != null) {
                    // getAdapterPosition reflects moves made since binding and can be
                    // RecyclerView.NO_POSITION (-1) while an update is pending.
                    onItemLongClickLister.onItemLongClick(v, holder.getAdapterPosition());
                }
                // The long press is always consumed, even with no listener set, so no ordinary
                // click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class LetterViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;
        final TextView content;

        LetterViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_letter_name);
            time = (TextView) itemView.findViewById(R.id.tv_letter_time);
            content = (TextView) itemView.findViewById(R.id.tv_letter_content);
        }
    }
}
