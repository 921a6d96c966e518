/*
 * Click handler for a confirmation dialog. It dismisses the dialog and then passes the stored
 * AccountFragment to the static AccountFragment.restartApp, in that order.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.dornetro.onlinestore.fragments.AccountFragment;

public final class AccountConfirmListener implements View.OnClickListener {
    public final AccountFragment accountFragment;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        AccountFragment.restartApp(this.accountFragment);
    }

    public AccountConfirmListener(AccountFragment accountFragment, Dialog dialog) {
        this.accountFragment = accountFragment;
        this.dialog = dialog;
    }
}
