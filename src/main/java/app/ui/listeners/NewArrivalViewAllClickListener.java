package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.NewArrivalViewAllActivity;

/**
 * Click handler that reloads the new-arrival items through NewArrivalViewAllActivity.refreshNewArrivals
 * for the activity it holds.
 */
public final class NewArrivalViewAllClickListener implements View.OnClickListener {
    public final NewArrivalViewAllActivity activity;

    public NewArrivalViewAllClickListener(NewArrivalViewAllActivity newArrivalViewAllActivity) {
        this.activity = newArrivalViewAllActivity;
    }

    @Override
    public final void onClick(View view) {
        NewArrivalViewAllActivity.refreshNewArrivals(this.activity);
    }
}
