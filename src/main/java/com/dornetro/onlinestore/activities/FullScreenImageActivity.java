/*
 * Shows a list of product images full screen in a swipeable ViewPager2, with a tab strip linked to
 * it, starting at the page given by the "selectedImage" extra. The images arrive as the
 * serializable "images" extra and are handed to a ZoomableImageAdapter. Leaving the screen, by
 * back or through onRefresh, returns the current page as the "index" result with RESULT_OK so the
 * opener can show the same image. Views are looked up through a per-activity id cache, and the
 * system bars are hidden again each time the window regains focus.
 */
package com.dornetro.onlinestore.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dornetro.onlinestore.R;

import java.util.HashMap;
import java.util.List;

import app.resource.ids.ResourceIds;
import app.adapter.ItemAdapter;
import app.adapter.ZoomableImageAdapter;
import app.callbacks.RefreshListener;
import app.ui.listeners.BaseDialogActivity;
import app.ui.listeners.FullScreenImageBackListener;
import app.ui.listeners.VariationTabConfigurator;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenImageActivity extends BaseDialogActivity implements RefreshListener {

    /**
     * Adapter behind vp_large_photo, created in onCreate before the pager or the tab mediator use
     * it. It also receives the images list.
     */
    public ZoomableImageAdapter pagerAdapter;
    /**
     * Map from view id to the found view. It is created lazily by _$_findCachedViewById, so it
     * stays null until the first lookup.
     */
    public HashMap viewIdCache;

    // Image list handed over in the "images" extra
    public static final List getImages(FullScreenImageActivity activity) {
        return (List) activity.getIntent().getSerializableExtra("images");
    }

    @Override
    public void onRefresh() {
        // Closes the screen through onBackPressed, so the current page is still returned as
        // "index". The default transition is then replaced with a fade.
        onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to this request code with data moves the pager. A missing "index"
        // extra falls back to page 0.
        if (requestCode == 6699 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ViewPager viewpager = (ViewPager) _$_findCachedViewById(ResourceIds.vp_product_image);
                Intrinsics.checkNotNullExpressionValue(viewpager, "vp_product_image");
                viewpager.setCurrentItem(data.getIntExtra("index", 0));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result always carries the page showing at the moment of leaving. For example, after
        // swiping to the third image the caller receives index 2.
        Intent intent = new Intent();
        ViewPager2 viewPager = (ViewPager2) _$_findCachedViewById(ResourceIds.vp_large_photo);
        Intrinsics.checkNotNullExpressionValue(viewPager, "vp_large_photo");
        Intent result = intent.putExtra("index", viewPager.getCurrentItem());
        Intrinsics.checkNotNullExpressionValue(result, "Intent().putExtra(\"index…_large_photo.currentItem)");
        setResult(Activity.RESULT_OK, result);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_image);

        // The adapter must exist before it is set on the pager, because the tab mediator below
        // requires an adapter at attach time.
        pagerAdapter = new ZoomableImageAdapter(this, this);

        ViewPager2 viewPager2 = (ViewPager2) _$_findCachedViewById(ResourceIds.vp_large_photo);
        Intrinsics.checkNotNullExpressionValue(viewPager2, "vp_large_photo");
        viewPager2.setAdapter(pagerAdapter);

        ViewPager2 viewPager = (ViewPager2) _$_findCachedViewById(ResourceIds.vp_large_photo);
        Intrinsics.checkNotNullExpressionValue(viewPager, "vp_large_photo");
        viewPager.setAdapter(pagerAdapter);

        // Attach the thumbnail tabs to the large photo pager. The pager must already have its
        // adapter at this point. Attaching with no adapter, or attaching a second time, throws
        // IllegalStateException.
        new TabLayoutMediator((TabLayout) _$_findCachedViewById(ResourceIds.tl_small_image),
                (ViewPager2) _$_findCachedViewById(ResourceIds.vp_large_photo),
                new VariationTabConfigurator(this)).attach();

        FloatingActionButton fabBack = (FloatingActionButton) _$_findCachedViewById(ResourceIds.fabBack);

        fabBack.setOnClickListener(new FullScreenImageBackListener(this));

        // If the "images" extra is missing, setItems is skipped and the pager keeps an empty
        // adapter.
        List products = (List) getIntent().getSerializableExtra("images");
        if (products != null) {
            ItemAdapter itemAdapter = pagerAdapter;
            Intrinsics.checkNotNull(itemAdapter);
            itemAdapter.setItems(products);
        }

        ViewPager2 viewpager2 = (ViewPager2) _$_findCachedViewById(ResourceIds.vp_large_photo);
        Intrinsics.checkNotNullExpressionValue(viewpager2, "vp_large_photo");
        // This runs after the items are given to the adapter. ViewPager2 ignores setCurrentItem
        // while its adapter has no items and clamps a larger index to the last page, so with 3
        // images a selectedImage of 5 shows page 2.
        viewpager2.setCurrentItem(getIntent().getIntExtra("selectedImage", 0));

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only a focus gain reapplies the flags. The immersive flags stop holding once the bars
        // are revealed, so setting them again here hides the bars when the screen becomes active
        // again.
        if (hasFocus) {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Finds a view once and serves later lookups for the same id from viewIdCache, with the id
     * boxed as an Integer key.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewIdCache == null) {
            this.viewIdCache = new HashMap();
        }

        Object view = this.viewIdCache.get(id);
        // A stored null reads the same as no entry, so an id that findViewById could not resolve
        // is looked up again on the next call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewIdCache.put(id, view);
        }

        return (View) view;
    }

}
