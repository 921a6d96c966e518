/*
 * Binds product summaries to item_product rows: favourite icon, optional discount badge with a
 * struck-through original price, name, image and price. alreadyWished and discount must be
 * non-null, because checkNotNull throws on null before anything is shown. Two
 * ProductItemClickListener instances go on each row, one on the whole row and one on the favourite
 * button, told apart by their first argument. The add-to-cart button is hidden on every bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.callbacks.ProductItemListener;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.ProductItemVO;

public final class ProductItemAdapter extends ItemAdapter {
    public Context context;
    /**
     * Not called in bindItem itself; the click listeners made there are handed this adapter.
     */
    public final ProductItemListener listener;

    public ProductItemAdapter(Context context, ProductItemListener delegate) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.context = context;
        this.listener = delegate;
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, Object item, final int position) {
        ProductItemVO productItemVO = (ProductItemVO) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        kotlin.jvm.internal.Intrinsics.checkNotNull(productItemVO);
        // Only the value 1 shows the filled favourite icon; 0 or any other value shows the empty
        // one.
        Integer alreadyWished = productItemVO.getAlreadyWished();
        kotlin.jvm.internal.Intrinsics.checkNotNull(alreadyWished);
        if (alreadyWished.intValue() == 1) {
            View itemView = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
            ((ImageButton) itemView.findViewById(R.id.iv_favourite)).setImageResource(R.drawable.ic_favourite);
        } else {
            View itemView2 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView2, "viewHolder.itemView");
            ((ImageButton) itemView2.findViewById(R.id.iv_favourite)).setImageResource(R.drawable.ic_not_favorite);
        }
        Double discount = productItemVO.getDiscount();
        kotlin.jvm.internal.Intrinsics.checkNotNull(discount);
        // A discount above 0.0 shows both the percent text and the original price; 0.0 or a
        // negative value hides both. Example: a discount of 15.0 shows getDiscountText() and the
        // struck original price beside getPriceDesc().
        if (discount.doubleValue() > 0.0) {
            View itemView3 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView3, "viewHolder.itemView");
            AppCompatTextView appCompatTextView = (AppCompatTextView) itemView3.findViewById(R.id.tv_discount_percent);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "viewHolder.itemView.tv_discount_percent");
            appCompatTextView.setVisibility(View.VISIBLE);
            View itemView4 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView4, "viewHolder.itemView");
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) itemView4.findViewById(R.id.tv_original_price);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "viewHolder.itemView.tv_original_price");
            appCompatTextView2.setVisibility(View.VISIBLE);
            View itemView5 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView5, "viewHolder.itemView");
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) itemView5.findViewById(R.id.tv_discount_percent);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "viewHolder.itemView.tv_discount_percent");

            appCompatTextView3.setText(productItemVO.getDiscountText());

            View itemView6 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView6, "viewHolder.itemView");
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) itemView6.findViewById(R.id.tv_original_price);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "viewHolder.itemView.tv_original_price");

            appCompatTextView4.setText(productItemVO.getOriginalPriceDesc());

            // Both lookups return the same view; the strike flag is ORed onto its current paint
            // flags, so any other flags stay set.
            View itemView7 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView7, "viewHolder.itemView");
            AppCompatTextView appCompatTextView5 = (AppCompatTextView) itemView7.findViewById(R.id.tv_original_price);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "viewHolder.itemView.tv_original_price");
            View itemView8 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView8, "viewHolder.itemView");
            AppCompatTextView appCompatTextView6 = (AppCompatTextView) itemView8.findViewById(R.id.tv_original_price);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView6, "viewHolder.itemView.tv_original_price");

            // 16 strikes through the original price.
            appCompatTextView5.setPaintFlags(appCompatTextView6.getPaintFlags() | 16);
        } else {

            // These views are hidden, not cleared, so a strike flag set by an earlier discounted
            // bind stays on the hidden original-price view.
            View itemView9 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView9, "viewHolder.itemView");
            AppCompatTextView appCompatTextView7 = (AppCompatTextView) itemView9.findViewById(R.id.tv_discount_percent);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView7, "viewHolder.itemView.tv_discount_percent");
            appCompatTextView7.setVisibility(View.GONE);
            View itemView10 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView10, "viewHolder.itemView");
            AppCompatTextView appCompatTextView8 = (AppCompatTextView) itemView10.findViewById(R.id.tv_original_price);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView8, "viewHolder.itemView.tv_original_price");
            appCompatTextView8.setVisibility(View.GONE);
        }
        View itemView11 = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView11, "viewHolder.itemView");
        AppCompatTextView appCompatTextView9 = (AppCompatTextView) itemView11.findViewById(R.id.tv_item_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView9, "viewHolder.itemView.tv_item_name");

        appCompatTextView9.setText(productItemVO.getProductName());

        // The placeholder logo shows until the product image URL loads; centerCrop fills the view
        // and crops any overflow.
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(productItemVO.getProductImageUrl()).placeholder(R.drawable.app_logo)).centerCrop();
        View imageItemView = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageItemView, "viewHolder.itemView");
        request.into((ImageView) imageItemView.findViewById(R.id.iv_item));

        View itemView12 = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView12, "viewHolder.itemView");
        TextView textView = (AppCompatTextView) itemView12.findViewById(R.id.tv_price);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "viewHolder.itemView.tv_price");

        // The text is set before the visibility check, so a null description still reaches
        // setText.
        textView.setText(productItemVO.getPriceDesc());

        // areEqual treats null as different from the empty string, so only an empty description
        // hides the price; null leaves it visible.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(productItemVO.getPriceDesc(), "")) {

            View itemView13 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView13, "viewHolder.itemView");
            TextView textView2 = (AppCompatTextView) itemView13.findViewById(R.id.tv_price);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "viewHolder.itemView.tv_price");
            textView2.setVisibility(View.VISIBLE);
        } else {

            View itemView14 = viewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView14, "viewHolder.itemView");
            TextView textView3 = (AppCompatTextView) itemView14.findViewById(R.id.tv_price);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "viewHolder.itemView.tv_price");
            textView3.setVisibility(View.GONE);
        }
        // Whole-row clicks use first argument 0; the favourite button below uses 1, with the same
        // adapter and item.
        viewHolder.itemView.setOnClickListener(new unnamed.ProductItemClickListener(0, this, productItemVO));
        View itemView15 = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView15, "viewHolder.itemView");
        // Hidden on every bind, so this adapter never shows the add-to-cart button.
        AppCompatTextView appCompatTextView10 = (AppCompatTextView) itemView15.findViewById(R.id.btn_add_to_cart);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView10, "viewHolder.itemView.btn_add_to_cart");
        appCompatTextView10.setVisibility(View.GONE);
        View itemView16 = viewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView16, "viewHolder.itemView");
        ((ImageButton) itemView16.findViewById(R.id.iv_favourite)).setOnClickListener(new unnamed.ProductItemClickListener(1, this, productItemVO));
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false, so the caller attaches the row to viewGroup.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_product, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(cont…roduct, viewGroup, false)");
        return inflate;
    }
}
