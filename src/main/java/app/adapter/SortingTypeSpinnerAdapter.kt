/*
 * Adapts a list of SortingTypeVO for a Spinner. The list goes to ArrayAdapter with the
 * spinner_item layout and is also kept in childList. The closed view and each dropdown row are
 * both a freshly inflated spinner_item whose root TextView shows the entry's description. Entries
 * are read through getItem, so childList plays no part in rendering.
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
import com.dornetro.onlinestore.models.SortingTypeVO

import java.util.ArrayList

/**
 * Shows each sorting type by description in both the closed spinner and its dropdown, using the
 * single spinner_item layout for both.
 */
class SortingTypeSpinnerAdapter(context: Context, typeList: List<SortingTypeVO>) :
    ArrayAdapter<SortingTypeVO>(
        context,
        R.layout.spinner_item,
        typeList
    ) {

    private var context = context
    @JvmField var childList: List<SortingTypeVO> = ArrayList()

    init {
        this.context = context
        childList = typeList
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        // convertView is ignored, so every call inflates a new row, which is why the ViewHolder
        // lint warning is suppressed.
        val view = inflater.inflate(R.layout.spinner_item, parent, false)
        // A null entry at this position makes the !! below throw NullPointerException.
        val public = getItem(position)
        (view as TextView).text = public!!.description
        return view
    }

    override fun getDropDownView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {

        val inflater = LayoutInflater.from(context)
        // The dropdown row repeats getView's layout and text; changing only one of them makes the
        // closed spinner and its list show different labels.
        val view = inflater.inflate(R.layout.spinner_item, parent, false)
        val public = getItem(position)

        (view as TextView).text = public!!.description
        return view
    }
}
