/*
 * Opens order details from the active-order list on the stub server. The first test checks that
 * the server's refusal to rate an undelivered order is shown and the rating bar is reset. The
 * second checks that two detail screens opened from different rows each keep, and reload, their
 * own order. Orders are placed with the checkout helpers of PastOrderActivityTest, which need a
 * signed-in user with an address.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.RatingBar;
import android.widget.TextView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class OrdersDetailActivityTest extends ShopTestBase {
    @Test
    public void ratingAnUndeliveredOrderShowsTheServersMessage() throws Exception {
        PastOrderActivityTest.signInWithAddress();
        PastOrderActivityTest.checkOut(1041);
        ActiveOrderActivity active = launch(ActiveOrderActivity.class);
        await(() -> count(active.getWindow().getDecorView(), R.id.rv_active_orders) == 1);
        PastOrderActivityTest.row(active, R.id.rv_active_orders, 0).performClick();
        OrdersDetailActivity detail = launch(OrdersDetailActivity.class, started(active));
        // The purchase type text appears only once the detail has loaded.
        await(() -> text(detail, R.id.tv_purchase_type).equals("Cash on Delivery"));

        RatingBar bar = detail.findViewById(R.id.rating_bar_order);
        PastOrderActivityTest.rate(detail, 3);
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_error_message) != null);
        assertEquals("Only delivered orders can be rated.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_error_message)).getText().toString());
        // The refused rating must not stay on the bar: it is back to zero stars, compared exactly.
        assertEquals(0f, bar.getRating(), 0f);
    }

    @Test
    public void twoOpenDetailScreensEachKeepTheirOrder() throws Exception {
        PastOrderActivityTest.signInWithAddress();
        PastOrderActivityTest.checkOut(1041);
        PastOrderActivityTest.checkOut(1011);
        ActiveOrderActivity active = launch(ActiveOrderActivity.class);
        await(() -> count(active.getWindow().getDecorView(), R.id.rv_active_orders) == 2);
        // Each tap queues a start of the detail screen, and the two screens below are built from
        // those intents in turn; their order codes must differ, so they were opened on different
        // orders.
        PastOrderActivityTest.row(active, R.id.rv_active_orders, 0).performClick();
        PastOrderActivityTest.row(active, R.id.rv_active_orders, 1).performClick();
        ActivityController<OrdersDetailActivity> first = Robolectric.buildActivity(OrdersDetailActivity.class, started(active)).setup();
        ActivityController<OrdersDetailActivity> second = Robolectric.buildActivity(OrdersDetailActivity.class, started(active)).setup();
        await(() -> !text(first.get(), R.id.tv_order_code).isEmpty() && !text(second.get(), R.id.tv_order_code).isEmpty());
        String firstCode = text(first.get(), R.id.tv_order_code);
        assertNotEquals(firstCode, text(second.get(), R.id.tv_order_code));

        // Back from the second screen: the first reloads its own order.
        second.pause().stop().destroy();
        first.restart().start().resume();
        // Lets the first screen's reload finish before its code is compared again.
        settle();
        assertEquals(firstCode, text(first.get(), R.id.tv_order_code));
    }
}
