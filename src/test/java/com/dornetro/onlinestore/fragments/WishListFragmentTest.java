/*
 * Robolectric tests of the wish list tab, driven through MainActivity and ProductActivity against
 * the backend reached through api(). openWishList navigates to the tab and returns its view.
 * wishCount reads the wish list from the server directly, so a test can check that a heart click
 * reached the backend and not only the screen. The three tests differ in session state: signed in,
 * guest, and signed in with the password changed afterwards.
 */
package com.dornetro.onlinestore.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.activities.CategoriesActivityTest;
import com.dornetro.onlinestore.activities.MainActivity;
import com.dornetro.onlinestore.activities.ProductActivity;
import com.dornetro.onlinestore.activities.ProductActivityTest;
import com.dornetro.onlinestore.activities.ProductDetailActivity;
import com.dornetro.onlinestore.network.request.ChangePasswordRequest;
import com.dornetro.onlinestore.activities.SignInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.progress.SessionPrefs;

import java.util.List;

public class WishListFragmentTest extends ShopTestBase {

    /**
     * Navigates the main activity's NavController to the wish list destination and lays out the
     * decor view so the new fragment gets a view. It then takes the first child fragment of the
     * primary navigation fragment and fails unless that child is a WishListFragment.
     */
    static View openWishList(MainActivity main) {
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.nav_wishlist);
        layout(main.getWindow().getDecorView());
        Fragment tab = main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
        assertEquals(WishListFragment.class, tab.getClass());
        return tab.getView();
    }

    /**
     * Counts wish items on the server with a blocking execute(). An IOException is rethrown as an
     * AssertionError, so the helper throws no checked exception and can sit inside await
     * conditions.
     */
    static int wishCount() {
        try {
            return api().getWishList().execute().body().getData().getWishItemList().size();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void wishesFromHomeAndAProductListShowInTheTabAndCanBeRemoved() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        View home = main.getWindow().getDecorView();
        // The new-arrivals list fills asynchronously, so the test waits for a row before clicking
        // its heart.
        await(() -> count(home, R.id.rv_new_arrivals) > 0);
        CategoriesActivityTest.row(home, R.id.rv_new_arrivals, 0).findViewById(R.id.iv_favourite).performClick();
        // Waits until the server holds this first wish, so the second wish is counted on its own.
        await(() -> wishCount() == 1);

        ProductActivity products = launch(ProductActivity.class, ProductActivityTest.subCategory(11, "Mobile Phones"));
        View list = products.getWindow().getDecorView();
        // Layout is rerun on every poll so the RecyclerView binds rows as data arrives; this
        // subcategory is expected to list three products.
        await(() -> { layout(list); return count(list, R.id.rv_products) == 3; });
        CategoriesActivityTest.heart(list, "Galaxy A15").performClick();
        await(() -> CategoriesActivityTest.heartIcon(list, "Galaxy A15") == R.drawable.ic_favourite);

        View tab = openWishList(main);
        // Two entries are expected: Galaxy A15 and the home item, which the asserted order shows
        // to be Xperia 10 V.
        await(() -> count(tab, R.id.rv_wishlist) == 2);
        assertEquals(List.of("Galaxy A15", "Xperia 10 V"), CategoriesActivityTest.names(tab, R.id.rv_wishlist, R.id.tv_item_name));
        // Clicking a tab row's heart removes that wish: the row leaves the list and the server
        // count drops from two to one.
        CategoriesActivityTest.row(tab, R.id.rv_wishlist, 0).findViewById(R.id.iv_favourite).performClick();
        await(() -> count(tab, R.id.rv_wishlist) == 1);
        assertEquals(List.of("Xperia 10 V"), CategoriesActivityTest.names(tab, R.id.rv_wishlist, R.id.tv_item_name));
        assertEquals(1, wishCount());
        // Tapping the remaining row must start ProductDetailActivity with product_id 108, the
        // Xperia 10 V entry.
        CategoriesActivityTest.row(tab, R.id.rv_wishlist, 0).performClick();
        Intent detail = started(main);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(108, detail.getIntExtra("product_id", 0));
    }

    @Test
    public void aGuestOpeningTheTabIsSentToSignIn() throws Exception {
        MainActivity main = launch(MainActivity.class);
        View tab = openWishList(main);
        // There is no row count to wait for here, so settle lets pending work finish before
        // checking for an empty list and a SignInActivity start.
        settle();
        assertEquals(0, count(tab, R.id.rv_wishlist));
        assertEquals(SignInActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void anEndedSessionOnTheTabAsksToSignInAgain() throws Exception {
        signIn();
        ChangePasswordRequest change = new ChangePasswordRequest();
        change.setOldPassword(PASSWORD);
        change.setNewPassword("other123");
        change.setConfirmPassword("other123");
        // Changes the password right after signIn; the test then expects the tab to report an
        // expired session.
        api().getChangePassword(change).execute();
        MainActivity main = launch(MainActivity.class);
        openWishList(main);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your session has expired. Please sign in again.",
                ((TextView) dialog.findViewById(R.id.tv_dialog_error_message)).getText().toString());
        // Confirming the dialog must clear the stored user from SessionPrefs and start the sign-in
        // screen.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertNull(SessionPrefs.INSTANCE.getUser());
        assertEquals(SignInActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
