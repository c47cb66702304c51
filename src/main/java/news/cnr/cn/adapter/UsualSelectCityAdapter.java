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
 * The cities used lately, by name.
 */
public class UsualSelectCityAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<City> cities;

    public UsualSelectCityAdapter(Activity activity, List<City> cities) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_city, parent, false);
            convertView.findViewById(R.id.tv_city_letter).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_city_name)).setText(cities.get(position).getArea_name());
        return convertView;
    }
}
