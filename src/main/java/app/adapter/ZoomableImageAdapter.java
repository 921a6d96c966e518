/*
 * Shows zoomable images from URL strings. Each row loads its URL through Glide as a Bitmap into a
 * ZoomImageTarget bound to the SubsamplingScaleImageView. A swipe overlay view gets a
 * SwipeGestureListener, which calls the RefreshListener on a downward swipe.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resource.ids.ResourceIds;
import app.callbacks.RefreshListener;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dornetro.onlinestore.R;

public final class ZoomableImageAdapter extends ItemAdapter {

    public Context context;
    public RefreshListener delegate;
    public int lastHeight;
    public int lastWidth;
    public ZoomableImageAdapter(Context context, RefreshListener delegate) {
        super(context);
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup,
                               int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_zoomable_image, viewGroup, false);
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, Object data, int position) {
        String url = (String) data;
        SubsamplingScaleImageView zoomView = (SubsamplingScaleImageView) viewHolder.itemView.findViewById(ResourceIds.iv_zoom_image);
        // The image is requested as a Bitmap for a ZoomImageTarget.
        Object previousTarget = zoomView.getTag();
        // A recycled view may still have a load in flight for its previous URL. Clearing the
        // target kept in the tag cancels that load, so the old bitmap cannot land on the new row.
        if (previousTarget instanceof ZoomImageTarget) {
            com.bumptech.glide.Glide.with(zoomView).clear((ZoomImageTarget) previousTarget);
        }
        ZoomImageTarget target = new ZoomImageTarget(zoomView, this, url);
        // The tag keeps the target so the next bind of this view can find and clear it.
        zoomView.setTag(target);
        com.bumptech.glide.Glide.with(zoomView).asBitmap().load(url).into(target);

        viewHolder.itemView.<View>findViewById(ResourceIds.v_swipe).setOnTouchListener(new SwipeGestureListener(this, this.context));
    }

}
