/*
 * Drives the delivery-address screens against the API. One test adds two addresses, one with a
 * point picked on a Google map, then lists, edits and deletes them, reading the stored records
 * back after each step. The other tests cover select mode, which posts the chosen address as a
 * sticky `SelectedEvent` and finishes, and check that a state chosen in the edit form survives the
 * stop and restart that a map visit causes. The static helpers seed an address through the API,
 * wait for the state and township spinners to load, and fill the form's text fields.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.eventsbus.SelectedEvent;
import com.dornetro.onlinestore.models.DeliveryAddressVO;
import com.dornetro.onlinestore.network.request.AddDeliveryAddressRequest;
import com.dornetro.onlinestore.network.request.GetDeliveryAddressRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Add (one point picked on the map), list, edit and delete delivery addresses. */
public class MyAddressActivityTest extends ShopTestBase {
    @Test
    public void addListEditAndDeleteAddresses() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        // The account tab's My Address entry starts the address list;
        // `SignInActivityTest.accountTab` finds that tab's fragment.
        SignInActivityTest.accountTab(main).getView().findViewById(R.id.cl_my_address).performClick();
        // Both the list and form controllers are kept so this same instance can be paused and
        // resumed later to reload or come back.
        ActivityController<MyAddressActivity> listController = Robolectric.buildActivity(MyAddressActivity.class, started(main)).setup();
        MyAddressActivity list = listController.get();

