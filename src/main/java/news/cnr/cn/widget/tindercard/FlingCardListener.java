package news.cnr.cn.widget.tindercard;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the top card with the finger; let go past a third of the width it flies out to that side,
 * else it springs back. A touch that did not move is a tap.
 */
public class FlingCardListener implements View.OnTouchListener {
    private final View card;
    private final Object dataObject;
    private final FlingListener flingListener;
    private final float originX;
    private float downX;
    private float downY;
    private boolean moved;

    /** What the host of the card must do. */
    interface FlingListener {
        void onCardExited(boolean toLeft);

        void onClick(Object dataObject);

        void onScroll(float scrollProgressPercent);
    }

    /** Told when a finger goes down on the top card. */
    public interface ActionDownInterface {
        void onActionDownPerform();
    }

    FlingCardListener(View card, Object dataObject, FlingListener flingListener) {
        this.card = card;
        this.dataObject = dataObject;
        this.flingListener = flingListener;
        this.originX = card.getX();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                moved |= Math.abs(dx) > 10 || Math.abs(event.getRawY() - downY) > 10;
                card.setX(originX + dx);
                card.setRotation(dx / card.getWidth() * 15);
                flingListener.onScroll(Math.max(-1, Math.min(1, dx / card.getWidth())));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float offset = card.getX() - originX;
                boolean released = event.getAction() == MotionEvent.ACTION_UP;
                if (!moved && released) {
                    flingListener.onClick(dataObject);
                } else if (moved && released && Math.abs(offset) > card.getWidth() / 3f) {
                    flingListener.onCardExited(offset < 0);
                    return true;
                }
                card.setX(originX);
                card.setRotation(0);
                flingListener.onScroll(0);
                return true;
            default:
                return false;
        }
    }
}
