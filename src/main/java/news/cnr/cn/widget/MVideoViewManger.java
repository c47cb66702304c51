/*
 * Plays a video inside the first child of a MyLinearLayout. The two VideoViews take turns, so each
 * resetUrl loads the clip into the view that was hidden. Listeners shared by both views start
 * playback when the clip is prepared, show or hide the buffering spinner, and report the end of
 * the clip through parent.playEnd. The time text and seek bar are refreshed by a one-second
 * handler loop that reSetTime starts; the first positive buffering report stops that loop, and
 * buffering callbacks update the display from then on. changeScreen asks the parent to rotate and
 * passes the new fullscreen state to the parent's NotifyScreenChange.
 */
package news.cnr.cn.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import news.cnr.cn.BaseActivity;
import news.cnr.cn.R;
import news.cnr.cn.service.RadioManger;
import news.cnr.cn.service.RadioService;
import news.cnr.cn.utils.AudioLivePlayManager;

@SuppressLint("NewApi")
public class MVideoViewManger {
	/**
	 * The listener comes from MyLinearLayout.getNotifyScreenChange, and changeScreen calls it
	 * after every switch with the new state.
	 */
	public interface NotifyScreenChange {
		void notifyScreenChange(boolean isFullScreen);
	}

	private ImageView playState;
	private View tofullscreen, playControl, playProcess, backBtn;

	/**
	 * mVideoView is whichever of the two views resetUrl last made visible. It stays null until the
	 * first resetUrl, which is why stop and pause check it; the seek, click and prepare handlers
	 * expect that call to have happened first.
	 */
	private VideoView mVideoView, mVideoView1, mVideoView2;
	private View player_progress_bar;
	private TextView proTxt, allTxt;
	private SeekBar seekBar;
	private String m_videoPath;
	private Activity m_act;
	private MyLinearLayout parent;

	/**
	 * mDuration and mCurrentPosition are milliseconds and serve directly as the seek bar's max and
	 * progress. myPercent is the last accepted buffer percentage.
	 */
	private int mDuration, mCurrentPosition, myPercent;
	// 全屏
	private boolean isFullScreen;

	public MVideoViewManger(Activity act, MyLinearLayout parent) {
		m_act = act;
		isFullScreen = false;
		this.parent = parent;
		initView();
	}

	/**
	 * Only changes the icon and leaves playback alone; MyLinearLayout.playEnd calls it when the
	 * container stays on screen after a clip ends.
	 */
	public void setVideoStarPlay() {
		playState.setImageResource(R.drawable.video_play);
	}

	private View curView;

