/*
 * Checks the new-arrivals list screen against the stub shop server. A heart tap on an item that is
 * already wished removes the wish, both on screen and on the server. A network failure shows the
 * error block until Retry reloads the list. Helpers shared from the best-selling test find the
 * first row, read its heart icon and list the server's wishes.
 */
package com.dornetro.onlinestore.activities;

import static com.dornetro.onlinestore.activities.BestSellingViewAllActivityTest.firstRow;
import static com.dornetro.onlinestore.activities.BestSellingViewAllActivityTest.heart;
import static com.dornetro.onlinestore.activities.BestSellingViewAllActivityTest.wishedOnServer;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.models.NewArrivalVO;
import com.dornetro.onlinestore.network.request.WishAddRequest;

import org.junit.Test;

import java.util.List;

import stub.server.ShopServer;

public class NewArrivalViewAllActivityTest extends ShopTestBase {
    /**
     * Reads the first item's wished flag from the adapter, or -1 while the list is empty, so the
     * waits for 1 and for 0 stay false until items have loaded.
     */
    private static int firstWished(NewArrivalViewAllActivity activity) {
        return activity.mAdapter.items.isEmpty() ? -1 : ((NewArrivalVO) activity.mAdapter.items.get(0)).getAlreadyWished();
    }

    @Test
    public void theHeartOfAWishedItemRemovesTheWish() throws Exception {
        signIn();
        WishAddRequest wish = new WishAddRequest();
        wish.setProductId(108);
        api().addWishList(wish).execute();
        NewArrivalViewAllActivity activity = launch(NewArrivalViewAllActivity.class);
        // The wish is made through the API before launch, so the first row must arrive already
        // wished.
        await(() -> firstWished(activity) == 1);
        firstRow(activity, R.id.rv_newarrival_viewAll).findViewById(R.id.iv_favourite).performClick();
        await(() -> firstWished(activity) == 0);
        // The server's wish list must be empty after the tap, so the tap removed the wish remotely
        // and not only in the adapter.
        assertEquals(List.of(), wishedOnServer());
        assertEquals(R.drawable.ic_not_favorite, heart(firstRow(activity, R.id.rv_newarrival_viewAll)));
    }

    @Test
    public void stoppedServerShowsTheErrorBlockAndRetryReloads() throws Exception {
        // The port is kept so that the restarted server answers at the same address the app
        // already calls.
        int port = server.port();
        server.stop();
        NewArrivalViewAllActivity activity = launch(NewArrivalViewAllActivity.class);
        await(() -> activity.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.str_network_error), text(activity, R.id.tv_error_title));

        server = ShopServer.start(port);
        activity.findViewById(R.id.btn_retry).performClick();
        // Retry must refill the list with all 8 rows, after which the error block is hidden and
        // the list shown again.
        await(() -> count(activity.getWindow().getDecorView(), R.id.rv_newarrival_viewAll) == 8);
        assertEquals(View.GONE, activity.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_newarrival_viewAll).getVisibility());
    }
}
