package cn.privilin.chinaradio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView whose rows are chosen by dragging a finger over them: each row the finger moves onto
 * is reported to the onMoveListener.
 */
public class DragListView extends ListView {
	private onMoveListener moveListener;
	private int lastPosition = INVALID_POSITION;

	public interface onMoveListener {
		void onMove(int position);
	}

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnMoveListener(onMoveListener listener) {
		moveListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int position = pointToPosition((int) ev.getX(), (int) ev.getY());
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastPosition = position;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && position != INVALID_POSITION && position != lastPosition) {
			lastPosition = position;
			if (moveListener != null) {
				moveListener.onMove(position);
			}
		}
		return super.onTouchEvent(ev);
	}
}
