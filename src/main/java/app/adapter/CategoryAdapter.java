/*
 * Shows categories as tiles from item_main_category; the selected tile gets a visible
 * primary-coloured bottom indicator and a white background, and the others get a hidden indicator
 * and a grey background. Selection comes from two shared fields. pendingCategoryId picks a tile by
 * category id when that tile is bound. selectedPosition is set by CategorySelectListener on click,
 * just before it calls notifyDataSetChanged. The listener hears of a selection from the click for
 * positions above 0, or from bind for a pending match or for position 0.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.CategoryListener;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.CategoryVO;

public final class CategoryAdapter extends ItemAdapter {
    public Context context;
    public CategoryListener listener;
    /**
     * A positive value selects the category with that id on its next bind and is then reset to 0;
     * 0 or below leaves selection to selectedPosition.
     */
    public int pendingCategoryId;
    /**
     * Defaults to 0, so unless a pending id is set the first tile is highlighted and reported to
     * the listener when it is first bound.
     */
    public int selectedPosition;

    public CategoryAdapter(Context context, CategoryListener delegate) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.context = context;
        this.listener = delegate;
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, Object item, int position) {
        CategoryVO categoryVO = (CategoryVO) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        TextView textView = (TextView) itemView.findViewById(R.id.tv_category_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "viewHolder.itemView.tv_category_name");
        kotlin.jvm.internal.Intrinsics.checkNotNull(categoryVO);

        textView.setText(categoryVO.getCategoryName());

        // error() rather than placeholder(): nothing shows while the image loads, and the app logo
        // appears only if the load fails.
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(categoryVO.getCategoryImageUrl()).error(R.drawable.app_logo)).centerCrop();
        View imageItemView = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageItemView, "viewHolder.itemView");
        request.into((ImageView) imageItemView.findViewById(R.id.iv_category));

        // A new click listener captures this bind's position and category.
        View itemView2 = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView2, "viewHolder.itemView");
        ((ConstraintLayout) itemView2.findViewById(R.id.cl_main_category)).setOnClickListener(new CategorySelectListener(this, position, categoryVO));
        // A pending category id takes precedence over the selected position and is cleared once matched.
        if (this.pendingCategoryId > 0) {
            // A null category id never matches, so that row falls to the grey branch.
            Integer categoryId = categoryVO.getCategoryId();
            int i = this.pendingCategoryId;
            if (categoryId != null && categoryId.intValue() == i) {
                // The listener is notified from bind here, before the row is styled.
                this.listener.onCategorySelected(categoryVO, position);

                View itemView3 = viewHolder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView3, "viewHolder.itemView");
                View findViewById = itemView3.findViewById(R.id.bottom_indicator);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "viewHolder.itemView.bottom_indicator");
                findViewById.setVisibility(View.VISIBLE);

                View itemView4 = viewHolder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView4, "viewHolder.itemView");
                View findViewById2 = itemView4.findViewById(R.id.bottom_indicator);
                findViewById2.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.colorPrimary));

                View itemView5 = viewHolder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView5, "viewHolder.itemView");
                ((ConstraintLayout) itemView5.findViewById(R.id.cl_main_category)).setBackgroundColor(this.context.getResources().getColor(R.color.colorWhite));
                // Cleared inside bind, so rows bound after the match fall through to
                // selectedPosition. selectedPosition is moved to this position, so the next
                // full rebind keeps highlighting this row.
                this.selectedPosition = position;
                this.pendingCategoryId = 0;
            } else {
                // While a pending id is set, each row that doesn't match is greyed, even the one
                // at selectedPosition.
                View itemView6 = viewHolder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView6, "viewHolder.itemView");
                View findViewById3 = itemView6.findViewById(R.id.bottom_indicator);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "viewHolder.itemView.bottom_indicator");
                findViewById3.setVisibility(View.GONE);

                View itemView7 = viewHolder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView7, "viewHolder.itemView");
                ((ConstraintLayout) itemView7.findViewById(R.id.cl_main_category)).setBackgroundColor(this.context.getResources().getColor(R.color.greyCardColor));
            }
        } else {
            // Compares the holder's layout position, while CategorySelectListener stores the
            // position that was passed to bind.
            if (viewHolder.getLayoutPosition() == this.selectedPosition) {
                // Position 0 is reported here instead of on click. CategorySelectListener skips
                // the listener for 0 but calls notifyDataSetChanged, and the rebind of row 0 then
                // reports it. Since 0 is the default, this also fires on first bind and on each
                // rebind while row 0 stays selected.
                if (this.selectedPosition == 0) {
                    this.listener.onCategorySelected(categoryVO, position);
                }
                View itemView8 = viewHolder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView8, "viewHolder.itemView");
                View findViewById4 = itemView8.findViewById(R.id.bottom_indicator);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "viewHolder.itemView.bottom_indicator");
                findViewById4.setVisibility(View.VISIBLE);

                View itemView9 = viewHolder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView9, "viewHolder.itemView");

                View findViewById5 = itemView9.findViewById(R.id.bottom_indicator);
                findViewById5.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.colorPrimary));

                View itemView10 = viewHolder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView10, "viewHolder.itemView");
                ((ConstraintLayout) itemView10.findViewById(R.id.cl_main_category)).setBackgroundColor(this.context.getResources().getColor(R.color.colorWhite));
                // Returning here skips the grey styling below.
                return;
            }

            View itemView11 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView11, "viewHolder.itemView");
            View findViewById6 = itemView11.findViewById(R.id.bottom_indicator);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, "viewHolder.itemView.bottom_indicator");
            findViewById6.setVisibility(View.GONE);

            View itemView12 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView12, "viewHolder.itemView");
            ((ConstraintLayout) itemView12.findViewById(R.id.cl_main_category)).setBackgroundColor(this.context.getResources().getColor(R.color.greyCardColor));
        }
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false, so the caller attaches the inflated tile to viewGroup.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_main_category, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(cont…tegory, viewGroup, false)");
        return inflate;
    }
}
