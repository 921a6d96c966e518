/*
 * Robolectric tests for the best-selling and new-arrival view-all screens against the stub server.
 * They check list contents and order, that a row tap opens ProductDetailActivity with its
 * product_id, that a guest's heart tap opens SignInActivity, and that a signed-in heart tap adds a
 * wish or removes an existing one on the server and in the row. A last test stops the server,
 * expects the error block and checks that retry reloads the list. firstRow lays the window out
 * before reading position 0, because rows are only bound after layout. firstWished returns -1
 * while a list is empty, so waits for 0 or 1 also wait for loading.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.models.BestSellingVO;
import com.dornetro.onlinestore.models.NewArrivalVO;
import com.dornetro.onlinestore.network.request.WishAddRequest;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import stub.server.ShopServer;

public class BestSellingViewAllActivityTest extends ShopTestBase {
    static View firstRow(Activity activity, int recyclerId) {
        layout(activity.getWindow().getDecorView());
        // The holder exists only for rows bound by the layout call above.
        return ((RecyclerView) activity.findViewById(recyclerId)).findViewHolderForAdapterPosition(0).itemView;
    }

    static int heart(View row) {
        // Robolectric records the resource a drawable was created from, so the heart's icon is
        // compared by resource id.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_favourite)).getDrawable()).getCreatedFromResId();
    }

    static List<Integer> wishedOnServer() throws Exception {
        // This reads the server's wish list through the app's own API, so it reflects what the
        // taps actually sent.
        return api().getWishList().execute().body().getData().getWishItemList().stream()
                .map(w -> w.getProductId()).collect(Collectors.toList());
    }

    private static int firstWished(BestSellingViewAllActivity activity) {
        // -1 cannot match 0 or 1, so an await on this value keeps waiting until the first item has
        // arrived.
        return activity.bestSellingAdapter.items.isEmpty() ? -1 : ((BestSellingVO) activity.bestSellingAdapter.items.get(0)).getAlreadyWished();
    }

    private static int firstWished(NewArrivalViewAllActivity activity) {
        return activity.mAdapter.items.isEmpty() ? -1 : ((NewArrivalVO) activity.mAdapter.items.get(0)).getAlreadyWished();
    }

    private static void assertOpensDetailOf(Activity activity, int productId) {
        Intent detail = started(activity);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(productId, detail.getIntExtra("product_id", 0));
    }

    @Test
    public void bothViewAllsListOpenDetailAndWish() throws Exception {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tv_best_selling_view_all).performClick();
        BestSellingViewAllActivity best = launch(BestSellingViewAllActivity.class, started(main));
        main.findViewById(R.id.tv_new_arrivals_view_all).performClick();
        NewArrivalViewAllActivity news = launch(NewArrivalViewAllActivity.class, started(main));
        // Both screens are started from MainActivity's view-all links, and the wait covers both
        // loads before any assertion.
        await(() -> firstWished(best) == 0 && firstWished(news) == 0);
        // The two lists hold the same eight products in different orders, so these checks pin each
        // screen to its own endpoint.
        assertEquals(List.of(101, 102, 103, 104, 105, 106, 107, 108), best.bestSellingAdapter.items.stream()
                .map(i -> ((BestSellingVO) i).getProductId()).collect(Collectors.toList()));
        assertEquals(List.of(108, 104, 107, 102, 105, 101, 103, 106), news.mAdapter.items.stream()
                .map(i -> ((NewArrivalVO) i).getProductId()).collect(Collectors.toList()));
        assertEquals("Galaxy A15", text(firstRow(best, R.id.rv_bestselling_viewAll), R.id.tv_item_name));
        assertEquals("Xperia 10 V", text(firstRow(news, R.id.rv_newarrival_viewAll), R.id.tv_item_name));

        // Best-selling's first row is product 101 and new arrivals' first row is 108, as the lists
        // above show.
        firstRow(best, R.id.rv_bestselling_viewAll).performClick();
        assertOpensDetailOf(best, 101);
        firstRow(news, R.id.rv_newarrival_viewAll).performClick();
        assertOpensDetailOf(news, 108);

        firstRow(best, R.id.rv_bestselling_viewAll).findViewById(R.id.iv_favourite).performClick();
        // Without a session the heart starts SignInActivity instead of changing the wish.
        assertEquals(SignInActivity.class.getName(), started(best).getComponent().getClassName());
        firstRow(news, R.id.rv_newarrival_viewAll).findViewById(R.id.iv_favourite).performClick();
        assertEquals(SignInActivity.class.getName(), started(news).getComponent().getClassName());

        signIn();
        firstRow(best, R.id.rv_bestselling_viewAll).findViewById(R.id.iv_favourite).performClick();
        await(() -> firstWished(best) == 1);
        firstRow(news, R.id.rv_newarrival_viewAll).findViewById(R.id.iv_favourite).performClick();
        await(() -> firstWished(news) == 1);
        // 101 was wished first, yet the expectation lists 108 before it, which fixes the order the
        // stub server returns.
        assertEquals(List.of(108, 101), wishedOnServer());
        assertEquals(R.drawable.ic_favourite, heart(firstRow(best, R.id.rv_bestselling_viewAll)));
        assertEquals(R.drawable.ic_favourite, heart(firstRow(news, R.id.rv_newarrival_viewAll)));
    }

    @Test
    public void theHeartOfAWishedItemRemovesTheWish() throws Exception {
        signIn();
        // The wish is seeded through the API before launch, so the list loads with product 101
        // already wished.
        WishAddRequest wish = new WishAddRequest();
        wish.setProductId(101);
        api().addWishList(wish).execute();
        BestSellingViewAllActivity activity = launch(BestSellingViewAllActivity.class);
        await(() -> firstWished(activity) == 1);
        firstRow(activity, R.id.rv_bestselling_viewAll).findViewById(R.id.iv_favourite).performClick();
        await(() -> firstWished(activity) == 0);
        assertEquals(List.of(), wishedOnServer());
        assertEquals(R.drawable.ic_not_favorite, heart(firstRow(activity, R.id.rv_bestselling_viewAll)));
    }

    @Test
    public void stoppedServerShowsTheErrorBlockAndRetryReloads() throws Exception {
        // The port is kept because the app's base URL names that one port, so the restarted server
        // must use the same one.
        int port = server.port();
        server.stop();
        BestSellingViewAllActivity activity = launch(BestSellingViewAllActivity.class);
        await(() -> activity.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.str_network_error), text(activity, R.id.tv_error_title));

        server = ShopServer.start(port);
        activity.findViewById(R.id.btn_retry).performClick();
        // All eight best-selling rows appear after retry, which shows retry sent a fresh request.
        await(() -> count(activity.getWindow().getDecorView(), R.id.rv_bestselling_viewAll) == 8);
        assertEquals(View.GONE, activity.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_bestselling_viewAll).getVisibility());
    }
}
