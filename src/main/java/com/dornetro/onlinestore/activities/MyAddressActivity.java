/*
 * Shows the signed-in customer's delivery addresses in a vertical list and lets the user pick,
 * edit or delete one. Every resume calls loadAddresses, which asks DeliveryAddressViewModel to
 * fetch the addresses by customer id. The activity registers itself as that view model's
 * deliveryView, and the DeliveryAddressView methods it implements dismiss the loading dialog and
 * show the list, an inline error or an error dialog. A delete builds its own Retrofit client whose
 * callback is bound to the same view model; onBaseResult then reloads the list. Select mode is a
 * static flag set by newIntent and read once, when the adapter is built.
 */
package com.dornetro.onlinestore.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.eventsbus.SelectedEvent;
import com.dornetro.onlinestore.models.DeliveryAddressVO;
import com.dornetro.onlinestore.models.UserVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.AddressDeleteRequest;
import com.dornetro.onlinestore.network.request.GetDeliveryAddressRequest;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.GetAllDeliveryAddressResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.common.util.helper.RetrofitHelper;
import app.resource.ids.ResourceIds;
import app.adapter.DeliveryAddressAdapter;
import app.callbacks.DeliveryAddressListener;
import app.view.contract.DeliveryAddressView;
import app.network.headers.HeaderInterceptor;
import app.network.callback.BaseCallback;
import app.network.callback.DeliveryAddressViewModel;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.ui.listeners.BaseDialogActivity;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.MyAddressClickListener;

public final class MyAddressActivity extends BaseDialogActivity implements DeliveryAddressView, DeliveryAddressListener {
    public DeliveryAddressViewModel mViewModel;
    public DeliveryAddressAdapter mMyAddressAdapter;
    /**
     * Static, so every instance shares it and it keeps its value across launches. onCreate reads
     * it only when it builds the adapter, so changing it later does not affect a list already on
     * screen.
     */
    public static boolean isSelectMode;
    public final LoadingDialog dialogHelper = new LoadingDialog();

    public MyAddressActivity() {
        // The created list is not kept.
        new ArrayList<>();
    }

    /**
     * Static entry point that reloads the list of the given activity.
     */
    public static final void refreshAddresses(MyAddressActivity activity) {
        activity.loadAddresses();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);

        Toolbar mToolbar = findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = mToolbar.findViewById(R.id.tv_page_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        mTitle.setText(getResources().getString(R.string.my_address));
        ((Toolbar) findCachedView(ResourceIds.toolbarLayout))
                .setNavigationOnClickListener(view -> finish());

        // Retry and add-new-location use the same listener class, told apart by the integer passed
        // with the activity.
        findCachedView(ResourceIds.btn_retry).setOnClickListener(new MyAddressClickListener(0, this));

        findCachedView(ResourceIds.btn_add_new_location).setOnClickListener(new MyAddressClickListener(1, this));

        mViewModel = new ViewModelProvider(this)
                .get(DeliveryAddressViewModel.class);
        // Set before any fetch, because onResume always runs after onCreate and triggers the first
        // load.
        mViewModel.deliveryView = this;

        RecyclerView mRvMyAddress = (RecyclerView) findCachedView(ResourceIds.rv_my_address);
        mRvMyAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // isSelectMode is read here only, so it must be set through newIntent before the activity
        // starts.
        mMyAddressAdapter = new DeliveryAddressAdapter(this, this, isSelectMode);
        mRvMyAddress.setAdapter(mMyAddressAdapter);
    }

    @Override
    public void onAddressSelected(DeliveryAddressVO deliveryAddressVO) {
        SelectedEvent selectedEvent = new SelectedEvent(deliveryAddressVO);
        // A sticky post lets a subscriber that registers after this activity finishes still
        // receive the chosen address.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(selectedEvent);
        finish();
    }

    @Override
    public void onAddressEdit(DeliveryAddressVO deliveryAddressVO) {
        // The address goes to the editor through a static field, not Intent extras, so it must be
        // set before startActivity. onResume reloads the list when the user returns.
        EditAddressActivity.editingAddress = deliveryAddressVO;
        startActivity(new Intent(this, EditAddressActivity.class));

    }

    @Override
    public void onAddressDeleted(long address) {
        AddressDeleteRequest addressDeleteRequest = new AddressDeleteRequest();
        // The delete API takes a list of ids, so the single id is wrapped in a one-element list.
        addressDeleteRequest.setAddressIdList(kotlin.collections.CollectionsKt.listOf(address));

        // API client with the header interceptor and two 30 second timeouts
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
        builder.addInterceptor(interceptor);
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        ((APIServices) RetrofitHelper.createService(builder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                APIServices.class, "retrofitCall.create(APIServices::class.java)")).deleteAddress(addressDeleteRequest)
                .enqueue(new BaseCallback(mViewModel));
    }

