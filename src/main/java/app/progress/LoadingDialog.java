/*
 * Keeps at most one progress dialog per instance: showProgress dismisses any dialog still showing
 * before it builds a new one, and callers close it through getDialog(), which is null until the
 * first show.
 */
package app.progress;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/** The progress dialog a screen shows while its request runs; the screen dismisses getDialog(). */
public final class LoadingDialog {
    private Dialog dialog;

    public final Dialog getDialog() {
        return dialog;
    }

    public final void showProgress(Context context, String message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // The back key cannot cancel it, so the dialog stays until a caller dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        dialog = progressDialog;
    }

    public final void show(Context context, String message) {
        showProgress(context, message);
    }
}
