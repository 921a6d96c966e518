// Stand-in for the Kotlin Android Extensions plugin's kotlinx.android.synthetic accessors of
// layout item_home_promotion: the plugin is not served for the Kotlin this build uses.
package kotlinx.android.synthetic.main.item_home_promotion.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.dornetro.onlinestore.R

// The views of item_home_promotion that PromotionProductAdapter reads from a row's itemView.
val View.iv_favourite: ImageButton get() = findViewById<ImageButton>(R.id.iv_favourite)
val View.tv_item_name: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tv_item_name)
val View.tv_discount_percent: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tv_discount_percent)
val View.tv_original_price: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tv_original_price)
val View.iv_item: ImageView get() = findViewById<ImageView>(R.id.iv_item)
val View.tv_price: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tv_price)
