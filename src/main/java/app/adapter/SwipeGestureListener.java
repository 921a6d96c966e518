/*
 * Touch listener that turns a downward swipe, as detected by SwipeTouchListener, into a refresh
 * request on the ZoomableImageAdapter's RefreshListener.
 */
package app.adapter;

import android.content.Context;

import app.progress.SwipeTouchListener;

public final class SwipeGestureListener extends SwipeTouchListener {

    public final ZoomableImageAdapter adapter;

    public SwipeGestureListener(ZoomableImageAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onSwipeDown() {
        adapter.delegate.onRefresh();
    }
}
