/*
 * Fetches the notification list every time the screen resumes and routes the outcome to either the
 * list or an error panel. fetchNotifications sets this activity as the view model's
 * notificationView, enqueues the request with NotificationCallback and then shows the loading
 * dialog. Each NotificationView method dismisses that dialog first. The error panel's retry button
 * repeats the fetch, and views are looked up through getCachedView, which stores each view it
 * finds in viewCache.
 */
package com.dornetro.onlinestore.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.ids.ResourceIds;
import app.adapter.NotificationAdapter;
import app.callbacks.NotificationListener;
import app.network.callback.NotificationCallback;
import app.network.callback.NotificationViewModel;
import app.progress.LoadingDialog;
import app.ui.listeners.BaseDialogActivity;
import app.view.contract.NotificationView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.NotificationVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.response.NotificationResponse;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.common.util.helper.RetrofitHelper;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lists the user's notifications (notification/getNotiList); a row opens NotificationDetailActivity.
 */
public final class NotificationActivity extends BaseDialogActivity implements NotificationListener, NotificationView {

    /**
     * Comes from ViewModelProvider, so every fetch gets the same instance back for this activity,
     * and it outlives configuration changes.
     */
    public NotificationViewModel mViewModel;
    public NotificationAdapter mNotificationAdapter;
    /**
     * Created on first use by getCachedView. It maps layout ids to views for the life of the
     * activity.
     */
    public HashMap<Integer, View> viewCache;
    public final LoadingDialog progressDialog = new LoadingDialog();

    public static final Intent newIntent(Context context) {
        return new Intent(context, NotificationActivity.class);
    }

    public final void fetchNotifications() {
        mViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        // Set before the request is enqueued, so the view is in place whenever the response is
        // delivered.
        mViewModel.notificationView = this;

        // A new client and service are built on every fetch, with 30 second connect and read
        // timeouts.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(RetrofitHelper.createInterceptor("interceptor"));
        httpClient.connectTimeout(30L, TimeUnit.SECONDS);
        httpClient.readTimeout(30L, TimeUnit.SECONDS);
        APIServices services = (APIServices) RetrofitHelper.createService(httpClient, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()", APIServices.class,
                "retrofitCall.create(APIServices::class.java)");
        services.getNotiList().enqueue(new NotificationCallback(mViewModel));

        // Comes after enqueue. If a dialog from an earlier fetch is still showing, showProgress
        // dismisses it first, so repeated retries never stack dialogs.
        progressDialog.showProgress(this, getString(R.string.str_loading));
    }

    /**
     * getDialog() stays null until showProgress has run, so this needs a fetch to have started
     * before any callback arrives.
     */
    public final void hideProgress() {
        if (progressDialog.getDialog().isShowing()) {
            progressDialog.getDialog().dismiss();
        }
    }

    /**
     * Only makes the error panel visible and fills it. Each caller hides the list itself.
     */
    public final void showError(String title, String desc) {
        getCachedView(ResourceIds.errorLayout).setVisibility(View.VISIBLE);
        ((TextView) getCachedView(ResourceIds.tv_error_title)).setText(title);
        ((TextView) getCachedView(ResourceIds.tv_error_description)).setText(desc);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        Toolbar mToolbar = findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = mToolbar.findViewById(R.id.tv_page_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        mTitle.setText(getString(R.string.notifications));
        mToolbar.setNavigationOnClickListener(v -> NotificationActivity.this.finish());

        // Goes through getCachedView, so the later visibility changes in the callbacks reuse this
        // same view object.
        RecyclerView rvNotification = (RecyclerView) getCachedView(ResourceIds.rv_notification);
        rvNotification.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mNotificationAdapter = new NotificationAdapter(this, this);
        rvNotification.setAdapter(mNotificationAdapter);

        // Retry reruns the whole fetch, which builds a new client and shows the loading dialog
        // again.
        getCachedView(ResourceIds.btn_retry).setOnClickListener(v -> fetchNotifications());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded on every return, so a notification opened in the detail screen shows as read.
        fetchNotifications();
    }

    @Override
    public void onNotificationClick(NotificationVO notificationVO) {
        // Passes only the notification id, so the detail screen has to load the rest itself.
        startActivity(NotificationDetailActivity.newIntent(this, notificationVO.getNotiId()));
    }

    @Override
    public void onNotificationsLoaded(NotificationResponse notificationResponse) {
        hideProgress();
        getCachedView(ResourceIds.errorLayout).setVisibility(View.GONE);
        getCachedView(ResourceIds.rv_notification).setVisibility(View.VISIBLE);
        // Missing data or a missing list leaves the adapter's earlier items in place, even though
        // the list is made visible.
        if (notificationResponse.getData() != null && notificationResponse.getData().getNotiResponses() != null) {
            mNotificationAdapter.setItems(notificationResponse.getData().getNotiResponses());
        }
    }

    @Override
    public void onNetworkFailure() {
        hideProgress();
        getCachedView(ResourceIds.rv_notification).setVisibility(View.GONE);
        showError(getString(R.string.str_network_error), getString(R.string.no_internet_description));
    }

    @Override
    public void onUnauthorized(String message, int code) {
        hideProgress();
        // The code is ignored, and the server's message is shown under the invalid-session title.
        showErrorDialogAndGoHome(getString(R.string.str_invalid_session), message);
    }

    @Override
    public void onErrorMessage(String message, int code) {
        hideProgress();
        getCachedView(ResourceIds.rv_notification).setVisibility(View.GONE);
        // Only the message reaches the user. The code is dropped.
        showError(getString(R.string.str_error_info), message);
    }

    // Looks up a view by id once and keeps it for later calls
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result is also stored, but get returns null for it again, so an id missing from
        // the layout is looked up anew on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
