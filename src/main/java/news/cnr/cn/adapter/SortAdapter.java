/*
 * List adapter for a city list that is already sorted by sortLetters. Each row shows the city
 * name, and a letter heading appears only on the first row of each group, found by comparing the
 * row's letters with the row before it. getPositionForSection maps a letter to the first matching
 * row.
 */
package news.cnr.cn.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import news.cnr.cn.R;
import news.cnr.cn.entity.City;

/**
 * The cities in letter order, the first city of each letter under the letter's heading.
 */
public class SortAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * The list is held by reference, so outside changes show only after notifyDataSetChanged.
     */
    private final List<City> cities;

    public SortAdapter(Activity activity, List<City> cities) {
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The first position of the letter, or -1. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < cities.size(); i++) {
            String letters = cities.get(i).getSortLetters();
            // Only the first character counts, upper-cased and compared to section as a char code:
            // section 'B' (66) matches "b" or "BJ". Null letters never match.
            if (letters != null && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and both text views are set on every call, so nothing stale
        // remains.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_city, parent, false);
        }
        City city = cities.get(position);
        TextView letter = (TextView) convertView.findViewById(R.id.tv_city_letter);
        // A null sortLetters is treated as "#" for this row and for the previous one, so null rows
        // in a run share one "#" heading.
        String letters = city.getSortLetters() == null ? "#" : city.getSortLetters();
        // For example, letters A, A, B give headings at positions 0 and 2 only.
        boolean first = position == 0 || !letters.equals(cities.get(position - 1).getSortLetters() == null ? "#" : cities.get(position - 1).getSortLetters());
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(letters);
        ((TextView) convertView.findViewById(R.id.tv_city_name)).setText(city.getArea_name());
        return convertView;
    }
}
