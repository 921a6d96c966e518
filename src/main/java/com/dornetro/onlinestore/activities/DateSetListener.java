package com.dornetro.onlinestore.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import app.resource.ids.ResourceIds;

import java.text.SimpleDateFormat;
import java.util.Locale;

// value 0 sets the "from" date, value 1 the "to" date of the target activity
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final int value;
    public final Object target;

    /**
     * target must be an ActiveOrderActivity; it is cast on every date set.
     */
    public DateSetListener(int value, Object target) {
        this.value = value;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        String date;
        switch (this.value) {
            case 0:
                ActiveOrderActivity.getCalendar((ActiveOrderActivity) this.target).set(year, month, dayOfMonth);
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
                // Any value other than 0 or 1 ends in a NullPointerException.
                throw null;
        }
    }
}
