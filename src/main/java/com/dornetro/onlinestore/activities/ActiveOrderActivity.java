/*
 * Lists the user's active orders and lets them pick from and to dates. onCreate sets both date
 * labels to today, starts fetchActiveOrders and attaches the RecyclerView adapter.
 * fetchActiveOrders enqueues a Retrofit call handled by ActiveOrderCallback, and the
 * ActiveOrderView methods shown here each dismiss the loading dialog first. On success the error
 * layout gives way to the list. A network or server error hides the list and shows the error
 * panel, and an invalid session shows a dialog. DateSetListener changes the date labels through
 * the shared Calendar and the fromDate and toDate fields.
 */
package com.dornetro.onlinestore.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.ids.ResourceIds;
import app.adapter.ActiveOrderAdapter;
import app.callbacks.ActiveOrderListener;
import app.network.callback.ActiveOrderCallback;
import app.network.callback.ActiveOrderViewModel;
import app.network.headers.HeaderInterceptor;
import app.progress.LoadingDialog;
import app.ui.listeners.ActiveOrderClickListener;
import app.ui.listeners.BaseDialogActivity;
import app.view.contract.ActiveOrderView;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.ActiveOrderVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.response.ActiveOrderBody;
import com.dornetro.onlinestore.network.response.ActiveOrderResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ActiveOrderActivity extends BaseDialogActivity implements ActiveOrderListener, View.OnClickListener, ActiveOrderView {


    public ActiveOrderViewModel mViewModel;
    public ActiveOrderAdapter mActiveOrderAdapter;
    /**
     * A single Calendar is shared by both date pickers through getCalendar, so picking either date
     * overwrites it.
     */
    public Calendar c;
    /**
     * Captured once in onCreate; both pickers always open on that date, not on the last date
     * picked.
     */
    public int year;
    public int month;
    public int dayOfMonth;
    /**
     * Null until a date is picked; only DateSetListener assigns them.
     */
    public String fromDate, toDate;
    public HashMap<Integer, View> viewCache;

    // Entry points for the listeners declared outside this class
    public static final void reload(ActiveOrderActivity activity) {
        activity.fetchActiveOrders();
    }

    public static final Calendar getCalendar(ActiveOrderActivity activity) {
        return activity.c;
    }

    public final void fetchActiveOrders() {
        // ViewModelProvider returns the same ViewModel for this activity on repeat calls, so a
        // retry reuses it and points its view back at this activity.
        mViewModel = new ViewModelProvider(this).get(ActiveOrderViewModel.class);
        mViewModel.activeOrderView = this;

        // Every fetch builds a fresh OkHttp client with the header interceptor and 30-second
        // connect and read timeouts.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HeaderInterceptor interceptor = new HeaderInterceptor();
        httpClient.addInterceptor(interceptor);
        httpClient.connectTimeout(30L, TimeUnit.SECONDS);
        httpClient.readTimeout(30L, TimeUnit.SECONDS);
        Retrofit retrofitCall = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(app.progress.Constants.BASE_URL)
                .client(new OkHttpClient(httpClient))
                .build();
        // enqueue returns at once and runs the request in the background. The result reaches
        // ActiveOrderCallback, which holds the ViewModel.
        retrofitCall.create(APIServices.class).getActiveOrders().enqueue(new ActiveOrderCallback(mViewModel));

        progressDialog.showProgress(this, getString(R.string.str_loading));
    }

    public final void hideProgress() {
        // Checking isShowing lets every result callback call this, even when the dialog is already
        // gone.
        if (progressDialog.getDialog().isShowing()) {
            progressDialog.getDialog().dismiss();
        }
    }

    public final LoadingDialog progressDialog = new LoadingDialog();

    public final void showError(String title, String desc) {
        getCachedView(ResourceIds.errorLayout).setVisibility(View.VISIBLE);
        ((TextView) getCachedView(ResourceIds.tv_error_title)).setText(title);
        ((TextView) getCachedView(ResourceIds.tv_error_description)).setText(desc);
    }

    @Override
    public void onNetworkFailure() {
        hideProgress();
        getCachedView(ResourceIds.rv_active_orders).setVisibility(View.GONE);
        String title = getString(R.string.str_network_error);
        String desc = getString(R.string.no_internet_description);
        showError(title, desc);
    }

    @Override
    public void onUnauthorized(String message, int code) {
        hideProgress();
        String title = getString(R.string.str_invalid_session);
        showErrorDialogAndGoHome(title, message);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        DatePickerDialog mDatePickerDialog = null;

        // The two cases differ only in the DateSetListener mode: 0 writes the from date and 1 the
        // to date. Other ids open nothing. The buttons are tinted after show() because AlertDialog
        // buttons exist only once the dialog has been shown.
        switch (v.getId()) {
            case R.id.tv_from_date:
                mDatePickerDialog = new DatePickerDialog(ActiveOrderActivity.this, new DateSetListener(0, this), year, month, dayOfMonth);
                mDatePickerDialog.show();
                mDatePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
                mDatePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.tv_to_date:
                mDatePickerDialog = new DatePickerDialog(ActiveOrderActivity.this, new DateSetListener(1, this), year, month, dayOfMonth);
                mDatePickerDialog.show();
                mDatePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
                mDatePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_orders);

        Toolbar mToolbar = findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = mToolbar.findViewById(R.id.tv_page_title);

        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        mTitle.setText(this.getResources().getString(R.string.active_order));

        ((Toolbar) getCachedView(ResourceIds.toolbarLayout)).setNavigationOnClickListener(v -> ActiveOrderActivity.this.finish());
        // Current date
        c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        // Locale.US keeps ASCII digits whatever the app language. Calendar months are zero-based
        // but MM prints them one-based, so month index 0 with day 5 formats as year/01/05.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        String date = mSimpleDateFormat.format(c.getTime());
        ((TextView) getCachedView(ResourceIds.tv_from_date)).setText(date);
        ((TextView) getCachedView(ResourceIds.tv_to_date)).setText(date);

        fetchActiveOrders();

        ((MaterialButton) getCachedView(ResourceIds.btn_retry)).setOnClickListener(new ActiveOrderClickListener(this));

        // Active Order Adapter
        RecyclerView rvActiveOrders = (RecyclerView) getCachedView(ResourceIds.rv_active_orders);
        rvActiveOrders.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mActiveOrderAdapter = new ActiveOrderAdapter(this, this);
        ((RecyclerView) getCachedView(ResourceIds.rv_active_orders)).setAdapter(mActiveOrderAdapter);

        getCachedView(ResourceIds.tv_from_date).setOnClickListener(this);
        getCachedView(ResourceIds.tv_to_date).setOnClickListener(this);

    }

    @Override
    public void onActiveOrderSelected(ActiveOrderVO mActiveOrder) {
        // Unboxing throws a NullPointerException if the order has no id.
        Long mOrderId = mActiveOrder.getOrderId();
        startActivity(OrdersDetailActivity.createIntent(this, 1, mOrderId.longValue()));
    }

    @Override
    public void onErrorMessage(String message, int code) {
        hideProgress();
        getCachedView(ResourceIds.rv_active_orders).setVisibility(View.GONE);
        String title = getString(R.string.str_error_info);
        String desc = message;
        showError(title, desc);
    }

    @Override
    public void onActiveOrderLoaded(ActiveOrderResponse mOrderResponse) {
        hideProgress();
        getCachedView(ResourceIds.errorLayout).setVisibility(View.GONE);
        getCachedView(ResourceIds.rv_active_orders).setVisibility(View.VISIBLE);

        // A null data body or a null order list leaves the adapter's previous items in place,
        // although the list is still made visible.
        if (mOrderResponse.getData() != null) {
            ActiveOrderBody mActiveOrderBody = mOrderResponse.getData();
            List<ActiveOrderVO> mActiveOrderVO = mActiveOrderBody.getOrderResponse();
            if (mActiveOrderVO != null)
                mActiveOrderAdapter.setItems(mActiveOrderVO);
        }

    }

    // Looks up a view by id once and keeps it for later calls
    public View getCachedView(int id) {
        // Same lazy memoization as elsewhere: the first hit on an id calls findViewById and later
        // hits return the stored view, while a null result is looked up again on each call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
