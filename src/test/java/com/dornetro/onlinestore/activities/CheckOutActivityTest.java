/*
 * Checks out one of two cart lines through `CheckOutActivity`, which reads the lines to buy from
 * its static `cartIdList`; that list must be set before the activity starts. The test seeds the
 * cart and two addresses through the API, then walks the screen: totals, the payment-type error,
 * swapping the address through `MyAddressActivity` in select mode, and placing the order.
 * Afterwards it queries the API to confirm that only the bought line left the cart and that the
 * order carries the chosen payment and address fee. A second test points checkout at a cart id
 * that does not exist.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.models.ActiveOrderVO;
import com.dornetro.onlinestore.models.CartItemVO;
import com.dornetro.onlinestore.models.UserVO;
import com.dornetro.onlinestore.network.request.AddDeliveryAddressRequest;
import com.dornetro.onlinestore.network.request.AddToCartRequest;
import com.dornetro.onlinestore.network.request.OrderDetailRequest;
import com.dornetro.onlinestore.network.response.OrderDetailResponseBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class CheckOutActivityTest extends ShopTestBase {
    /**
     * Adds one unit of the item and returns the new cart line's id, taken from the response body.
     */
    private static long addToCart(int itemId) throws Exception {
        AddToCartRequest request = new AddToCartRequest();
        request.setItemId(itemId);
        request.setTotalQuantity(1);
        return api().addToCart(request).execute().body().getData().getCartId();
    }

    /**
     * Response code 1 is treated as the server accepting the address; any other code fails the
     * test here.
     */
    private static void addAddress(UserVO user, String title, long stateId, long cityId, long townshipId) throws Exception {
        AddDeliveryAddressRequest request = new AddDeliveryAddressRequest();
        request.setCustomerId(user.getCustomerId());
        request.setTitle(title);
        request.setAddress("No. 1, " + title + " Street");
        request.setStateId(stateId);
        request.setCityId(cityId);
        request.setTownshipId(townshipId);
        assertEquals(1, api().addDeliveryAddress(request).execute().body().getResponseCode());
    }

    /**
     * `findViewByPosition` returns null for positions not laid out, so the whole window is laid
     * out first.
     */
    private static View row(android.app.Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        layout(activity.getWindow().getDecorView());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Reads from the most recent dialog. Calling it before that dialog appears reads an older one
     * or throws.
     */
    private static String errorDialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_error_message)).getText().toString();
    }

    @Test
    public void checkOutOneLineToTheSecondAddress() throws Exception {
        UserVO user = signIn();
        addToCart(1041);
        // Only the second line, the pan, is checked out; the first must still be in the cart
        // afterwards.
        long pan = addToCart(1061);
        addAddress(user, "Home", 1, 1, 1);
        addAddress(user, "Office", 2, 3, 6);
        // The static list is set before `setup()` so `onCreate` sees exactly this one cart id.
        CheckOutActivity.cartIdList = new ArrayList<>(List.of(pan));
        ActivityController<CheckOutActivity> controller = Robolectric.buildActivity(CheckOutActivity.class).setup();
        CheckOutActivity activity = controller.get();
        // Three payment-method rows mean the checkout data has loaded.
        await(() -> count(activity.getWindow().getDecorView(), R.id.rv_payment_method) == 3);
        // 35,000 + 2,000 delivery to Kamayut + 5% tax 1,750
        assertEquals("2,000 Ks", text(activity, R.id.tv_delivery_fees));
        assertEquals("38,750 Ks", text(activity, R.id.tv_total));
        assertEquals(1, count(activity.getWindow().getDecorView(), R.id.rv_order_items));
        assertEquals(1, count(activity.getWindow().getDecorView(), R.id.rv_waiting_time));
        // With nothing chosen, checkout shows the first address added, Home in Kamayut.
        assertTrue(text(activity, R.id.lbl_delivery_address).startsWith("No. 1, Home Street, Kamayut"));

        // Confirming without a payment type stops at an error dialog, which is dismissed before
        // going on.
        activity.findViewById(R.id.btn_confirm_order).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_error_message) != null);
        assertEquals("Please choose a payment type.", errorDialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        activity.findViewById(R.id.change_address).performClick();
        // Change Address first shows a dialog; only its OK starts the address list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent select = started(activity);
        // Checkout is paused and stopped as when another screen covers it, so the restart below
        // runs its return path.
        controller.pause().stop();
        MyAddressActivity addresses = launch(MyAddressActivity.class, select);
        await(() -> count(addresses.getWindow().getDecorView(), R.id.rv_my_address) == 2);
        // Row 1 is Office; in select mode its select button is visible.
        View select2nd = row(addresses, R.id.rv_my_address, 1).findViewById(R.id.btn_select_address);
        assertEquals(View.VISIBLE, select2nd.getVisibility());
        select2nd.performClick();
        assertTrue(addresses.isFinishing());
        // Returning to checkout must swap the shown address to the one just selected.
        controller.restart().resume();
        assertTrue(text(activity, R.id.lbl_delivery_address).startsWith("No. 1, Office Street"));

        // Payment row 0 is the one stored as "Cash on Delivery", as checked below.
        row(activity, R.id.rv_payment_method, 0).performClick();
        activity.findViewById(R.id.btn_confirm_order).performClick();
        // Placing the order finishes checkout, starts `MainActivity` and shows the success toast.
        await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals("Your order has been placed successfully.", ShadowToast.getTextOfLatestToast());
        List<CartItemVO> cart = api().getAllCarts().execute().body().getData().getCartResponses();
        assertEquals(1, cart.size());
        // Item 1041 was not checked out, so it is the only line left.
        assertEquals(1041L, (long) cart.get(0).getItemId());
        List<ActiveOrderVO> orders = api().getActiveOrders().execute().body().getData().getOrderResponse();
        assertEquals(1, orders.size());
        assertEquals("Cash on Delivery", orders.get(0).getPaymentType());
        OrderDetailRequest detail = new OrderDetailRequest();
        detail.setOrderId(orders.get(0).getOrderId());
        OrderDetailResponseBody order = api().getOrderDetails(detail).execute().body().getData();
        // Delivered to the chosen address, at its township's fee
        assertEquals("3,000 Ks", order.getDeliveryFeeText());
    }

    @Test
    public void checkingOutALineNoLongerInTheCartShowsTheServersMessage() throws Exception {
        signIn();
        // Cart id 99 was never added, so loading checkout gets the server's "Cart item not found."
        // message under the failed title.
        CheckOutActivity.cartIdList = new ArrayList<>(List.of(99L));
        CheckOutActivity activity = launch(CheckOutActivity.class);
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_error_message) != null);
        assertEquals("Cart item not found.", errorDialogMessage());
        assertEquals(activity.getString(R.string.str_failed), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_error_title)).getText().toString());
    }
}
