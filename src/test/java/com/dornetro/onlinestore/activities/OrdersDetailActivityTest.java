package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;

import android.widget.RatingBar;
import android.widget.TextView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;

import org.junit.Test;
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
        await(() -> text(detail, R.id.tv_purchase_type).equals("Cash on Delivery"));

        RatingBar bar = detail.findViewById(R.id.rating_bar_order);
        PastOrderActivityTest.rate(detail, 3);
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_error_message) != null);
        assertEquals("Only delivered orders can be rated.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_error_message)).getText().toString());
        assertEquals(0f, bar.getRating(), 0f);
    }
}
