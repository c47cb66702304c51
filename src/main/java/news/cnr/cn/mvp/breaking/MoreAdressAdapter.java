/*
 * List adapter that shows each place's name in the platform's one-line list row. getItem returns
 * the typed AddressEntity, so a click handler can read the coordinates without a cast.
 */
package news.cnr.cn.mvp.breaking;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import news.cnr.cn.entity.AddressEntity;

/**
 * 地点列表: the name of each place.
 */
public class MoreAdressAdapter extends BaseAdapter {
    /**
     * The list is kept by reference, so changes to it show only after notifyDataSetChanged.
     */
    private final List<AddressEntity> list;
    private final Activity activity;

    public MoreAdressAdapter(List<AddressEntity> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AddressEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused. Otherwise simple_list_item_1 is inflated, whose single
        // TextView has the id text1.
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return row;
    }
}
