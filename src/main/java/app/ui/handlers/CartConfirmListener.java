/*
 * Click handler for a confirmation dialog. It dismisses the dialog first, then passes the stored
 * CartFragment to the static CartFragment.removeSelectedFromCart.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.dornetro.onlinestore.fragments.CartFragment;

public final class CartConfirmListener implements View.OnClickListener {
    public final CartFragment cartFragment;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        CartFragment.removeSelectedFromCart(this.cartFragment);
    }

    public CartConfirmListener(CartFragment cartFragment, Dialog dialog) {
        this.cartFragment = cartFragment;
        this.dialog = dialog;
    }
}
