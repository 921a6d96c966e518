/*
 * Advances the home screen's banner ViewPager by one page each time it runs, then posts itself
 * again on the fragment's autoSlideHandler 3000 ms later, forming a self-repeating loop. The loop
 * continues only while autoSlideHandler is non-null when run finishes. The page count comes from
 * the fragment's bannerAdapter, which must be set before the first run.
 */
package app.ui.handlers;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import com.dornetro.onlinestore.fragments.HomeFragment;

import app.resource.ids.ResourceIds;
import app.adapter.BannerPagerAdapter;

public final class BannerAutoScrollTask implements Runnable {
    public final HomeFragment homeFragment;

    public BannerAutoScrollTask(HomeFragment homeFragment2) {
        this.homeFragment = homeFragment2;
    }

    @Override
    public void run() {
        ViewPager viewPager = (ViewPager) this.homeFragment.rootView.findViewById(ResourceIds.vp_item);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager, "mView.vp_item");
        int currentItem = viewPager.getCurrentItem();
        BannerPagerAdapter bannerAdapter = this.homeFragment.bannerAdapter;
        // Throws if the fragment has no bannerAdapter yet, so the task must not be posted before
        // the adapter is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNull(bannerAdapter);
        // Wraps at the end. If getCount() returns 4, the items go 0, 1, 2, 3, 0, and so on.
        if (currentItem == bannerAdapter.getCount() - 1) {
            viewPager = (ViewPager) this.homeFragment.rootView.findViewById(ResourceIds.vp_item);
            if (viewPager != null) {
                viewPager.setCurrentItem(0, true);
            }
        } else {
            ((ViewPager) this.homeFragment.rootView.findViewById(ResourceIds.vp_item)).setCurrentItem(currentItem + 1, true);
        }
        // Rescheduling happens on both branches, including a wrap where the second pager lookup
        // returned null.
        Handler autoSlideHandler = this.homeFragment.autoSlideHandler;
        if (autoSlideHandler != null) {
            autoSlideHandler.postDelayed(this, 3000);
        }
    }
}
