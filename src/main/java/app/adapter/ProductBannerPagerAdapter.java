/*
 * Pages through product banner images built from a list of URLs. Each page inflates the banner
 * layout, loads its URL with Glide, adds itself to the container, and reports its position to the
 * IndexListener when its image is tapped. The inflated view doubles as the page's key object,
 * which is why isViewFromObject compares by identity and destroyItem removes the key as a View.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.resource.ids.ResourceIds;
import app.callbacks.IndexListener;

import com.dornetro.onlinestore.R;

import java.util.List;

public final class ProductBannerPagerAdapter extends PagerAdapter {

    public final Context context;
    public final List<String> imageUrls;
    /**
     * The field is not final, and the click handlers read it at tap time, so reassigning it
     * redirects taps on pages that already exist.
     */
    public IndexListener listener;

    public ProductBannerPagerAdapter(Context context, List<String> data
            , IndexListener delegate) {
        super();
        this.context = context;
        this.imageUrls = data;
        this.listener = delegate;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_product_banner, container, false);
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(this.imageUrls.get(position)).placeholder(R.drawable.app_logo)).centerCrop();
        request.into((ImageView) view.findViewById(ResourceIds.iv_item));
        // PagerAdapter expects instantiateItem to attach the page itself; destroyItem undoes this
        // step.
        container.addView(view);
        ImageView imageView = view.<ImageView>findViewById(ResourceIds.iv_item);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The position is captured when the page is created, so a tap on the third page
                // always reports 2.
                listener.onIndexSelected(position);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
