/*
 * Keeps the banner's dot indicators in step with the ViewPager. On each page selection it stores
 * the index in the fragment's spareIndex, resets every dot to the inactive drawable and then sets
 * the selected dot to the active one. Scroll and scroll-state callbacks do nothing.
 */
package app.ui.handlers;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.fragments.HomeFragment;

public final class BannerDotsPageListener implements ViewPager.OnPageChangeListener {
    public final ImageView[] bannerDots;
    public final HomeFragment homeFragment;

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public BannerDotsPageListener(HomeFragment homeFragment2, ImageView[] imageViewArr) {
        this.homeFragment = homeFragment2;
        this.bannerDots = imageViewArr;
    }

    @Override
    public void onPageSelected(int i) {
        HomeFragment homeFragment2 = this.homeFragment;
        homeFragment2.spareIndex = i;
        int i2 = homeFragment2.bannerCount;
        // The loop runs to the fragment's bannerCount, not bannerDots.length, so the array must
        // hold at least bannerCount non-null views or the null check or the index throws.
        for (int i3 = 0; i3 < i2; i3++) {
            ImageView imageView = this.bannerDots[i3];
            kotlin.jvm.internal.Intrinsics.checkNotNull(imageView);
            imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.homeFragment.mContext, R.drawable.no_active_dot));
        }
        // Example: with 3 dots and page 1 selected, the loop makes dots 0, 1 and 2 inactive, and
        // this step turns dot 1 active again.
        ImageView imageView2 = this.bannerDots[i];
        kotlin.jvm.internal.Intrinsics.checkNotNull(imageView2);
        imageView2.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.homeFragment.mContext, R.drawable.active_dot));
    }
}
