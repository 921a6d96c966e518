package com.dornetro.onlinestore.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.resource.ids.ResourceIds;

/**
 * Writes a picked date to the from label and fromDate (mode 0) or the to label and toDate (mode
 * 1). The activity is held as Object and cast on use.
 */
public  final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final int mode;
    public final Object activity;

    @Override
    public final void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
        switch(mode) {
            case 0:
                // The picker's month is zero-based like Calendar.MONTH, so it passes straight in.
                // mMonth 11 formats as "12". Both modes write the one shared calendar.
                PastOrderActivity.getCalendar((PastOrderActivity) activity).set(mYear, mMonth, mDay);
                // Same pattern as the activity's labels, so loadPastOrders sends dates in the form
                // it first showed.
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
                throw null;
        }
    }

    public DateSetListener(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

}
