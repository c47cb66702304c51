/*
 * Adds load-more to pull-to-refresh. bindRecyclerView attaches a scroll listener to each
 * RecyclerView child. When such a list stops scrolling with its last item visible and no refresh
 * is running, the load-more listener is called with true. bindRecyclerView only looks at the
 * children present when it is called, so it must run after the list is added.
 */
package news.cnr.cn.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Pull to refresh, and load more when the list inside comes to rest at its last row.
 */
public class SwipeRefreshLoadLayout extends SwipeRefreshLayout {
    private OnLoadMoreListener onLoadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore(boolean ifShowIndicator);
    }

    public SwipeRefreshLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /** Watches the RecyclerView inside this layout. */
    public void bindRecyclerView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                        // Only a LinearLayoutManager reports the last visible position. With 20
                        // items the call fires when position 19 is visible at rest, and an empty
                        // list never triggers it.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !isRefreshing() && onLoadMoreListener != null
                                && manager instanceof LinearLayoutManager && manager.getItemCount() > 0
                                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == manager.getItemCount() - 1) {
                            onLoadMoreListener.onLoadMore(true);
                        }
                    }
                });
            }
        }
    }
}