        // Home: Yangon Region, Kamayut, with a point picked on the map.
        list.findViewById(R.id.btn_add_new_location).performClick();
        ActivityController<AddNewAddressActivity> formController = Robolectric.buildActivity(AddNewAddressActivity.class, started(list)).setup();
        AddNewAddressActivity form = formController.get();
        chooseState(form, 1);
        ((Spinner) form.findViewById(R.id.spn_township)).setSelection(1);
        fill(form, "Home");
        form.findViewById(R.id.tv_get_location).performClick();
        Intent pick = started(form);
        // The form is stopped while the map is in front, as on a device, so its restart path has
        // to fill in the picked point.
        formController.pause().stop();
        PickUpMapActivity map = launch(PickUpMapActivity.class, pick);
        // A one-element array lets the callback lambda store the map, since a local it captures
        // must be effectively final.
        GoogleMap[] shown = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> shown[0] = m);
        await(() -> shown[0] != null);
        // The tapped point is what the pick button hands back; its latitude appears in the form as
        // "16.8".
        shown[0].performMapClick(new LatLng(16.8, 96.15));
        map.findViewById(R.id.btn_pickup_location).performClick();
        formController.restart().start().resume();
        settle();
        assertEquals("16.8", text(form, R.id.edt_latitude));
        form.findViewById(R.id.btn_save).performClick();
        await(form::isFinishing);

        // Office: Mandalay Region; saving before a township is chosen shows the server's message.
        list.findViewById(R.id.btn_add_new_location).performClick();
        AddNewAddressActivity office = launch(AddNewAddressActivity.class, started(list));
        chooseState(office, 2);
        fill(office, "Office");
        office.findViewById(R.id.btn_save).performClick();
        // Saving with a state but no township is refused by the server, and its message is shown.
        await(() -> "Please select a township.".equals(SignInActivityTest.dialogMessage()));
        ((Spinner) office.findViewById(R.id.spn_township)).setSelection(2);
        settle();
        office.findViewById(R.id.btn_save).performClick();
        await(office::isFinishing);

        // Pausing and resuming the list makes it reload, so both new addresses show.
        listController.pause().resume();
        await(() -> count(list.getWindow().getDecorView(), R.id.rv_my_address) == 2);
        // The stored records come back in creation order, Home first, keeping the exact map
        // coordinates.
        List<DeliveryAddressVO> held = addresses();
        assertEquals(16.8, held.get(0).getLatitude(), 1e-9);
        assertEquals(96.15, held.get(0).getLongitude(), 1e-9);
        assertEquals(1, held.get(0).getTownshipId());
        assertEquals(7, held.get(1).getTownshipId());

        // Edit Home's title.
        RecyclerView rows = list.findViewById(R.id.rv_my_address);
        layout(list.getWindow().getDecorView());
        assertEquals("Home", text(rows.getChildAt(0), R.id.tv_address_name));
        rows.getChildAt(0).findViewById(R.id.btn_edit_address).performClick();
        EditAddressActivity edit = launch(EditAddressActivity.class, started(list));
        // The test waits until the edit form has loaded Home's saved township before changing the
        // title, so that township is saved along with the new title.
        await(() -> edit.selectedTownshipId == 1);
        ((EditText) edit.findViewById(R.id.ed_title)).setText("Home 2");
        edit.findViewById(R.id.btn_save).performClick();
        await(edit::isFinishing);

        // Delete Office.
        listController.pause().resume();
        await(() -> {
            layout(list.getWindow().getDecorView());
            return text(rows.getChildAt(0), R.id.tv_address_name).equals("Home 2");
        });
        // Row 1 is Office; only Home, still with its map latitude, remains afterwards.
        rows.getChildAt(1).findViewById(R.id.btn_address_delete).performClick();
        await(() -> count(list.getWindow().getDecorView(), R.id.rv_my_address) == 1);
        held = addresses();
        assertEquals(1, held.size());
        assertEquals("Home 2", held.get(0).getTitle());
        assertEquals(16.8, held.get(0).getLatitude(), 1e-9);
    }

    /** In select mode (as checkout opens it) a row's select button hands the address back and closes. */
    @Test
    public void selectModeHandsTheAddressBack() throws Exception {
        signIn();
        assertEquals(1, addHome(2));
        // The true flag opens the list in select mode, the way checkout does, which shows each
        // row's select button.
        MyAddressActivity list = launch(MyAddressActivity.class, MyAddressActivity.newIntent(RuntimeEnvironment.getApplication(), true));
        await(() -> count(list.getWindow().getDecorView(), R.id.rv_my_address) == 1);
        layout(list.getWindow().getDecorView());
        View select = ((RecyclerView) list.findViewById(R.id.rv_my_address)).getChildAt(0).findViewById(R.id.btn_select_address);
        assertEquals(View.VISIBLE, select.getVisibility());
        select.performClick();
        assertTrue(list.isFinishing());
        // The sticky event stays on the default bus after the activity finishes, so the selected
        // address can still be read here.
        assertEquals("Home", EventBus.getDefault().getStickyEvent(SelectedEvent.class).getData().getTitle());
    }

    @Test
    public void aStateChosenWhileEditingSurvivesAVisitToTheMap() throws Exception {
        signIn();
        assertEquals(1, addHome(1));
        MyAddressActivity list = launch(MyAddressActivity.class);
        await(() -> count(list.getWindow().getDecorView(), R.id.rv_my_address) == 1);
        layout(list.getWindow().getDecorView());
        ((RecyclerView) list.findViewById(R.id.rv_my_address)).getChildAt(0).findViewById(R.id.btn_edit_address).performClick();
        ActivityController<EditAddressActivity> controller = Robolectric.buildActivity(EditAddressActivity.class, started(list)).setup();
        EditAddressActivity edit = controller.get();
        await(() -> edit.selectedTownshipId == 1);

        ((Spinner) edit.findViewById(R.id.spn_state)).setSelection(2);
        await(() -> edit.selectedStateId == 2 && ((Spinner) edit.findViewById(R.id.spn_township)).getCount() > 1);
        edit.findViewById(R.id.tv_get_location).performClick();
        // Leaving for the map and coming back must not reset the chosen state to the saved one.
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals(2, edit.selectedStateId);
        assertEquals(2, ((Spinner) edit.findViewById(R.id.spn_state)).getSelectedItemPosition());
    }

    /** Adds "Home" in state 1 and the given township through the API; the server's response code. */
    static int addHome(int townshipId) throws Exception {
        AddDeliveryAddressRequest add = new AddDeliveryAddressRequest();
        add.setCustomerId(1);
        add.setTitle("Home");
        add.setAddress("No. 1, Main Road");
        add.setStateId(1);
        add.setTownshipId(townshipId);
        return api().addDeliveryAddress(add).execute().body().getResponseCode();
    }

    static void chooseState(AddNewAddressActivity form, int position) throws Exception {
        Spinner state = form.findViewById(R.id.spn_state), township = form.findViewById(R.id.spn_township);
        // The state list must hold more than its first entry before a position can be chosen. A
        // township list with more than one entry shows the chosen state's townships have arrived.
        await(() -> state.getCount() > 1);
        state.setSelection(position);
        await(() -> township.getCount() > 1);
    }

    static void fill(AddNewAddressActivity form, String title) {
        ((EditText) form.findViewById(R.id.ed_title)).setText(title);
        ((EditText) form.findViewById(R.id.edt_address)).setText("No. 1, Main Road");
    }

    /**
     * Reads customer 1's stored addresses. An `IOException` becomes an `AssertionError`, so
     * callers need no throws clause.
     */
    static List<DeliveryAddressVO> addresses() {
        try {
            GetDeliveryAddressRequest request = new GetDeliveryAddressRequest();
            request.setCustomerId(1);
            return api().getDeliveryAddressList(request).execute().body().getData();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
