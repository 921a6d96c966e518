/*
 * Runs the point and wallet history screens through the same date-range and cart-icon checks, each
 * reached from the account tab of MainActivity. It then opens point exchange, whose dialog appears
 * at once and closes the screen on OK.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.Navigation;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Point and wallet history (date range, cart icon) and point exchange. */
public class PointHistoryActivityTest extends ShopTestBase {
    @Test
    public void historyScreensAndPointExchange() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        View account = SignInActivityTest.accountTab(main).getView();

        account.findViewById(R.id.cl_point_history).performClick();
        checkHistory(launch(PointHistoryActivity.class, started(main)));
        account.findViewById(R.id.cl_wallet_history).performClick();
        checkHistory(launch(WalletHistoryActivity.class, started(main)));

        account.findViewById(R.id.cl_point_exchange).performClick();
        PointExchangeActivity exchange = launch(PointExchangeActivity.class, started(main));
        // The exchange screen shows its dialog as a fragment tagged "exchange".
        DialogFragment dialog = (DialogFragment) exchange.getSupportFragmentManager().findFragmentByTag("exchange");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.btn_ok).performClick();
        // Settling lets the work started by the OK click finish before the screen is checked for
        // finishing.
        settle();
        assertTrue(exchange.isFinishing());
    }

    /** Picks a from and a to date, then taps the cart icon and lands on the cart tab. */
    static void checkHistory(Activity history) throws Exception {
        // Months are zero-based: (2024, 0, 15) shows as "2024/01/15" and (2024, 2, 1) as
        // "2024/03/01".
        pickDate(history, R.id.tv_from_date, 2024, 0, 15);
        assertEquals("2024/01/15", text(history, R.id.tv_from_date));
        pickDate(history, R.id.tv_to_date, 2024, 2, 1);
        assertEquals("2024/03/01", text(history, R.id.tv_to_date));
        Toolbar toolbar = history.findViewById(R.id.toolbarLayout);
        // The cart icon in the toolbar opens MainActivity, which must land on the cart destination
        // of its navigation graph.
        toolbar.getMenu().findItem(R.id.menu_cart_history).getActionView().performClick();
        MainActivity cart = launch(MainActivity.class, started(history));
        settle();
        assertEquals(R.id.nav_cart, Navigation.findNavController(cart, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    /**
     * Same steps as PastOrderActivityTest.pickDate: the picker the label opens is taken as the
     * latest dialog, set and confirmed, and the main looper is idled so the label is updated.
     */
    static void pickDate(Activity history, int label, int year, int month, int day) {
        history.findViewById(label).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
