/*
 * Back-button handler that finishes the PointHistoryActivity it was built with, returning the user
 * to the activity below it.
 */
package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.PointHistoryActivity;

public final class PointHistoryBackListener implements View.OnClickListener {

    public final PointHistoryActivity activity;

    public PointHistoryBackListener(PointHistoryActivity pointHistoryActivity) {
        this.activity = pointHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
