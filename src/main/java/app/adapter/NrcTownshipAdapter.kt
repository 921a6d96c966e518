package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.dornetro.onlinestore.R
import com.dornetro.onlinestore.models.NRCTownshipListVO

import java.util.ArrayList

/**
 * Shows each NRC township by its nrcName in both the closed spinner and its dropdown, using the
 * single spinner_item layout for both. It starts empty; setItems fills it.
 */
class NrcTownshipAdapter(context: Context) :
    ArrayAdapter<NRCTownshipListVO>(
        context,
        R.layout.spinner_item
    ) {

    private var context = context
    @JvmField
    var items: List<NRCTownshipListVO> = ArrayList()

    init {
        this.context = context
    }

    /**
     * Replaces the listed townships; items holds the same entries as the rows shown.
     */
    fun setItems(list: List<NRCTownshipListVO>) {
        items = list
        clear()
        addAll(list)
    }

    /**
     * Each call inflates a new row instead of reusing convertView, hence the ViewHolder lint
     * suppression.
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.spinner_item, parent, false)
        // A null entry at this position throws on the !! below.
        val public = getItem(position)
        // The spinner item layout's root view is the TextView itself
        (view as TextView).text = public!!.nrcName
        return view
    }

    override fun getDropDownView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.spinner_item, parent, false)
        val public = getItem(position)

        (view as TextView).text = public!!.nrcName
        return view
    }
}
