/*
 * Shows each brand as one TextView holding its brandName, both as the spinner's selected item and
 * as each drop-down row. The constructor's list goes to ArrayAdapter, which hands rows back
 * through getItem, and both view methods build their row the same way.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.dornetro.onlinestore.R
import com.dornetro.onlinestore.models.BrandVO

import java.util.ArrayList

class BrandDropDownAdapter(context: Context, typeList: List<BrandVO>) :
    ArrayAdapter<BrandVO>(
        context,
        R.layout.spinner_item,
        typeList
    ) {

    private var context = context
    /**
     * Set to typeList in init, but the view methods read rows through getItem, not through this
     * field.
     */
    @JvmField var brands: List<BrandVO> = ArrayList()

    init {
        this.context = context
        brands = typeList
    }

    /**
     * The suppressed ViewHolder check flags what this method does: it ignores convertView and
     * inflates a new spinner_item on every call.
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.spinner_item, parent, false)
        // The !! below throws a NullPointerException if the row at this position is null.
        val public = getItem(position)
        // The spinner item layout's root view is the TextView itself
        (view as TextView).text = public!!.brandName
        return view
    }

    override fun getDropDownView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.spinner_item, parent, false)
        val public = getItem(position)

        (view as TextView).text = public!!.brandName
        return view
    }
}
