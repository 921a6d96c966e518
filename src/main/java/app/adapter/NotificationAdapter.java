/*
 * Lists notifications, one inflated row per NotificationVO, showing an image, title, short
 * description, date and an unread dot. Each bind attaches a NotificationClickListener, which
 * passes the row's notification to the listener given to the constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ResourceIds;
import app.callbacks.NotificationListener;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.NotificationVO;

public final class NotificationAdapter extends ItemAdapter {
    public final NotificationListener listener;

    public NotificationAdapter(Context context, NotificationListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, Object item, int position) {
        // Assumes every item is a NotificationVO, and a ClassCastException follows otherwise.
        NotificationVO notificationVO = (NotificationVO) item;
        
        // Takes the Context from the row view instead of keeping it in a field, so the Glide load
        // follows the row's own context.
        Context context = viewHolder.itemView.getContext();

        // app_logo is used only when the load fails. No placeholder is set, so nothing stands in
        // while the image is loading.
        com.bumptech.glide.Glide.with(context)
                .load(notificationVO.getNotiImgage())
                .error(R.drawable.app_logo)
                .centerCrop()
                .into((AppCompatImageView) viewHolder.itemView.findViewById(ResourceIds.iv_notification));
        // The dot is visible only for unread notifications. Both branches set visibility so a
        // recycled row does not keep an earlier state.
        if (notificationVO.isReadStatus()) {
            ((AppCompatImageView) viewHolder.itemView.findViewById(ResourceIds.img_seen_circle))
                    .setVisibility(View.GONE);
        } else {
            ((AppCompatImageView) viewHolder.itemView.findViewById(ResourceIds.img_seen_circle))
                    .setVisibility(View.VISIBLE);
        }
        ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_notification_name))
                .setText(notificationVO.getTitle());
        ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_notification_description))
                .setText(notificationVO.getShortDescription());
        ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_notification_date))
                .setText(notificationVO.getNotiDateTime());

        // Replaced on every bind, so a reused row reports the notification it now shows.
        viewHolder.itemView.setOnClickListener(new NotificationClickListener(this, notificationVO));
    }


    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_notification, viewGroup, false);
    }
}
