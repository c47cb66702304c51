/*
 * Drives playback controls for audio views through the shared RadioManger singleton. getLiveReport
 * or initAudioLiveView binds a view's start, play and pause buttons to a RadioHold, and wires
 * their clicks to play, continue, pause and seek calls. curRadioHold records the holder that was
 * started last, and every state or progress callback from the service redraws only that holder.
 * Progress callbacks store the position and duration, then post a redraw through the Handler.
 * Starting a new holder first resets the previous one, so only one set of controls shows active
 * playback.
 */
package news.cnr.cn.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import news.cnr.cn.R;
import news.cnr.cn.service.RadioManger;
import news.cnr.cn.service.RadioService;
import news.cnr.cn.utils.AudioLivePlayManager;
import news.cnr.cn.utils.Tip;

public class MRadioViewManger {
	private RadioHold curRadioHold;
	private RadioService.musicViewUpdate musicViewUpdate;
	private Activity m_act;
	/**
	 * Handler() binds to the looper of the thread that builds this object, so upDateSeekBar runs
	 * there even when progress arrives from another thread.
	 */
	Handler handler=new Handler();
	OnAudioStatusListener onAudioStatusListener;
	private View mView;

	private int mDuration;
	private int mCurrentPosition;
	public  MRadioViewManger(Activity mContext) {
		m_act=mContext;
		// Field initializers run before the constructor body, so musicVU is already set when it is
		// registered here.
		RadioManger.getRadioManger().setMusicReceive(musicVU);
	}
	//监听音乐状态
	private RadioService.musicViewUpdate musicVU=new RadioService.musicViewUpdate() {
		
		@Override
		public void updatePreGress(int CurrentPosition, int Duration) {
			mCurrentPosition= CurrentPosition;
			mDuration=Duration;
			StrartbarUpdate();
		}
		@Override
		public void stateChange(int position){
			// Each code changes the holder's views: 1 swaps to the pause button, 2 and 5 show the
			// play button, 2 also shows a tip, and 3 either rewinds or fully resets depending on
			// RadioService.isPrepared.
			switch (position) {
			case 1:
				changeRadioMusic();
				break;
			case 5:
				pauseRadio();
				break;
			case 2:
				pauseRadio();
				Tip.tipshort(m_act, "音频播放失败");
				break;
			case 3:
				if(RadioService.isPrepared){
					finishRadio();
				}else{
					resetLastRadio();
				}
				break;

			default:
				break;
			}
			// The outside listener is called only after this holder's views have been updated, and
			// it receives every code, including ones the switch ignores.
			if(musicViewUpdate!=null){
				musicViewUpdate.stateChange(position);
			}
		}
	};
	public void StrartbarUpdate() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				upDateSeekBar();
			}
		});
	}

	public void setOnAudioStatusListener(OnAudioStatusListener onAudioStatusListener) {
		this.onAudioStatusListener = onAudioStatusListener;
	}
	/**
	 * 暂停播放
	 */

	private void pauseRadio() {
		if(curRadioHold!=null){
			if(curRadioHold.radio_play!=null){
				curRadioHold.radio_play.setVisibility(View.VISIBLE);
			}
		
			if(curRadioHold.progress_bar!=null){
				curRadioHold.progress_bar.setVisibility(View.GONE);
			}
			if(curRadioHold.radio_pause!=null){
				curRadioHold.radio_pause.setVisibility(View.GONE);}
		}
	}

	/**
	 * 播放完重置显示图标
	 */
	public void finishRadio() {
		// Unlike pauseRadio, this does not hide the progress bar. Seeking to 0 makes the next
		// continuePlay start from the beginning.
		if(curRadioHold!=null){
			if(curRadioHold.radio_play!=null){
				curRadioHold.radio_play.setVisibility(View.VISIBLE);
			}
			if(curRadioHold.radio_pause!=null){
				curRadioHold.radio_pause.setVisibility(View.GONE);
			}
			RadioManger.getRadioManger().seekPlay(m_act, 0);
		}
	}
	/***
	 * 切换音乐
	 */
	private void changeRadioMusic() {
		if(curRadioHold!=null){
			if(curRadioHold.radio_start!=null){
				curRadioHold.radio_start.setVisibility(View.GONE);
			}
			if(curRadioHold.radio_play!=null){
				curRadioHold.radio_play.setVisibility(View.GONE);
			}
			if(curRadioHold.progress_bar!=null){
				curRadioHold.progress_bar.setVisibility(View.GONE);
			}
			if(curRadioHold.radio_pause!=null){
				curRadioHold.radio_pause.setVisibility(View.VISIBLE);}
		}
	}
	private void upDateSeekBar() {
		if(curRadioHold!=null){
			if (curRadioHold.proTxt != null)
				curRadioHold.proTxt.setText(ShowTime(mCurrentPosition));
			if (curRadioHold.allTxt != null)
				curRadioHold.allTxt.setText(ShowTime(mDuration));

			// The seek bar is disabled by resetLastRadio and getLiveReport; the first progress
			// update enables it again.
			if(curRadioHold.seekBar!=null)
				if(curRadioHold.seekBar!=null){
					if(!curRadioHold.seekBar.isEnabled())
						curRadioHold.seekBar.setEnabled(true);
					// The max is set before the progress because SeekBar clamps the progress to
					// its max. For example, a progress of 5000 against the old max would be cut
					// down first.
					curRadioHold.seekBar.setMax(mDuration);
					curRadioHold.seekBar.setProgress(mCurrentPosition);
				}
		}
	}
	public void setMusicViewUpdate(RadioService.musicViewUpdate musicViewUpdate){
		this.musicViewUpdate=musicViewUpdate;
	}
	
	/**
	 * 外部给播放框架赋值,避免多次findviewbyid.
	 */
	public View getLiveReport(String radioPath,View view){
		// A new holder is built on every call, so binding the same view twice replaces its click
		// listeners and its tag.
		final RadioHold radioHold = new RadioHold();
		radioHold.radioPath = radioPath;
		radioHold.radio_start = (MyImageView) view.findViewById(R.id.radio_start);
		radioHold.radio_play =  (MyImageView)view.findViewById(R.id.radio_play);
		radioHold.radio_pause = (MyImageView)view.findViewById(R.id.radio_pause);

		View proView = view.findViewById(R.id.progress_bar);
		if(proView!=null)
			radioHold.progress_bar = (ProgressBar) proView;
		View proTxtView = view.findViewById(R.id.proTxt);
		if(proTxtView!=null)
			radioHold.proTxt = (TextView) proTxtView;

		View allTxtView = view.findViewById(R.id.allTxt);
		if(allTxtView!=null)
			radioHold.allTxt = (TextView) allTxtView;

		View seekBarView = view.findViewById(R.id.seekBar);
		if(seekBarView!=null)
			radioHold.seekBar = (SeekBar) seekBarView;
		if(radioHold.seekBar!=null){
			radioHold.seekBar.setEnabled(false);
			radioHold.seekBar.setOnSeekBarChangeListener(new ProcessBarListener());
		}

		// Clicking the main area pauses only when this holder is current and the service reports
		// playing; in every other case it starts this holder's path.
		if(view instanceof WordAudioRecordUploadView){
			View mainView = ((WordAudioRecordUploadView) view).main;
			mainView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(curRadioHold==radioHold&&RadioManger.getRadioManger().getRadioService()!=null
							&&RadioManger.getRadioManger().getRadioService().isPlaying()){
						radioHold.radio_pause.callOnClick();
					}else{
						radioHold.radio_start.callOnClick();
					}
				}
			});

		}
		radioHold.radio_start.setTag(radioHold);
		radioHold.radio_start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The previous holder is reset before curRadioHold is replaced, so its controls go
				// back to the start state. playRadio reads radioPath at click time, so
				// setUploadUrl takes effect here.
				resetLastRadio();
				curRadioHold = (RadioHold) v.getTag();
				setLoading();
				requestAudioFocus();

				RadioManger.getRadioManger().playRadio(m_act, curRadioHold.radioPath);
				// onPlay and onPlayEnd fire only for views whose id is playViewV.
				if(view.getId()==R.id.playViewV&&onAudioStatusListener!=null)
					onAudioStatusListener.onPlay();
			}
		});

		radioHold.radio_play.setTag(radioHold);
		radioHold.radio_play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// For WordAudioRecordUploadView, play restarts through the start button's listener
				// instead of continuing from the current position.
				if(view instanceof WordAudioRecordUploadView){
					radioHold.radio_start.callOnClick();
				}else{
					RadioManger.getRadioManger().continuePlay(m_act);
					RadioHold rh = (RadioHold) v.getTag();
					rh.radio_play.setVisibility(View.GONE);
					rh.radio_pause.setVisibility(View.VISIBLE);
				}
				if(!(view instanceof WordAudioRecordUploadView)&&view.getId()==R.id.playViewV&&onAudioStatusListener!=null)
					onAudioStatusListener.onPlay();

			}

		});

		radioHold.radio_pause.setTag(radioHold);
		radioHold.radio_pause.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RadioManger.getRadioManger().pausePlay(m_act);
				if(view.getId()==R.id.playViewV&&onAudioStatusListener!=null)
					onAudioStatusListener.onPlayEnd();
			}
		});
		// The view's tag holds its holder so pauseAudio can find it. mView keeps only the most
		// recently bound view.
		view.setTag(radioHold);
		mView=view;
		return view;
	}

	public void pauseAudio(){
		if(mView!=null){
			RadioHold radioHold= (RadioHold) mView.getTag();
			if(radioHold!=null&&radioHold.radio_pause!=null){
				// performClick goes through the pause listener, so pausePlay runs and onPlayEnd
				// fires for a playViewV view.
				radioHold.radio_pause.performClick();
			}
		}
	}
	private void requestAudioFocus() {
		AudioLivePlayManager.getInstance(m_act).requestAudioFocus();
	}

	public void setUploadUrl(String radioPath){
		if(curRadioHold!=null)
			curRadioHold.radioPath = radioPath;
	}


	/**
	 * The seek bar and all three buttons are used without null checks. Unlike getLiveReport, this
	 * leaves the seek bar enabled, requests no audio focus and never calls onAudioStatusListener.
	 */
	public void initAudioLiveView(String audiopath,RadioHold radioHold) {
		radioHold.radioPath=audiopath;
		radioHold.seekBar.setOnSeekBarChangeListener(new ProcessBarListener());
		radioHold.radio_start.setTag(radioHold);
		radioHold.radio_start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				resetLastRadio();
				curRadioHold = (RadioHold) view.getTag();
				setLoading();

				RadioManger.getRadioManger().playRadio(m_act, curRadioHold.radioPath);
			}
		});

		radioHold.radio_play.setTag(radioHold);
		radioHold.radio_play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				RadioManger.getRadioManger().continuePlay(m_act);
				RadioHold rh = (RadioHold) view.getTag();
				rh.radio_play.setVisibility(View.GONE);
				rh.radio_pause.setVisibility(View.VISIBLE);
			}

		});

		radioHold.radio_pause.setTag(radioHold);
		radioHold.radio_pause.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				RadioManger.getRadioManger().pausePlay(m_act);
			}
		});
	}
	/**
	 * 正在加载图标
	 */

	private void setLoading() {

		// Only the start button and the spinner change here; play and pause stay as they were
		// until state code 1 shows the pause button.
		if(curRadioHold!=null){

			if(curRadioHold.radio_start!=null)
				curRadioHold.radio_start.setVisibility(View.GONE);

			if(curRadioHold.progress_bar!=null){
				curRadioHold.progress_bar.setVisibility(View.VISIBLE);
			}
		}
	}


	/**
	 * 重置状态
	 */

	private void resetLastRadio() {
		// Clears the holder to its idle state: start visible, everything else hidden, times at
		// 00:00:00 and the seek bar at 0 and disabled.
		if(curRadioHold!=null){
			if(curRadioHold.radio_start!=null){
				curRadioHold.radio_start.setVisibility(View.VISIBLE);
			}
			if(curRadioHold.progress_bar!=null){
				curRadioHold.progress_bar.setVisibility(View.GONE);
			}
			if(curRadioHold.seekBar!=null){
				curRadioHold.seekBar.setEnabled(false);
			}
		
			if(curRadioHold.radio_play!=null){
				curRadioHold.radio_play.setVisibility(View.GONE);
			}
			if(curRadioHold.radio_pause!=null){
				curRadioHold.radio_pause.setVisibility(View.GONE);
			}
			if(curRadioHold.proTxt!=null){
			curRadioHold.proTxt.setText(ShowTime(0));}

			if(curRadioHold.allTxt!=null){
				curRadioHold.allTxt.setText(ShowTime(0));}
			if(curRadioHold.seekBar!=null){
				curRadioHold.seekBar.setProgress(0);}
		}
	}

	/**
	 * seekbar 监听类
	 */
	class ProcessBarListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
									  boolean fromUser) {
			// The fromUser check keeps setProgress calls from upDateSeekBar from triggering a
			// seek, which would feed back into the next progress update.
			if (fromUser)
				RadioManger.getRadioManger().seekPlay(m_act, progress);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	@SuppressLint("SimpleDateFormat")
    public String ShowTime(int time) {
		// The value is divided by 1000 and then split into hours, minutes and seconds. For
		// example, 3725000 gives t=3725, seconds 5, minutes 62%60=2 and hours 1, so the result is
		// "01:02:05". Hours are not wrapped.
		int t = time / 1000;
		int seconds = t % 60;
		int minutes = (t / 60) % 60;
		int hours = t / 3600;
		return String.format("%02d:%02d:%02d", hours, minutes, seconds);
	}

	/**
	 * Groups one view's controls with its audio path. The text and seek-bar fields are
	 * package-private and filled only by getLiveReport; any may stay null when the layout lacks
	 * them.
	 */
	public static class RadioHold {

		public ProgressBar progress_bar;
		public MyImageView radio_start;
		public String radioPath;
		public MyImageView radio_play;
		public MyImageView radio_pause;
		TextView proTxt;
		TextView allTxt;
		SeekBar seekBar;
	}


	public interface OnAudioStatusListener{
		void onPlay();
		void onPlayEnd();
	}

}
