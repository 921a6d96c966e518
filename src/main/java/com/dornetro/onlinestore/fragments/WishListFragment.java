/*
 * Shows the signed-in user's wishes in a two-column grid, and lets the user open or remove each
 * one. loadWishList checks the stored session first. With a user it enqueues the list request;
 * without one it opens sign-in and leaves the screen untouched. A removal enqueues its own request
 * with the same view model, and when its result arrives the fragment reloads the whole list
 * instead of editing the adapter. The result methods each dismiss the loading dialog first, and
 * the view helpers all read mView, so they only work after onCreateView.
 */
package com.dornetro.onlinestore.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.ids.ResourceIds;
import app.adapter.WishListAdapter;
import app.callbacks.WishListListener;
import app.view.contract.WishListView;
import app.network.headers.HeaderInterceptor;
import app.network.callback.BaseResponseCallback2;
import app.network.callback.StoreViewModel2;
import app.network.callback.WishListCallback;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.ui.handlers.BaseErrorFragment;
import app.common.util.helper.RetrofitHelper;
import app.common.util.view.ViewUtils;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.ProductDetailActivity;
import com.dornetro.onlinestore.activities.SignInActivity;
import com.dornetro.onlinestore.models.WishListVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.WishRemoveRequest;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.WishListResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wish list tab: lists the signed-in user's wishes (wishList/getWishItemList). A row opens the
 * product, the heart removes the wish (wishList/removeFromWishList) and the list loads again.
 */
public final class WishListFragment extends BaseErrorFragment
    implements WishListListener, WishListView
{
    public View mView;
    public WishListAdapter mWishListAdapter;
    /**
     * Assigned only by loadWishList when a user is stored. Removal requests reuse it, so it must
     * have been set by an earlier load.
     */
    public StoreViewModel2 mViewModel;
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public Context mContext;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_wishlist, container, false);
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(ResourceIds.rv_wishlist);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mWishListAdapter = new WishListAdapter(mContext, this);
        recyclerView.setAdapter(mWishListAdapter);
        MaterialButton retry = (MaterialButton) mView.findViewById(ResourceIds.btn_retry);
        // Retry goes through loadWishList, so the session check runs again on every retry.
        retry.setOnClickListener((View view) -> loadWishList());
        loadWishList();
        return mView;
    }

    public final void loadWishList()
    {
        // Without a stored user no request is made, and the sign-in screen is opened instead.
        if (SessionPrefs.INSTANCE.getUser() != null) {
            // Same instance on each call for this fragment, so a reload points its view field at
            // this fragment again rather than creating a new view model.
            mViewModel = new ViewModelProvider(this).get(StoreViewModel2.class);
            mViewModel.view = this;
            showLoading();
            createApiServices().getWishList().enqueue(new WishListCallback(mViewModel));
        } else {
            // No loading dialog is shown, and the list and error block keep their current state.
            startActivity(new Intent(mContext, SignInActivity.class));
        }
    }

    @Override
    public void onWishListLoaded(WishListResponse response)
    {
        dismissLoading();
        // The error block is hidden before the list is shown, so a successful retry clears an
        // earlier error screen.
        hideErrorLayout();
        showContent();
        // A null data object and a null wish list both leave the adapter's current items in place.
        if (response.getData() != null) {
            List<WishListVO> wishItems = response.getData().getWishItemList();
            if (wishItems != null) {
                mWishListAdapter.setItems(wishItems);
            }
        }
    }

    @Override
    public void onWishListActionResult(BaseResponse response)
    {
        dismissLoading();
        // The removal response is not inspected. Whatever came back, the list is requested again
        // from the server, which shows the loading dialog once more.
        loadWishList();
    }

    @Override
    public void onWishListRemove(WishListVO wishListVO)
    {
        WishRemoveRequest request = new WishRemoveRequest();
        // Only the wish id goes into the request; the row's other fields are not sent.
        request.setWishId(wishListVO.getWishID());
        showLoading();
        // Uses mViewModel as set by the last loadWishList, and does not create it.
        createApiServices().removeWishList(request).enqueue(new BaseResponseCallback2(mViewModel));
    }

    @Override
    public void onWishListClick(WishListVO wishListVO)
    {
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        // The product id travels as the extra "product_id"; the detail screen has to read the same
        // key.
        intent.putExtra("product_id", wishListVO.getProductId());
        startActivity(intent);
    }

    @Override
    public void onWishListAdd(WishListVO wishListVO)
    {
        // The row's cart button is hidden, so this is never reached.
    }

    @Override
    public void onNetworkFailure()
    {
        dismissLoading();
        hideContent();
        showErrorView(mContext.getString(R.string.str_network_error), mContext.getString(R.string.no_internet_description));
    }

    @Override
    public void onUnauthorized(String message, int code)
    {
        dismissLoading();
        // Only a dialog appears. The list and the error block are left unchanged, and the code is
        // unused.
        showErrorDialogWithSignIn(getString(R.string.str_invalid_session), message);
    }

    @Override
    public void onErrorMessage(String message, int code)
    {
        dismissLoading();
        // The list is hidden so that only the error block, with the server's message as its
        // description, is visible.
        hideContent();
        showErrorView(mContext.getString(R.string.str_error_info), message);
    }

    // Each request builds its own client with the header interceptor and 30 second timeouts.
    private APIServices createApiServices()
    {
        okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
        HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
        clientBuilder.addInterceptor(interceptor);
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        return (APIServices) RetrofitHelper.createService(clientBuilder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                APIServices.class, "retrofitCall.create(APIServices::class.java)");
    }

    public final void hideContent()
    {
        mView.findViewById(ResourceIds.rv_wishlist).setVisibility(View.GONE);
    }

    public final void showContent()
    {
        mView.findViewById(ResourceIds.rv_wishlist).setVisibility(View.VISIBLE);
    }

    public final void showErrorView(String title, String message)
    {
        // The block is made visible before its two texts are set, so one block serves both network
        // and server errors.
        ViewUtils.setChildVisibility(mView, ResourceIds.errorLayout, "mView.errorLayout", View.VISIBLE);
        AppCompatTextView errorTitle = (AppCompatTextView) mView.findViewById(ResourceIds.tv_error_title);
        errorTitle.setText(title);
        AppCompatTextView errorDescription = (AppCompatTextView) mView.findViewById(ResourceIds.tv_error_description);
        errorDescription.setText(message);
    }

    public final void hideErrorLayout()
    {
        ViewUtils.setChildVisibility(mView, ResourceIds.errorLayout, "mView.errorLayout", View.GONE);
    }

    public final void showLoading()
    {
        // Called before each request is enqueued, both for the list load and for a removal.
        loadingDialog.showProgress(mContext, getString(R.string.str_loading));
    }

    public final void dismissLoading()
    {
        // Dismisses only when showing, so a second result after the dialog closed does nothing
        // more.
        if (loadingDialog.getDialog().isShowing()) {
            loadingDialog.getDialog().dismiss();
        }
    }
}
