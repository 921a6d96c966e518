/*
 * Binds product images as thumbnails from item_product_image and outlines the one at
 * selectedPosition in the primary colour, the others in white. Each bind loads the image with a
 * logo placeholder and attaches an ItemClickListener that holds the adapter, the holder and the
 * item.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.callbacks.ItemListener;

import com.google.android.material.card.MaterialCardView;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.ItemVO;

public final class ProductImageAdapter extends ItemAdapter {
    /**
     * Compared with the holder's layout position on bind; it defaults to 0, so the first thumbnail
     * is outlined until this changes and rows are rebound.
     */
    public int selectedPosition;

    public Context context;
    public final ItemListener listener;

    public ProductImageAdapter(Context context, ItemListener delegate) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.context = context;
        this.listener = delegate;
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, Object item, final int position) {
        ItemVO itemVO = (ItemVO) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The selected image gets a primary-coloured stroke, the others a white one.
        if (viewHolder.getLayoutPosition() == selectedPosition) {
            // Both branches set a stroke colour, so a reused view never keeps the outline from an
            // earlier bind.
            View itemView = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
            MaterialCardView cv_product_image = (MaterialCardView) itemView.findViewById(R.id.cv_product_image);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cv_product_image, "viewHolder.itemView.cv_product_image");
            cv_product_image.setStrokeColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            View itemView2 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView2, "viewHolder.itemView");
            MaterialCardView cv_product_image2 = (MaterialCardView) itemView2.findViewById(R.id.cv_product_image);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cv_product_image2, "viewHolder.itemView.cv_product_image");
            cv_product_image2.setStrokeColor(context.getResources().getColor(R.color.colorWhite));
        }

        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        // A null item makes checkNotNull throw a NullPointerException before any image is
        // requested.
        kotlin.jvm.internal.Intrinsics.checkNotNull(itemVO);
        // The placeholder logo shows until the URL loads; centerCrop fills the card and crops any
        // overflow.
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestManager.load(itemVO.getItemImageUrl()).placeholder(R.drawable.app_logo)).centerCrop();
        View itemView3 = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView3, "viewHolder.itemView");
        request.into((ImageView) itemView3.findViewById(R.id.iv_item));

        // The listener is rebuilt on each bind and captures the holder and the current item.
        View itemView4 = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView4, "viewHolder.itemView");
        ((MaterialCardView) itemView4.findViewById(R.id.cv_product_image)).setOnClickListener(new ItemClickListener(this, viewHolder, itemVO));
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false; the caller adds the thumbnail to viewGroup.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_product_image, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(cont…_image, viewGroup, false)");
        return inflate;
    }
}
