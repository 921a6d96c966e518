/*
 * Fills each home category cell from a CategoryVO: the name goes into a text view and Glide loads
 * the image. A click listener set at bind time passes the category and its adapter position to the
 * CategoryListener. createItemView inflates the cell and bindItem fills it; both override
 * ItemAdapter hooks.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.CategoryListener;

import com.bumptech.glide.Glide;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.CategoryVO;

/**
 * The home screen's category grid: each category's image and name. A tap reports the category to
 * the listener; unlike CategoryAdapter, no row is selected or reported on its own.
 */
public final class CategoryAdapter2 extends ItemAdapter<CategoryVO> {
    public final CategoryListener listener;

    public CategoryAdapter2(Context context, CategoryListener delegate) {
        super(context);
        this.listener = delegate;
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int i) {
        return LayoutInflater.from(context).inflate(R.layout.item_home_category, viewGroup, false);
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, CategoryVO categoryVO, int position) {
        ((TextView) viewHolder.itemView.findViewById(R.id.tv_category_name)).setText(categoryVO.getCategoryName());
        // A failed load shows the app logo, and centerCrop fills the cell and crops whatever
        // overflows.
        Glide.with(this.context).load(categoryVO.getCategoryImageUrl()).error(R.drawable.app_logo).centerCrop()
                .into((ImageView) viewHolder.itemView.findViewById(R.id.iv_category));
        // The listener is replaced on every bind, so a recycled cell reports the category and the
        // position captured at its latest bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CategoryAdapter2.this.listener.onCategorySelected(categoryVO, position);
            }
        });
    }
}
