/*
 * Exercises the cart tab of MainActivity against the stub shop server. Lines added through the API
 * must appear with their quantities and the nav badge, and checked lines drive the total. Plus and
 * minus update the server's quantity, within stock and never below one. Delete and checkout act
 * only on checked lines, and guests or refused sessions are sent to sign-in. Each test seeds the
 * cart with addToCart, opens the tab with openCart, and reads rows only after layout so the
 * RecyclerView has views for them.
 */
package com.dornetro.onlinestore.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.activities.CheckOutActivity;
import com.dornetro.onlinestore.activities.MainActivity;
import com.dornetro.onlinestore.activities.SignInActivity;
import com.dornetro.onlinestore.models.CartItemVO;
import com.dornetro.onlinestore.models.UserVO;
import com.dornetro.onlinestore.network.request.AddToCartRequest;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import app.progress.SessionPrefs;

public class CartFragmentTest extends ShopTestBase {
    /**
     * The MainActivity opened by the last openCart call; badge and the started-intent checks read
     * from it.
     */
    private MainActivity activity;

    /** Puts an item in the signed-in customer's cart through shoppingCart/addToCart. */
    private static void addToCart(int itemId, int quantity) throws Exception {
        AddToCartRequest request = new AddToCartRequest();
        request.setItemId(itemId);
        request.setTotalQuantity(quantity);
        // Response code 1 marks success, so a refused seed fails the test here instead of later in
        // the UI.
        assertEquals(1, api().addToCart(request).execute().body().getResponseCode());
    }

    private static List<CartItemVO> serverCart() throws Exception {
        return api().getAllCarts().execute().body().getData().getCartResponses();
    }

    /** Opens the cart tab of MainActivity and waits for the given number of lines. */
    private View openCart(int lines) throws Exception {
        activity = launch(MainActivity.class);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_cart);
        // Idling the main looper lets the navigation transaction run, so the cart fragment exists
        // when the nav host's child fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0).requireView();
        await(() -> count(root, R.id.rv_cart_items) == lines);
        // Lays the tree out so row can find views by position; findViewByPosition returns null for
        // rows not yet laid out.
        layout(root);
        return root;
    }

    private static View row(View root, int position) {
        return ((RecyclerView) root.findViewById(R.id.rv_cart_items)).getLayoutManager().findViewByPosition(position);
    }

    private int badge() {
        return ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getBadge(R.id.nav_cart).getNumber();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void cartListsChangesDeletesAndChecksOut() throws Exception {
        signIn();
        addToCart(1041, 1);
        addToCart(1081, 2);
        View root = openCart(2);
        assertEquals("Redmi Buds 5 White", text(row(root, 0), R.id.tv_item_name));
        assertEquals("Xperia 10 V Lavender 128GB", text(row(root, 1), R.id.tv_item_name));
        assertEquals("1", text(row(root, 0), R.id.tv_quantity));
        assertEquals("2", text(row(root, 1), R.id.tv_quantity));
        assertEquals(2, badge());
        row(root, 0).findViewById(R.id.cb_item).performClick();
        row(root, 1).findViewById(R.id.cb_item).performClick();
        // With both lines checked, 1041 at 45,000 × 1 plus 1081 at 990,000 × 2 gives 2,025,000.
        // The unit prices follow from this total and the one after the increase.
        assertEquals("2,025,000 Ks", text(root, R.id.tv_total_amount));

        row(root, 0).findViewById(R.id.tv_increase).performClick();
        await(() -> text(root, R.id.tv_total_amount).equals("2,070,000 Ks"));
        assertEquals("2", text(row(root, 0), R.id.tv_quantity));
        assertEquals(2, (int) serverCart().get(0).getTotalQuantity());

        row(root, 1).findViewById(R.id.tv_increase).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_error_message) != null);
        assertEquals("Only 2 of Xperia 10 V Lavender 128GB available.", dialogText(R.id.tv_dialog_error_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        row(root, 1).findViewById(R.id.cb_item).performClick();
        root.findViewById(R.id.tv_delete_cart).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        await(() -> count(root, R.id.rv_cart_items) == 1);
        assertEquals(1, serverCart().size());
        assertEquals(1, badge());
        assertEquals(1081L, (long) serverCart().get(0).getItemId());

        // No line is checked after the delete, so checkout only shows the choose-items toast.
        root.findViewById(R.id.btn_checkOut).performClick();
        assertEquals(activity.getString(R.string.choose_items), ShadowToast.getTextOfLatestToast());
        layout(root);
        row(root, 0).findViewById(R.id.cb_item).performClick();
        root.findViewById(R.id.btn_checkOut).performClick();
        Intent next = started(activity);
        assertEquals(CheckOutActivity.class.getName(), next.getComponent().getClassName());
        // CheckOutActivity receives the chosen cart ids through its static cartIdList; here that
        // is the one remaining line.
        assertEquals(Collections.singletonList(serverCart().get(0).getCartId()), CheckOutActivity.cartIdList);
    }

    @Test
    public void selectAllChoosesEveryLineAndDeleteNeedsAChoice() throws Exception {
        signIn();
        addToCart(1041, 1);
        addToCart(1081, 1);
        View root = openCart(2);
        root.findViewById(R.id.tv_delete_cart).performClick();
        assertEquals(activity.getString(R.string.choose_items), ShadowToast.getTextOfLatestToast());
        // With no line chosen, delete shows the toast and leaves no confirmation dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        root.findViewById(R.id.tv_select_all).performClick();
        layout(root);
        assertTrue(((CompoundButton) row(root, 0).findViewById(R.id.cb_item)).isChecked());
        assertTrue(((CompoundButton) row(root, 1).findViewById(R.id.cb_item)).isChecked());
        // Select all checks both lines at one unit each: 45,000 + 990,000 = 1,035,000.
        assertEquals("1,035,000 Ks", text(root, R.id.tv_total_amount));
        root.findViewById(R.id.btn_checkOut).performClick();
        assertEquals(2, CheckOutActivity.cartIdList.size());
    }

    @Test
    public void minusStopsAtOne() throws Exception {
        signIn();
        addToCart(1041, 1);
        View root = openCart(1);
        // At quantity 1 the minus button changes nothing: no dialog appears and the server keeps
        // quantity 1.
        row(root, 0).findViewById(R.id.tv_decrease).performClick();
        settle();
        assertEquals("1", text(row(root, 0), R.id.tv_quantity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, (int) serverCart().get(0).getTotalQuantity());
    }

    @Test
    public void guestIsSentToSignIn() throws Exception {
        openCart(0);
        assertEquals(SignInActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void expiredSessionOffersSignInAgain() throws Exception {
        UserVO user = signIn();
        // The wrong session id is saved only on the device, so the server refuses the cart request
        // and the invalid-session dialog appears.
        user.setSessionId("expired");
        SessionPrefs.INSTANCE.saveUser(user);
        openCart(0);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_error_title) != null);
        assertEquals(activity.getString(R.string.str_invalid_session), dialogText(R.id.tv_dialog_error_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(null, SessionPrefs.INSTANCE.getUser());
        assertEquals(SignInActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
