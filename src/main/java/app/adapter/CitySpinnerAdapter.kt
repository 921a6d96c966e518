/*
 * Shows cities in a spinner by putting each cityName into the root TextView of a freshly inflated
 * spinner_item. The list passed in is stored by ArrayAdapter and read back through getItem, both
 * for the selected item and for every drop-down row.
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
import com.dornetro.onlinestore.models.CityVO

import java.util.ArrayList

class CitySpinnerAdapter(context: Context, typeList: List<CityVO>) :
    ArrayAdapter<CityVO>(
        context,
        R.layout.spinner_item,
        typeList
    ) {

    private var context = context
    /**
     * This is public and mutable, and init sets it to typeList. Reassigning it does not change
     * what getItem returns.
     */
    var items: List<CityVO> = ArrayList()

    init {
        this.context = context
        items = typeList
    }

    /**
     * convertView goes unused because each call inflates a new row, which is why the ViewHolder
     * lint check is silenced here.
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.spinner_item, parent, false)
        val public = getItem(position)
        // The spinner item layout's root view is the TextView itself
        (view as TextView).text = public!!.cityName
        return view
    }

    override fun getDropDownView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.spinner_item, parent, false)
        // The !! on the next use throws if this entry is null.
        val public = getItem(position)

        (view as TextView).text = public!!.cityName
        return view
    }
}
