/*
 * Base RecyclerView adapter over a raw list, with holders that subclasses create and bind. Each
 * change method updates the list and then sends the matching notify call, so the count and the
 * rows shown stay in step.
 */
package news.cnr.cn.common;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * A RecyclerView adapter over a list it owns; its holders bind their views with ButterKnife.
 */
public abstract class BaseRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Activity mContext;
    protected List datas;

    public BaseRecycleAdapter(Activity mContext, List datas) {
        this.mContext = mContext;
        // A null list becomes an empty one so getItemCount never fails; a list that is given is
        // kept as it is.
        this.datas = datas == null ? new ArrayList() : datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Shows datas in place of the current rows.
     */
    @SuppressWarnings("unchecked")
    public void bindData(List datas) {
        // The list is copied here, so later changes to the caller's list do not reach the adapter
        // unannounced.
        this.datas = datas == null ? new ArrayList() : new ArrayList(datas);
        notifyDataSetChanged();
    }

    /**
     * Adds datasList after the current rows.
     */
    @SuppressWarnings("unchecked")
    public void rangeDataInsert(List datasList) {
        int start = datas.size();
        // datasList must not be null. The insert notice starts at the old size, so 3 rows plus 2
        // new ones gives positions 3 and 4.
        datas.addAll(datasList);
        notifyItemRangeInserted(start, datasList.size());
    }

    @SuppressWarnings("unchecked")
    public void addData(Object data) {
        datas.add(data);
        notifyItemInserted(datas.size() - 1);
    }

    public void removeData(int position) {
        // remove(int) removes by index, so position must be in range.
        datas.remove(position);
        notifyItemRemoved(position);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so subclass holders get their views injected
            // just by calling super.
            ButterKnife.bind(this, itemView);
        }
    }
}
