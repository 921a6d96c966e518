/*
 * Tab strategy for a TabLayoutMediator on FullScreenImageActivity. Each tab gets the
 * item_variation layout once, then Glide loads the image at the tab's position into that layout's
 * ivProduct view, centre-cropped, with app_logo shown if the load fails.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.FullScreenImageActivity;

import java.util.List;

public final class VariationTabConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

    public final FullScreenImageActivity activity;

    public VariationTabConfigurator(FullScreenImageActivity fullScreenImageActivity) {
        this.activity = fullScreenImageActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
        // An existing custom view is kept, so configuring the same tab again does not inflate the
        // layout a second time.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.item_variation);
        }
        List<String> images = FullScreenImageActivity.getImages(this.activity);
        // When getImages returns null, Glide receives a null model and shows the error drawable; a
        // position beyond the list's end throws IndexOutOfBoundsException.
        String str = images != null ? images.get(i) : null;
        View view = tab.getCustomView();
        ImageView imageView = view != null ? (ImageView) view.findViewById(R.id.ivProduct) : null;
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.activity).load(str).error(R.drawable.app_logo)).centerCrop();
        // Throws if the tab's layout has no ivProduct view, before any load starts.
        kotlin.jvm.internal.Intrinsics.checkNotNull(imageView);
        request.into(imageView);
    }
}
