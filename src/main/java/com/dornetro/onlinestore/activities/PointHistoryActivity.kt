/*
 * Shows a point-history list with a from/to date range picked through date dialogs, plus a toolbar
 * cart action that leads to the main screen or to sign-in. onCreate fills both date labels with
 * today's date and attaches the list adapter. Tapping a label opens a DatePickerDialog, and its
 * DateSetListener writes the chosen date back into that label and into fromDate or toDate. Both
 * listeners share the activity's single calendar, so it is left on whichever date was picked last.
 * fromDate and toDate stay null until a date is actually picked, even though the labels already
 * show today.
 */
package com.dornetro.onlinestore.activities

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PointHistoryAdapter2
import app.progress.SessionPrefs
import app.ui.listeners.BaseDialogActivity
import app.ui.listeners.PointHistoryBackListener
import com.dornetro.onlinestore.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PointHistoryActivity : BaseDialogActivity(), View.OnClickListener {
    private lateinit var calendar: Calendar
    /**
     * These are seeded once in onCreate and onDateSet never changes them, so every picker opens on
     * the current date rather than the last one chosen. The month is zero-based, as Calendar
     * returns it, which is also what DatePickerDialog expects.
     */
    var year = 0
    var month = 0
    var day = 0
    var fromDate: String? = null
    var toDate: String? = null
    private var cartBadge: TextView? = null
    lateinit var adapter: PointHistoryAdapter2
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_from_date -> {
                val datePickerDialog =
                    DatePickerDialog(this, DateSetListener(0, this), year, month, day)
                datePickerDialog.show()
                // getButton only returns the buttons once show() has built the dialog, so the
                // recolouring has to come after show.
                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.colorPrimary))
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.colorPrimary))

            }
            R.id.tv_to_date -> {
                val datePickerDialog =
                    DatePickerDialog(this, DateSetListener(1, this), year, month, day)
                datePickerDialog.show()
                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.colorPrimary))
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.colorPrimary))

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_history)
        val toolbar: Toolbar = findViewById(R.id.toolbarLayout)
        val page_title = toolbar.findViewById<AppCompatTextView>(R.id.tv_page_title)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar.title = ""
        toolbar.subtitle = ""
        page_title.text = resources.getString(R.string.point_history)
        calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
        // Locale.US keeps the digits ASCII whatever the device locale is; a zero-based month index
        // of 2 prints as 03 because the MM field counts from one.
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        val currentDate = dateFormat.format(calendar.time)
        findViewById<AppCompatTextView>(R.id.tv_from_date).text = currentDate
        findViewById<AppCompatTextView>(R.id.tv_to_date).text = currentDate
        findViewById<AppCompatTextView>(R.id.tv_from_date).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_to_date).setOnClickListener(this)
        adapter = PointHistoryAdapter2(this)
        findViewById<RecyclerView>(R.id.rv_point_history).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_point_history).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_point_history).adapter = adapter
        findViewById<Toolbar>(R.id.toolbarLayout).setNavigationOnClickListener(
            PointHistoryBackListener(this)
        )

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.history_menu, menu)
        val item = menu.findItem(R.id.menu_cart_history)
        // The item uses a custom action view, which takes taps itself instead of passing them to
        // onOptionsItemSelected, so the click listener below forwards them by hand.
        val menuActionView: View = item.actionView
        cartBadge = menuActionView.findViewById<View>(R.id.cart_badge) as TextView
        cartBadge!!.visibility = View.VISIBLE
        menuActionView.setOnClickListener { view: View? -> onOptionsItemSelected(item) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemID = item.itemId
        when (itemID) {
            R.id.menu_cart_history -> {
                // A stored user means the user is signed in. The main screen then opens with extra
                // Shopping = "0" in a fresh task, CLEAR_TASK drops the whole back stack, and this
                // activity finishes. With no user, sign-in opens on top and this screen stays.
                val user = SessionPrefs.INSTANCE.getUser()
                if (user != null) {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("Shopping", "0")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                } else startActivity(Intent(this, SignInActivity::class.java))
            }
        }
        // The superclass result is returned whether or not the cart item was handled.
        return super.onOptionsItemSelected(item)
    }

    // which: 0 sets the "from" date, 1 sets the "to" date
    private class DateSetListener(val which: Int, val activity: PointHistoryActivity) :
        DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

            // which picks the target: 0 updates the from label and fromDate, 1 updates the to
            // label and toDate, and any other value throws.
            when (which) {
                0 -> {
                    // This writes into the shared calendar, so the calendar holds whichever date
                    // was set last, from or to.
                    activity.calendar.set(year, month, dayOfMonth)
                    val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
                    val currentDate = dateFormat.format(activity.calendar.time)
                    activity.findViewById<AppCompatTextView>(R.id.tv_from_date).text = currentDate
                    activity.fromDate = currentDate

                }
                1 -> {
                    activity.calendar.set(year, month, dayOfMonth)
                    val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
                    val currentDate = dateFormat.format(activity.calendar.time)
                    activity.findViewById<AppCompatTextView>(R.id.tv_to_date).text = currentDate
                    activity.toDate = currentDate
                }
                else -> {
                    throw  NullPointerException()
                }
            }
        }

    }
}
