package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.dornetro.onlinestore.activities.MainActivity;

/**
 * Confirm button handler: dismisses the dialog first, then logs out through MainActivity.logout,
 * which restarts MainActivity.
 */
public final class MainDialogConfirmListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public MainDialogConfirmListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.logout();
    }
}
