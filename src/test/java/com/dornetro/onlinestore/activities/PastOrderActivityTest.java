/*
 * Places real orders through the checkout screen, then checks order history. A date range picked
 * in two date pickers filters past orders by the dates the stub server holds. An order opened from
 * the history can be rated, and the rating is stored on the server. A start date after the end
 * date shows the server's message instead of the list. The static helpers here are shared with
 * other screen tests, and checkOut expects signInWithAddress to have run so that a user and a
 * delivery address exist.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.models.ActiveOrderVO;
import com.dornetro.onlinestore.models.UserVO;
import com.dornetro.onlinestore.network.request.AddDeliveryAddressRequest;
import com.dornetro.onlinestore.network.request.AddToCartRequest;
import com.dornetro.onlinestore.network.request.OrderDetailRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class PastOrderActivityTest extends ShopTestBase {
    /** Orders one item through the checkout screen, paying cash on delivery to the primary address. */
    static void checkOut(int itemId) throws Exception {
        AddToCartRequest add = new AddToCartRequest();
        add.setItemId(itemId);
        add.setTotalQuantity(1);
        // Adds the item through the API and puts its cart id in the static list the checkout
        // screen reads, so it must be set before launch; the ArrayList copy makes the fixed
        // List.of mutable.
        CheckOutActivity.cartIdList = new ArrayList<>(List.of((long) api().addToCart(add).execute().body().getData().getCartId()));
        CheckOutActivity checkOut = launch(CheckOutActivity.class);
        // Three payment methods must load before row 0, cash on delivery, can be chosen; the
        // screen finishes once the order is confirmed.
        await(() -> count(checkOut.getWindow().getDecorView(), R.id.rv_payment_method) == 3);
        row(checkOut, R.id.rv_payment_method, 0).performClick();
        checkOut.findViewById(R.id.btn_confirm_order).performClick();
        await(checkOut::isFinishing);
    }

    static void signInWithAddress() throws Exception {
        UserVO user = signIn();
        AddDeliveryAddressRequest request = new AddDeliveryAddressRequest();
        request.setCustomerId(user.getCustomerId());
        request.setTitle("Home");
        request.setAddress("No. 1, Home Street");
        request.setTownshipId(1);
        api().addDeliveryAddress(request).execute();
    }

    /** Picks a date in the picker the given date label opens. */
    static void pickDate(Activity activity, int labelId, int year, int month, int day) {
        activity.findViewById(labelId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the detail's rating bar and sends the given stars from the rating dialog. */
    static void rate(OrdersDetailActivity detail, float stars) {
        detail.findViewById(R.id.rating_bar_order).dispatchTouchEvent(
                MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment rating = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("Dialog");
        ((RatingBar) rating.requireView().findViewById(R.id.rating_bar)).setRating(stars);
        rating.requireView().findViewById(R.id.btn_send).performClick();
    }

    /**
     * Layout comes first because the layout manager only returns attached rows, and null
     * otherwise.
     */
    static View row(Activity activity, int listId, int position) {
        layout(activity.getWindow().getDecorView());
        return ((RecyclerView) activity.findViewById(listId)).getLayoutManager().findViewByPosition(position);
    }

    private static String firstOrderCode(Activity activity) {
        return text(row(activity, R.id.rv_past_orders, 0), R.id.tv_order_code);
    }

    @Test
    public void historyByDateOpensTheOrderAndRatesIt() throws Exception {
        signInWithAddress();
        checkOut(1041);
        checkOut(1021);
        // The test takes the first entry as the newer order, from the second checkout, and the
        // second entry as the older one.
        List<ActiveOrderVO> orders = api().getActiveOrders().execute().body().getData().getOrderResponse();
        ActiveOrderVO newer = orders.get(0), older = orders.get(1);
        ActiveOrderActivity active = launch(ActiveOrderActivity.class);
        await(() -> count(active.getWindow().getDecorView(), R.id.rv_active_orders) == 2);

        // Moving the older order to 10 March 2024 places it inside the March range picked below.
        server.setOrderDate(older.getOrderId(), LocalDate.of(2024, 3, 10));
        server.setOrderStatus(older.getOrderId(), 2);
        PastOrderActivity past = launch(PastOrderActivity.class);
        View root = past.getWindow().getDecorView();
        await(() -> count(root, R.id.rv_past_orders) == 1);
        assertEquals("Order Code : " + newer.getOrderCodeNo(), firstOrderCode(past));
        // Month 2 with days 1 and 31 gives 1 to 31 March 2024, a range that holds only the older
        // order.
        pickDate(past, R.id.tv_from_date, 2024, 2, 1);
        pickDate(past, R.id.tv_to_date, 2024, 2, 31);
        past.findViewById(R.id.cv_search_container).performClick();
        await(() -> firstOrderCode(past).equals("Order Code : " + older.getOrderCodeNo()));
        assertEquals(1, count(root, R.id.rv_past_orders));

        row(past, R.id.rv_past_orders, 0).performClick();
        OrdersDetailActivity detail = launch(OrdersDetailActivity.class, started(past));
        await(() -> text(detail, R.id.tv_purchase_type).equals("Cash on Delivery"));
        RatingBar bar = detail.findViewById(R.id.rating_bar_order);
        rate(detail, 4);
        // The bar shows 4 once the server has accepted the rating, and the server's detail for
        // that order then returns 4.
        await(() -> bar.getRating() == 4f);
        OrderDetailRequest request = new OrderDetailRequest();
        request.setOrderId(older.getOrderId());
        assertEquals(4, (int) api().getOrderDetails(request).execute().body().getData().getRatingPoint());

        // All of 2023 holds neither order, so this search must empty the list.
        pickDate(past, R.id.tv_from_date, 2023, 0, 1);
        pickDate(past, R.id.tv_to_date, 2023, 11, 31);
        past.findViewById(R.id.cv_search_container).performClick();
        await(() -> count(root, R.id.rv_past_orders) == 0);
    }

    @Test
    public void startAfterEndShowsTheServersMessage() throws Exception {
        signIn();
        PastOrderActivity past = launch(PastOrderActivity.class);
        // 10 March to 1 March 2024 puts the start after the end; the server refuses it, and its
        // message is shown in the error block.
        pickDate(past, R.id.tv_from_date, 2024, 2, 10);
        pickDate(past, R.id.tv_to_date, 2024, 2, 1);
        past.findViewById(R.id.cv_search_container).performClick();
        await(() -> past.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals("The start date must not be after the end date.", text(past, R.id.tv_error_description));
        assertEquals(View.GONE, past.findViewById(R.id.rv_past_orders).getVisibility());
    }
}
