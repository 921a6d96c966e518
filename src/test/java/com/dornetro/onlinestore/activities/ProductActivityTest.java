/*
 * Checks the product list of one subcategory. A chosen sort survives leaving and returning to the
 * screen. The heart and cart icons ask a guest to sign in, while the cart takes a signed-in user
 * to the home screen. An unknown subcategory shows the server's message in the error block.
 * subCategory builds the launch intent that ProductDetailActivityTest also uses.
 */
package com.dornetro.onlinestore.activities;

import static com.dornetro.onlinestore.activities.CategoriesActivityTest.heart;
import static com.dornetro.onlinestore.activities.CategoriesActivityTest.names;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class ProductActivityTest extends ShopTestBase {

    /** The Intent CategoriesActivity builds for a subcategory of category 1. */
    public static Intent subCategory(int id, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtra("subcategory_id", id).putExtra("subcategory_name", name).putExtra("category_id", 1);
    }

    @Test
    public void theChosenSortStaysWhenTheUserComesBack() throws Exception {
        ActivityController<ProductActivity> screen = Robolectric.buildActivity(ProductActivity.class, subCategory(11, "Mobile Phones")).setup();
        View list = screen.get().getWindow().getDecorView();
        // Each check lays the window out again so the count sees rows bound since the last check;
        // subcategory 11 holds 3 products.
        await(() -> { layout(list); return count(list, R.id.rv_products) == 3; });
        Spinner sort = list.findViewById(R.id.spn_sorting_category);
        // Position 1 of the sort spinner puts "Redmi Note 13" first.
        sort.setSelection(1);
        await(() -> names(list, R.id.rv_products, R.id.tv_item_name).get(0).equals("Redmi Note 13"));

        // Returning to the screen replaces the spinner's adapter, so waiting for a different
        // adapter instance shows the reload has happened before the selection and order are
        // checked.
        Object before = sort.getAdapter();
        screen.pause().stop().restart().start().resume();
        await(() -> sort.getAdapter() != before);
        layout(list);
        settle();
        assertEquals(1, sort.getSelectedItemPosition());
        // The list keeps the order given by sort position 1 after the return.
        assertEquals(List.of("Redmi Note 13", "Galaxy A15", "Xperia 10 V"), names(list, R.id.rv_products, R.id.tv_item_name));
    }

    @Test
    public void heartAndCartAskAGuestToSignIn() throws Exception {
        ProductActivity products = launch(ProductActivity.class, subCategory(11, "Mobile Phones"));
        View list = products.getWindow().getDecorView();
        await(() -> { layout(list); return count(list, R.id.rv_products) == 3; });
        heart(list, "Galaxy A15").performClick();
        assertEquals(SignInActivity.class.getName(), started(products).getComponent().getClassName());
        View cart = ((Toolbar) products.findViewById(R.id.toolbarLayout)).getMenu().findItem(R.id.menu_cart).getActionView();
        cart.performClick();
        assertEquals(SignInActivity.class.getName(), started(products).getComponent().getClassName());

        // Once the user is signed in, the same cart icon opens MainActivity with "Shopping" set to
        // "0".
        signIn();
        cart.performClick();
        Intent home = started(products);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("0", home.getStringExtra("Shopping"));
    }

    @Test
    public void anUnknownSubcategoryShowsTheServersMessage() throws Exception {
        // Subcategory 99 is unknown to the stub server, which answers with the message shown in
        // the error block.
        ProductActivity products = launch(ProductActivity.class, subCategory(99, "Gone"));
        View list = products.getWindow().getDecorView();
        await(() -> { layout(list); return list.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE; });
        assertEquals("Sub category not found.", text(list, R.id.tv_error_description));
        assertEquals(View.GONE, list.findViewById(R.id.rv_products).getVisibility());
    }
}
