/*
 * Supplies comment rows for a ListView from a list of strings. It inflates one row layout and
 * caches the row's child views in a ViewHolder, stored as the row's tag, so recycled rows skip the
 * lookups. Each bind stamps the current HH:mm time, tags the comment icon and praise checkbox with
 * the row position, and restores the checkbox from mCheckStates. Toggling the checkbox records or
 * removes that position in mCheckStates and moves the praise count shown beside it up or down by
 * one. Checked state is kept per position, while the count lives only in the view text.
 */
package news.cnr.cn.mvp.comment;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import news.cnr.cn.R;

public class NewListAdapter extends BaseAdapter {

	Context context;
	/**
	 * Positions whose praise box is checked. Absent keys read as false, and unchecking deletes the
	 * key rather than storing false.
	 */
	SparseBooleanArray mCheckStates = new SparseBooleanArray();

	/**
	 * Gets three more entries each time a position with remainder 3 is bound, and is emptied when
	 * any other position is bound.
	 */
	ArrayList<String> nestedItems = new ArrayList<>();
	ArrayList<String> list = new ArrayList<String>();
	/**
	 * Reset on every getView call from the position being bound: 2 when position % 5 is 3,
	 * otherwise 1. It is a single field shared by all rows.
	 */
	int type = 1;

	/**
	 * Keeps the caller's list itself, not a copy, so getCount and getItem read whatever it holds
	 * at call time.
	 */
	public NewListAdapter(ArrayList<String> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// position % 5 == 3 的条目类型为2，带有第二层回复列表；其余为1，没有嵌套
		int positionType = position % 5;
		// For example, positions 3, 8 and 13 take type 2, while positions 0, 4 and 9 take type 1.
		if (positionType == 3) {
			type = 2;
			for (int i = 0; i < 3; i++) {
				nestedItems.add("第二层listview" + i);
			}
		} else {
			type = 1;
			nestedItems.clear();
		}
		ViewHolder holder = null;
		// Only a fresh row inflates the layout and attaches listeners. A recycled row reuses its
		// holder and those listeners, which is why the listeners read the position from view tags
		// instead of capturing it.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.comment_new_item, null);
			holder = new ViewHolder();

			holder.comment_new_item_list = (ListView) convertView
					.findViewById(R.id.comment_new_item_list);
			holder.comment_new_item_comments = (ImageView) convertView
					.findViewById(R.id.comment_new_item_comments);
			holder.comment_new_item_time = (TextView) convertView
					.findViewById(R.id.comment_new_item_time);
			holder.comment_new_item_praise_cb = (CheckBox) convertView
					.findViewById(R.id.comment_new_item_praise_cb);
			holder.comment_new_item_praise_tv = (TextView) convertView
					.findViewById(R.id.comment_new_item_praise_tv);

			holder.comment_new_item_comments
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Toast.makeText(context, "点击======" + v.getTag(),
									Toast.LENGTH_SHORT).show();
						}
					});

			// A final copy lets the anonymous listener reach this row's holder. Since the holder
			// stays with the view, the listener always updates the count of the row it belongs to.
			final ViewHolder itemHolder = holder;
			holder.comment_new_item_praise_cb
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							// Reads the count back from the text. For example, "4" becomes 5 on
							// check and 3 on uncheck. The text must hold an integer or parseInt
							// throws NumberFormatException.
							int praise_num = Integer.parseInt(""
									+ itemHolder.comment_new_item_praise_tv
											.getText());
							// The position written by setTag in getView, unboxed from Integer by
							// the cast.
							int pos = (int) buttonView.getTag();
							if (isChecked) {
								mCheckStates.put(pos, true);
								itemHolder.comment_new_item_praise_tv
										.setText("" + (++praise_num));
							} else {
								mCheckStates.delete(pos);
								itemHolder.comment_new_item_praise_tv
										.setText("" + (--praise_num));
							}
						}
					});

			// 给每一个item设置唯一标示，一会取的时候好取
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Time is taken at bind time, so a row shows the clock from when it was last displayed,
		// not a time stored in the data.
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		String dateString = formatter.format(currentTime);
		holder.comment_new_item_time.setText(dateString);
		// Tags are rewritten on every bind so the shared listeners see the row's current position
		// after recycling.
		holder.comment_new_item_comments.setTag(position);
		holder.comment_new_item_praise_cb.setTag(position);
		// Restoring the state from the map keeps a recycled row from showing the previous row's
		// check mark.
		boolean isCheck = mCheckStates.get(position, false);
		holder.comment_new_item_praise_cb.setChecked(isCheck);

		return convertView;
	}

	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated.
	 */
	class ViewHolder {
		TextView comment_new_item_friend;
		TextView comment_new_item_praise_tv;
		TextView comment_new_item_content;
		TextView comment_new_item_time;
		ImageView comment_new_item_comments;
		CheckBox comment_new_item_praise_cb;
		ListView comment_new_item_list;
	}

}
