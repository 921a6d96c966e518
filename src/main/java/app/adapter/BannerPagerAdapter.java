/*
 * Supplies banner pages to a ViewPager. instantiateItem inflates a page, loads the banner image
 * with Glide and adds the page to the pager, and destroyItem removes it again. Each page's image
 * reports its banner to the BannerListener on tap, and the page count follows the size of the list
 * passed in.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import app.resource.ids.ResourceIds;
import app.callbacks.BannerListener;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.BannerVO;

import java.util.List;

public final class BannerPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final List<BannerVO> banners;
    public final Context context;
    public final BannerListener listener;
    /**
     * Filled in the constructor with the default display's metrics.
     */
    public DisplayMetrics displayMetrics;

    public BannerPagerAdapter(Context context2, List<BannerVO> list, BannerListener bannerListener) {
        this.context = context2;
        this.banners = list;
        this.listener = bannerListener;
        this.displayMetrics = new DisplayMetrics();
        // The context is cast to Activity to reach its WindowManager, so any other Context type
        // throws ClassCastException here.
        WindowManager windowManager = ((Activity) context2).getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);
    }

    @Override
    public float getPageWidth(int i) {
        // Each page takes 80% of the pager's width, which leaves room for part of the next banner
        // to show beside it.
        return 0.8f;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.banners.size();
    }

    /**
     * Inflates without attaching, then adds the view itself. It returns the view as the key that
     * isViewFromObject compares by identity and destroyItem removes.
     */
    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_banner, viewGroup, false);
        // If the image fails to load, Glide shows the app logo instead. centerCrop fills the image
        // view and cuts off whatever overflows.
        com.bumptech.glide.RequestBuilder centerCrop = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(this.banners.get(i).getImageUrl()).error(R.drawable.app_logo)).centerCrop();
        centerCrop.into((ImageView) inflate.findViewById(ResourceIds.iv_item));
        ((ImageView) inflate.findViewById(ResourceIds.iv_item)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Looks up the banner by the captured position at click time, so it reads whatever
                // the list holds at that index then.
                BannerPagerAdapter.this.listener.onBannerClick(BannerPagerAdapter.this.banners.get(i));
            }
        });
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
