/*
 * Back-button handler that finishes the WalletHistoryActivity it was built with, returning the
 * user to the activity below it.
 */
package app.ui.listeners;

import android.view.View;

import com.dornetro.onlinestore.activities.WalletHistoryActivity;

public final class WalletHistoryBackListener implements View.OnClickListener {
    public final WalletHistoryActivity activity;

    public WalletHistoryBackListener(WalletHistoryActivity walletHistoryActivity) {
        this.activity = walletHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
