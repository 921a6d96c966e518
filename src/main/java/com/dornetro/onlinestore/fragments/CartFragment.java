/*
 * Shows the signed-in user's cart as a list and lets the user check rows, change quantities and
 * delete the checked rows, with a running total of the checked rows. Each server request (load,
 * quantity update, removal) binds the CartViewModel to this fragment, shows a loading dialog and
 * enqueues a Retrofit call. Replies are handled by the CartView methods such as onCartLoaded,
 * onCartUpdated and onCartItemRemoved, and failures by onError, onNetworkFailure, onErrorMessage
 * and onUnauthorized. The adapter holds every cart row, while cartItems holds only the checked
 * ones, and updateTotalPrice sums that checked list. Without a stored user, no request is sent and
 * the sign-in screen opens instead.
 */
package com.dornetro.onlinestore.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.ids.ResourceIds;
import app.adapter.CartItemAdapter;
import app.callbacks.CartItemListener;
import app.view.contract.CartView;
import app.network.headers.HeaderInterceptor;
import app.network.callback.CartCallback;
import app.network.callback.CartUpdateCallback;
import app.network.callback.CartViewModel;
import app.network.callback.RemoveCartCallback;
import app.progress.LoadingDialog;
import app.progress.SessionPrefs;
import app.ui.handlers.BaseErrorFragment;
import app.common.util.helper.RetrofitHelper;
import app.common.util.view.ViewUtils;

