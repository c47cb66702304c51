/*
 * Shows up to three adapter items as stacked cards and rebuilds them only when they are marked
 * stale. They become stale on a new adapter, on a data change, or when a card leaves. A rebuild
 * adds the cards deepest first, so the first item draws on top, and it offsets and shrinks the
 * deeper cards. Only the top card gets a FlingCardListener, whose callbacks are forwarded to this
 * view's listeners. Between rebuilds, layout only resizes the existing cards. After each rebuild,
 * the fling listener is warned if the adapter holds two items or fewer.
 */
package news.cnr.cn.widget.tindercard;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A stack of cards from an adapter, the first item on top. The top card is swiped away to either
 * side (removeFirstObjectInAdapter, then onLeftCardExit / onRightCardExit) or tapped
 * (onItemClicked).
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {
    private static final int MAX_VISIBLE = 3;
    /**
     * onAdapterAboutToEmpty is called after a rebuild when the adapter holds this many items or
     * fewer.
     */
    private static final int MIN_ADAPTER_STACK = 2;
    private Adapter adapter;
    private onFlingListener flingListener;
    private OnItemClickListener itemClickListener;
    private View topCard;
    /** The cards are made again from the adapter only after its data changed. */
    private boolean stale = true;
    /**
     * Both callbacks mark the stack stale and request a layout, so the next onLayout rebuilds the
     * cards from the adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            stale = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            stale = true;
            requestLayout();
        }
    };

    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent);
    }

    public interface OnItemClickListener {
        void onItemClicked(int itemPosition, Object dataObject);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlingListener(onFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering means changes in the old adapter no longer rebuild this view. The new
        // adapter is registered straight away, so it must not be null.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        stale = true;
        requestLayout();
    }

    /** The top card. */
    @Override
    public View getSelectedView() {
        return topCard;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("the top card is always the first item");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // When the stack is not stale, the existing cards are only fitted to the current size. A
        // card being dragged keeps its translation, because only its layout bounds are reset.
        if (!stale) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                getChildAt(i).layout(0, 0, getWidth(), getHeight());
            }
            return;
        }
        stale = false;
        // Every card is dropped before the rebuild, so an item already removed from the adapter
        // disappears.
        removeAllViewsInLayout();
        topCard = null;
        if (adapter == null) {
            return;
        }
        // With 5 items, 3 cards are built, at positions 2, 1 and 0. With no items none are built
        // and topCard stays null.
        int count = Math.min(adapter.getCount(), MAX_VISIBLE);
        // the deepest card first, so the first item is drawn on top
        for (int i = count - 1; i >= 0; i--) {
            // No view is passed for reuse, so each rebuild asks the adapter for new views.
            View card = adapter.getView(i, null, this);
            LayoutParams params = card.getLayoutParams() != null ? card.getLayoutParams()
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addViewInLayout(card, -1, params, true);
            card.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            card.layout(0, 0, getWidth(), getHeight());
            // Each level down moves a card 12 pixels lower and makes it 4% narrower: position 2 is
            // shifted by 24 and scaled to 0.92.
            card.setTranslationY(i * 12);
            card.setScaleX(1 - i * 0.04f);
            if (i == 0) {
                topCard = card;
                // The item is captured now, so the exit callbacks still report the dragged card's
                // data after the adapter has removed it.
                final Object data = adapter.getItem(0);
                card.setOnTouchListener(new FlingCardListener(card, data, new FlingCardListener.FlingListener() {
                    @Override
                    public void onCardExited(boolean toLeft) {
                        if (flingListener != null) {
                            // The listener first removes the item and then receives its data,
                            // which was captured before the removal.
                            flingListener.removeFirstObjectInAdapter();
                            if (toLeft) {
                                flingListener.onLeftCardExit(data);
                            } else {
                                flingListener.onRightCardExit(data);
                            }
                        }
                        // The stack is marked stale even without a listener, so the cards are
                        // rebuilt from whatever the adapter now holds.
                        stale = true;
                        requestLayout();
                    }

                    @Override
                    public void onClick(Object dataObject) {
                        if (itemClickListener != null) {
                            // The top card is always adapter position 0.
                            itemClickListener.onItemClicked(0, dataObject);
                        }
                    }

                    @Override
                    public void onScroll(float scrollProgressPercent) {
                        if (flingListener != null) {
                            flingListener.onScroll(scrollProgressPercent);
                        }
                    }
                }));
            }
        }
        // This check runs after every rebuild, so while two or fewer items remain, each rebuild
        // repeats the call.
        if (flingListener != null && adapter.getCount() <= MIN_ADAPTER_STACK) {
            flingListener.onAdapterAboutToEmpty(adapter.getCount());
        }
    }
}
