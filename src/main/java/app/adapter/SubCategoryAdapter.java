/*
 * Shows sub-categories as rows with a name and an image. Only the cl_sub_category container gets a
 * click handler, not the whole row. That handler is a SubCategoryClickListener, which reports the
 * row's SubCategoryVO to the listener given to the constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource.ids.ResourceIds;
import app.callbacks.SubCategoryListener;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.SubCategoryVO;

public final class SubCategoryAdapter extends ItemAdapter {
    /**
     * Held for the Glide call in bindItem.
     */
    public Context context;
    public final SubCategoryListener listener;

    public SubCategoryAdapter(Context context, SubCategoryListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, Object item, int position) {
        // Assumes each item is a SubCategoryVO. The click handler is replaced on every bind, so a
        // reused row reports its current sub-category.
        SubCategoryVO subCategoryVO = (SubCategoryVO) item;
        
        ((AppCompatTextView) viewHolder.itemView.findViewById(ResourceIds.tv_sub_category_name))
                .setText(subCategoryVO.getName());
        ((ConstraintLayout) viewHolder.itemView.findViewById(ResourceIds.cl_sub_category))
                .setOnClickListener(new SubCategoryClickListener(this, subCategoryVO));
        // app_logo is used only when the image load fails, and centerCrop fills the view.
        com.bumptech.glide.Glide.with(context)
                .load(subCategoryVO.getImageURL())
                .error(R.drawable.app_logo)
                .centerCrop()
                .into((AppCompatImageView) viewHolder.itemView.findViewById(ResourceIds.iv_sub_category));
    }


    /**
     * Inflates item_sub_category with attachToRoot false, so the caller adds the row.
     */
    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_sub_category, viewGroup, false);
    }
}
