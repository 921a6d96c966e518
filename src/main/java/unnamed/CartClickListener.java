/*
 * Runs the cart screen's buttons against the CartFragment: clearing the selection, checkout,
 * refresh and bulk delete. Checkout and delete both need a non-empty cartItems list and otherwise
 * show the choose_items toast. Checkout hands the cart ids to CheckOutActivity through a static
 * field. Delete only opens a confirmation dialog whose OK button is wired to CartConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.CheckOutActivity;
import com.dornetro.onlinestore.fragments.CartFragment;

import app.resource.ids.ResourceIds;
import app.adapter.CartItemAdapter;
import app.ui.handlers.CartConfirmListener;
import app.ui.handlers.DismissDialogTapListener;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Cart screen actions; target must be the CartFragment. cartItems is the list that checkout and
 * deletion work on.
 */
public final class CartClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public CartClickListener(int actionId, Object targetVal) {
        action = actionId;
        target = targetVal;
    }

    @Override
    public final void onClick(View view) {
        // Action ids are 0 clear, 1 checkout, 2 refresh and 3 delete; any other id throws a
        // NullPointerException via throw null.
        switch (action) {
            case 0:
                CartFragment cartFragment = (CartFragment) target;
                // Empties the list and zeroes the total, then sets allChecked on the adapter and
                // redraws every row.
                cartFragment.cartItems.clear();
                cartFragment.total = 0.0;
                CartItemAdapter adapter = cartFragment.mCartItemAdapter;
                adapter.allChecked = true;
                adapter.notifyDataSetChanged();
                break;
            case 1:
                // Each item's cart id is copied in list order; for example, items with ids 5, 9
                // and 12 give the list [5, 9, 12].
                ArrayList<Long> cartIds = new ArrayList<>();
                CartFragment cartFragmentOne = (CartFragment) target;
                if (cartFragmentOne.cartItems.size() > 0) {
                    int size = cartFragmentOne.cartItems.size();
                    for (int i = 0; i < size; i++) {
                        Long cartId = cartFragmentOne.cartItems.get(i).getCartId();
                        // requireNonNull throws if an item has no cart id, which stops the loop
                        // before the checkout screen opens.
                        cartIds.add(Objects.requireNonNull(cartId));
                    }
                    // The list is stored in a static field on CheckOutActivity before the activity
                    // starts, so the ids do not travel in the intent.
                    CheckOutActivity.cartIdList = cartIds;
                    Context checkoutContext = CartFragment.requireContext(cartFragmentOne);
                    cartFragmentOne.startActivity(new Intent(checkoutContext, CheckOutActivity.class));
                } else {
                    Toast.makeText(CartFragment.requireContext(cartFragmentOne),
                            cartFragmentOne.getString(R.string.choose_items), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                CartFragment cartFragmentTwo = (CartFragment) target;
                // Delegates entirely to the fragment's static refreshCart helper.
                CartFragment.refreshCart(cartFragmentTwo);
                break;
            case 3:
                CartFragment cartFragmentThree = (CartFragment) target;
                if (cartFragmentThree.cartItems.size() > 0) {
                    // The dialog is built on the fragment's stored mContext, while the toast paths
                    // use requireContext.
                    Context dialogContext = cartFragmentThree.mContext;
                    String message = cartFragmentThree.getString(R.string.str_delete_items);
                    View dialogView = LayoutInflater.from(dialogContext).inflate(R.layout.dialog_confirmation, null);
                    AlertDialog dialog = new AlertDialog.Builder(dialogContext).setView(dialogView).create();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(dialogContext, android.R.color.transparent)));
                        Window dialogWindow = dialog.getWindow();
                        // Full width, height fitted to the content
                        dialogWindow.setLayout(-1, -2);
                    }
                    dialog.show();
                    TextView confirmText = (TextView) dialogView.findViewById(ResourceIds.tv_confirm_message);
                    confirmText.setText(message);
                    dialog.show();
                    ((MaterialButton) dialog.findViewById(R.id.btn_ok))
                            .setOnClickListener(new CartConfirmListener(cartFragmentThree, dialog));
                    ((Button) dialog.findViewById(R.id.btn_cancel)).setOnClickListener(new DismissDialogTapListener(dialog));
                } else {
                    Toast.makeText(CartFragment.requireContext(cartFragmentThree),
                            cartFragmentThree.getString(R.string.choose_items), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                throw null;
        }
    }
}
