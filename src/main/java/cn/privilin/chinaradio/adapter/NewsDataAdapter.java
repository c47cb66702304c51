/*
 * ArrayAdapter showing each NewsDataEntity's title and detail in an item_left row, with one row
 * highlighted through modifyStates. The list passed in is handed to the superclass and also kept
 * in the list field, so getList returns that same list.
 */
package cn.privilin.chinaradio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.privilin.chinaradio.R;
import cn.privilin.chinaradio.entity.NewsDataEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsDataAdapter extends ArrayAdapter<NewsDataEntity> {
	
	int sele=-1;
	public List<NewsDataEntity> list = new ArrayList<NewsDataEntity>();
	
	/**
	 * Stores the highlighted position without redrawing; -1 in sele highlights nothing.
	 */
	public void modifyStates(int position) {
		sele = position;
	}
	
	public List<NewsDataEntity> getList(){
		return list;
	}
	
	public NewsDataAdapter(Context context,List<NewsDataEntity> list) {
		super(context,0,list);
		this.list=list;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is not reused.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.item_left, parent,false);
		ImageView image=(ImageView) view.findViewById(R.id.iv);
		
		RelativeLayout relayout1=(RelativeLayout) view.findViewById(R.id.relayout1);
		TextView  textview1 =(TextView) view.findViewById(R.id.tv_title);
		
		textview1.setText(getItem(position).getTitle());
		TextView textview2=(TextView) view.findViewById(R.id.tv_zhaiyao);
		textview2.setText(getItem(position).getDetail());
		

	// Matching rows get the marker image and a black background; all others get left_bg.
	if(sele!=position) {
		image.setVisibility(View.GONE);
		relayout1.setBackgroundResource(R.drawable.left_bg);
	}
		else {
			
			image.setVisibility(View.VISIBLE);
			relayout1.setBackgroundColor(Color.parseColor("#000000"));
		
		}
		return view;
	}

}
