/*
 * Shows the user's past orders between two dates, with a toolbar whose navigation icon closes the
 * screen. The date labels start at today, and every resume builds a Retrofit client and posts the
 * labels' current text as the start and end dates. The request is enqueued with a
 * PastOrderCallback holding the view model, whose pastOrderView is set to this activity. The
 * activity implements the four result methods, and each of them dismisses the loading dialog
 * opened by loadPastOrders. View lookups go through getCachedView, which memoises findViewById
 * results by id.
 */
package com.dornetro.onlinestore.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.PastOrderVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.PastOrderRequest;
import com.dornetro.onlinestore.network.response.PastOrderBody;
import com.dornetro.onlinestore.network.response.PastOrderResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.resource.ids.ResourceIds;
import app.adapter.PastOrderAdapter;
import app.ui.listeners.BaseDialogActivity;
import app.callbacks.PastOrderListener;
import app.network.headers.HeaderInterceptor;
import app.progress.LoadingDialog;
import app.network.callback.PastOrderCallback;
import app.network.callback.PastOrderViewModel;
import app.view.contract.PastOrderView;

import okhttp3.OkHttpClient;

import unnamed.PastOrderClickListener;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PastOrderActivity extends BaseDialogActivity implements PastOrderListener, PastOrderView, View.OnClickListener {
    /**
     * Maps a view id to the View found for it; getCachedView creates it lazily, and its raw keys
     * are autoboxed Integers.
     */
    public HashMap viewCache;

    public PastOrderAdapter pastOrderAdapter;
    public final LoadingDialog progressDialog = new LoadingDialog();
    public PastOrderViewModel viewModel;
    /**
     * Today's year, month and day are read once in onCreate and used as the starting selection for
     * both date pickers; month keeps the zero-based Calendar.MONTH value, so March is 2.
     */
    public int year;
    public int month;
    public int dayOfMonth;
    /**
     * Today's calendar, also readable from outside through the static getCalendar.
     */
    public Calendar mCalendar;
    public String fromDate;
    public String toDate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_past_order);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarLayout);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        boolean enabled = false;
        // Hides the action bar's built-in title so that only tv_page_title shows the page name.
        actionBar.setDisplayShowTitleEnabled(enabled);
        toolbar.setTitle((CharSequence) "");
        toolbar.setSubtitle((CharSequence) "");
        AppCompatTextView tv_title = (AppCompatTextView) toolbar.findViewById(R.id.tv_page_title);
        tv_title.setText((CharSequence) this.getResources().getString(R.string.past_order));
        ((Toolbar) this.getCachedView(ResourceIds.toolbarLayout)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The toolbar navigation icon acts as back and simply finishes this activity.
                PastOrderActivity.this.finish();
            }
        });

        mCalendar = Calendar.getInstance();
        year = mCalendar.get(Calendar.YEAR);
        month = mCalendar.get(Calendar.MONTH);
        dayOfMonth = mCalendar.get(Calendar.DAY_OF_MONTH);

        // Both labels start with today's date in this pattern, and loadPastOrders later sends that
        // label text as the request dates, so the pattern is also the request date format;
        // Locale.US keeps the digits ASCII.
        SimpleDateFormat pattern = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String date = pattern.format(this.mCalendar.getTime());
        ((AppCompatTextView) this.getCachedView(ResourceIds.tv_from_date)).setText(date);
        ((AppCompatTextView) this.getCachedView(ResourceIds.tv_to_date)).setText(date);

        ((RecyclerView) this.getCachedView(ResourceIds.rv_past_orders)).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The activity is passed twice, since it is both the Context and a PastOrderListener, so
        // it can receive onPastOrderClick.
        this.pastOrderAdapter = new PastOrderAdapter(this, this);
        RecyclerView recyclerView = (RecyclerView) this.getCachedView(ResourceIds.rv_past_orders);
        PastOrderAdapter adapter = pastOrderAdapter;
        recyclerView.setAdapter(adapter);
        ((TextView) this.getCachedView(ResourceIds.tv_from_date)).setOnClickListener(this);
        ((TextView) this.getCachedView(ResourceIds.tv_to_date)).setOnClickListener(this);
        ((MaterialButton) this.getCachedView(ResourceIds.btn_retry)).setOnClickListener(new PastOrderClickListener(0, this));
        ((MaterialCardView) this.getCachedView(ResourceIds.cv_search_container)).setOnClickListener(new PastOrderClickListener(1, this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on the first start and again on every return to this screen, such as coming back
        // from order details.
        loadPastOrders();
    }

    public final void loadPastOrders() {
        // ViewModelProvider gives back the same view model for this activity on each call, so
        // repeated resumes reuse it and only re-point pastOrderView at this activity.
        this.viewModel = (PastOrderViewModel) (new ViewModelProvider(this)).get(PastOrderViewModel.class);

        PastOrderViewModel currentViewModel = this.viewModel;
        currentViewModel.pastOrderView = this;
        PastOrderRequest requestBody = new PastOrderRequest();
        // The dates come from the labels' displayed text rather than from fields, so whatever the
        // labels show at resume time is what gets sent.
        requestBody.setStartDate(((AppCompatTextView) this.getCachedView(ResourceIds.tv_from_date)).getText().toString());
        requestBody.setEndDate(((AppCompatTextView) this.getCachedView(ResourceIds.tv_to_date)).getText().toString());

        PastOrderViewModel requestViewModel = this.viewModel;
        // HTTP client with the header interceptor and 30 second timeouts
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // A new client and Retrofit instance are built on every load; each carries the header
        // interceptor and 30-second connect and read timeouts.
        clientBuilder.interceptors().add(new HeaderInterceptor());
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        Retrofit retrofitCall = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(app.progress.Constants.BASE_URL)
                .client(clientBuilder.build())
                .build();
        // enqueue returns at once and the callback runs later, which is why the progress dialog
        // can be shown after this call.
        retrofitCall.create(APIServices.class).getPastOrder(requestBody).enqueue(new PastOrderCallback(requestViewModel));
        progressDialog.showProgress(this, this.getString(R.string.str_loading));

    }

    public final void hideProgress() {
        // Checks isShowing first so that calling it more than once, or when no dialog is up,
        // dismisses nothing extra.
        boolean showing = this.progressDialog.getDialog().isShowing();
        if (showing) {
            this.progressDialog.getDialog().dismiss();
        }

    }

    /**
     * Only reveals the error panel and fills in its texts; each caller hides the order list
     * itself.
     */
    public final void showError(String title, String description) {
        View errorLayout = this.getCachedView(ResourceIds.errorLayout);
        errorLayout.setVisibility(View.VISIBLE);
        TextView textView = (TextView) this.getCachedView(ResourceIds.tv_error_title);
        textView.setText((CharSequence) title);
        textView = (TextView) this.getCachedView(ResourceIds.tv_error_description);
        textView.setText((CharSequence) description);
    }

    @Override
    public void onPastOrdersLoaded(PastOrderResponse pastOrderResponse) {
        this.hideProgress();
        View errorLayout = this.getCachedView(ResourceIds.errorLayout);
        errorLayout.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) this.getCachedView(ResourceIds.rv_past_orders);
        recyclerView.setVisibility(View.VISIBLE);
        // If the data or its order list is null, the adapter keeps its previous items, but the
        // list is still made visible and the error panel hidden.
        if (pastOrderResponse.getData() != null) {
            PastOrderBody pastOrderBody = pastOrderResponse.getData();
            List<PastOrderVO> orderResponses = pastOrderBody.getOrderResponses();
            if (orderResponses != null) {
                this.pastOrderAdapter.setItems(orderResponses);
            }
        }

    }

    @Override
    public void onPastOrderClick(PastOrderVO order) {
        long orderId = order.getOrderId();
        // Opens the order detail screen for the tapped order's id, passing 1 as the other
        // argument.
        this.startActivity(OrdersDetailActivity.createIntent(this, 1, orderId));
    }

    @Override
    public void onNetworkFailure() {
        this.hideProgress();
        RecyclerView recyclerView = (RecyclerView) this.getCachedView(ResourceIds.rv_past_orders);
        recyclerView.setVisibility(View.GONE);
        // A network failure replaces the list with the error panel and fixed no-internet texts.
        String title = this.getString(R.string.str_network_error);
        String description = this.getString(R.string.no_internet_description);
        this.showError(title, description);
    }

    @Override
    public void onUnauthorized(String message, int errorCode) {
        this.hideProgress();
        String string = this.getString(R.string.str_invalid_session);
        // An invalid session shows no inline error panel; the base class's dialog is used instead,
        // with the server message as its text.
        this.showErrorDialogAndGoHome(string, message);
    }

    @Override
    public void onErrorMessage(String message, int errorCode) {
        this.hideProgress();
        RecyclerView recyclerView = (RecyclerView) this.getCachedView(ResourceIds.rv_past_orders);
        recyclerView.setVisibility(View.GONE);
        String title = this.getString(R.string.str_error_info);
        this.showError(title, message);
    }

    @Override
    public void onClick(View view) {
        // The id is boxed so that a null view becomes a null id and matches neither date label
        // below.
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        // The from-date label opens a picker with DateSetListener mode 0, the to-date label one
        // with mode 1, and any other view does nothing; both pickers open on today's date.
        if (viewId == null || viewId != R.id.tv_from_date) {
            if (viewId != null && viewId == R.id.tv_to_date) {
                DatePickerDialog dialog = new DatePickerDialog(this, new DateSetListener(1, this), year, month, dayOfMonth);
                dialog.show();
                // -1 and -2 are the dialog's positive and negative buttons, which only exist after
                // show(), so they are tinted after it.
                dialog.getButton(-1).setTextColor(this.getResources().getColor(R.color.colorPrimary));
                dialog.getButton(-2).setTextColor(this.getResources().getColor(R.color.colorPrimary));
            }
        } else {
            DatePickerDialog dialog = new DatePickerDialog(this, new DateSetListener(0, this), year, month, dayOfMonth);
            dialog.show();
            dialog.getButton(-1).setTextColor(this.getResources().getColor(R.color.colorPrimary));
            dialog.getButton(-2).setTextColor(this.getResources().getColor(R.color.colorPrimary));
        }

    }

    /**
     * Looks up each id with findViewById only until a view is found, then serves it from
     * viewCache.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            // A missing view is stored as null, so the next get misses again and findViewById is
            // retried.
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Static accessor that exposes the activity's calendar to other classes.
     */
    public static final Calendar getCalendar(PastOrderActivity activity) {
        return activity.mCalendar;
    }

    /**
     * Static entry point that lets other classes trigger a reload with the labels' current dates.
     */
    public static final void access$loadPastOrders(PastOrderActivity activity) {
        activity.loadPastOrders();
    }
}
