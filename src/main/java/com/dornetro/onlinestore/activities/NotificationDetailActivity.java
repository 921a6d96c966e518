package com.dornetro.onlinestore.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.resource.ids.ResourceIds;
import app.network.callback.NotiDetailCallback;
import app.network.callback.NotiDetailViewModel;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.ui.listeners.BaseDialogActivity;
import app.ui.listeners.NotificationDetailClickListener;
import app.view.contract.NotiDetailView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.eventsbus.UpdateNotificationCountEvent;
import com.dornetro.onlinestore.models.NotificationVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.NotiDetailRequest;
import com.dornetro.onlinestore.network.response.NotiDetailResponse;
import com.dornetro.onlinestore.network.response.NotificationReadStatus;
import com.dornetro.onlinestore.network.response.ProfileResponseBody;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.common.util.helper.RetrofitHelper;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shows one notification (notification/getNotiDetails). Once shown, its id leaves the stored
 * notificationRemoveList, so the toolbar badge counts one less.
 */
public final class NotificationDetailActivity extends BaseDialogActivity implements NotiDetailView {

    /**
     * Set by newIntent before the activity starts.
     */
    public static long notiId = 0L;

    public NotiDetailViewModel mViewModel;
    public HashMap<Integer, View> viewCache;
    public final LoadingDialog progressDialog = new LoadingDialog();

    public static final Intent newIntent(Context context, long notiId) {
        NotificationDetailActivity.notiId = notiId;
        return new Intent(context, NotificationDetailActivity.class);
    }

    // Entry point for the retry listener
    public static final void reloadNotification(NotificationDetailActivity activity) {
        activity.fetchNotificationDetail();
    }

    public final void fetchNotificationDetail() {
        mViewModel = new ViewModelProvider(this).get(NotiDetailViewModel.class);
        mViewModel.notiDetailView = this;

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(RetrofitHelper.createInterceptor("interceptor"));
        httpClient.connectTimeout(30L, TimeUnit.SECONDS);
        httpClient.readTimeout(30L, TimeUnit.SECONDS);
        APIServices services = (APIServices) RetrofitHelper.createService(httpClient, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()", APIServices.class,
                "retrofitCall.create(APIServices::class.java)");
        NotiDetailRequest request = new NotiDetailRequest();
        request.setNotiId(notiId);
        services.getNotiDeatil(request).enqueue(new NotiDetailCallback(mViewModel));

        progressDialog.showProgress(this, getString(R.string.str_loading));
    }

    public final void hideProgress() {
        if (progressDialog.getDialog().isShowing()) {
            progressDialog.getDialog().dismiss();
        }
    }

    public final void showError(String title, String desc) {
        getCachedView(ResourceIds.errorLayout).setVisibility(View.VISIBLE);
        ((TextView) getCachedView(ResourceIds.tv_error_title)).setText(title);
        ((TextView) getCachedView(ResourceIds.tv_error_description)).setText(desc);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);

        Toolbar mToolbar = findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = mToolbar.findViewById(R.id.tv_page_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        mTitle.setText(getString(R.string.notification_detail));
        mToolbar.setNavigationOnClickListener(v -> NotificationDetailActivity.this.finish());

        getCachedView(ResourceIds.btn_retry).setOnClickListener(new NotificationDetailClickListener(this));

        fetchNotificationDetail();
    }

    @Override
    public void onNotificationDetailLoaded(NotiDetailResponse notiDetailResponse) {
        hideProgress();
        getCachedView(ResourceIds.errorLayout).setVisibility(View.GONE);
        getCachedView(ResourceIds.nested_notiDetail).setVisibility(View.VISIBLE);

        NotificationVO notification = notiDetailResponse.getData();
        ((TextView) getCachedView(ResourceIds.tv_title)).setText(notification.getTitle());
        ((TextView) getCachedView(ResourceIds.tv_noti_date)).setText(notification.getNotiDateTime());
        ((TextView) getCachedView(ResourceIds.tv_description)).setText(notification.getDescription());
        com.bumptech.glide.Glide.with(this)
                .load(notification.getNotiImgage())
                .error(R.drawable.app_logo)
                .into((ImageView) getCachedView(ResourceIds.iv_item));

        // The shown notification is read: its id leaves the badge list, and the badge is refreshed.
        NotificationReadStatus readStatus = SessionPrefs.INSTANCE.getNotificationReadStatus();
        if (readStatus != null && readStatus.getNotificationRemoveList() != null
                && readStatus.getNotificationRemoveList().remove(Long.valueOf(notiId))) {
            SessionPrefs.INSTANCE.saveNotificationReadStatus(readStatus);
        }
        EventBus.getDefault().postSticky(new UpdateNotificationCountEvent(new ProfileResponseBody()));
    }

    @Override
    public void onNetworkFailure() {
        hideProgress();
        getCachedView(ResourceIds.nested_notiDetail).setVisibility(View.GONE);
        showError(getString(R.string.str_network_error), getString(R.string.no_internet_description));
    }

    @Override
    public void onUnauthorized(String message, int code) {
        hideProgress();
        showErrorDialogAndGoHome(getString(R.string.str_invalid_session), message);
    }

    @Override
    public void onErrorMessage(String message, int code) {
        hideProgress();
        getCachedView(ResourceIds.nested_notiDetail).setVisibility(View.GONE);
        showError(getString(R.string.str_error_info), message);
    }

    // Looks up a view by id once and keeps it for later calls
    public View getCachedView(int id) {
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
