package cn.privilin.chinaradio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.privilin.chinaradio.entity.ResultEntity;

/**
 * Rows of android's two-line list item over a list of items.
 */
abstract class TwoLineAdapter<T> extends BaseAdapter {
	private final Context context;
	protected final List<T> list;

	TwoLineAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
	}

	abstract String firstLine(T item);

	abstract String secondLine(T item);

	/** Adds a page's items after what is shown; a failed page adds none. */
	void add(ResultEntity<T> result) {
		if (result != null && result.getList() != null) {
			list.addAll(result.getList());
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		((TextView) row.findViewById(android.R.id.text1)).setText(firstLine(getItem(position)));
		((TextView) row.findViewById(android.R.id.text2)).setText(secondLine(getItem(position)));
		return row;
	}
}