import com.google.android.material.button.MaterialButton;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.MainActivity;
import com.dornetro.onlinestore.activities.SignInActivity;
import com.dornetro.onlinestore.models.CartItemVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.RemoveCartRequest;
import com.dornetro.onlinestore.network.request.UpdateCartRequest;
import com.dornetro.onlinestore.network.response.CartResponse;
import com.dornetro.onlinestore.network.response.CartResponseBody;
import com.dornetro.onlinestore.network.response.RemoveCartResponse;
import com.dornetro.onlinestore.network.response.UpdateCartResponse;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CartFragment extends BaseErrorFragment
    implements CartItemListener, CartView
{
    public View mView;
    public CartItemAdapter mCartItemAdapter;
    public CartViewModel mViewModel;
    public final LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * The checked rows only, not the whole cart. It is recreated empty in onCreateView and cleared
     * after a removal, and it supplies both the total and the ids that removeSelectedFromCart
     * sends.
     */
    public List<CartItemVO> cartItems;
    /**
     * Sent as the reduce flag of each quantity update; onCartItemChanged sets it to true before
     * building the request.
     */
    public boolean reduceFlag;
    public double total;
    /**
     * The row whose quantity change is in flight; onCartUpdated replaces it with the server's copy
     * and then resets it to an empty item.
     */
    public CartItemVO selectedItem = new CartItemVO();
    /**
     * Adapter index of that row, used to replace and redraw it when the update returns, then reset
     * to 0.
     */
    public int position;
    /**
     * Set in onAttach and used for dialogs, strings and the sign-in intent; null until the
     * fragment is attached.
     */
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
        mView = inflater.inflate(R.layout.fragment_cart, container, false);
        // A fresh empty selection on every view creation, so no row counts as checked until the
        // user checks it.
        cartItems = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(ResourceIds.rv_cart_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mCartItemAdapter = new CartItemAdapter(mContext, this);
        RecyclerView recyclerViewProducts = (RecyclerView) mView.findViewById(ResourceIds.rv_cart_items);
        recyclerViewProducts.setAdapter(mCartItemAdapter);
        // Starts the load before the buttons are wired; the reply is handled later in onCartLoaded
        // or one of the error methods.
        fetchAllCarts();
        AppCompatTextView selectAll = (AppCompatTextView) mView.findViewById(ResourceIds.tv_select_all);
        selectAll.setOnClickListener(new unnamed.CartClickListener(0, this));
        MaterialButton checkOut = (MaterialButton) mView.findViewById(ResourceIds.btn_checkOut);
        checkOut.setOnClickListener(new unnamed.CartClickListener(1, this));
        MaterialButton retry = (MaterialButton) mView.findViewById(ResourceIds.btn_retry);
        // The retry button repeats the full cart load after an inline error.
        retry.setOnClickListener((View view) -> refreshCart(this));
        AppCompatTextView deleteCart = (AppCompatTextView) mView.findViewById(ResourceIds.tv_delete_cart);
        deleteCart.setOnClickListener(new unnamed.CartClickListener(3, this));
        return mView;
    }

    /**
     * Keeps the cart visible and reports the failure in a dialog, unlike onErrorMessage and
     * onNetworkFailure, which hide the cart and show the inline error layout.
     */
    @Override
    public void onError(String message, int errorCode)
    {
        dismissLoading();
        hideErrorLayout();
        showContent();
        showErrorDialog(getString(R.string.str_failed), message);
    }

    @Override
    public void onCartItemRemoved(RemoveCartResponse response)
    {
        dismissLoading();
        hideErrorLayout();
        showContent();
        // After a removal the server sends the remaining cart. The checked list is emptied because
        // the removed rows were the checked ones, and the total label takes the server's formatted
        // text instead of a value from updateTotalPrice.
        if (response.getData() != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(cartItems);
            cartItems.clear();
            AppCompatTextView totalCost = (AppCompatTextView) mView.findViewById(ResourceIds.tv_total_amount);
            CartResponseBody cartResponseBody = response.getData();
            kotlin.jvm.internal.Intrinsics.checkNotNull(cartResponseBody);
            totalCost.setText(cartResponseBody.getTotalCostDesc());
            CartResponseBody cartResponseBody2 = response.getData();
            kotlin.jvm.internal.Intrinsics.checkNotNull(cartResponseBody2);
            List<CartItemVO> results3 = cartResponseBody2.getCartResponses();
            if (results3 != null) {
                mCartItemAdapter.setItems(results3);
                // The stored cart count and the main screen's badge follow the size of the
                // returned list; any exception from this step is dropped.
                int cartCount = results3.size();
                try {
                    SessionPrefs.INSTANCE.setCartCount(cartCount);
                    MainActivity.updateCartBadge();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onCartUpdated(UpdateCartResponse response)
    {
        dismissLoading();
        hideErrorLayout();
        showContent();
            // The server returns the updated row, which takes the description of the row the user
            // changed; that copy must happen before selectedItem is overwritten, or the
            // description is lost.
            if (response.getData() != null) {
                CartItemVO itemData = response.getData();
                kotlin.jvm.internal.Intrinsics.checkNotNull(itemData);
                itemData.setDescription(selectedItem.getDescription());
                CartItemVO cartItemVO = response.getData();
                kotlin.jvm.internal.Intrinsics.checkNotNull(cartItemVO);
                selectedItem = cartItemVO;
                boolean replaced = false;
                List<CartItemVO> list = cartItems;
                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                int itemCount = list.size();
                int index = 0;
                // Finds the checked entry with the same cart id and swaps in the new copy so the
                // total uses the new price; a row that was not checked is not in the list and is
                // not added.
                while (true) {
                    if (index >= itemCount) {
                        break;
                    }
                    Long cartId = selectedItem.getCartId();
                    List<CartItemVO> list2 = cartItems;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(list2);
                    CartItemVO modelVO = list2.get(index);
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(cartId, modelVO.getCartId())) {
                        index++;
                    } else {
                        List<CartItemVO> list3 = cartItems;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(list3);
                        list3.set(index, selectedItem);
                        replaced = true;
                        break;
                    }
                }
                if (replaced) {
                    selectedItem.setSelected(true);
                }
                // Example: checked rows priced 2,000 and 3,000, where the second becomes 4,500,
                // give a total of 6,500 Ks.
                updateTotalPrice();
                CartItemAdapter adapter = mCartItemAdapter;
                // The adapter index saved in onCartItemChanged picks the row to replace; the index
                // and the pending item are reset afterwards for the next change.
                int itemPosition = position;
                List<CartItemVO> adapterItems = adapter.items;
                kotlin.jvm.internal.Intrinsics.checkNotNull(adapterItems);
                adapterItems.set(itemPosition, selectedItem);
                adapter.notifyItemChanged(itemPosition);
                position = 0;
                selectedItem = new CartItemVO();
            }
    }

    /**
     * Ends the loading state and shows the no-connection message as a dialog, keeping the cart on
     * screen.
     */
    @Override
    public void hideProgress()
    {
        dismissLoading();
        hideErrorLayout();
        showContent();
        showErrorDialog(getString(R.string.str_network_error), getString(R.string.no_internet_description));
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    /**
     * Leaves the layout as it is and shows the invalid-session dialog through the base class's
     * sign-in variant.
     */
    @Override
    public void onUnauthorized(String message, int errorCode)
    {
        dismissLoading();
        showErrorDialogWithSignIn(getString(R.string.str_invalid_session), message);
    }

    /**
     * Hides the cart and the button bar and shows the inline error layout with the no-internet
     * text.
     */
    @Override
    public void onNetworkFailure()
    {
        dismissLoading();
        hideContent();
        showErrorView(mContext.getString(R.string.str_network_error), mContext.getString(R.string.no_internet_description));
    }

    @Override
    public void onErrorMessage(String message, int errorCode)
    {
        dismissLoading();
        hideContent();
        showErrorView(mContext.getString(R.string.str_error_info), message);
    }

    @Override
    public void clearViewCache()
    {
    }

    /**
     * Loads the whole cart. The view model is obtained for this fragment and given it as its view
     * before the call, and the callback receives that view model. Each call builds a new OkHttp
     * client with the header interceptor and 30-second connect and read timeouts.
     */
    public final void fetchAllCarts()
    {
        if (SessionPrefs.INSTANCE.getUser() != null) {
            mViewModel = (CartViewModel) new ViewModelProvider(this).get(CartViewModel.class);
            mViewModel.setView(this);
            showLoading();
            CartViewModel viewModel = mViewModel;
            okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
            HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
            clientBuilder.addInterceptor(interceptor);
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            ((APIServices) RetrofitHelper.createService(clientBuilder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                    app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                    APIServices.class, "retrofitCall.create(APIServices::class.java)")).getAllCarts().enqueue(new CartCallback(viewModel));
        } else {
            // No stored user: the sign-in screen opens instead of a call to the server.
            startActivity(new Intent(mContext, SignInActivity.class));
        }
    }

    @Override
    public void onCartLoaded(CartResponse response)
    {
        // The returned list replaces every adapter row, while the checked list is left as it is.
        // The cart count and the badge follow the list size, so three rows give a badge of 3.
        dismissLoading();
        hideErrorLayout();
        showContent();
        if (response.getData() != null) {
            CartResponseBody cartResponseBody = response.getData();
            kotlin.jvm.internal.Intrinsics.checkNotNull(cartResponseBody);
            List<CartItemVO> cartItems1 = cartResponseBody.getCartResponses();
            if (cartItems1 != null) {
                mCartItemAdapter.setItems(cartItems1);
                SessionPrefs.INSTANCE.setCartCount(cartItems1.size());
                MainActivity.updateCartBadge();
            }
        }
    }

    /**
     * Hides the cart content and the button bar together; showContent reverses both.
     */
    public final void hideContent()
    {
        NestedScrollView contentView = (NestedScrollView) mView.findViewById(ResourceIds.cl_main_layout);
        contentView.setVisibility(View.GONE);
        ConstraintLayout buttonView = (ConstraintLayout) mView.findViewById(ResourceIds.button_container);
        buttonView.setVisibility(View.GONE);
    }

    public final void showContent()
    {
        NestedScrollView contentView = (NestedScrollView) mView.findViewById(ResourceIds.cl_main_layout);
        contentView.setVisibility(View.VISIBLE);
        ConstraintLayout buttonView = (ConstraintLayout) mView.findViewById(ResourceIds.button_container);
        buttonView.setVisibility(View.VISIBLE);
    }

    public final void showErrorView(String title, String message)
    {
        // Makes the error layout visible and fills in its title and description; hideErrorLayout
        // hides it again.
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
        loadingDialog.showProgress(mContext, getString(R.string.str_loading));
    }

    public final void dismissLoading()
    {
        // Dismisses the dialog only when it is showing, so each reply path can call this even if
        // no loading was shown.
        if (loadingDialog.getDialog().isShowing()) {
            loadingDialog.getDialog().dismiss();
        }
    }

    /**
     * Recomputes the total from the checked rows only, rounded to a whole number with English
     * grouping. Example: 1500.0 and 2750.4 sum to 4250.4, which shows as 4,250 Ks. Each checked
     * row must have a total price, or checkNotNull throws.
     */
    public final void updateTotalPrice()
    {
        double totalPrice = 0.0d;
        List<CartItemVO> list = cartItems;
        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
        int itemCount = list.size();
        for (int index = 0; index < itemCount; ++index) {
            List<CartItemVO> list2 = cartItems;
            kotlin.jvm.internal.Intrinsics.checkNotNull(list2);
            CartItemVO modelVO = list2.get(index);
            Double totalPriceItem = modelVO.getTotalPrice();
            kotlin.jvm.internal.Intrinsics.checkNotNull(totalPriceItem);
            totalPrice += totalPriceItem.doubleValue();
        }
        AppCompatTextView text = (AppCompatTextView) mView.findViewById(ResourceIds.tv_total_amount);
        text.setText(NumberFormat.getIntegerInstance(Locale.ENGLISH).format(totalPrice) + " Ks");
    }

    @Override
    public void onCartItemChecked(CartItemVO cartItem, boolean isChecked)
    {
        // Adds the row only if no checked row has the same cart id, so repeated check events do
        // not count a row twice.
        if (isChecked){
            kotlin.jvm.internal.Intrinsics.checkNotNull(cartItems);
            boolean isContain = false;
            for (int i = 0, itemCount = cartItems.size(); i < itemCount; i++) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(cartItem);
                Long longId = cartItem.getCartId();
                kotlin.jvm.internal.Intrinsics.checkNotNull(cartItems);
                CartItemVO modelVO = cartItems.get(i);
                if (kotlin.jvm.internal.Intrinsics.areEqual(longId, modelVO.getCartId())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(cartItems);
                kotlin.jvm.internal.Intrinsics.checkNotNull(cartItem);
                cartItems.add(cartItem);
            }
        } else {
            // Unchecking removes that row object from the checked list by equality.
            List<CartItemVO> list = cartItems;
            kotlin.jvm.internal.Intrinsics.checkNotNull(list);
            list.remove(cartItem);
        }
        // The total is refreshed after either change.
        updateTotalPrice();
    }

    /**
     * Sends a quantity change for one row. The row and its adapter index are saved first because
     * onCartUpdated needs them to place the server's reply; both arguments must be non-null.
     */
    @Override
    public void onCartItemChanged(CartItemVO cartItem, Integer selectedCount, Integer position)
    {
        Long cartId;
        kotlin.jvm.internal.Intrinsics.checkNotNull(cartItem);
        selectedItem = cartItem;
        kotlin.jvm.internal.Intrinsics.checkNotNull(position);
        this.position = position;
        // The request carries a reduce flag of true alongside the new total quantity.
        reduceFlag = true;
        cartId = cartItem.getCartId();
        if (SessionPrefs.INSTANCE.getUser() != null) {
            mViewModel = (CartViewModel) new ViewModelProvider(this).get(CartViewModel.class);
            mViewModel.setView(this);
            showLoading();
            UpdateCartRequest request = new UpdateCartRequest();
            request.setCartId(cartId);
            request.setReduceFlag(reduceFlag);
            kotlin.jvm.internal.Intrinsics.checkNotNull(selectedCount);
            request.setTotalQuantity(selectedCount);
            CartViewModel viewModel = mViewModel;
            okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
            HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
            clientBuilder.addInterceptor(interceptor);
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            ((APIServices) RetrofitHelper.createService(clientBuilder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                    app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                    APIServices.class, "retrofitCall.create(APIServices::class.java)")).updateCart(request)
                    .enqueue(new CartUpdateCallback(viewModel));
        } else {
            startActivity(new Intent(mContext, SignInActivity.class));
        }
    }

    /**
     * Static entry point used by the retry button to reload the cart.
     */
    public static final void refreshCart(CartFragment cartFragment)
    {
        cartFragment.fetchAllCarts();
    }

    /**
     * Returns the context saved in onAttach, which is null before the fragment is attached.
     */
    public static final Context requireContext(CartFragment cartFragment)
    {
        return cartFragment.mContext;
    }

    /**
     * Asks the server to remove every checked row. The cart ids of the checked rows are collected
     * first, and each must be non-null. The reply is handled in onCartItemRemoved, which receives
     * the cart that remains.
     */
    public static final void removeSelectedFromCart(CartFragment cartFragment)
    {
        if (SessionPrefs.INSTANCE.getUser() != null) {
            ArrayList<Long> cartIdList = new ArrayList<>();
            kotlin.jvm.internal.Intrinsics.checkNotNull(cartFragment.cartItems);
            for (int i = 0, itemCount = cartFragment.cartItems.size(); i < itemCount; i++) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(cartFragment.cartItems);
                Long cartId = cartFragment.cartItems.get(i).getCartId();
                kotlin.jvm.internal.Intrinsics.checkNotNull(cartId);
                cartIdList.add(cartId);
            }
            cartFragment.mViewModel = (CartViewModel) new ViewModelProvider(cartFragment).get(CartViewModel.class);
            cartFragment.mViewModel.setView(cartFragment);
            cartFragment.showLoading();
            RemoveCartRequest request = new RemoveCartRequest();
            request.setCartIdList(cartIdList);
            CartViewModel viewModel = cartFragment.mViewModel;
            okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
            HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
            clientBuilder.addInterceptor(interceptor);
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            ((APIServices) RetrofitHelper.createService(clientBuilder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                    app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                    APIServices.class, "retrofitCall.create(APIServices::class.java)")).removeFromCart(request)
                    .enqueue(new RemoveCartCallback(viewModel));
        } else {
            cartFragment.startActivity(new Intent(cartFragment.mContext, SignInActivity.class));
        }
    }
}

/**
 * Static helpers that act on a CartFragment's adapter rows and checked list.
 */
class CartFragmentHelper
{
    final static void toggleCartSelection(CartFragment cartFragment)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNull(cartFragment.cartItems);
        List<CartItemVO> adapterItems = cartFragment.mCartItemAdapter.items;
        // With no cart rows the toggle does nothing.
        if (adapterItems != null && !adapterItems.isEmpty()) {
            List<CartItemVO> cartItems2 = cartFragment.cartItems;
            kotlin.jvm.internal.Intrinsics.checkNotNull(cartItems2);
            // If every row is checked, all are deselected; otherwise all are selected.
            boolean isSelected = cartItems2.size() >= adapterItems.size();
            // Example: with 2 of 5 rows checked, all 5 become checked and the label reads Deselect
            // All; with 5 of 5 checked, all are cleared and it reads Select All.
            boolean isOpposite = (isSelected ^ true);
            AppCompatTextView text = (AppCompatTextView) cartFragment.mView.findViewById(ResourceIds.tv_select_all);
            text.setText(isOpposite ? "Deselect All" : "Select All");
            // The checked list is rebuilt from the adapter rows so it matches the flag set on each
            // row.
            cartItems2.clear();
            int itemCount = adapterItems.size();
            for (int index = 0; index < itemCount; ++index) {
                CartItemVO item2 = adapterItems.get(index);
                item2.setSelected(isOpposite);
                if (isOpposite) {
                    cartItems2.add(item2);
                }
            }
            CartItemAdapter adapter = cartFragment.mCartItemAdapter;
            // Redraws every row so the checkboxes match the new flags.
            adapter.notifyDataSetChanged();
            // The total is refreshed in both directions.
            cartFragment.updateTotalPrice();
        }
    }

    final static void checkoutSelectedItems(Context mContext, CartFragment cartFragment)
    {
    }
}
