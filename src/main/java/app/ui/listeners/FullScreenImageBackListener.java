/*
 * Back-arrow handler that calls onBackPressed on FullScreenImageActivity, so the activity's own
 * back handling runs rather than a direct finish.
 */
package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.FullScreenImageActivity;

public final class FullScreenImageBackListener implements View.OnClickListener {
    public final FullScreenImageActivity activity;

    public FullScreenImageBackListener(FullScreenImageActivity fullScreenImageActivity) {
        this.activity = fullScreenImageActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
