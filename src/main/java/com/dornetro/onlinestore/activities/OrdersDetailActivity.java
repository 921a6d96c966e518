/*
 * Shows one order's details and lets the user rate the order. The order id comes from the intent
 * extra set by createIntent, with a static copy as fallback. onResume binds a view model,
 * registers this activity as its view, and calls loadOrderDetail, which sends the request and then
 * shows a progress dialog. The view model answers through the OrderDetailView callbacks:
 * onOrderDetailLoaded fills the text fields, rating bar, item list and status icons, while the
 * error callbacks report either in a dialog or in the inline error layout. A rating chosen in the
 * dialog comes back through onRatingSubmitted, and its result triggers a fresh load.
 */
package com.dornetro.onlinestore.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.OrderDetailItemVO;
import com.dornetro.onlinestore.network.request.OrderDetailRequest;
import com.dornetro.onlinestore.network.request.OrderRatingRequest;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.OrderDetailResponse;
import com.dornetro.onlinestore.network.response.OrderDetailResponseBody;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.List;

import app.resource.ids.ResourceIds;
import app.adapter.ItemAdapter;
import app.adapter.OrderItemAdapter;
import app.ui.listeners.BaseDialogActivity;
import app.dialogs.RatingDialog;
import app.progress.LoadingDialog;
import app.callbacks.RatingListener;
import app.network.callback.OrderViewModel2;
import app.view.contract.OrderDetailView;

public final class OrdersDetailActivity extends BaseDialogActivity implements OrderDetailView, RatingListener {
    public static final OrdersDetailActivity instance = null;
    /**
     * Static copy of the last id passed to createIntent, used only as the default when the intent
     * carries no extra.
     */
    public static Long orderId = 0L;
    private static final String EXTRA_ORDER_ID = "extra_order_id";
    /**
     * The id sent in both the detail request and the rating request.
     */
    private long currentOrderId;
    public HashMap viewCache;
    public OrderItemAdapter orderItemAdapter;
    public OrderViewModel2 viewModel;
    /**
     * Owns the progress dialog that loadOrderDetail shows and hideLoading dismisses.
     */
    public final LoadingDialog presenter = new LoadingDialog();

