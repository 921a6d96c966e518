/*
 * Shows every promotion in a two-column grid and lets the user open a product or add it to or
 * remove it from the wish list. Each network call builds its own Retrofit client with a header
 * interceptor and 30-second timeouts. It then enqueues a callback holding the activity-scoped
 * WishViewModel, whose wishView field points back here, so the callbacks can reach this activity
 * through it. loadPromotions runs on every onResume and again after each successful wish change,
 * so the grid is refetched from the server rather than patched locally. Views are fetched through
 * findCachedViewById, which keeps each looked-up view in viewCache.
 */
package com.dornetro.onlinestore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.PromotionAllVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.RemoveWishRequest;
import com.dornetro.onlinestore.network.request.WishAddRequest;
import com.dornetro.onlinestore.network.response.PromoAllResponse;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;
import com.dornetro.onlinestore.network.response.WishAddResponse;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.resource.ids.ResourceIds;
import app.ui.listeners.BaseDialogActivity;
import app.ui.listeners.PromotionViewAllBackListener;
import app.ui.listeners.PromotionViewAllClickListener;
import app.adapter.PromotionAdapter2;
import app.callbacks.PromotionAllListener;
import app.network.headers.HeaderInterceptor;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.view.contract.PromoAllView;
import app.network.callback.PromoAllCallback;
import app.network.callback.RemoveWishCallback5;
import app.network.callback.WishAddCallback4;
import app.network.callback.WishViewModel;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PromotionViewAllActivity extends BaseDialogActivity implements PromotionAllListener, PromoAllView {
    /**
     * Created in onCreate, which always runs before onResume starts the first load, so it exists
     * before any load result is applied.
     */
    public PromotionAdapter2 promotionAdapter;
    /**
     * Assigned in loadPromotions; the wish add and remove calls hand it to their callbacks, so
     * they depend on a load having run first, which onResume ensures.
     */
    public WishViewModel promotionViewModel;
    /**
     * Raw map from boxed view id to View, created lazily by findCachedViewById.
     */
    public HashMap viewCache;
    public final LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * Static entry point that only starts a fresh load on the given activity.
     */
    public static final void reloadPromotions(PromotionViewAllActivity activity) {
        activity.loadPromotions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_promotion_list);
        Toolbar mToolbar = (Toolbar) this.findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = (AppCompatTextView) mToolbar.findViewById(R.id.tv_page_title);
        this.setSupportActionBar(mToolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        mTitle.setText(this.getResources().getString(R.string.promotions));
        ((Toolbar) this.findCachedViewById(ResourceIds.toolbarLayout)).setNavigationOnClickListener(new PromotionViewAllBackListener(this));
        // Two columns; setHasFixedSize tells RecyclerView that adapter changes don't alter the
        // size of the view itself.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        ((RecyclerView) this.findCachedViewById(ResourceIds.rv_promotion_viewAll)).setLayoutManager(mLayoutManager);
        ((RecyclerView) this.findCachedViewById(ResourceIds.rv_promotion_viewAll)).setHasFixedSize(true);
        this.promotionAdapter = new PromotionAdapter2(this, this);
        ((RecyclerView) this.findCachedViewById(ResourceIds.rv_promotion_viewAll)).setAdapter(this.promotionAdapter);
        ((MaterialButton) this.findCachedViewById(ResourceIds.btn_retry)).setOnClickListener(new PromotionViewAllClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the grid every time the screen returns to
        // the foreground, for example after signing in or viewing a product.
        this.loadPromotions();
    }

    public final void loadPromotions() {
        // ViewModelProvider returns the same WishViewModel instance for this activity on repeated
        // calls, so reassigning wishView on every load keeps pointing at this activity.
        promotionViewModel = new ViewModelProvider(this).get(WishViewModel.class);
        promotionViewModel.wishView = this;
        // A new OkHttp client is built for every request; both the connect and the read step give
        // up after 30 seconds.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new HeaderInterceptor());
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(app.progress.Constants.BASE_URL)
                .client(clientBuilder.build())
                .build()
                .create(APIServices.class)
                .getPromotionViewAll()
                .enqueue(new PromoAllCallback(promotionViewModel));
        // Showing the dialog after enqueue still works because Retrofit on Android delivers
        // callbacks on the main thread, which cannot run them until this method returns.
        loadingDialog.showProgress(this, this.getString(R.string.str_loading));
    }

    @Override
    public void onAllPromotionsLoaded(PromoAllResponse response) {
        this.dismissLoading();
        this.hideErrorLayout();
        this.showPromotionList();
        // getData() is assumed non-null; a null item list leaves the adapter holding whatever it
        // showed before.
        if (response.getData().getItemList() != null) {
            promotionAdapter.setItems(response.getData().getItemList());
        }
    }

    @Override
    public void onError(String message, int code) {
        this.dismissLoading();
        this.hideErrorLayout();
        this.showPromotionList();
        String title = this.getString(R.string.str_failed);
        this.showErrorDialog(title, message);
    }

    @Override
    public void onUnauthorized(String message, int code) {
        this.dismissLoading();
        String errorTitle = this.getString(R.string.str_invalid_session);
        this.showErrorDialogAndGoHome(errorTitle, message);
    }

    @Override
    public void onErrorMessage(String message, int code) {
        this.dismissLoading();
        ((RecyclerView) this.findCachedViewById(ResourceIds.rv_promotion_viewAll)).setVisibility(View.GONE);
        String errorTitle = this.getString(R.string.str_error_info);
        this.showError(errorTitle, message);
    }

    @Override
    public void onNetworkFailure() {
        this.dismissLoading();
        ((RecyclerView) this.findCachedViewById(ResourceIds.rv_promotion_viewAll)).setVisibility(View.GONE);
        String errorTitle = this.getString(R.string.str_network_error);
        String errorDescription = this.getString(R.string.no_internet_description);
        this.showError(errorTitle, errorDescription);
    }

    @Override
    public void hideProgress() {
        this.dismissLoading();
        this.hideErrorLayout();
        this.showPromotionList();
        String errorTitle = this.getString(R.string.str_network_error);
        String errorDescription = this.getString(R.string.no_internet_description);
        this.showErrorDialog(errorTitle, errorDescription);
    }

    @Override
    public void onPromotionAllFavorite(PromotionAllVO pro) {
        // Without a saved user no request is sent and the sign-in screen opens; when the user
        // comes back, onResume reloads the grid.
        if (SessionPrefs.INSTANCE.getUser() != null) {
            int pro_id = pro.getProductId();
            WishAddRequest request = new WishAddRequest();
            request.setProductId(pro_id);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(new HeaderInterceptor());
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(app.progress.Constants.BASE_URL)
                    .client(clientBuilder.build())
                    .build()
                    .create(APIServices.class)
                    .addWishList(request)
                    .enqueue(new WishAddCallback4(promotionViewModel));
        } else {
            Intent intent = new Intent(this, SignInActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onPromotionAllClick(PromotionAllVO pro) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // The intent is built regardless but started only for a non-null item; the product id
        // travels as an int in the product_id extra.
        if (pro != null) {
            intent.putExtra("product_id", pro.getProductId());
            startActivity(intent);
        }
    }

    @Override
    public void onPromotionAllPosition(int id) {
        RemoveWishRequest request = new RemoveWishRequest();
        request.setProductId(id);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new HeaderInterceptor());
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(app.progress.Constants.BASE_URL)
                .client(clientBuilder.build())
                .build()
                .create(APIServices.class)
                .getRemoveWishProduct(request)
                .enqueue(new RemoveWishCallback5(promotionViewModel));
    }

    @Override
    public void onWishRemoved(RemoveWishResponse response) {
        // Only a response carrying data shows the server message and triggers a full reload, which
        // brings the loading dialog up again.
        if (response.getData() != null) {
            Toast.makeText(this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
            this.loadPromotions();
        }
    }

    @Override
    public void onWishAdded(WishAddResponse response) {
        if (response.getData() != null) {
            Toast.makeText(this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
            this.loadPromotions();
        }
    }

    public final void dismissLoading() {
        // Checking isShowing lets every result handler call this even when no dialog is visible.
        if (loadingDialog.getDialog().isShowing()) {
            loadingDialog.getDialog().dismiss();
        }
    }

    public final void showError(String title, String description) {
        this.findCachedViewById(ResourceIds.errorLayout).setVisibility(View.VISIBLE);
        ((AppCompatTextView) this.findCachedViewById(ResourceIds.tv_error_title)).setText(title);
        ((AppCompatTextView) this.findCachedViewById(ResourceIds.tv_error_description)).setText(description);
    }

    public final void hideErrorLayout() {
        this.findCachedViewById(ResourceIds.errorLayout).setVisibility(View.GONE);
    }

    public final void showPromotionList() {
        ((RecyclerView) this.findCachedViewById(ResourceIds.rv_promotion_viewAll)).setVisibility(View.VISIBLE);
    }

    // Looks a view up once and keeps it in the cache for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A view absent from the layout is stored as null, and since a null entry reads the same
        // as a missing key, it is searched for again on each call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
