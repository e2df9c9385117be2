/*
 * Stand-in for XRecyclerView, which no registry serves: a RecyclerView that calls its
 * LoadingListener's onLoadMore when it is scrolled to its end and onRefresh on a pull at its top.
 * Only the members that the app calls.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class XRecyclerView extends RecyclerView {
    private LoadingListener loadingListener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /** The stand-in shows no progress indicators: the styles are taken and left unused. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    /**
     * Only lets onRefresh fire again; no header exists here to hide.
     */
    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadingListener != null && !loadingMore && !refreshing
                && !canScrollVertically(1)) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    /**
     * Unlike XRecyclerView, which drags a refresh header into view, this stub shows nothing and
     * calls onRefresh only when a finger lifts at the top after moving over 48 dp down, e.g. over
     * 144 px at density 3.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && loadingListener != null && !refreshing
                && !canScrollVertically(-1) && event.getY() - downY > getResources().getDisplayMetrics().density * 48) {
            refreshing = true;
            loadingListener.onRefresh();
        }
        return super.onTouchEvent(event);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Draws the drawable below each row. */
    public class DividerItemDecoration extends ItemDecoration {
        private final Drawable divider;

        public DividerItemDecoration(Drawable divider) {
            this.divider = divider;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                divider.setBounds(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + divider.getIntrinsicHeight());
                divider.draw(canvas);
            }
        }
    }
}
