/*
 * A floating video container laid over a list item's thumbnail. initInfor creates the
 * MVideoViewManger, stores the activity and attaches a scroll listener. playVideoView records the
 * thumbnail, position and URL, starts the clip and sizes this view with margins to cover the
 * thumbnail. Scrolling moves the view with the thumbnail, or ends playback once the item is off
 * screen. Fullscreen locks landscape, hides the list and stretches this view; leaving it locks
 * portrait and lines the view up again. The parent must be a FrameLayout.
 */
package news.cnr.cn.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

@SuppressLint("NewApi")
public class MyLinearLayout extends LinearLayout {
	private ImageView video;
	private String videoUrl;
	private MVideoViewManger videoManger;

	public View getBindView() {
		return video;
	}

	/**
	 * position must be the item's adapter position, because the scroll listener compares it with
	 * the visible range. initInfor must have run first, or videoManger is null.
	 */
	public void playVideoView(ImageView bindView, String videoUrl, int position) {
		this.video = bindView;
		this.videoUrl = videoUrl;
		this.selectIndex = position;
		this.setVisibility(View.VISIBLE);
		this.videoManger.resetUrl(videoUrl);
		resetVideoY(false);
	}

	public MVideoViewManger.NotifyScreenChange getNotifyScreenChange() {
		return notifyScreenChange;
	}

	public MVideoViewManger getVideoManger() {
		return this.videoManger;
	}

	public ImageView getCurrentBindView() {
		return this.video;
	}

	/**
	 * With a list, the container lets go of the thumbnail and hides; without one it stays visible
	 * and shows the play icon. A fullscreen session is ended in both cases.
	 */
	public void playEnd() {
		if (videoManger != null) {
			videoManger.stop();
			if (scroolView != null) {
				video = null;
				videoUrl = null;
				this.setVisibility(View.GONE);
			} else {
				videoManger.setVideoStarPlay();
			}
			if (isFullScreen) {
				videoManger.changeScreen(false);
			}
		}

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Acts only when size or position changed: in landscape the view fills its parent, and in
		// portrait it is lined up with the thumbnail again.
		if (changed) {
			Configuration mConfiguration = this.getResources()
					.getConfiguration(); // 获取设置的配置信息
			int ori = mConfiguration.orientation; // 获取屏幕方向
			if (ori == Configuration.ORIENTATION_LANDSCAPE) {
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT);
				this.setLayoutParams(lp);
			} else if (ori == Configuration.ORIENTATION_PORTRAIT) {
				resetVideoY(false);
			}
		}
	}

	public MyLinearLayout(Context context) {
		super(context);
	}

	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	private MVideoViewManger.NotifyScreenChange notifyScreenChange;
	Handler handler = new Handler();
	private boolean isFullScreen;

	/**
	 * 全屏
	 */
	public void changeScreenOrientation(boolean isFullScreen) {
		// The flag is stored for playEnd, which leaves fullscreen when it is set. Both branches
		// change the layout through a handler post 200 ms later rather than at once.
		this.isFullScreen = isFullScreen;
		if (isFullScreen) {
			act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.MATCH_PARENT);
					MyLinearLayout.this.setLayoutParams(lp);
				}
			}, 200);

			if (scroolView != null) {
				scroolView.setVisibility(View.GONE);
			}
			// 处理全屏
			act.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		} else {
			act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			if (scroolView != null) {
				scroolView.setVisibility(View.VISIBLE);
			}
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					resetVideoY(false);

				}
			}, 200);

			// 取消全屏设置
			android.view.WindowManager.LayoutParams attrs = act.getWindow()
					.getAttributes();
			// The fullscreen bit is cleared in the window attributes, then LAYOUT_NO_LIMITS is
			// cleared too.
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			act.getWindow().setAttributes(attrs);
			act.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		}

	}

	private int selectIndex;

	/**
	 * Top is the thumbnail's window y minus the parent FrameLayout's window y: a thumbnail at 500
	 * in a parent at 200 gives 300. Left uses the thumbnail's window x unchanged. While scrolling,
	 * layout() moves the view for this pass only; otherwise the margins and exact size go into the
	 * LayoutParams. Nothing happens when no thumbnail is bound.
	 */
	private void resetVideoY(boolean isMoving) {
		if (video == null) {
			return;
		}
		int[] position = new int[2];
		video.getLocationInWindow(position);
		int[] Pposition = new int[2];
		((FrameLayout) this.getParent()).getLocationInWindow(Pposition);
		
		if(isMoving){
			this.layout(position[0], position[1] - Pposition[1], position[0]
					+ video.getWidth(), position[1] - Pposition[1]
					+ video.getHeight());
		}else{
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.topMargin = position[1] - Pposition[1];
			lp.height = video.getHeight();
			lp.width = video.getWidth();
			lp.leftMargin = position[0];
			this.setLayoutParams(lp);
		}
	}

	public void hideVideo() {
		if (videoManger != null) {
			playEnd();
		}
	}

	private Activity act;
	private MyRecyclerView scroolView;

	/**
	 * The manager is created on the first call only, and the container starts hidden.
	 */
	public void initInfor(MyRecyclerView scroolView, Activity act,
			MVideoViewManger.NotifyScreenChange notifyScreenChange) {
		this.scroolView = scroolView;
		this.act = act;
		this.notifyScreenChange = notifyScreenChange;
		if (this.videoManger == null) {
			this.videoManger = new MVideoViewManger(act, this);
		}
		this.setVisibility(View.GONE);
		if (scroolView != null) {
			scroolView.setScrollViewListener(new MyRecyclerView.ScrollViewListener() {
				@Override
				public void onClickVideo() {
				}

				@Override
				public void onScrollChanged(final MyRecyclerView scrollView,
						int x, int y, int oldx, int oldy) {
					// A scroll while the container is hidden or has no thumbnail also calls
					// hideVideo, which runs playEnd again.
					if (video != null && MyLinearLayout.this.getVisibility() == View.VISIBLE) {
						RecyclerView.LayoutManager manager = scrollView.getLayoutManager();
						if (manager instanceof LinearLayoutManager) {
							LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
							// A negative index, or one outside the visible range, ends playback;
							// otherwise the view follows the thumbnail.
							if (selectIndex < 0
									|| selectIndex < layoutManager
											.findFirstVisibleItemPosition()
									|| selectIndex > layoutManager
											.findLastVisibleItemPosition()) {
								// 播放位置超过可视范围
								hideVideo();
							} else {
								resetVideoY(true);
							}
						}
					}else{
						hideVideo();
					}
				}
			});
		}
	}

	/**
	 * With a list and a manager, a touch outside the control area is refused, and the list is told
	 * via setFromVideo(true) that the touch came from the video. Returning false means this view
	 * does not get the rest of that gesture.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean returnValue = true;
		if (scroolView != null && videoManger != null) {
			float x = ev.getX();
			float y = ev.getY();
			if (!videoManger.isInClickArea(x, y)) {
				scroolView.setFromVideo(true);
				returnValue = false;

			} else {
				returnValue = super.dispatchTouchEvent(ev);
			}
		} else {
			returnValue = super.dispatchTouchEvent(ev);
		}

		return returnValue;
	}

}