    /**
     * Records the id both in the static field and as an intent extra, so onCreate still has a
     * value even when the extra is absent.
     */
    public static final Intent createIntent(Context context, int orderStatus, long orderId) {
        OrdersDetailActivity.orderId = orderId;
        Intent intent = new Intent(context, OrdersDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLongExtra returns the static orderId when the extra is missing, for example when the
        // intent was built without createIntent.
        this.currentOrderId = getIntent().getLongExtra(EXTRA_ORDER_ID, orderId);
        setContentView(R.layout.activity_orders_detail);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = (AppCompatTextView) mToolbar.findViewById(R.id.tv_page_title);
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        mTitle.setText(getResources().getString(R.string.str_order_detail));
        ((Toolbar) findCachedView(ResourceIds.toolbarLayout)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OrdersDetailActivity.this.finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.rv_order_items);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // The adapter starts empty and is filled only when details arrive.
        this.orderItemAdapter = new OrderItemAdapter(this);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(ResourceIds.rv_order_items);
        OrderItemAdapter orderItemAdapter = this.orderItemAdapter;
        recyclerView2.setAdapter(orderItemAdapter);
        ((AppCompatRatingBar) findCachedView(ResourceIds.rating_bar_order)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent motionEvent) {
                // Action 1 is MotionEvent.ACTION_UP, so the rating dialog opens once a tap is
                // released. Returning true for every event consumes the touch, so a drag never
                // changes the bar's rating directly.
                if (motionEvent.getAction() == 1) {
                    RatingDialog mRatingDialog = new RatingDialog(OrdersDetailActivity.this, OrdersDetailActivity.this);
                    mRatingDialog.show(OrdersDetailActivity.this.getSupportFragmentManager(), "Dialog");
                    return true;
                }
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume reloads the order each time the screen returns to the foreground.
        // The view is assigned first so that it is in place before the request starts.
        ViewModel a = new ViewModelProvider(this).get(OrderViewModel2.class);
        this.viewModel = (OrderViewModel2) a;
        OrderViewModel2 mViewModel = this.viewModel;
        mViewModel.view = this;
        loadOrderDetail();
    }

    @Override
    public void onOrderDetailLoaded(OrderDetailResponse response) {
        // Everything below depends on getData() being non-null; a null body only dismisses the
        // progress dialog.
        hideLoading();
        if (response.getData() != null) {
            AppCompatTextView tv_order_code = (AppCompatTextView) findCachedView(ResourceIds.tv_order_code);
            OrderDetailResponseBody data = response.getData();
            tv_order_code.setText(data.getOrderNo());
            AppCompatTextView tv_purchase_type = (AppCompatTextView) findCachedView(ResourceIds.tv_purchase_type);
            OrderDetailResponseBody data2 = response.getData();
            tv_purchase_type.setText(data2.getPaymentTypeName());
            AppCompatTextView tv_item_cost = (AppCompatTextView) findCachedView(ResourceIds.tv_item_cost);
            OrderDetailResponseBody data3 = response.getData();
            tv_item_cost.setText(data3.getItemCostText());
            AppCompatTextView tv_delivery_fees = (AppCompatTextView) findCachedView(ResourceIds.tv_delivery_fees);
            OrderDetailResponseBody data4 = response.getData();
            tv_delivery_fees.setText(data4.getDeliveryFeeText());
            AppCompatTextView tv_total = (AppCompatTextView) findCachedView(ResourceIds.tv_total);
            OrderDetailResponseBody data5 = response.getData();
            tv_total.setText(data5.getTotalCostText());
            AppCompatRatingBar rating_bar_order = (AppCompatRatingBar) findCachedView(ResourceIds.rating_bar_order);
            OrderDetailResponseBody data6 = response.getData();
            // The rating and the status code are unboxed, so the body is expected to carry both.
            Integer ratingPoint = data6.getRatingPoint();
            rating_bar_order.setRating(ratingPoint.intValue());
            OrderDetailResponseBody data7 = response.getData();
            // When the body has no item list, the adapter keeps whatever items it showed before.
            if (data7.getItemList() != null) {
                OrderDetailResponseBody data8 = response.getData();
                List<OrderDetailItemVO> itemList = data8.getItemList();
                if (itemList != null) {
                    ItemAdapter orderItemAdapter = this.orderItemAdapter;
                    orderItemAdapter.setItems(itemList);
                }
            }
            OrderDetailResponseBody data9 = response.getData();
            Integer orderStatusCode = data9.getOrderStatusCode();
            // Status codes select the icon sets. Code 1 gives ic_onprocessing, ic_ondelivery and
            // ic_delivered. Code 2 greys the first icon and ends with ic_delivered_red. Code 4
            // greys the first icon and shows ic_on_delivery_red in the middle. Any other code
            // leaves the icons as they were.
            int code = orderStatusCode.intValue();
            if (code != 1) {
                if (code != 2) {
                    if (code == 4) {
                        AppCompatImageView iv_order_confirmed = (AppCompatImageView) findCachedView(ResourceIds.iv_order_confirmed);
                        iv_order_confirmed.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_onprocessing_grey));
                        AppCompatImageView tv_order_processing = (AppCompatImageView) findCachedView(ResourceIds.tv_order_processing);
                        tv_order_processing.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_on_delivery_red));
                        AppCompatImageView tv_order_delivered = (AppCompatImageView) findCachedView(ResourceIds.tv_order_delivered);
                        tv_order_delivered.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_delivered));
                        return;
                    }
                    return;
                }
                AppCompatImageView iv_order_confirmed2 = (AppCompatImageView) findCachedView(ResourceIds.iv_order_confirmed);
                iv_order_confirmed2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_onprocessing_grey));
                AppCompatImageView tv_order_processing2 = (AppCompatImageView) findCachedView(ResourceIds.tv_order_processing);
                tv_order_processing2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ondelivery));
                AppCompatImageView tv_order_delivered2 = (AppCompatImageView) findCachedView(ResourceIds.tv_order_delivered);
                tv_order_delivered2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_delivered_red));
                return;
            }
            AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(ResourceIds.iv_order_confirmed);
            appCompatImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_onprocessing));
            AppCompatImageView tv_order_processing3 = (AppCompatImageView) findCachedView(ResourceIds.tv_order_processing);
            tv_order_processing3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ondelivery));
            AppCompatImageView tv_order_delivered3 = (AppCompatImageView) findCachedView(ResourceIds.tv_order_delivered);
            tv_order_delivered3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_delivered));
        }
    }

    @Override
    public void onRatingSubmitted(long rating) {
        // Uses currentOrderId rather than the static field, so the rating goes to the order this
        // screen was opened for.
        OrderRatingRequest mRating = new OrderRatingRequest();
        mRating.setOrderId(currentOrderId);
        mRating.setRating(rating);
        OrderViewModel2 orderViewModel = this.viewModel;
        // No progress dialog is shown before this call.
        orderViewModel.submitRating(mRating);
    }

    @Override
    public void onOrderActionResult(BaseResponse response) {
        hideLoading();
        // Duration 0 is Toast.LENGTH_SHORT. Reloading afterwards refreshes the rating bar and
        // status icons from the server.
        Toast.makeText(this, response.getResponseMessage(), 0).show();
        loadOrderDetail();
    }

    /**
     * Starts the fetch, then shows the progress dialog that each response callback dismisses
     * through hideLoading.
     */
    public final void loadOrderDetail() {
        OrderDetailRequest mRequestVO = new OrderDetailRequest();
        Long id = currentOrderId;
        mRequestVO.setOrderId(id);
        OrderViewModel2 orderViewModel = this.viewModel;
        orderViewModel.fetchOrderDetails(mRequestVO);
        this.presenter.showProgress(this, getString(R.string.str_loading));
    }

    public final void hideLoading() {
        // The isShowing check makes this a no-op when the dialog is already closed, so callbacks
        // can call it more than once.
        if (this.presenter.getDialog().isShowing()) {
            this.presenter.getDialog().dismiss();
        }
    }

    /**
     * Inline error path: reveals errorLayout and fills its title and description. The callers hide
     * the item list first.
     */
    public final void showError(String title, String message) {
        View errorLayout = findCachedView(ResourceIds.errorLayout);
        errorLayout.setVisibility(View.VISIBLE);
        AppCompatTextView tv_error_title = (AppCompatTextView) findCachedView(ResourceIds.tv_error_title);
        tv_error_title.setText(title);
        AppCompatTextView tv_error_description = (AppCompatTextView) findCachedView(ResourceIds.tv_error_description);
        tv_error_description.setText(message);
    }

    @Override
    public void onError(String message, int code) {
        hideLoading();
        View errorLayout = findCachedView(ResourceIds.errorLayout);
        errorLayout.setVisibility(View.GONE);
        RecyclerView rv_order_items = (RecyclerView) findCachedView(ResourceIds.rv_order_items);
        rv_order_items.setVisibility(View.VISIBLE);
        String string = getString(R.string.str_failed);
        showErrorDialog(string, message);
    }

    @Override
    public void hideProgress() {
        hideLoading();
        View errorLayout = findCachedView(ResourceIds.errorLayout);
        errorLayout.setVisibility(View.GONE);
        RecyclerView rv_order_items = (RecyclerView) findCachedView(ResourceIds.rv_order_items);
        rv_order_items.setVisibility(View.VISIBLE);
        String string = getString(R.string.str_network_error);
        String string2 = getString(R.string.no_internet_description);
        showErrorDialog(string, string2);
    }

    @Override
    public void onNetworkFailure() {
        hideLoading();
        RecyclerView rv_order_items = (RecyclerView) findCachedView(ResourceIds.rv_order_items);
        rv_order_items.setVisibility(View.GONE);
        String string = getString(R.string.str_network_error);
        String string2 = getString(R.string.no_internet_description);
        showError(string, string2);
    }

    @Override
    public void onErrorMessage(String message, int code) {
        hideLoading();
        RecyclerView rv_order_items = (RecyclerView) findCachedView(ResourceIds.rv_order_items);
        rv_order_items.setVisibility(View.GONE);
        String string = getString(R.string.str_error_info);
        showError(string, message);
    }

    @Override
    public void onUnauthorized(String message, int code) {
        hideLoading();
        String string = getString(R.string.str_invalid_session);
        showErrorDialogAndGoHome(string, message);
    }

    /**
     * findViewById runs only on a cache miss. An id absent from the layout is looked up again on
     * each call, because its stored null reads back as a miss.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View aView = (View) this.viewCache.get(Integer.valueOf(id));
        if (aView == null) {
            View aView2 = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), aView2);
            return aView2;
        }
        return aView;
    }
}
