/*
 * Covers the promotions tab of MainActivity and the two screens reached from promotions. The tab
 * lists the server's promotions, a promotion's detail lists its products and adds one to the cart,
 * and the best-offers screen opened from home's view-all lists offered products and toggles a
 * wish. A second test stops the server to show the tab's error block, then restarts it to check
 * that retry reloads the list.
 */
package com.dornetro.onlinestore.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.activities.MainActivity;
import com.dornetro.onlinestore.activities.PromotionDetailActivity;
import com.dornetro.onlinestore.activities.PromotionViewAllActivity;

import org.junit.Test;

import java.util.ArrayList;
import stub.server.ShopServer;
import java.util.List;
import java.util.stream.Collectors;

public class PromotionsFragmentTest extends ShopTestBase {
    /**
     * Switches tabs by clicking the bottom-navigation item and idling the main looper, then
     * returns the fragment the nav host now shows.
     */
    private static PromotionsFragment promotionsTab(MainActivity activity) {
        activity.findViewById(R.id.nav_promotions).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (PromotionsFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View row(View root, int recyclerId, int position) {
        layout(root);
        // Lays the tree out first, since findViewHolderForAdapterPosition returns null for rows
        // without a holder.
        return ((RecyclerView) root.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(View root, int recyclerId, int textId) {
        List<String> texts = new ArrayList<>();
        // Collects one text per row in adapter order, laying out again before each read.
        for (int i = 0; i < count(root, recyclerId); i++) texts.add(text(row(root, recyclerId, i), textId));
        return texts;
    }

    @Test
    public void tabListsPromotionsDetailAddsToCartAndBestOffersWish() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tv_promotions_view_all).performClick();
        // The view-all click on home only records an intent here. The best-offers screen is
        // launched from it later, after the promotion checks.
        Intent bestOffers = started(main);

        View tab = promotionsTab(main).getView();
        await(() -> count(tab, R.id.rv_promotions) > 0);
        assertEquals(List.of("Mid-Year Phone Fest", "Kitchen Week", "New Year Deals"), texts(tab, R.id.rv_promotions, R.id.tv_promotion_name));

        row(tab, R.id.rv_promotions, 0).performClick();
        // The detail screen is launched from the intent the row click started, so it gets that
        // promotion's extras.
        PromotionDetailActivity detail = launch(PromotionDetailActivity.class, started(main));
        View detailRoot = detail.getWindow().getDecorView();
        await(() -> count(detailRoot, R.id.rv_products) > 0);
        assertEquals("Mid-Year Phone Fest", text(detail, R.id.tv_promotion_name));
        assertEquals(List.of("Galaxy A15 Black 128GB", "WH-CH520 Black"), texts(detailRoot, R.id.rv_products, R.id.tv_item_name));
        row(detailRoot, R.id.rv_products, 0).findViewById(R.id.btn_add_to_cart).performClick();
        await(() -> !detail.loadingIndicator.getDialog().isShowing());
        // The promotion's first product appears in the cart as item 1011, and the shared
        // bottom-navigation badge counts it.
        assertEquals(List.of(1011L), api().getAllCarts().execute().body().getData().getCartResponses().stream()
                .map(c -> c.getItemId()).collect(Collectors.toList()));
        assertEquals(1, MainActivity.mBottomNavigationView.getBadge(R.id.nav_cart).getNumber());

        PromotionViewAllActivity offers = launch(PromotionViewAllActivity.class, bestOffers);
        View offersRoot = offers.getWindow().getDecorView();
        await(() -> count(offersRoot, R.id.rv_promotion_viewAll) > 0);
        assertEquals(List.of("Cotton Crew Neck T-Shirt", "WH-CH520 Wireless Headphones", "Stainless Steel Pot 24cm", "Galaxy A15"),
                texts(offersRoot, R.id.rv_promotion_viewAll, R.id.tv_item_name));
        row(offersRoot, R.id.rv_promotion_viewAll, 0).findViewById(R.id.iv_favourite).performClick();
        // The wait also requires the adapter to hold items, since the same condition reads the
        // first item's wished flag.
        await(() -> !offers.loadingDialog.getDialog().isShowing() && offers.promotionAdapter.items.size() > 0
                && ((com.dornetro.onlinestore.models.PromotionAllVO) offers.promotionAdapter.items.get(0)).getAlreadyWished() == 1);
        assertEquals(List.of(105), api().getWishList().execute().body().getData().getWishItemList().stream()
                .map(w -> w.getProductId()).collect(Collectors.toList()));
        assertEquals(R.drawable.ic_favourite, shadowOf(((ImageView) row(offersRoot, R.id.rv_promotion_viewAll, 0)
                .findViewById(R.id.iv_favourite)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void stoppedServerShowsTheErrorBlockAndRetryReloads() throws Exception {
        MainActivity main = launch(MainActivity.class);
        int port = server.port();
        // The server is stopped before the tab opens, so the tab's first load fails and the list
        // is hidden behind the error block.
        server.stop();
        PromotionsFragment fragment = promotionsTab(main);
        View tab = fragment.getView();
        await(() -> tab.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.str_network_error), text(tab, R.id.tv_error_title));
        assertEquals(View.GONE, tab.findViewById(R.id.rv_promotions).getVisibility());

        // Restarting on the same port keeps the address the app already uses.
        server = ShopServer.start(port);
        tab.findViewById(R.id.btn_retry).performClick();
        await(() -> count(tab, R.id.rv_promotions) == 3);
        assertEquals(View.GONE, tab.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rv_promotions).getVisibility());
    }
}
