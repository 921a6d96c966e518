/*
 * Shows products as small fixed-width cards with name, price, optional discount badge and
 * struck-through old price, image, wishlist icon and an add-to-cart button. Screen metrics are
 * read once in init and used to size every card created later. Each bind attaches
 * ProductListClickListener, with this adapter and the item, to three targets.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.callbacks.ProductListener
import com.dornetro.onlinestore.R
import com.dornetro.onlinestore.models.ProductVO
import unnamed.ProductListClickListener
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_product_small.view.*

class SmallProductAdapter(context: Context, delegate: ProductListener)
    : ItemAdapter<ProductVO>(context) {
    val context: Context
    val metrics: DisplayMetrics
    @JvmField val delegate: ProductListener

    init {
        this.context = context
        this.delegate = delegate
        metrics = DisplayMetrics()
        // This cast throws ClassCastException unless the adapter is built with an Activity.
        val windowmanager =  (context as Activity).windowManager
        val d = windowmanager.defaultDisplay
        d.getMetrics(metrics)
    }

    override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_product_small, parent, false)
        // The width is widthPixels / 2.6, truncated; a 720 px screen gives 276 px per card.
        view.layoutParams.width = ((metrics.widthPixels) / 2.6).toInt();
        view.requestLayout()
        return view
    }

    override fun bindItem(holder: ItemViewHolder, item: ProductVO?, position: Int) {
        // alreadyWished must be non-null, and only 1 shows the filled heart icon.
        if (item!!.alreadyWished!! == 1) {
            holder.itemView.iv_favourite.setImageResource(R.drawable.ic_favourite)
        } else {
            holder.itemView.iv_favourite.setImageResource(R.drawable.ic_not_favorite)
        }
        holder.itemView.tv_item_name.text = item.name

        // discount must be non-null. Values above 0.0 show the badge and the struck-through
        // original price, and anything else sets both to GONE, so each bind decides visibility
        // afresh.
        if (item.discount!! > 0.0) {
            holder.itemView.tv_discount_percent.visibility = View.VISIBLE
            holder.itemView.tv_original_price.visibility = View.VISIBLE
            holder.itemView.tv_discount_percent.text = item.discountText
            holder.itemView.tv_original_price.text = item.originalPriceDesc
            holder.itemView.tv_original_price.paintFlags =
                holder.itemView.tv_original_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.itemView.tv_discount_percent.visibility = View.GONE
            holder.itemView.tv_original_price.visibility = View.GONE
        }
        val builder = Glide.with(context)
            .load(item.imageUrl)
            .placeholder(R.drawable.app_logo)
            .centerCrop()
        builder.into(holder.itemView.iv_item)

        holder.itemView.tv_price.text = item.priceDesc

        // The codes tell the listener which target was tapped: 0 for the card container, 1 for
        // add-to-cart, 2 for the heart icon.
        holder.itemView.cv_product_small_container.setOnClickListener(
            ProductListClickListener(0, this, item))
        holder.itemView.btn_add_to_cart.setOnClickListener(
            ProductListClickListener(1, this, item))
        holder.itemView.iv_favourite.setOnClickListener(ProductListClickListener(2, this, item))

    }

}
