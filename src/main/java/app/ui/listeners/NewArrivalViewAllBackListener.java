/*
 * Back-button handler that finishes the NewArrivalViewAllActivity it was built with, returning the
 * user to the activity below it.
 */
package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.NewArrivalViewAllActivity;

public final class NewArrivalViewAllBackListener implements View.OnClickListener {
    public final NewArrivalViewAllActivity activity;

    public NewArrivalViewAllBackListener(NewArrivalViewAllActivity newArrivalViewAllActivity) {
        this.activity = newArrivalViewAllActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
