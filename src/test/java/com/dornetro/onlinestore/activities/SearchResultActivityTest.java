/*
 * Tests searching from the home screen's box into the result list. The helpers type a keyword,
 * send it with the button or the Enter key, and wait for the loading dialog. They also read row
 * names, open the filter dialog from the menu and apply it. The tests cover keyword results,
 * price, category, subcategory and brand filters, an empty result, the server's message for a bad
 * price range, and the heart that toggles a wish on the server.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.models.ProductItemVO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SearchResultActivityTest extends ShopTestBase {
    /** Types the keyword into home's search box and sends it with the search button or the keyboard's search key. */
    private static SearchResultActivity searchFromHome(String keyword, boolean key) throws Exception {
        MainActivity main = launch(MainActivity.class);
        EditText box = main.findViewById(R.id.et_search);
        box.setText(keyword);
        if (key) {
            // Both the down and the up event of Enter are sent, as a real key press would send
            // them.
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else {
            main.findViewById(R.id.btn_search).performClick();
        }
        // The result screen is launched from the intent that home started, so it receives the
        // keyword the way the app passes it.
        SearchResultActivity activity = launch(SearchResultActivity.class, started(main));
        // Results are read only after the loading dialog closes, when the list is filled.
        await(() -> !activity.loadingDialog.getDialog().isShowing());
        return activity;
    }

    private static List<String> names(SearchResultActivity activity) {
        View root = activity.getWindow().getDecorView();
        // A layout pass binds a view holder for each visible position; without it
        // findViewHolderForAdapterPosition returns null.
        layout(root);
        RecyclerView list = activity.findViewById(R.id.rv_products);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(list.findViewHolderForAdapterPosition(i).itemView, R.id.tv_item_name));
        }
        return names;
    }

    private static Dialog openFilter(SearchResultActivity activity) {
        // The filter opens from the options menu; idling the main looper lets the dialog show
        // before it is fetched as the latest one.
        shadowOf(activity).clickMenuItem(R.id.menu_filter);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void apply(SearchResultActivity activity, Dialog filter) throws Exception {
        filter.findViewById(R.id.btn_apply).performClick();
        // Apply sends a new search, so the list is read only after the loading dialog closes
        // again.
        await(() -> !activity.loadingDialog.getDialog().isShowing());
    }

    @Test
    public void searchFromHomeNarrowByPriceAndOpenAProduct() throws Exception {
        SearchResultActivity activity = searchFromHome("tefal", false);
        assertEquals("tefal", text(activity, R.id.tv_page_title));
        // "tefal" matches two products, in the order the server returns them.
        assertEquals(List.of("Non-Stick Frying Pan 28cm", "Stainless Steel Pot 24cm"), names(activity));

        Dialog filter = openFilter(activity);
        ((EditText) filter.findViewById(R.id.tv_min_price)).setText("40000");
        ((EditText) filter.findViewById(R.id.tv_max_price)).setText("60000");
        // Of the two, only the pot lies within 40000 to 60000.
        apply(activity, filter);
        assertEquals(List.of("Stainless Steel Pot 24cm"), names(activity));

        RecyclerView list = activity.findViewById(R.id.rv_products);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = started(activity);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row click passes the product id as the "product_id" extra; the default of 0 would
        // show that the extra was missing.
        assertEquals(107, detail.getIntExtra("product_id", 0));

        // The Enter-key path, with a keyword that matches nothing.
        SearchResultActivity none = searchFromHome("zzz", true);
        assertEquals(List.of(), names(none));
        // An empty result is not an error: the list stays visible and the error block stays
        // hidden.
        assertEquals(View.VISIBLE, none.findViewById(R.id.rv_products).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.errorLayout).getVisibility());
    }

    @Test
    public void categorySubcategoryAndBrandFilterNarrowTheList() throws Exception {
        SearchResultActivity activity = searchFromHome("", false);
        // An empty keyword returns all eight products.
        assertEquals(8, count(activity.getWindow().getDecorView(), R.id.rv_products));
        // The filter's category and brand lists load separately, so the test waits until index 1
        // and 2 exist in them.
        await(() -> activity.categories.size() > 1 && activity.brands.size() > 1);
        Dialog filter = openFilter(activity);
        ((Spinner) filter.findViewById(R.id.spn_category)).setSelection(1); // Electronics
        // The subcategory spinner reloads for the chosen category, so the test waits for its three
        // entries before selecting index 2.
        await(() -> ((Spinner) filter.findViewById(R.id.spn_sub_category)).getCount() == 3);
        ((Spinner) filter.findViewById(R.id.spn_sub_category)).setSelection(2); // Headphones
        ((Spinner) filter.findViewById(R.id.spn_brand)).setSelection(2); // Xiaomi
        // Idling lets the spinner selection callbacks run, so the filter holds the choices before
        // apply.
        shadowOf(Looper.getMainLooper()).idle();
        apply(activity, filter);
        assertEquals(List.of("Redmi Buds 5"), names(activity));
    }

    @Test
    public void aMinimumAboveTheMaximumShowsTheServersMessage() throws Exception {
        SearchResultActivity activity = searchFromHome("phone", false);
        Dialog filter = openFilter(activity);
        ((EditText) filter.findViewById(R.id.tv_min_price)).setText("500000");
        ((EditText) filter.findViewById(R.id.tv_max_price)).setText("1000");
        // The device sends the range as given, and the server rejects a minimum above the maximum.
        apply(activity, filter);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_products).getVisibility());
        // The rejection replaces the list with the error block, which shows the server's message.
        assertEquals("The minimum price must not be greater than the maximum price.", text(activity, R.id.tv_error_description));
    }

    /**
     * Reads the product ids in the server's wish list, so the test checks the server and not only
     * the screen.
     */
    private static List<Integer> wishedOnServer() throws Exception {
        return api().getWishList().execute().body().getData().getWishItemList().stream()
                .map(w -> w.getProductId()).collect(Collectors.toList());
    }

    private static View heartOfFirstRow(SearchResultActivity activity) {
        layout(activity.getWindow().getDecorView());
        return ((RecyclerView) activity.findViewById(R.id.rv_products)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_favourite);
    }

    private static boolean firstWished(SearchResultActivity activity) {
        // The first row counts as wished only when its flag is exactly 1.
        return ((ProductItemVO) activity.productAdapter.items.get(0)).getAlreadyWished() == 1;
    }

    @Test
    public void heartTogglesTheServerWishAndGuestGoesToSignIn() throws Exception {
        SearchResultActivity activity = searchFromHome("galaxy", false);
        heartOfFirstRow(activity).performClick();
        // A guest's tap on the heart only starts sign-in.
        assertEquals(SignInActivity.class.getName(), started(activity).getComponent().getClassName());

        signIn();
        // After sign-in the same screen sends the wish, and product 101 is the first result for
        // "galaxy".
        heartOfFirstRow(activity).performClick();
        await(() -> firstWished(activity));
        assertEquals(List.of(101), wishedOnServer());
        assertEquals(R.drawable.ic_favourite, shadowOf(((ImageView) heartOfFirstRow(activity)).getDrawable()).getCreatedFromResId());

        // A second tap removes the wish, and both the server list and the icon return to unwished.
        heartOfFirstRow(activity).performClick();
        await(() -> !firstWished(activity));
        assertEquals(List.of(), wishedOnServer());
        assertEquals(R.drawable.ic_not_favorite, shadowOf(((ImageView) heartOfFirstRow(activity)).getDrawable()).getCreatedFromResId());
    }
}
