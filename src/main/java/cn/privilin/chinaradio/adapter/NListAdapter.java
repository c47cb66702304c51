/*
 * Adapter with fixed data: five programme names with taglines, each drawn in an item_left row. One
 * row can be highlighted through modifyStates, which shows its marker image on a black background;
 * every other row gets the left_bg drawable. Rows are recycled through ViewHolder tags.
 */
package cn.privilin.chinaradio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.privilin.chinaradio.R;

public class NListAdapter extends BaseAdapter {
	// 左边按钮
	Context context;
	/**
	 * Only indexes 0 to 4 are read, because getCount returns title.length, which is 5.
	 */
	public int image[] = { R.drawable.anniu_yidong2x,
			R.drawable.anniu_yidong2x, R.drawable.anniu_yidong2x,
			R.drawable.anniu_yidong2x, R.drawable.anniu_yidong2x, R.drawable.anniu_yidong2x };
	/**
	 * title, zhaiyao and image are all indexed by the same position, so each must have at least
	 * getCount entries.
	 */
	public String title[] = { "央广新闻", "新闻纵横", "新闻晚高峰", "央广夜新闻", "全球话语广播网"};

	// 右边对应文字
	public String zhaiyao[] = { "第一时间", "追问新闻", "新闻事中新闻人", "照亮新闻的背后","换个角度看世界"};

	/**
	 * Only records the position; the highlight appears the next time rows are bound, e.g. after
	 * notifyDataSetChanged.
	 */
	public void modifyStates(int position) {
		sele = position;
	}

	/**
	 * -1 matches no position, so no row is highlighted until modifyStates is called.
	 */
	private int sele = -1;

	class ViewHolder {
		ImageView huandong;
		ImageView iv;
		TextView title;
		TextView zhaiyao;
		RelativeLayout relayout1;
	}

	public NListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return title.length;
	}

	@Override
	public Object getItem(int position) {
		return title[position];
	}

	@Override
	public long getItemId(int position) {

		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_left, parent, false);
			vh.iv = (ImageView) convertView.findViewById(R.id.iv);
			vh.title = (TextView) convertView.findViewById(R.id.tv_title);
			vh.zhaiyao = (TextView) convertView.findViewById(R.id.tv_zhaiyao);
			vh.huandong = (ImageView) convertView.findViewById(R.id.drag_list_item_image);
			vh.relayout1 = (RelativeLayout) convertView
					.findViewById(R.id.relayout1);
			convertView.setTag(vh);

		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		vh.title.setText(title[position]);
		vh.zhaiyao.setText(zhaiyao[position]);
		vh.huandong.setImageResource(image[position]);
		// Both branches set visibility and background because a recycled row keeps whatever the
		// previous position left on it.
		if (sele != position) {
			vh.iv.setVisibility(View.GONE);
			vh.relayout1.setBackgroundResource(R.drawable.left_bg);
		} else {

			vh.iv.setVisibility(View.VISIBLE);
			vh.relayout1.setBackgroundColor(Color.parseColor("#000000"));

		}
		return convertView;
	}

}
