/*
 * Exercises the product detail screen against the stub server. Choosing the second variant changes
 * the price and adds that item to the cart, which raises the cart badge on MainActivity. Tapping
 * the image slider opens the full-screen gallery, whose page and thumbnail tabs follow each other.
 * Guests are sent to sign in, and the server's refusals of out-of-stock or over-stock adds are
 * shown in the error dialog. openFromMobilePhones reaches the screen through the product list,
 * while open launches it directly by product id.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.network.response.CartResponse;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class ProductDetailActivityTest extends ShopTestBase {

    /** Opens the product named name from the Mobile Phones list, as a user does. */
    static ProductDetailActivity openFromMobilePhones(String name) throws Exception {
        ProductActivity products = launch(ProductActivity.class, ProductActivityTest.subCategory(11, "Mobile Phones"));
        View list = products.getWindow().getDecorView();
        await(() -> { layout(list); return count(list, R.id.rv_products) == 3; });
        // The product is found by its displayed name, and the row at that index is tapped to open
        // the detail.
        int i = CategoriesActivityTest.names(list, R.id.rv_products, R.id.tv_item_name).indexOf(name);
        CategoriesActivityTest.row(list, R.id.rv_products, i).performClick();
        ProductDetailActivity detail = launch(ProductDetailActivity.class, started(products));
        // A non-empty price shows that the detail has loaded.
        await(() -> !text(detail, R.id.tv_price).isEmpty());
        return detail;
    }

    @Test
    public void secondVariantGoesToTheCartAndImagesOpenFullScreen() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        BottomNavigationView bottom = main.findViewById(R.id.bottomNavigationView);
        // With no cart items yet there is no badge.
        assertEquals(null, bottom.getBadge(R.id.nav_cart));
        ProductDetailActivity detail = openFromMobilePhones("Galaxy A15");
        View root = detail.getWindow().getDecorView();
        assertEquals("450,000 Ks", text(root, R.id.tv_price));
        assertEquals("Samsung", text(root, R.id.tv_brand_name));
        assertEquals(2, count(root, R.id.rv_product_image));

        // Row 1 of the image list is the second variant; choosing it changes the price from
        // 450,000 to 520,000 Ks.
        CategoriesActivityTest.row(root, R.id.rv_product_image, 1).performClick();
        assertEquals("520,000 Ks", text(root, R.id.tv_price));
        root.findViewById(R.id.btn_add_to_cart).performClick();
        // The badge on MainActivity's bottom navigation updates after the add; the server's cart
        // then holds one line, item 1012.
        await(() -> bottom.getBadge(R.id.nav_cart) != null);
        assertEquals(1, bottom.getBadge(R.id.nav_cart).getNumber());
        CartResponse cart = api().getAllCarts().execute().body();
        assertEquals(1, cart.getData().getCartResponses().size());
        assertEquals(1012L, (long) cart.getData().getCartResponses().get(0).getItemId());

        ViewPager slider = root.findViewById(R.id.vp_product_image);
        layout(root);
        // The slider's first page is laid out before its image is tapped; the gallery intent
        // carries the detail's image list as a serializable extra.
        slider.getChildAt(0).findViewById(R.id.iv_item).performClick();
        Intent full = started(detail);
        assertEquals(detail.images, full.getSerializableExtra("images"));
        FullScreenImageActivity images = launch(FullScreenImageActivity.class, full);
        TabLayout thumbs = images.findViewById(R.id.tl_small_image);
        assertEquals(2, thumbs.getTabCount());
        ((ViewPager2) images.findViewById(R.id.vp_large_photo)).setCurrentItem(1);
        assertEquals(1, thumbs.getSelectedTabPosition());
        images.findViewById(R.id.fabBack).performClick();
        assertEquals(1, shadowOf(images).getResultIntent().getIntExtra("index", -1));
    }

    static ProductDetailActivity open(int productId) throws Exception {
        ProductDetailActivity detail = launch(ProductDetailActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("product_id", productId));
        await(() -> !text(detail, R.id.tv_price).isEmpty());
        return detail;
    }

    /**
     * Sums the quantities over every cart line; an IOException becomes an AssertionError so the
     * call can sit in an await condition without a checked exception.
     */
    static int cartQuantity() {
        try {
            return api().getAllCarts().execute().body().getData().getCartResponses().stream().mapToInt(l -> l.getTotalQuantity()).sum();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns "" when the latest dialog has no error message view yet, so waits keep checking.
     */
    static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_error_message);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void addToCartAndCheckoutAskAGuestToSignIn() throws Exception {
        ProductDetailActivity detail = open(101);
        detail.findViewById(R.id.btn_add_to_cart).performClick();
        assertEquals(SignInActivity.class.getName(), started(detail).getComponent().getClassName());
        detail.findViewById(R.id.btn_checkOut).performClick();
        assertEquals(SignInActivity.class.getName(), started(detail).getComponent().getClassName());

        signIn();
        // After sign-in, checkout sends the user to MainActivity with "Shopping" set to "0" and
        // finishes the detail.
        detail.findViewById(R.id.btn_checkOut).performClick();
        Intent cart = started(detail);
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("0", cart.getStringExtra("Shopping"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void refusedAddsShowTheServersMessage() throws Exception {
        signIn();
        ProductDetailActivity shirt = open(105);
        View root = shirt.getWindow().getDecorView();
        // The second variant of product 105 is refused as out of stock.
        CategoriesActivityTest.row(root, R.id.rv_product_image, 1).performClick();
        root.findViewById(R.id.btn_add_to_cart).performClick();
        await(() -> !dialogMessage().isEmpty());
        assertTrue(dialogMessage(), dialogMessage().endsWith("is out of stock."));

        ProductDetailActivity phone = open(108);
        for (int i = 1; i <= 2; i++) {
            // Because i changes on each pass, the lambda captures an effectively final copy. Each
            // add waits for the quantity to reach 1, then 2, and for the progress dialog to close,
            // so the next tap is not made while a request is running.
            int added = i;
            phone.findViewById(R.id.btn_add_to_cart).performClick();
            await(() -> cartQuantity() == added && !phone.progressDialog.getDialog().isShowing());
        }
        // A third add is refused with a message starting "Only 2 of", and the cart stays at 2.
        phone.findViewById(R.id.btn_add_to_cart).performClick();
        await(() -> dialogMessage().startsWith("Only 2 of"));
        assertEquals(2, cartQuantity());
    }
}
