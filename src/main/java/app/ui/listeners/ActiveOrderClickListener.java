package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.ActiveOrderActivity;

/**
 * Click handler that reloads orders through ActiveOrderActivity.reload for the activity it was
 * built with.
 */
public final class ActiveOrderClickListener implements View.OnClickListener {
    public final ActiveOrderActivity activity;

    public ActiveOrderClickListener(ActiveOrderActivity activeOrderActivity) {
        this.activity = activeOrderActivity;
    }

    @Override
    public final void onClick(View view) {
        ActiveOrderActivity.reload(this.activity);
    }
}
