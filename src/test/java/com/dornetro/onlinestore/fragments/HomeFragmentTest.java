/*
 * Tests the home tab of MainActivity against the stub shop server. It covers the category,
 * promotion, best-selling and new-arrival sections in their exact order, the five banners and
 * where each leads, and add-to-cart and the wish heart for guests and signed-in customers. It also
 * covers refusals shown in dialogs, the error block when the server is stopped or answers 502, and
 * the banner pager's automatic advance. The home helper finds the fragment inside the navigation
 * host. The row helper lays the tree out before asking a RecyclerView for a holder, so rows are
 * read fresh after each change.
 */
package com.dornetro.onlinestore.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.activities.BannerWebViewActivity;
import com.dornetro.onlinestore.activities.CategoriesActivity;
import com.dornetro.onlinestore.activities.MainActivity;
import com.dornetro.onlinestore.activities.ProductActivity;
import com.dornetro.onlinestore.activities.ProductDetailActivity;
import com.dornetro.onlinestore.activities.PromotionDetailActivity;
import com.dornetro.onlinestore.activities.SignInActivity;
import com.dornetro.onlinestore.models.ProductVO;
import com.dornetro.onlinestore.models.UserVO;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.adapter.ItemAdapter;
import app.progress.SessionPrefs;
import stub.server.ShopServer;

