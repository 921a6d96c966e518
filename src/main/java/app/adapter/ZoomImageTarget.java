/*
 * Glide target that hands a loaded bitmap to a SubsamplingScaleImageView for zooming, then records
 * the view's current size in the ZoomableImageAdapter passed in. Every step looks the view up by
 * the id iv_zoom_image with findViewById on that same view, so the view must carry that id itself.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.resource.ids.ResourceIds;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ZoomImageTarget extends CustomTarget<Bitmap> {
    public final SubsamplingScaleImageView imageView;
    /**
     * Receives lastHeight and lastWidth each time an image arrives.
     */
    public final ZoomableImageAdapter sizeHolder;

    public ZoomImageTarget(SubsamplingScaleImageView view, ZoomableImageAdapter zoomableImageAdapter, String str) {
        this.imageView = view;
        this.sizeHolder = zoomableImageAdapter;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> bVar) {
        // Tiling is disabled, so the whole bitmap is shown as a single image.
        ((SubsamplingScaleImageView) this.imageView.findViewById(ResourceIds.iv_zoom_image)).setMinimumDpi(80);
        ((SubsamplingScaleImageView) this.imageView.findViewById(ResourceIds.iv_zoom_image)).setPanLimit(1);
        ((SubsamplingScaleImageView) this.imageView.findViewById(ResourceIds.iv_zoom_image)).setImage(ImageSource.bitmap(bitmap).tilingDisabled());
        ZoomableImageAdapter zoomableImageAdapter = this.sizeHolder;
        SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) this.imageView.findViewById(ResourceIds.iv_zoom_image);
        // Read after setImage, so these give the view's laid-out size at that moment, not the
        // bitmap's. A view that has not been laid out yet gives 0.
        zoomableImageAdapter.lastHeight = subsamplingScaleImageView.getHeight();
        ZoomableImageAdapter zoomableImageAdapter2 = this.sizeHolder;
        SubsamplingScaleImageView subsamplingScaleImageView2 = (SubsamplingScaleImageView) this.imageView.findViewById(ResourceIds.iv_zoom_image);
        zoomableImageAdapter2.lastWidth = subsamplingScaleImageView2.getWidth();
    }

    /**
     * Clearing the load changes nothing on the view.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
