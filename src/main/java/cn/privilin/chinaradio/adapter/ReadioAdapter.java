/*
 * Adapter for a broadcast schedule of ReadioEntity items. While binding, it works out which
 * programme is airing now from each item's start and duration strings, and selects it. The
 * selected row is drawn with LED-font clocks and a play or pause button. Taps call the play or
 * pause listener given to the constructor. The static flag holds the play or pause state and is
 * shared by every instance. initData swaps in a new list and refreshes.
 */
package cn.privilin.chinaradio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.privilin.chinaradio.R;
import cn.privilin.chinaradio.entity.ReadioEntity;
import cn.privilin.chinaradio.entity.ResultEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class ReadioAdapter extends BaseAdapter {

	private List<ReadioEntity> list = new ArrayList<ReadioEntity>();
	private PlayClickListener playlistener;
	private PauseClickListener pauselistener;
	private PositionClickListener positionlistener;
	private Context context;
	private int select = -1;// 实现默认选择
	private Typeface typeface;// 字体样式
	/**
	 * true means the next tap plays and the button shows play_h2x; false means the next tap
	 * pauses.
	 */
	public static boolean flag = true;//控制暂停 和 开始

	public ReadioAdapter(Context context, PlayClickListener pl,
			PauseClickListener pc, PositionClickListener pcp) {
		this.context = context;
		list = new ArrayList<ReadioEntity>();
		this.playlistener = pl;
		this.pauselistener = pc;
		this.positionlistener = pcp;
	}

	/**
	 * A null result keeps the current list; otherwise the adapter uses the result's list object
	 * directly.
	 */
	public void initData(ResultEntity<ReadioEntity> result) {
		if (result == null) {
			return;
		}
		list=result.getList();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	// 用来更换状态
	public void SelectList(int position) {
		select = position;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertview, ViewGroup parent) {
		ViewHolder vh;
		if (convertview == null) {
			// 1 获得视图
			convertview = LayoutInflater.from(context).inflate(
					R.layout.readio_item, parent, false);
			vh = new ViewHolder();
			vh.tv_title = (TextView) convertview.findViewById(R.id.tv_title);
			vh.tv_duration = (TextView) convertview
					.findViewById(R.id.tv_duration);
			vh.layoutbg = (LinearLayout) convertview
					.findViewById(R.id.layoutbg);
			vh.tvtime = (DigitalClock) convertview.findViewById(R.id.tv_time);
			vh.tvss = (DigitalClock) convertview.findViewById(R.id.tv_ss);
			
			// Loaded once per fresh inflation into the shared field, which recycled rows then
			// reuse.
			typeface = Typeface.createFromAsset(context.getAssets(), "font/UnidreamLED.ttf");
			convertview.setTag(vh);
		} else {
			vh = (ViewHolder) convertview.getTag();
		}
		vh.tvtime.setTypeface(typeface);//为时间设置字体
		vh.tvss.setTypeface(typeface);//为时间设置字体
		final ImageView im = (ImageView) convertview
				.findViewById(R.id.imageView1);
		vh.tv_title.setText(list.get(position).getTitle());

		String duration = list.get(position).getDuration();
		vh.tv_duration.setText(duration);
		
		int i;
		
		// 以秒计算节目的开始时间与时长，正在播出（已开始、未结束）的节目设为选中
		for (i=position; i<list.size();i++){
			String duration2 = list.get(i).getDuration();
			String start2 = list.get(i).getStart();
			int Strtime= Integer.parseInt(duration2.substring(0, 2))*3600+Integer.parseInt(duration2.substring(3, 5))*60+Integer.parseInt(duration2.substring(6, 8));
			int strtime2= Integer.parseInt(start2.substring(0, 2))*3600+Integer.parseInt(start2.substring(3, 5))*60+Integer.parseInt(start2.substring(6, 8));
			
			Calendar calendar=new GregorianCalendar();
			int time = calendar.get(Calendar.HOUR_OF_DAY);
			int time2 = calendar.get(Calendar.MINUTE);
			int time3 = calendar.get(Calendar.SECOND);
			int nowTime=time*3600+time2*60+time3; 
			long time11 = getTime(duration2);
			long time22 = getTime(start2);
			
			Date date = new Date();
			SimpleDateFormat simpleDateFormat=new SimpleDateFormat("HH:mm");
			String  time1 = simpleDateFormat.format(date).toString();
			 long nowtime = getTime(time1);
			// The select != i test stops repeated notifyDataSetChanged calls once the airing row
			// is selected; notifying makes the list bind its rows again with the new selection.
			if(strtime2<=nowTime && nowTime<strtime2+Strtime && select != i){
				SelectList(i);
				notifyDataSetChanged();
			}
		}

		if (select == position) {
			vh.layoutbg.setBackgroundResource(R.drawable.bofangbeijing2x1);
			vh.tvtime.setVisibility(View.VISIBLE);
			vh.tvss.setVisibility(View.VISIBLE);
			vh.tv_duration.setVisibility(View.GONE);
			vh.tv_title.setTextColor(Color.parseColor("#333333"));
			vh.tvtime.setPadding(25, 0, 0, 0);
			vh.tv_title.setPadding(25, 0, 0, 0);
			
			im.setVisibility(View.VISIBLE);
			// Offline, the button always shows the play icon, whatever flag says.
			if (isNetworkConnected(context)) {
			if(flag){
				im.setBackgroundResource(R.drawable.play_h2x);
			}else{
				im.setBackgroundResource(R.drawable.pause_h2x);
			}
			}else{
				im.setBackgroundResource(R.drawable.play_h2x);
			}
			im.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isNetworkConnected(context)) {
						// Flips the shared flag after each call, even when the matching listener
						// is null.
						if (flag) {
							
							if(playlistener!=null)
							playlistener.play();
							flag=false;
						} else {
							if(pauselistener!=null)
							pauselistener.pause();
							
							flag=true;
						}
					} else {
						// 0 is Toast.LENGTH_SHORT.
						Toast.makeText(context, "网络异常!", 0).show();
					}
					
				}
			});
		} else {
			// 将可见的改为不可见
			vh.tvtime.setPadding(0, 0, 0, 0);
			vh.tv_title.setPadding(0, 0, 0, 0);
			vh.tv_title.setTextColor(Color.parseColor("#666666"));
			vh.tvtime.setVisibility(View.GONE);
			vh.tvss.setVisibility(View.GONE);
			vh.tv_duration.setVisibility(View.VISIBLE);
			im.setVisibility(View.GONE);
			vh.layoutbg.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		}
		return convertview;
	}
	
	/**
	 * 获取指定时间（HH:mm）的毫秒，解析失败时返回当前时间的毫秒
	 * @param time
	 * @return
	 */
	public static long getTime(String time) {  
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");  
        Calendar calendar = Calendar.getInstance();  
        Date date = calendar.getTime();  
        try  
            {            
            date = sdf.parse(time);  
            }   
        catch (ParseException e) {  
            e.printStackTrace();  
        }  
        return date.getTime();  
    }
	// 在OnclickListener中是否有网络 isNetworkConnected
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	public class ViewHolder {
		TextView tv_title, tv_duration;
		LinearLayout layoutbg;
		DigitalClock tvtime;//时间
		DigitalClock tvss;//时分
		ImageView im;
	}

	/**
	 * Called from the selected row's button when flag is true and a connection is available.
	 */
	public interface PlayClickListener {
		public void play();
	}

	/**
	 * Called from the selected row's button when flag is false and a connection is available.
	 */
	public interface PauseClickListener {
		public void pause();
	}

	public interface PositionClickListener {
		public void getPosition(int position);
	}
}
