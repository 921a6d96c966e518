/*
 * Click handler that only dismisses the AlertDialog given at construction, for example the OK
 * button in showErrorDialog.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.view.View;

public final class DismissAlertListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissAlertListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
