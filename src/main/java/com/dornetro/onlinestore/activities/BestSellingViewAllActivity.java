/*
 * Shows the best-selling products in a two-column grid and lets the user open a product or add and
 * remove it from the wish list. The list is fetched again on every resume, and again after each
 * successful wish-list change, so the grid stays current. Each request gets its own OkHttp client
 * with a header interceptor and 30-second timeouts. Its callback receives the shared view model,
 * whose view field points back at this activity. Failures either replace the grid with the inline
 * error layout or keep the grid and show a dialog.
 */
package com.dornetro.onlinestore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.BestSellingVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.RemoveWishRequest;
import com.dornetro.onlinestore.network.request.WishAddRequest;
import com.dornetro.onlinestore.network.response.BestSellingResponse;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;
import com.dornetro.onlinestore.network.response.WishAddResponse;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.util.helper.RetrofitHelper;
import app.adapter.BestSellingAdapter;
import app.ui.listeners.BaseDialogActivity;
import app.ui.listeners.BestSellingViewAllBackListener;
import app.ui.listeners.BestSellingViewAllClickListener;
import app.callbacks.BestSellingListener;
import app.network.headers.HeaderInterceptor;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.view.contract.BestSellingView;
import app.network.callback.BestSellingCallback;
import app.network.callback.RemoveWishCallback3;
import app.network.callback.WishAddCallback3;
import app.network.callback.WishListViewModel;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BestSellingViewAllActivity extends BaseDialogActivity implements BestSellingView, BestSellingListener {

    /**
     * Set in loadBestSellingItems, which runs on each resume before the user can tap anything, so
     * the wish-list calls that pass it to their callbacks find it assigned.
     */
    public WishListViewModel viewModel;
    public BestSellingAdapter bestSellingAdapter;
    /**
     * Maps view ids to views, created on first use by findCachedViewById.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * One dialog instance is reused across loads: shown by loadBestSellingItems and dismissed by
     * hideLoadingDialog.
     */
    public final LoadingDialog loadingDialog = new LoadingDialog();

    @Override
    public void onCreate(
            Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bestselling_viewall);

        /* Initialize Toolbar */
        Toolbar mToolbar = findViewById(R.id.toolbarLayout);
        // The title text view lives inside the toolbar layout, so it is looked up on the toolbar
        // rather than the activity.
        AppCompatTextView mTitle = mToolbar.findViewById(R.id.tv_page_title);
        setSupportActionBar(mToolbar);
        // Hides the action bar's own title so only the custom title view shows text.
        // getSupportActionBar is non-null here because setSupportActionBar ran on the line before.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");

        mTitle.setText(getResources().getString(R.string.best_selling));

        ((Toolbar) findCachedViewById(R.id.toolbarLayout)).setNavigationOnClickListener(new BestSellingViewAllBackListener(this));

        /* Initialize Recycler View */
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        ((RecyclerView) findCachedViewById(R.id.rv_bestselling_viewAll)).setLayoutManager(layoutManager);
        ((RecyclerView) findCachedViewById(R.id.rv_bestselling_viewAll)).setHasFixedSize(true);

        /* Initialize Adapter */
        bestSellingAdapter = new BestSellingAdapter(this, this);
        ((RecyclerView) findCachedViewById(R.id.rv_bestselling_viewAll)).setAdapter(bestSellingAdapter);

        ((MaterialButton) findCachedViewById(R.id.btn_retry)).setOnClickListener(new BestSellingViewAllClickListener(this));

    }


    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means returning from the product detail or sign-in
        // screen refreshes the grid.
        loadBestSellingItems();
    }

    public final void loadBestSellingItems() {
        // ViewModelProvider returns the same instance for this activity on every call, so repeated
        // loads reuse one view model and only re-point its view at this activity.
        viewModel = new ViewModelProvider(this).get(WishListViewModel.class);
        viewModel.view = this;
        // The same client setup (interceptor, 30-second connect and read timeouts) is repeated in
        // onBestSellingClick and onPositionChanged.
        okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
        HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
        clientBuilder.addInterceptor(interceptor);
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        ((APIServices) RetrofitHelper.createService(clientBuilder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                APIServices.class, "retrofitCall.create(APIServices::class.java)")).getBestSellingViewAll()
                .enqueue(new BestSellingCallback(viewModel));
        // enqueue returns at once, so the progress dialog is up while the request is in flight;
        // the result handlers below each start by dismissing it.
        loadingDialog.showProgress(this, getString(R.string.str_loading));
    }

    @Override
    public void onWishAdded(WishAddResponse response) {
        // A response with null data is ignored: no toast and no reload.
        if (response.getData() != null) {
            Toast.makeText(this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
            loadBestSellingItems();
        }
    }

    public final void hideErrorLayout(){
        findCachedViewById(R.id.errorLayout).setVisibility(View.GONE);
    }

    public final void showErrorMessage(
            String title,
            String error
    ) {
        findCachedViewById(R.id.errorLayout).setVisibility(View.VISIBLE);
        ((AppCompatTextView) findCachedViewById(R.id.tv_error_title)).setText(title);
        ((AppCompatTextView) findCachedViewById(R.id.tv_error_description)).setText(error);
    }

    public final void hideLoadingDialog(){
        // Dismisses only a showing dialog, so every handler can call this whether or not a load is
        // pending.
        if (loadingDialog.getDialog().isShowing())
            loadingDialog.getDialog().dismiss();
    }

    public final void showItemList(){
        findCachedViewById(R.id.rv_bestselling_viewAll).setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkFailure() {
        // A network failure hides the grid and shows the inline error layout with its retry button
        // instead.
        hideLoadingDialog();
        findCachedViewById(R.id.rv_bestselling_viewAll).setVisibility(View.GONE);
        showErrorMessage(getString(R.string.str_network_error), getString(R.string.no_internet_description));
    }

    @Override
    public void onUnauthorized(
            @NonNull String message,
            int code
    ) {
        // An invalid session leaves the grid as it is and shows a dialog that leads back home.
        hideLoadingDialog();
        showErrorDialogAndGoHome(getString(R.string.str_invalid_session), message);
    }

    @Override
    public void onErrorMessage(
            @NonNull String message,
            int code
    ) {
        // A server error message replaces the grid with the inline error layout, showing the
        // server's text as the description.
        hideLoadingDialog();
        findCachedViewById(R.id.rv_bestselling_viewAll).setVisibility(View.GONE);
        showErrorMessage(getString(R.string.str_error_info), message);
    }

    @Override
    public void onError(
            @NonNull String message,
            int code
    ) {
        // Unlike onErrorMessage, this keeps the grid visible, clears any inline error and reports
        // the failure in a dialog.
        hideLoadingDialog();
        hideErrorLayout();
        showItemList();
        showErrorDialog(getString(R.string.str_failed), message);
    }

    @Override
    public void onBestSellingLoaded(@NonNull BestSellingResponse response) {
        // Loading dialog and error layout are cleared before the data check, so a response with a
        // null item list still shows the grid with the adapter's previous items.
        hideLoadingDialog();
        hideErrorLayout();
        showItemList();
        // getData() is dereferenced without a check; only the item list inside it is null-tested.
        if (response.getData().getItemList() != null) {
            List<BestSellingVO> itemList = response.getData().getItemList();
            bestSellingAdapter.setItems(itemList);
        }
    }

    @Override
    public void onBestSellingAdded(BestSellingVO data) {
        // A null item opens nothing; the intent is built but never started.
        Intent intent = new Intent(this, ProductDetailActivity.class);
        if (data != null) {
            intent.putExtra("product_id", data.getProductId());
            startActivity(intent);
        }
    }

    @Override
    public void onBestSellingClick(BestSellingVO bestSellingVO) {
        // Adding to the wish list needs a signed-in user; with no user in the session the sign-in
        // screen is opened instead and no request is sent.
        if (SessionPrefs.INSTANCE.getUser() != null){
            int productId = bestSellingVO.getProductId();
            WishAddRequest request = new WishAddRequest();
            request.setProductId(productId);
            okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
            HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
            clientBuilder.addInterceptor(interceptor);
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            ((APIServices) RetrofitHelper.createService(clientBuilder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                    app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                    APIServices.class, "retrofitCall.create(APIServices::class.java)")).addWishList(request)
                    .enqueue(new WishAddCallback3(viewModel));
        } else{
            Intent intent = new Intent(this, SignInActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void hideProgress() {
        // Clears the loading state like a successful load but keeps the grid and reports a network
        // error in a dialog rather than the inline layout.
        hideLoadingDialog();
        hideErrorLayout();
        showItemList();
        showErrorDialog(getString(R.string.str_network_error), getString(R.string.no_internet_description));
    }

    @Override
    public void onPositionChanged(int productId) {
        // Removes the given product id from the wish list. Unlike adding, no signed-in check is
        // made before the request.
        RemoveWishRequest request = new RemoveWishRequest();
        request.setProductId(productId);
        okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
        HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
        clientBuilder.addInterceptor(interceptor);
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        ((APIServices) RetrofitHelper.createService(clientBuilder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                APIServices.class, "retrofitCall.create(APIServices::class.java)")).getRemoveWishProduct(request)
                .enqueue(new RemoveWishCallback3(viewModel));
    }

    @Override
    public void onWishRemoved(RemoveWishResponse response) {
        // Mirrors onWishAdded: a reload follows only when the response carries data.
        if (response.getData() != null) {
            Toast.makeText(this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
            loadBestSellingItems();
        }
    }

    /* Looks up a view by id once and caches it */
    public View findCachedViewById(int id) {
        // Created lazily so the first lookup works even before any field setup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A cached null counts as a miss, so an id absent from the layout is searched for again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
