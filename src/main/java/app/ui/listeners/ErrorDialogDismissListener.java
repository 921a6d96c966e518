/*
 * OK-button handler that BaseDialogActivity.showErrorDialog attaches to its error dialog; a click
 * only dismisses the AlertDialog held here.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class ErrorDialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public ErrorDialogDismissListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