    @Override
    public void onAddressesLoaded(GetAllDeliveryAddressResponse getAllDeliveryAddressResponse) {
        hideLoading();
        hideError();
        // Either branch replaces the adapter's items. An empty response clears the addresses shown
        // before rather than leaving them in place.
        if (getAllDeliveryAddressResponse.getData().size() > 0) {
            mMyAddressAdapter.setItems(getAllDeliveryAddressResponse.getData());
        } else {
            mMyAddressAdapter.setItems(new ArrayList<>());
        }
    }

    /**
     * A failed request is shown as a dialog, and the inline error layout is hidden. onErrorMessage
     * below does the reverse.
     */
    @Override
    public void onError(String message, int code) {
        hideLoading();
        hideError();
        showErrorDialog(getString(R.string.str_failed), message);
    }

    @Override
    public void onErrorMessage(String message, int code) {
        hideLoading();
        showError(getString(R.string.str_error_info), message);
    }

    /**
     * An invalid session ends in a dialog that leads to the home screen instead of a retry.
     */
    @Override
    public void onUnauthorized(String message, int code) {
        hideLoading();
        showErrorDialogAndGoHome(getString(R.string.str_invalid_session), message);
    }

    /**
     * Reached after a delete. The toast shows the server message, and the reload removes the
     * deleted row.
     */
    @Override
    public void onBaseResult(BaseResponse baseResponse) {
        Toast.makeText(this, baseResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
        loadAddresses();
    }

    /**
     * Besides dismissing the loading dialog, it hides the inline error and shows a network-error
     * dialog.
     */
    @Override
    public void hideProgress() {
        hideLoading();
        hideError();
        showErrorDialog(getString(R.string.str_network_error), getString(R.string.no_internet_description));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAddresses();
    }

    /**
     * Without a stored user or customer id, it returns before showing the loading dialog, so
     * nothing is fetched and no spinner is left open. Otherwise the dialog is shown first so the
     * result callbacks have something to dismiss.
     */
    public final void loadAddresses() {
        try {
            UserVO loginVO = SessionPrefs.INSTANCE.getUser();
            if (loginVO == null || loginVO.getCustomerId() == null) return;
            dialogHelper.showProgress(this, getString(R.string.str_loading));
            GetDeliveryAddressRequest getDeliveryAddressRequest = new GetDeliveryAddressRequest();
            Integer customerId = loginVO.getCustomerId();
            Objects.requireNonNull(customerId);
            getDeliveryAddressRequest.setCustomerId(customerId);
            mViewModel.fetchDeliveryAddresses(getDeliveryAddressRequest);
        } catch (Exception e) {
            // Loading failures are ignored
        }
    }

    /**
     * The intent carries no extras. The mode travels only through the static flag set here as a
     * side effect.
     */
    public static final Intent newIntent(Context context, boolean isSelectMode) {
        MyAddressActivity.isSelectMode = isSelectMode;
        return new Intent(context, MyAddressActivity.class);
    }

    /**
     * Dismisses only when the dialog is showing, so any callback may call it without tracking
     * whether loading is in progress.
     */
    public final void hideLoading() {
        if (dialogHelper.getDialog().isShowing())
            dialogHelper.getDialog().dismiss();
    }

    public final void showError(String title, String description) {
        View errorLayout = findCachedView(ResourceIds.errorLayout);
        errorLayout.setVisibility(View.VISIBLE);
        TextView mErrorTitle = (AppCompatTextView) findCachedView(ResourceIds.tv_error_title);
        mErrorTitle.setText(title);
        TextView mErrorDescription = (AppCompatTextView) findCachedView(ResourceIds.tv_error_description);
        mErrorDescription.setText(description);
    }

    @Override
    public void onNetworkFailure() {
        hideLoading();
        String title = getString(R.string.str_network_error);
        String description = getString(R.string.no_internet_description);
        showError(title, description);
    }

    public final void hideError() {
        View errorLayout = findCachedView(ResourceIds.errorLayout);
        errorLayout.setVisibility(View.GONE);
    }

    public HashMap _$_findViewCache;

    /**
     * Memoizes findViewById by id in a lazily created map. For example, the first showError call
     * looks up errorLayout and stores it, and hideError later gets the same View from the map. A
     * null lookup result is stored too, but get returns null for it, so that id is searched again
     * next time.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
