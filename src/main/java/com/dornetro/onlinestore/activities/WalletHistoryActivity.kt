/*
 * Shows the wallet history screen: a toolbar title, two date labels (from and to) and a list
 * backed by PointHistoryAdapter. Both labels start at today's date, and tapping either one opens a
 * DatePickerDialog whose chosen date is written back to that label and stored in fromDate or
 * toDate. Both pickers share one Calendar, which each pick overwrites. The cart action in the
 * options menu sends a signed-in user to a fresh MainActivity task and anyone else to sign-in.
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
import com.dornetro.onlinestore.R
import app.resource.ids.ResourceIds
import app.adapter.PointHistoryAdapter
import app.progress.SessionPrefs
import app.ui.listeners.BaseDialogActivity
import app.ui.listeners.WalletHistoryBackListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WalletHistoryActivity : BaseDialogActivity() ,View.OnClickListener {

    /**
     * year, month and day are read once in onCreate. Both pickers open on them, so a dialog always
     * starts at the day the screen was created, not at the last date picked.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0
    lateinit var adapter : PointHistoryAdapter
    private var cartBadge: TextView? = null
    /**
     * Shared by both pickers. Each pick overwrites only its date fields through set; the
     * time-of-day fields stay as they were when onCreate ran.
     */
    lateinit var calendar: Calendar

    /**
     * These stay null until the user picks a date, even though the labels already show today's
     * date from onCreate.
     */
    private var fromDate : String? =null
    private var toDate : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_history)

        val toolbarLayout = findViewById<Toolbar>(R.id.toolbarLayout)
        val tvTitle = toolbarLayout.findViewById<AppCompatTextView>(R.id.tv_page_title)

        setSupportActionBar(toolbarLayout)

        supportActionBar!!.setDisplayShowTitleEnabled(false);
        toolbarLayout.title = ""
        toolbarLayout.subtitle = ""
        tvTitle.text = resources.getString(R.string.wallet_history)

        // This must be assigned before any picker callback runs, because both callbacks write into
        // this lateinit field.
        calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Locale.US keeps the digits ASCII on any device locale. The pattern gives a four-digit
        // year followed by a two-digit month and a two-digit day, separated by slashes.
        val formatToServer = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        val now = formatToServer.format(calendar.time)

        findViewById<AppCompatTextView>(ResourceIds.tv_from_date).text =  now
        findViewById<AppCompatTextView>(ResourceIds.tv_to_date).text =  now

        findViewById<AppCompatTextView>(ResourceIds.tv_from_date).setOnClickListener(this)
        findViewById<AppCompatTextView>(ResourceIds.tv_to_date).setOnClickListener(this)


        // The adapter gets only the context here; no history rows are loaded in this class.
        adapter = PointHistoryAdapter(this)

        findViewById<RecyclerView>(ResourceIds.rv_wallet_history).layoutManager = LinearLayoutManager(this)
        // This tells RecyclerView that adapter changes never change its own size, so it can skip a
        // full relayout on updates.
        findViewById<RecyclerView>(ResourceIds.rv_wallet_history).setHasFixedSize(true)
        findViewById<RecyclerView>(ResourceIds.rv_wallet_history).adapter = this.adapter

        findViewById<Toolbar>(ResourceIds.toolbarLayout).setNavigationOnClickListener(WalletHistoryBackListener(this))

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.history_menu , menu)
        val cartMenu = menu.findItem(R.id.menu_cart_history)
        val actionView = cartMenu.actionView
        // The badge is made visible unconditionally, and its text is not set here.
        cartBadge = actionView.findViewById<View>(R.id.cart_badge) as TextView
        cartBadge!!.visibility = View.VISIBLE
        // A custom action view does not route its taps through the menu, so they are forwarded to
        // onOptionsItemSelected by hand.
        actionView.setOnClickListener{ onOptionsItemSelected(cartMenu) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            R.id.menu_cart_history ->{
                if(SessionPrefs.INSTANCE.getUser() != null){
                    val home = Intent(this, MainActivity::class.java)
                    home.putExtra("Shopping", "0")
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so MainActivity
                    // becomes the only activity; finish() then ends this one.
                    home.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(home)
                    finish()
                }else{
                    // When signed out, SignInActivity is pushed on top without finishing this
                    // screen, so Back returns here.
                    val home = Intent(this, SignInActivity::class.java)
                    startActivity(home)
                }
            }
        }
        // The super result is returned for every item, including the cart item handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
        // The safe call makes a null view match no branch, so nothing happens.
        when(v?.id){
            R.id.tv_from_date ->{
                val dialog = DatePickerDialog(this, object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(datePicker: DatePicker?, pickeryear: Int, pickerMonth: Int, pickerDay: Int) {
                        // pickerMonth is zero-based like Calendar's month, so it passes straight
                        // into set; formatting adds one, so month 0 prints as 01.
                        calendar.set(pickeryear, pickerMonth, pickerDay)
                        val outputDateFormat = "yyyy/MM/dd"
                        val simpleDateFormat = SimpleDateFormat(outputDateFormat, Locale.US)
                        val insertedDate = simpleDateFormat.format(calendar.getTime())
                        findViewById<AppCompatTextView>(ResourceIds.tv_from_date).text = insertedDate
                        fromDate = insertedDate
                    }
                }, year, month, day)
                dialog.show()
                // getButton returns the buttons only after show() has built the dialog's views, so
                // recolouring has to follow show().
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.colorPrimary))
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.colorPrimary))
            }

            R.id.tv_to_date ->{
                val dialog = DatePickerDialog(this, object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(datePicker: DatePicker?, pickerYear: Int, pickerMonth: Int, pickerDay: Int) {
                        // This overwrites the same calendar the from picker used; the earlier pick
                        // survives only as the fromDate string.
                        calendar.set(pickerYear, pickerMonth, pickerDay)
                        val outputDateFormat = "yyyy/MM/dd"
                        val simpleDateFormat = SimpleDateFormat(outputDateFormat, Locale.US)
                        val insertedDate = simpleDateFormat.format(calendar.getTime())
                        findViewById<AppCompatTextView>(ResourceIds.tv_to_date).text = insertedDate

                        toDate = insertedDate
                    }
                }, year, month, day)
                dialog.show()
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.colorPrimary))
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.colorPrimary))
            }
        }
    }



}
