/*
 * Shows promotion products as fixed-width cards. The screen width is measured once at
 * construction, each new card is sized from it, and each bind fills the name, prices, discount
 * badge, wishlist icon and image. A tap on the whole card or on the heart icon goes to
 * WishlistToggleClickListener with code 0 or 1, along with this adapter and the product.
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
import unnamed.WishlistToggleClickListener
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_home_promotion.view.*

class PromotionProductAdapter(context: Context, delegate: ProductListener)
    : ItemAdapter<ProductVO>(context) {
    val context: Context
    val metrics: DisplayMetrics
    @JvmField val delegate: ProductListener

    init {
        this.context = context
        this.delegate = delegate

        metrics = DisplayMetrics()
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        val windowmanager =  (context as Activity).windowManager
        val d = windowmanager.defaultDisplay
        d.getMetrics(metrics)
    }

    override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_home_promotion, parent, false)

        // Card width is the screen width divided by 2.6 and truncated, so 1080 px gives 415 px and
        // about 2.6 cards fit across one screen width.
        view.layoutParams.width = (metrics.widthPixels / 2.6).toInt()
        view.requestLayout()
        return view
    }

    override fun bindItem(holder: ItemViewHolder, vo: ProductVO?, position: Int) {
        // alreadyWished must not be null. Only the value 1 shows the filled heart; every other
        // value shows the empty one.
        if (vo!!.alreadyWished!! == 1) {
            holder.itemView.iv_favourite.setImageResource(R.drawable.ic_favourite)
        } else {
            holder.itemView.iv_favourite.setImageResource(R.drawable.ic_not_favorite)
        }
        holder.itemView.tv_item_name.text = vo.name
        // discount must not be null. Visibility is set in both branches, so the result never
        // depends on the view's earlier state, and a discount of 0.0 or less hides the badge and
        // the old price.
        if (vo.discount!! > 0.0) {
            holder.itemView.tv_discount_percent.visibility = View.VISIBLE
            holder.itemView.tv_original_price.visibility = View.VISIBLE
            holder.itemView.tv_original_price.text = vo.discountText
            holder.itemView.tv_original_price.text = vo.originalPriceDesc
            holder.itemView.tv_original_price.paintFlags =
                holder.itemView.tv_original_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.itemView.tv_discount_percent.visibility = View.GONE
            holder.itemView.tv_original_price.visibility = View.GONE
        }

        val builder = Glide.with(context)
            .load(vo.imageUrl)
            .placeholder(R.drawable.app_logo)
            .centerCrop()
        builder.into(holder.itemView.iv_item)


        // These lines run for every product. When the badge and old price are GONE, their text is
        // still set but not shown, and OR-ing the strike-through flag a second time leaves it
        // unchanged.
        holder.itemView.tv_discount_percent.text = vo.discountText
        holder.itemView.tv_price.text = vo.priceDesc
        holder.itemView.tv_original_price.text = vo.originalPriceDesc
        holder.itemView.tv_original_price.paintFlags = holder.itemView.tv_original_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.itemView.setOnClickListener(WishlistToggleClickListener(0, this, vo))
        holder.itemView.iv_favourite.setOnClickListener(WishlistToggleClickListener(1, this, vo))
    }
}
