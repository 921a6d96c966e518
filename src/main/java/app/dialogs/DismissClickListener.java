package app.dialogs;

import android.view.View;

/**
 * Click handler bound to btn_ok; holds the dialog and dismisses it.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final ExchangeDialog dialog;

    public DismissClickListener(ExchangeDialog exchangeDialog) {
        this.dialog = exchangeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