public class HomeFragmentTest extends ShopTestBase {
    private static HomeFragment home(MainActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0);
    }

    private static List<Integer> productIds(View root, int recyclerId) {
        ItemAdapter<?> adapter = (ItemAdapter<?>) ((RecyclerView) root.findViewById(recyclerId)).getAdapter();
        // Reads product ids straight from the adapter's items, so the order checked is the
        // adapter's, not what is visible on screen.
        return adapter.items.stream().map(p -> ((ProductVO) p).getProductId()).collect(Collectors.toList());
    }

    private static View row(View root, int recyclerId, int position) {
        layout(root);
        // findViewHolderForAdapterPosition returns null for positions without a laid-out holder,
        // hence the layout call first.
        return ((RecyclerView) root.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Swipes the banner pager to position and taps the page shown there. */
    private static Intent tapBanner(MainActivity activity, ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        layout(pager.getRootView());
        // A ViewPager keeps neighbouring pages as children too, so the page on screen is the child
        // whose left edge is nearest the current scroll offset.
        View shown = pager.getChildAt(0);
        for (int i = 1; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (Math.abs(page.getLeft() - pager.getScrollX()) < Math.abs(shown.getLeft() - pager.getScrollX())) shown = page;
        }
        shown.findViewById(R.id.iv_item).performClick();
        return started(activity);
    }

    @Test
    public void homeShowsSectionsBannersActAndCartFollows() throws Exception {
        MainActivity activity = launch(MainActivity.class);
        HomeFragment fragment = home(activity);
        View root = fragment.getView();
        await(() -> count(root, R.id.rv_new_arrivals) > 0);

        assertEquals(3, count(root, R.id.rv_category_list));
        assertEquals("Home & Kitchen", text(row(root, R.id.rv_category_list, 2), R.id.tv_category_name));
        // Each section's order is asserted exactly, so any reordering in the fragment or its
        // adapters breaks these lines.
        assertEquals(List.of(105, 103, 107, 101), productIds(root, R.id.rv_promotions));
        assertEquals(List.of(101, 102, 103, 104, 105, 106, 107, 108), productIds(root, R.id.rv_best_selling));
        assertEquals(List.of(108, 104, 107, 102, 105, 101, 103, 106), productIds(root, R.id.rv_new_arrivals));
        ViewPager pager = root.findViewById(R.id.vp_item);
        // There must be five banner pages and five indicator dots, one dot per page.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, ((ViewGroup) root.findViewById(R.id.sliderDots)).getChildCount());

        row(root, R.id.rv_new_arrivals, 0).findViewById(R.id.cv_product_small_container).performClick();
        Intent detail = started(activity);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 108 is the first new arrival in the list checked above, so the detail intent carries
        // that product id.
        assertEquals(108, detail.getIntExtra("product_id", 0));
        row(root, R.id.rv_category_list, 1).performClick();
        Intent category = started(activity);
        assertEquals(CategoriesActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(2, category.getIntExtra("category_id", 0));

        // Banner pages 0 to 3 lead to a web page, a subcategory list, a product and a promotion.
        // The web url and the promotion id are read from static fields of the started activities.
        Intent web = tapBanner(activity, pager, 0);
        assertEquals(BannerWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.origin() + "/pages/mid-year-sale.html", BannerWebViewActivity.url);
        Intent sub = tapBanner(activity, pager, 1);
        assertEquals(ProductActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals(11, sub.getIntExtra("subcategory_id", 0));
        assertEquals(1, sub.getIntExtra("category_id", 0));
        assertEquals("Mobile Phones", sub.getStringExtra("subcategory_name"));
        Intent product = tapBanner(activity, pager, 2);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(103, product.getIntExtra("product_id", 0));
        Intent promotion = tapBanner(activity, pager, 3);
        assertEquals(PromotionDetailActivity.class.getName(), promotion.getComponent().getClassName());
        assertEquals(Long.valueOf(1), PromotionDetailActivity.promotionId);
        // The fifth banner leads nowhere, so no started intent is expected.
        assertNull(tapBanner(activity, pager, 4));

        // a guest is sent to sign in
        row(root, R.id.rv_new_arrivals, 0).findViewById(R.id.btn_add_to_cart).performClick();
        assertEquals(SignInActivity.class.getName(), started(activity).getComponent().getClassName());

        signIn();
        row(root, R.id.rv_new_arrivals, 0).findViewById(R.id.btn_add_to_cart).performClick();
        // Each add-to-cart waits for the loading dialog to close, so the second request starts
        // only after the first is done and the cart ends with two lines.
        await(() -> !fragment.loadingDialog.getDialog().isShowing());
        row(root, R.id.rv_new_arrivals, 1).findViewById(R.id.btn_add_to_cart).performClick();
        await(() -> !fragment.loadingDialog.getDialog().isShowing());
        assertEquals(2, api().getAllCarts().execute().body().getData().getCartResponses().size());
        assertEquals(2, MainActivity.mBottomNavigationView.getBadge(R.id.nav_cart).getNumber());

        int port = server.port();
        // Stopping the server and launching a new MainActivity makes the home load fail. The
        // server is then restarted on the same port so the address the app already uses reaches it
        // again before retry.
        server.stop();
        MainActivity offline = launch(MainActivity.class);
        View offlineRoot = home(offline).getView();
        await(() -> offlineRoot.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals(offline.getString(R.string.str_network_error), text(offlineRoot, R.id.tv_error_title));
        server = ShopServer.start(port);
        offlineRoot.findViewById(R.id.btn_retry).performClick();
        await(() -> count(offlineRoot, R.id.rv_new_arrivals) > 0);
        assertEquals(View.GONE, offlineRoot.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.VISIBLE, offlineRoot.findViewById(R.id.cl_main_layout).getVisibility());

        // A gateway answering 502 with no body: the error block, not a crash.
        server.stop();
        // A plain HttpServer on the same port answers every path with 502 and a body length of -1,
        // meaning no body. The home screen must turn this into the general error title.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        gateway.createContext("/", exchange -> { exchange.sendResponseHeaders(502, -1); exchange.close(); });
        gateway.start();
        try {
            offlineRoot.findViewById(R.id.btn_retry).performClick();
            await(() -> offlineRoot.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
            assertEquals(offline.getString(R.string.str_error_info), text(offlineRoot, R.id.tv_error_title));
        } finally {
            gateway.stop(0);
            // Restoring the shop server in finally keeps the server field pointing at a running
            // server even when an assertion above fails.
            server = ShopServer.start(port);
        }
    }

    private static List<Integer> wishedOnServer() throws Exception {
        return api().getWishList().execute().body().getData().getWishItemList().stream()
                .map(w -> w.getProductId()).collect(Collectors.toList());
    }

    private static int heart(View row) {
        // Identifies the heart by the drawable resource its image was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_favourite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cardHeartTogglesTheServerWishAndGuestGoesToSignIn() throws Exception {
        MainActivity activity = launch(MainActivity.class);
        HomeFragment fragment = home(activity);
        View root = fragment.getView();
        await(() -> count(root, R.id.rv_new_arrivals) > 0);
        row(root, R.id.rv_new_arrivals, 0).findViewById(R.id.iv_favourite).performClick();
        // As a guest, the heart only starts sign-in.
        assertEquals(SignInActivity.class.getName(), started(activity).getComponent().getClassName());

        signIn();
        row(root, R.id.rv_new_arrivals, 0).findViewById(R.id.iv_favourite).performClick();
        // The adapter's wished flag changes once the server call returns; the server list and the
        // heart icon are checked after that.
        await(() -> fragment.newProductAdapter.items.get(0).getAlreadyWished() == 1);
        assertEquals(List.of(108), wishedOnServer());
        assertEquals(R.drawable.ic_favourite, heart(row(root, R.id.rv_new_arrivals, 0)));

        row(root, R.id.rv_new_arrivals, 0).findViewById(R.id.iv_favourite).performClick();
        await(() -> fragment.newProductAdapter.items.get(0).getAlreadyWished() == 0);
        assertEquals(List.of(), wishedOnServer());
        assertEquals(R.drawable.ic_not_favorite, heart(row(root, R.id.rv_new_arrivals, 0)));
    }

    private static String[] latestDialog() {
        // Reads the title and message from the latest dialog's root view, found through its title
        // text view.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_error_title).getRootView();
        return new String[]{text(dialog, R.id.tv_dialog_error_title), text(dialog, R.id.tv_dialog_error_message)};
    }

    @Test
    public void addToCartRefusalsAreShownInDialogs() throws Exception {
        UserVO user = signIn();
        MainActivity activity = launch(MainActivity.class);
        HomeFragment fragment = home(activity);
        View root = fragment.getView();
        await(() -> count(root, R.id.rv_new_arrivals) > 0);
        // product 108 has 2 in stock: the third unit is refused (1000)
        for (int i = 0; i < 3; i++) {
            row(root, R.id.rv_new_arrivals, 0).findViewById(R.id.btn_add_to_cart).performClick();
            await(() -> !fragment.loadingDialog.getDialog().isShowing());
        }
        assertArrayEquals(new String[]{activity.getString(R.string.str_failed),
                "Only 2 of Xperia 10 V Lavender 128GB available (2 already in your cart)."}, latestDialog());

        // an ended session (1001)
        user.setSessionId("ended");
        SessionPrefs.INSTANCE.saveUser(user);
        row(root, R.id.rv_new_arrivals, 0).findViewById(R.id.btn_add_to_cart).performClick();
        await(() -> !fragment.loadingDialog.getDialog().isShowing());
        assertArrayEquals(new String[]{activity.getString(R.string.str_invalid_session),
                "Your session has expired. Please sign in again."}, latestDialog());
    }

    @Test
    public void bannersAdvanceOnePageEvery3sAlsoAfterAReload() throws Exception {
        MainActivity activity = launch(MainActivity.class);
        View root = home(activity).getView();
        ViewPager pager = root.findViewById(R.id.vp_item);
        await(() -> pager.getAdapter() != null);
        // Retry reloads the home data before the timing is checked, so the pager is tested after a
        // reload.
        root.findViewById(R.id.btn_retry).performClick();
        await(() -> !home(activity).loadingDialog.getDialog().isShowing());
        pager.setCurrentItem(0, false);
        // Each 3000 ms of main-looper time must move the pager exactly one page, so the reload
        // must not leave a second advance running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(2, pager.getCurrentItem());
    }
}
