/*
 * Shows all new-arrival products in a two-column grid and lets the user open a product or add it
 * to or remove it from the wish list. Every resume calls loadNewArrivals, which gets the
 * activity-scoped CartStateViewModel and sets this activity as its view. It then enqueues the list
 * request with a NewArrivalAllCallback bound to that view model and shows the loading dialog. Wish
 * add and remove requests build the same kind of client, and onWishAdded and onWishRemoved toast
 * the server message and reload the grid. Error callbacks dismiss the dialog, then either hide the
 * grid behind an inline error layout or keep it and show a dialog.
 */
package com.dornetro.onlinestore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.NewArrivalVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.RemoveWishRequest;
import com.dornetro.onlinestore.network.request.WishAddRequest;
import com.dornetro.onlinestore.network.response.NewArrivalAllResponse;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;
import com.dornetro.onlinestore.network.response.WishAddResponse;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.util.helper.RetrofitHelper;
import app.resource.ids.ResourceIds;
import app.adapter.NewArrivalAdapter;
import app.callbacks.NewArrivalListener;
import app.view.contract.NewArrivalView;
import app.network.headers.HeaderInterceptor;
import app.network.callback.AddWishCallback;
import app.network.callback.CartStateViewModel;
import app.network.callback.NewArrivalAllCallback;
import app.network.callback.RemoveWishCallback4;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.ui.listeners.BaseDialogActivity;
import app.ui.listeners.NewArrivalViewAllBackListener;
import app.ui.listeners.NewArrivalViewAllClickListener;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NewArrivalViewAllActivity extends BaseDialogActivity implements NewArrivalListener, NewArrivalView {
    /**
     * Assigned only in loadNewArrivals, not in onCreate. The wish handlers pass it to their
     * callbacks, so they rely on onResume having run a load first.
     */
    public CartStateViewModel mViewModel;
    public NewArrivalAdapter mAdapter;
    /**
     * One loading dialog per activity, shown by loadNewArrivals and dismissed by hideLoading.
     */
    public final LoadingDialog dialogHelper = new LoadingDialog();

    public static final void refreshNewArrivals(NewArrivalViewAllActivity activity) {
        activity.loadNewArrivals();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newarrival_viewall);

        Toolbar mToolbar = findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = mToolbar.findViewById(R.id.tv_page_title);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        mTitle.setText(getResources().getString(R.string.new_arrivals));

        ((Toolbar) view(ResourceIds.toolbarLayout)).setNavigationOnClickListener(new NewArrivalViewAllBackListener(this));

        // Span count 2 gives two products per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        RecyclerView mRvNewArrivals = (RecyclerView) view(ResourceIds.rv_newarrival_viewAll);
        mRvNewArrivals.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that adapter changes do not change its own size, so new items do
        // not force a relayout of the view itself.
        mRvNewArrivals.setHasFixedSize(true);

        mAdapter = new NewArrivalAdapter(this, this);
        mRvNewArrivals.setAdapter(mAdapter);

        MaterialButton buttonRetry = (MaterialButton) view(ResourceIds.btn_retry);
        buttonRetry.setOnClickListener(new NewArrivalViewAllClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadNewArrivals();
    }

    @Override
    public void onNewArrivalClick(NewArrivalVO newArrivalVO) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // For a null product, the intent is built but no screen is started.
        if (newArrivalVO != null) {
            intent.putExtra("product_id", newArrivalVO.getProductId());
            startActivity(intent);
        }
    }

    @Override
    public void onNewArrivalFavorite(NewArrivalVO newArrivalVO) {
        // Guests are sent to sign-in instead of calling the wish-list API. Removal below has no
        // such check.
        if(SessionPrefs.INSTANCE.getUser()!= null){
            int productId = newArrivalVO.getProductId();
            WishAddRequest wishAddRequest = new WishAddRequest();
            wishAddRequest.setProductId(productId);
            // API client with the header interceptor and two 30 second timeouts
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
            builder.addInterceptor(interceptor);
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            ((APIServices) RetrofitHelper.createService(builder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                    app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                    APIServices.class, "retrofitCall.create(APIServices::class.java)")).addWishList(wishAddRequest)
                    .enqueue(new AddWishCallback(mViewModel));
        }else{
            Intent intent = new Intent(this, SignInActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onNewArrivalPosition(int productId) {
        RemoveWishRequest removeWishRequest = new RemoveWishRequest();
        removeWishRequest.setProductId(productId);
        // API client with the header interceptor and two 30 second timeouts
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
        builder.addInterceptor(interceptor);
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        ((APIServices) RetrofitHelper.createService(builder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                APIServices.class, "retrofitCall.create(APIServices::class.java)")).getRemoveWishProduct(removeWishRequest)
                .enqueue(new RemoveWishCallback4(mViewModel));
    }

    @Override
    public void onWishAdded(WishAddResponse wishAddResponse) {
        // Only a response with data gives a toast and a reload. Otherwise nothing visible happens.
        if (wishAddResponse.getData() != null) {
            Toast.makeText(this, wishAddResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
            loadNewArrivals();
        }
    }

    @Override
    public void onWishRemoved(RemoveWishResponse removeWishResponse) {
        if (removeWishResponse.getData() != null) {
            Toast.makeText(this, removeWishResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
            loadNewArrivals();
        }
    }

    @Override
    public void onNewArrivalsLoaded(NewArrivalAllResponse newArrivalAllResponse) {
        hideLoading();
        hideError();
        showList();
        // A null item list leaves the adapter's previous items in place. getData itself is used
        // without a null check.
        if (newArrivalAllResponse.getData().getItemList() != null) {
            List<NewArrivalVO> newArrivalAllList = newArrivalAllResponse.getData().getItemList();
            mAdapter.setItems(newArrivalAllList);
        }
    }

    public final void loadNewArrivals() {
        // ViewModelProvider returns the same instance for this activity each time, so repeated
        // loads reuse it and only set the view again.
        ViewModel viewModelTemp = new ViewModelProvider(this).get(CartStateViewModel.class);
        mViewModel = (CartStateViewModel) viewModelTemp;
        mViewModel.view = this;
        // API client with the header interceptor and two 30 second timeouts
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
        builder.addInterceptor(interceptor);
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        ((APIServices) RetrofitHelper.createService(builder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                APIServices.class, "retrofitCall.create(APIServices::class.java)")).getNewArrivalViewAll()
                .enqueue(new NewArrivalAllCallback(mViewModel));
        // Shown after enqueue. Retrofit on Android runs its callbacks on the main thread, so a
        // response cannot be handled before this call returns, and hideLoading still finds the
        // dialog showing.
        dialogHelper.showProgress(this, getString(R.string.str_loading));
    }

    /**
     * Keeps the grid visible, clears any inline error, and shows the network error as a dialog.
     */
    @Override
    public void hideProgress() {
        hideLoading();
        hideError();
        showList();
        showErrorDialog(getString(R.string.str_network_error), getString(R.string.no_internet_description));
    }

    /**
     * Hides the grid so that only the inline error layout with the server message is visible.
     */
    @Override
    public void onErrorMessage(String message, int code) {
        hideLoading();
        view(ResourceIds.rv_newarrival_viewAll).setVisibility(View.GONE);
        showError(getString(R.string.str_error_info), message);
    }

    @Override
    public void onUnauthorized(String message, int code) {
        hideLoading();
        showErrorDialogAndGoHome(getString(R.string.str_invalid_session), message);
    }

    /**
     * The grid stays visible with its previous items, and the failure appears in a dialog.
     */
    @Override
    public void onError(String message, int code) {
        hideLoading();
        hideError();
        showList();
        showErrorDialog(getString(R.string.str_failed), message);
    }

    public final void hideLoading() {
        if (dialogHelper.getDialog().isShowing())
            dialogHelper.getDialog().dismiss();
    }

    public final void showError(String title, String description) {
        View errorLayout = view(ResourceIds.errorLayout);
        errorLayout.setVisibility(View.VISIBLE);
        TextView mErrorTitle = (AppCompatTextView) view(ResourceIds.tv_error_title);
        mErrorTitle.setText(title);
        TextView mErrorDescription = (AppCompatTextView) view(ResourceIds.tv_error_description);
        mErrorDescription.setText(description);
    }

    /**
     * Makes the grid visible again after onErrorMessage or onNetworkFailure has hidden it.
     */
    public final void showList() {
        RecyclerView rvNewArrivals = (RecyclerView) view(ResourceIds.rv_newarrival_viewAll);
        rvNewArrivals.setVisibility(View.VISIBLE);
    }

    /**
     * Like onErrorMessage, but it hides the grid and shows fixed no-internet text in the inline
     * error layout.
     */
    @Override
    public void onNetworkFailure() {
        hideLoading();
        view(ResourceIds.rv_newarrival_viewAll).setVisibility(View.GONE);
        String title = getString(R.string.str_network_error);
        String description = getString(R.string.no_internet_description);
        showError(title, description);
    }

    public final void hideError() {
        View errorLayout = view(ResourceIds.errorLayout);
        errorLayout.setVisibility(View.GONE);
    }

    public HashMap _$_findViewCache;

    /**
     * Memoizes findViewById by id in a lazily created map, the same way as the address screen. A
     * null lookup is stored but looked up again on the next call.
     */
    public View view(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View cached = (View) this._$_findViewCache.get(id);
        if (cached == null) {
            cached = this.findViewById(id);
            this._$_findViewCache.put(id, cached);
        }

        return cached;
    }

}
