/*
 * Adapts a list of CommentEntity objects to list rows that show the user name, the time and the
 * message. getView recycles rows through a ViewHolder stored in the view tag. Each row view
 * inflates comment_hot_item once and is afterwards only rebound with new text.
 */
package news.cnr.cn.mvp.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import news.cnr.cn.R;
import news.cnr.cn.entity.CommentEntity;

public class HotListAdapter extends BaseAdapter {
	/**
	 * The adapter keeps a reference to the list it is given and reads it on every count and bind.
	 */
	ArrayList<CommentEntity> commentEntities;
	Context context;
	public HotListAdapter(ArrayList<CommentEntity> commentEntities,Context context) {
		this.commentEntities = commentEntities;
		this.context =      context;
	}
	@Override
	public int getCount() {
		return commentEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return commentEntities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A null convertView means no recycled row is available. Otherwise the holder is taken
			// from the tag set in this branch.
			if(convertView==null){
				convertView = LayoutInflater.from(context).inflate(R.layout.comment_hot_item, null);
				viewHolder = new ViewHolder();
				viewHolder.comment_hot_item_friend = (TextView) convertView.findViewById(R.id.comment_hot_item_friend);
				viewHolder.comment_hot_item_time = (TextView) convertView.findViewById(R.id.comment_hot_item_time);
				viewHolder.comment_hot_item_content = (TextView) convertView.findViewById(R.id.comment_hot_item_content);
				convertView.setTag(viewHolder);
				}
				else{
				viewHolder = (ViewHolder) convertView.getTag();
			}		
			CommentEntity commentEntity = commentEntities.get(position);
			String dateline = commentEntity.getDateline();
			String userName = commentEntity.getUsername();
			String message = commentEntity.getMessage();
			
			// dateline holds epoch seconds, and multiplying by 1000 gives milliseconds. Only the
			// hour and minute are shown, for example 10:05, and the date part is dropped. A
			// non-numeric value throws NumberFormatException.
			if(dateline!=null&&dateline.length()>0){
				
				//时间戳转化时间
				long currentTime = Long.parseLong(dateline) * 1000;
				SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
				String dateString = formatter.format(currentTime);
				viewHolder.comment_hot_item_time.setText(dateString);
			} else {
				viewHolder.comment_hot_item_time.setText("");
			}
			// Empty fields are cleared, so a recycled row does not keep what the previous row
			// showed there.
			if(userName!=null&&userName.length()>0){
				
				viewHolder.comment_hot_item_friend.setText(userName);
			} else {
				viewHolder.comment_hot_item_friend.setText("");
			}
			if(message!=null&&message.length()>0){
				
				viewHolder.comment_hot_item_content.setText(message);
			} else {
				viewHolder.comment_hot_item_content.setText("");
			}
			
		return convertView;
	}

	/**
	 * Caches the three text views of a row so that rebinding skips findViewById.
	 */
	class ViewHolder{
		TextView comment_hot_item_friend;
		TextView comment_hot_item_time;
		TextView comment_hot_item_content;
	}

}
