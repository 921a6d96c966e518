/*
 * Checks the category screens end to end: home category list, main and sub categories, then the
 * filtered and sorted product list and its favourite button. The public static helpers build on
 * one another: `names` collects each row's text through `row`, `heart` finds a product row by its
 * shown name, and `heartIcon` reads the resource that row's button image was made from. Each test
 * opens a screen, follows the intent a click started by launching the next activity with it, and
 * waits for list counts before asserting on contents. The second test drives the lifecycle by hand
 * to check that the chosen main category survives leaving and returning.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class CategoriesActivityTest extends ShopTestBase {

    /** The bound row at position of the list, laid out first. */
    public static View row(View root, int listId, int position) {
        // Layout comes first because `findViewHolderForAdapterPosition` returns null for a
        // position that has not been bound, and `.itemView` would then throw.
        layout(root);
        return ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    public static List<String> names(View root, int listId, int nameId) {
        layout(root);
        RecyclerView list = root.findViewById(listId);
        List<String> names = new ArrayList<>();
        // Loops over the adapter's item count, not the child count, so every item must be bound
        // after layout. `row` lays the list out again on each pass.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(text(row(root, listId, i), nameId));
        return names;
    }

    /** The favourite button of the product row named name. */
    public static ImageButton heart(View root, String name) {
        // `indexOf` gives -1 when no row shows that name; `row` then finds no holder and the call
        // throws instead of returning a button.
        int i = names(root, R.id.rv_products, R.id.tv_item_name).indexOf(name);
        return row(root, R.id.rv_products, i).findViewById(R.id.iv_favourite);
    }

    public static int heartIcon(View root, String name) {
        // `getCreatedFromResId` is the drawable resource the image was inflated from, so it can be
        // compared with `R.drawable` ids.
        return shadowOf(heart(root, name).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void categoriesLeadToASortedFilteredProductListWithWishes() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        View home = main.getWindow().getDecorView();
        // The three home categories must be loaded before the first row can be tapped.
        await(() -> count(home, R.id.rv_category_list) == 3);
        row(home, R.id.rv_category_list, 0).performClick();
        // Launching with the intent `MainActivity` started carries over whatever extras the tap
        // put on it.
        CategoriesActivity categories = launch(CategoriesActivity.class, started(main));
        View root = categories.getWindow().getDecorView();
        await(() -> count(root, R.id.rv_sub_category) == 2);
        // The first main category is selected on arrival, so its two sub categories show.
        assertEquals(List.of("Mobile Phones", "Headphones"), names(root, R.id.rv_sub_category, R.id.tv_sub_category_name));

        // Tapping the second main category swaps the sub-category list for its single entry.
        row(root, R.id.rv_main_category, 1).findViewById(R.id.cl_main_category).performClick();
        await(() -> count(root, R.id.rv_sub_category) == 1);
        assertEquals(List.of("T-Shirts"), names(root, R.id.rv_sub_category, R.id.tv_sub_category_name));

        row(root, R.id.rv_main_category, 0).findViewById(R.id.cl_main_category).performClick();
        await(() -> count(root, R.id.rv_sub_category) == 2);
        row(root, R.id.rv_sub_category, 0).findViewById(R.id.cl_sub_category).performClick();
        ProductActivity products = launch(ProductActivity.class, started(categories));
        View list = products.getWindow().getDecorView();
        assertEquals("Mobile Phones", text(list, R.id.tv_page_title));
        // The list is laid out on each check so the counted rows reflect the latest data.
        await(() -> { layout(list); return count(list, R.id.rv_products) == 3; });
        assertEquals(List.of("Xperia 10 V", "Redmi Note 13", "Galaxy A15"), names(list, R.id.rv_products, R.id.tv_item_name));

        Spinner sort = list.findViewById(R.id.spn_sorting_category);
        sort.setSelection(1);
        // The test waits for the first name to change before comparing, so it does not read the
        // old order. Sorting option 1 turns Xperia, Redmi, Galaxy into Redmi, Galaxy, Xperia.
        await(() -> names(list, R.id.rv_products, R.id.tv_item_name).get(0).equals("Redmi Note 13"));
        assertEquals(List.of("Redmi Note 13", "Galaxy A15", "Xperia 10 V"), names(list, R.id.rv_products, R.id.tv_item_name));

        Spinner brand = list.findViewById(R.id.spn_sorting_brand);
        // Brand option 1 narrows the three products to one.
        brand.setSelection(1);
        await(() -> count(list, R.id.rv_products) == 1);
        assertEquals(List.of("Galaxy A15"), names(list, R.id.rv_products, R.id.tv_item_name));

        // Two taps toggle the heart on and back off. `heart` looks the row up again each time
        // because a rebind can replace the row view.
        heart(list, "Galaxy A15").performClick();
        await(() -> heartIcon(list, "Galaxy A15") == R.drawable.ic_favourite);
        heart(list, "Galaxy A15").performClick();
        await(() -> heartIcon(list, "Galaxy A15") == R.drawable.ic_not_favorite);
    }

    @Test
    public void viewAllStartsOnTheFirstCategoryAndKeepsTheChoiceOnReturn() throws Exception {
        MainActivity main = launch(MainActivity.class);
        View home = main.getWindow().getDecorView();
        await(() -> count(home, R.id.rv_category_list) == 3);
        home.findViewById(R.id.tv_category_view_all).performClick();
        // The controller is kept, unlike with `launch`, so lines below can pause, stop and restart
        // this same instance.
        ActivityController<CategoriesActivity> screen = Robolectric.buildActivity(CategoriesActivity.class, started(main)).setup();
        View root = screen.get().getWindow().getDecorView();
        await(() -> count(root, R.id.rv_sub_category) == 2);
        assertEquals(List.of("Mobile Phones", "Headphones"), names(root, R.id.rv_sub_category, R.id.tv_sub_category_name));

        row(root, R.id.rv_main_category, 2).findViewById(R.id.cl_main_category).performClick();
        await(() -> count(root, R.id.rv_sub_category) == 1);
        // Simulates leaving the screen and coming back. The third main category chosen before must
        // still be shown, with its bottom indicator visible and the first one's hidden.
        screen.pause().stop().restart().start().resume();
        settle();
        assertEquals(List.of("Cookware"), names(root, R.id.rv_sub_category, R.id.tv_sub_category_name));
        assertEquals(View.VISIBLE, row(root, R.id.rv_main_category, 2).findViewById(R.id.bottom_indicator).getVisibility());
        assertEquals(View.GONE, row(root, R.id.rv_main_category, 0).findViewById(R.id.bottom_indicator).getVisibility());
    }
}
