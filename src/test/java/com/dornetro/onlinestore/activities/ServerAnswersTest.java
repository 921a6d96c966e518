/*
 * Checks how screens show server answers. The address form shows only the first error from a list
 * the server returns. The address list shows a not-found message for an address already deleted,
 * and ends the session when the server says it has expired. The local dialogMessage helper returns
 * an empty string when no error dialog is showing, so the waits can compare against it directly.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.models.UserVO;
import com.dornetro.onlinestore.network.request.AddDeliveryAddressRequest;
import com.dornetro.onlinestore.network.request.AddressDeleteRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.progress.SessionPrefs;

/** How screens show the server's answers 1000 (first error of the list), -1 (its message) and 1001 (session ended). */
public class ServerAnswersTest extends ShopTestBase {
    @Test
    public void addressFormShowsTheFirstOfTheServersErrors() throws Exception {
        signIn();
        AddNewAddressActivity activity = launch(AddNewAddressActivity.class);
        Spinner state = activity.findViewById(R.id.spn_state), township = activity.findViewById(R.id.spn_township);
        // The township list loads only after a state is chosen, so the test waits for the states,
        // picks index 1, then waits for its townships.
        await(() -> state.getCount() > 1);
        state.setSelection(1);
        await(() -> township.getCount() > 1);
        // Title, address and township are missing: the server lists all three.
        activity.findViewById(R.id.btn_save).performClick();
        // The server lists three errors but only the first, the missing title, is shown.
        await(() -> dialogMessage().equals("Please enter a title for the address."));
        // A plain failure uses the generic failed title, unlike the expired-session title below.
        assertEquals(activity.getString(R.string.str_failed), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_error_title));
    }

    @Test
    public void myAddressShowsFailuresAndEndsAnExpiredSession() throws Exception {
        UserVO user = signIn();
        AddDeliveryAddressRequest add = new AddDeliveryAddressRequest();
        add.setCustomerId(1);
        add.setTitle("Home");
        add.setAddress("No. 1, Example Road");
        add.setTownshipId(1);
        // The address is added through the API for customer 1, so the screen loads it from the
        // server.
        api().addDeliveryAddress(add).execute();
        MyAddressActivity activity = launch(MyAddressActivity.class);
        await(() -> count(activity.findViewById(android.R.id.content), R.id.rv_my_address) == 1);

        // -1: the address was deleted elsewhere before this delete.
        AddressDeleteRequest delete = new AddressDeleteRequest();
        // Deleting through the API, by the id the adapter holds, leaves the row on screen while
        // the server no longer has it.
        delete.setAddressIdList(List.of(activity.mMyAddressAdapter.items.get(0).getId()));
        api().deleteAddress(delete).execute();
        // A layout pass is needed so the list has a child at 0 whose delete button can be clicked.
        layout(activity.getWindow().getDecorView());
        ((RecyclerView) activity.findViewById(R.id.rv_my_address)).getChildAt(0).findViewById(R.id.btn_address_delete).performClick();
        await(() -> dialogMessage().equals("Address not found."));
        // The dialog is dismissed so the next wait does not match this message.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        // 1001: the stored session has ended.
        user.setSessionId("ended");
        SessionPrefs.INSTANCE.saveUser(user);
        // loadAddresses is called directly to send a new request with the ended session id.
        activity.loadAddresses();
        await(() -> dialogMessage().equals("Your session has expired. Please sign in again."));
        assertEquals(activity.getString(R.string.str_invalid_session), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_error_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Confirming the expired-session dialog clears the stored user and starts the main screen.
        assertNull(SessionPrefs.INSTANCE.getUser());
        Intent home = started(activity);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null for the view when no dialog is showing, and the method turns that into ""
        // rather than null.
        View message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_dialog_error_message);
        // The text is read through the root view, because text() looks the message up by id inside
        // a view.
        return message == null ? "" : text(message.getRootView(), R.id.tv_dialog_error_message);
    }
}