	private void initView() {
		// Every control is looked up under the parent's child at index 0, so the player layout
		// must be that child.
		curView = parent.getChildAt(0);
		mVideoView1 = (VideoView) curView.findViewById(R.id.video1);
		mVideoView2 = (VideoView) curView.findViewById(R.id.video2);

		player_progress_bar = curView.findViewById(R.id.player_progress_bar);
		playState = (ImageView) curView.findViewById(R.id.playState);
		playControl = curView.findViewById(R.id.playControl);
		tofullscreen = curView.findViewById(R.id.tofullscreen);
		playProcess = curView.findViewById(R.id.playProcess);
		backBtn = curView.findViewById(R.id.backBtn);
		proTxt = (TextView) curView.findViewById(R.id.proTxt);
		seekBar = (SeekBar) curView.findViewById(R.id.seekBar);
		allTxt = (TextView) curView.findViewById(R.id.allTxt);

		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Leaving fullscreen also removes the back-key hook that the fullscreen button
				// installed.
				changeScreen(false);
				if (m_act instanceof BaseActivity) {
					((BaseActivity) m_act).setKeyEvent(null);
				}
			}
		});

		tofullscreen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While in fullscreen, a back press clears this hook, returns to portrait and
				// returns true to report the press as handled.
				if (m_act instanceof BaseActivity) {
					((BaseActivity) m_act)
							.setKeyEvent(new BaseActivity.MainKeyEvent() {
								@Override
								public boolean onBackPress() {
									((BaseActivity) m_act).setKeyEvent(null);
									changeScreen(false);
									return true;
								}
							});
				}
				changeScreen(true);
			}
		});

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Progress is in milliseconds because max is the duration. The timer and buffering
				// code also call setProgress, which arrives here with fromUser false and must not
				// seek.
				if (fromUser) {
					mVideoView.seekTo(progress);
				}
			}
		});

		playState.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any pending auto-hide is cancelled first, so the 3-second countdown starts again
				// from this tap.
				handler.removeCallbacks(updatePlayBtn);

				if (mVideoView.isPlaying()) {
					mVideoView.pause();
					playState.setImageResource(R.drawable.video_play);
				} else {
					mVideoView.start();
					playState.setImageResource(R.drawable.video_pause);
					requestAudioFocus();
				}
				handler.postDelayed(updatePlayBtn, 3000);
			}
		});

		MediaPlayer.OnInfoListener onInfoListener = new MediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
					player_progress_bar.setVisibility(View.VISIBLE);
				} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
					// The spinner hides at buffering end only while the player is running;
					// returning true marks the event as handled.
					if (mp.isPlaying()) {
						player_progress_bar.setVisibility(View.GONE);
					}
				}
				return true;
			}
		};
		mVideoView1.setOnInfoListener(onInfoListener);
		mVideoView2.setOnInfoListener(onInfoListener);

		MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				parent.playEnd();
			}
		};
		mVideoView1.setOnCompletionListener(onCompletionListener);
		mVideoView2.setOnCompletionListener(onCompletionListener);

		MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// If the container is hidden when preparation finishes, the clip is not started,
				// but the spinner, controls and time display are still reset.
				if(parent.getVisibility()==View.VISIBLE){
					mVideoView.start();					
				}
				player_progress_bar.setVisibility(View.GONE);
				playControl.setVisibility(View.INVISIBLE);
				playState.setImageResource(R.drawable.video_pause);
				// reSetTime reads the duration and starts the once-a-second updateTime loop.
				reSetTime();

				mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
					@Override
					public void onBufferingUpdate(MediaPlayer mp, int percent) {
						// The first positive buffering percentage stops the timer loop; after that
						// only these callbacks refresh the progress.
						if (percent > 0) {
							handlerUpdate.removeCallbacks(updateTime);
						}
						setProcessTxt(mp, percent);
					}
				});

			}
		};
		mVideoView1.setOnPreparedListener(onPreparedListener);
		mVideoView2.setOnPreparedListener(onPreparedListener);

		this.curView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				// Touches are consumed only in fullscreen, where lifting the finger toggles the
				// controls. Otherwise false lets the touch go on to other views.
				if (isFullScreen) {
					result = true;
					if (event.getAction() == MotionEvent.ACTION_UP) {
						onClickVideo();
					}
				}
				return result;
			}
		});

	}

	private void initProcessTex(MediaPlayer mp) {
		mDuration = mp.getDuration();
		seekBar.setMax(mDuration);
		allTxt.setText(ShowTime(mDuration));
		myPercent = 0;
	}

	private void setProcessTxt(MediaPlayer mp, int percent) {
		// A new buffer percentage is taken when it rises at all or falls by more than 2. With
		// myPercent at 40, a report of 39 keeps 40, while 37 replaces it.
		if ((percent - myPercent) > 0 || (myPercent - percent) > 2) {
			myPercent = percent;
		}
		mCurrentPosition = mp.getCurrentPosition();

		seekBar.setProgress(mCurrentPosition);
		seekBar.setSecondaryProgress(myPercent * mDuration / 100);
		proTxt.setText(ShowTime(mCurrentPosition));
		// A zero mDuration gives a prePercent of 0. At 30000 of 120000 ms, prePercent is 25.
		int prePercent = mDuration > 0 ? mCurrentPosition * 100 / mDuration : 0;
		// The spinner hides once the buffered share is more than 5 points ahead of the played
		// share: 31 against 25 hides it, 30 does not.
		if (percent - prePercent > 5) {
			player_progress_bar.setVisibility(View.GONE);
		}
	}

	/**
	 * The view that is currently visible is hidden and the other one becomes mVideoView. The
	 * spinner stays visible until preparation or buffering hides it, and initTime shows zeros
	 * until the duration is known.
	 */
	public void resetUrl(String videoPath) {
		m_videoPath = videoPath;
		if (mVideoView1.getVisibility() == View.VISIBLE) {
			mVideoView1.setVisibility(View.GONE);
			mVideoView = mVideoView2;
		} else {
			mVideoView2.setVisibility(View.GONE);
			mVideoView = mVideoView1;
		}
		player_progress_bar.setVisibility(View.VISIBLE);
		mVideoView.setVisibility(View.VISIBLE);
		Uri mUri = Uri.parse(m_videoPath);
		requestAudioFocus();
		mVideoView.setVideoURI(mUri);
		initTime();
	}

	/**
	 * Audio focus is requested only when the radio service exists and is currently playing.
	 */
	private void requestAudioFocus(){
		RadioService radioService = RadioManger.getRadioManger()
				.getRadioService();
		if (radioService != null) {
			if (radioService.isPlaying()) {
				AudioLivePlayManager.getInstance(m_act).requestAudioFocus();
			}
		}		
	}

	/**
	 * 切换播放控制栏显示，显示后延时隐藏
	 */
	public void onClickVideo() {
		// Showing the controls schedules updatePlayBtn after 1.5 s, and that runnable hides them
		// only if the video is playing.
		if (playControl.getVisibility() == View.VISIBLE) {
			playControl.setVisibility(View.INVISIBLE);
		} else {
			playControl.setVisibility(View.VISIBLE);
			handler.removeCallbacks(updatePlayBtn);
			handler.postDelayed(updatePlayBtn, 1500);
		}
	}

	/**
	 * Does nothing before the first resetUrl. It clears the URI, stops and suspends the view, and
	 * ends the timer loop.
	 */
	public void stop() {
		if (mVideoView != null) {
			mVideoView.setVideoURI(null);
			mVideoView.stopPlayback();
			mVideoView.suspend();
			handlerUpdate.removeCallbacks(updateTime);
		}
	}

	public void pause() {
		if (mVideoView != null) {
			mVideoView.pause();
		}
	}

	/**
	 * In fullscreen every point counts. Otherwise a point counts only while the controls are shown
	 * and it lies strictly inside the play button's or progress strip's left/top/right/bottom.
	 * MyLinearLayout.dispatchTouchEvent passes touches that get false on to the list.
	 */
	public boolean isInClickArea(float x, float y) {
		if (this.isFullScreen) {
			return true;
		} else if (playControl.getVisibility() == View.VISIBLE) {
			if ((x > playState.getLeft() && x < playState.getRight()
					&& y > playState.getTop() && y < playState.getBottom())
					|| (x > playProcess.getLeft() && x < playProcess.getRight()
							&& y > playProcess.getTop() && y < playProcess
								.getBottom())) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	/**
	 * 全屏
	 */
	public void changeScreen(boolean isFullScreen) {
		// The state is stored before the parent rotates, because isInClickArea and the touch
		// listener read it.
		this.isFullScreen = isFullScreen;
		parent.changeScreenOrientation(isFullScreen);
		if (isFullScreen) {
			tofullscreen.setVisibility(View.GONE);
			backBtn.setVisibility(View.VISIBLE);
		} else {
			tofullscreen.setVisibility(View.VISIBLE);
			backBtn.setVisibility(View.GONE);
		}
		NotifyScreenChange notifyScreenChange = parent
				.getNotifyScreenChange();
		if (notifyScreenChange != null) {
			notifyScreenChange.notifyScreenChange(isFullScreen);
		}
	}

	/**
	 * Called before the new clip is prepared: the seek bar max becomes 0 and both labels show
	 * 00:00.
	 */
	private void initTime() {
		myPercent = 0;
		mDuration = 0;
		mCurrentPosition = 0;
		seekBar.setMax(mDuration);
		proTxt.setText(ShowTime(mCurrentPosition));
		allTxt.setText(ShowTime(mDuration));
	}

	/**
	 * Runs from onPrepared, when the duration of the current view is available.
	 */
	private void reSetTime() {
		myPercent = 0;
		mDuration = mVideoView.getDuration();
		mCurrentPosition = mVideoView.getCurrentPosition();
		seekBar.setMax(mDuration);
		allTxt.setText(ShowTime(mDuration));
		updateTimeProcess();
	}

	private void updateTimeProcess() {
		mCurrentPosition = mVideoView.getCurrentPosition();
		int percent = mVideoView.getBufferPercentage();
		if ((percent - myPercent) > 0 || (myPercent - percent) > 2) {
			myPercent = percent;
		}

		proTxt.setText(ShowTime(mCurrentPosition));
		seekBar.setProgress(mCurrentPosition);
		seekBar.setSecondaryProgress(myPercent * mDuration / 100);
		// Removing any pending updateTime before posting keeps at most one copy of the loop
		// queued.
		handlerUpdate.removeCallbacks(updateTime);
		handlerUpdate.postDelayed(updateTime, 1000);
	}

	private Handler handler = new Handler();
	/**
	 * Hides the controls only while playing, so paused controls stay on screen.
	 */
	final Runnable updatePlayBtn = new Runnable() {
		public void run() {
			if (mVideoView.isPlaying()) {
				playControl.setVisibility(View.INVISIBLE);
			}
		}
	};

	Handler handlerUpdate = new Handler();
	private Runnable updateTime = new Runnable() {
		public void run() {
			updateTimeProcess();
		}
	};

	@SuppressLint("SimpleDateFormat")
	public String ShowTime(int time) {
		time /= 1000;
		int minute = time / 60;
		int hour = minute / 60;
		int second = time % 60;
		minute %= 60;
		if (hour > 0) {
			return String.format("%02d:%02d:%02d", hour, minute, second);
		} else {
			return String.format("%02d:%02d", minute, second);
		}
	}

	private void playVideo() {
		mVideoView.start();
	}

	/**
	 * Returns the parent's child at index 0 that initView used.
	 */
	public View GetVideoView() {
		return curView;
	}

}
