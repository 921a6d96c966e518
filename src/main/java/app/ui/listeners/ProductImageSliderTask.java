/*
 * Runnable that moves the product image ViewPager one page forward with animation, returns to page
 * 0 once lastIndex is reached, then posts itself again on the activity's sliderHandler. The loop
 * lasts while sliderHandler is non-null and keeps this runnable queued; removing its callbacks
 * from that handler, or clearing the field, stops it.
 */
package app.ui.listeners;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import com.dornetro.onlinestore.activities.ProductDetailActivity;

import app.resource.ids.ResourceIds;

public final class ProductImageSliderTask implements Runnable {

    public final ProductDetailActivity activity;
    /**
     * Index of the last page, fixed when the task is built.
     */
    public final int lastIndex;

    public ProductImageSliderTask(ProductDetailActivity productDetailActivity, int i) {
        this.activity = productDetailActivity;
        this.lastIndex = i;
    }

    // Advances the image pager, wrapping to the first image, every 3 seconds
    @Override
    public final void run() {
        ViewPager viewPager = (ViewPager) this.activity.findCachedViewById(ResourceIds.vp_product_image);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager, "vp_product_image");
        int currentItem = viewPager.getCurrentItem();
        // Example with lastIndex 2: page 0 goes to 1, 1 goes to 2, and 2 goes back to 0.
        if (currentItem == this.lastIndex) {
            ViewPager viewPager2 = (ViewPager) this.activity.findCachedViewById(ResourceIds.vp_product_image);
            if (viewPager2 != null) {
                viewPager2.setCurrentItem(0, true);
            }
        } else {
            ((ViewPager) this.activity.findCachedViewById(ResourceIds.vp_product_image)).setCurrentItem(currentItem + 1, true);
        }
        Handler handler = this.activity.sliderHandler;
        if (handler != null) {
            // The same instance is reposted, so each run schedules only the next one and a single
            // loop continues.
            handler.postDelayed(this, 3000);
        }
    }
}
