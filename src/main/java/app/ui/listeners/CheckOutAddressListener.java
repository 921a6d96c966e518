/*
 * Dialog button handler on checkout: it dismisses the given AlertDialog, then opens
 * MyAddressActivity from the checkout activity using MyAddressActivity.newIntent with true.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.dornetro.onlinestore.activities.CheckOutActivity;
import com.dornetro.onlinestore.activities.MyAddressActivity;

public final class CheckOutAddressListener implements View.OnClickListener {

    public final CheckOutActivity activity;
    public final AlertDialog dialog;

    public CheckOutAddressListener(CheckOutActivity checkOutActivity, AlertDialog alertDialog) {
        this.activity = checkOutActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        CheckOutActivity checkOutActivity = this.activity;
        // The dialog is dismissed first, so it is not still showing over checkout when the user
        // comes back from the address screen.
        checkOutActivity.startActivity(MyAddressActivity.newIntent(checkOutActivity, true));
    }
}
