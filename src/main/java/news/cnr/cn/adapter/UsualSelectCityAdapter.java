/*
 * Reuses SortAdapter's row binding for a list of recently used cities and then hides the letter
 * heading on every row.
 */
package news.cnr.cn.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import news.cnr.cn.R;
import news.cnr.cn.entity.City;

/**
 * The cities used lately, by name (the city rows without letter headings).
 */
public class UsualSelectCityAdapter extends SortAdapter {
    public UsualSelectCityAdapter(Activity activity, List<City> cities) {
        super(activity, cities);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // The heading is hidden after the base has set its visibility, so this wins on every call,
        // recycled rows included.
        row.findViewById(R.id.tv_city_letter).setVisibility(View.GONE);
        return row;
    }
}
