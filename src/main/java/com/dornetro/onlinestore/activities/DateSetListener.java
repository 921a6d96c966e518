/*
 * Applies a date picked in a DatePickerDialog to one of two order-list screens. It sets the date
 * on that screen's shared Calendar, formats it, writes it to the matching label and stores the
 * text in fromDate or toDate. The runtime type of the target decides which screen's getters and
 * which date pattern are used.
 */
package com.dornetro.onlinestore.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ResourceIds;

import java.text.SimpleDateFormat;
import java.util.Locale;

// value 0 sets the "from" date, value 1 the "to" date of the target activity
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final int value;
    public final Object target;

    /**
     * target must be an ActiveOrderActivity or a PastOrderActivity; it is cast on every date set.
     */
    public DateSetListener(int value, Object target) {
        this.value = value;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        String date;
        // PastOrderActivity's labels take dd/MM/yyyy, ActiveOrderActivity's below yyyy/MM/dd.
        if (this.target instanceof PastOrderActivity) {
            onPastOrderDateSet(picker, year, month, dayOfMonth);
            return;
        }
        // Any target that is not a PastOrderActivity is cast to ActiveOrderActivity, so a target
        // of another type throws a ClassCastException here.
        switch (this.value) {
            case 0:
                // Calendar.set changes only the date fields and keeps the time of day. The earlier
                // date held by the shared Calendar survives only in the label and the string
                // field.
                ActiveOrderActivity.getCalendar((ActiveOrderActivity) this.target).set(year, month, dayOfMonth);
                // The picker passes a zero-based month, so month index 11 with day 3 formats as
                // year/12/03.
                date = (new SimpleDateFormat("yyyy/MM/dd", Locale.US)).format(ActiveOrderActivity.getCalendar((ActiveOrderActivity) this.target).getTime());
                TextView fromDateView = (TextView) ((ActiveOrderActivity) this.target).getCachedView(ResourceIds.tv_from_date);
                fromDateView.setText(date);
                ((ActiveOrderActivity) this.target).fromDate = date;
                return;

            case 1:
                ActiveOrderActivity.getCalendar((ActiveOrderActivity) this.target).set(year, month, dayOfMonth);
                date = (new SimpleDateFormat("yyyy/MM/dd", Locale.US)).format(ActiveOrderActivity.getCalendar((ActiveOrderActivity) this.target).getTime());
                TextView toDateView = (TextView) ((ActiveOrderActivity) this.target).getCachedView(ResourceIds.tv_to_date);
                toDateView.setText(date);
                ((ActiveOrderActivity) this.target).toDate = date;
                return;

            default:
                // throw null raises a NullPointerException, so any mode other than 0 or 1 fails
                // here.
                throw null;
        }
    }

    /**
     * Writes a picked date to the from label and fromDate (mode 0) or the to label and toDate
     * (mode 1) of a PastOrderActivity.
     */
    public final void onPastOrderDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
        int mode = this.value;
        Object activity = this.target;
        switch(mode) {
            case 0:
                PastOrderActivity.getCalendar((PastOrderActivity) activity).set(mYear, mMonth, mDay);
                // Day-first pattern: month index 11 with day 3 formats as 03/12/ followed by the
                // year.
                SimpleDateFormat dateformatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                String date = dateformatter.format(PastOrderActivity.getCalendar((PastOrderActivity) activity).getTime());
                ((AppCompatTextView) ((PastOrderActivity) activity).getCachedView(ResourceIds.tv_from_date)).setText(date);
                ((PastOrderActivity) activity).fromDate = date;

                break;
            case 1:

                PastOrderActivity.getCalendar((PastOrderActivity) activity).set(mYear, mMonth, mDay);
                SimpleDateFormat dateformatter1 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                String date1 = dateformatter1.format(PastOrderActivity.getCalendar((PastOrderActivity) activity).getTime());
                ((AppCompatTextView) ((PastOrderActivity) activity).getCachedView(ResourceIds.tv_to_date)).setText(date1);
                ((PastOrderActivity) activity).toDate = date1;
                break;
            default:
                // As in onDateSet, any mode other than 0 or 1 ends in a NullPointerException.
                throw null;
        }
    }
}
