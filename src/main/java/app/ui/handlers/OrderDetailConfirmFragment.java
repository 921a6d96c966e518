/*
 * Shows one order's details and lets the user rate it, acting as the view for an OrderViewModel2.
 * onResume gets the view model, registers this fragment as its view and calls loadOrderDetail,
 * which requests the static orderId and shows a loading dialog. Results come back through the
 * OrderDetailView callbacks; each closes the loading dialog and switches between the detail layout
 * and the error layout. A touch on the rating bar opens a RatingDialog. The rating it returns is
 * sent in onRatingSubmitted, and onOrderActionResult shows a toast and reloads.
 */
package app.ui.handlers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.OrderDetailItemVO;
import com.dornetro.onlinestore.network.request.OrderDetailRequest;
import com.dornetro.onlinestore.network.request.OrderRatingRequest;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.OrderDetailResponse;
import com.dornetro.onlinestore.network.response.OrderDetailResponseBody;

import app.common.util.view.ViewUtils;
import app.resource.ids.ResourceIds;
import app.adapter.ItemAdapter;
import app.adapter.OrderItemAdapter;
import app.callbacks.RatingListener;
import app.view.contract.OrderDetailView;
import app.dialogs.RatingDialog;
import app.progress.LoadingDialog;
import app.network.callback.OrderViewModel2;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.List;

public final class OrderDetailConfirmFragment extends BaseErrorFragment implements OrderDetailView, RatingListener {
    public static final OrderDetailConfirmFragment emptyInstance = null;
    /**
     * Static, so one value is shared by every instance. It starts at 0 and is read by both the
     * detail request and the rating request, so it must be set before the fragment resumes.
     */
    public static Long orderId = Long.valueOf(0);
    /**
     * Set in onAttach. Methods that read it throw an uninitialized-property exception while it is
     * still null.
     */
    public Context context;
    /**
     * One loading dialog per fragment instance. loadOrderDetail shows it and dismissLoading hides
     * it.
     */
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public OrderItemAdapter itemAdapter;
    /**
     * Raw map from Integer view id to View. findCachedViewById creates it lazily, and it is
     * cleared when the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * Assigned in onResume. Until then, loadOrderDetail and onRatingSubmitted throw.
     */
    public OrderViewModel2 viewModel;
    /**
     * Root of the inflated layout, set in onCreateView. The show/hide helpers search it directly
     * instead of going through viewCache.
     */
    public View rootView;

    /**
     * Looks up views under getView() and memoizes them by id. Returns null while it is null.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View fragmentView = getView();
            if (fragmentView == null) {
                return null;
            }
            view = fragmentView.findViewById(i);
            // A null result is stored as well, but get returns null for it, so that id is searched
            // again on the next call.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated without being attached to the container; the returned root
        // becomes the fragment's view.
        View inflate = layoutInflater.inflate(R.layout.fragment_order_detail_confirm, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…onfirm, container, false)");
        this.rootView = inflate;
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(ResourceIds.rv_order_items);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "mView.rv_order_items");
        // onAttach runs before onCreateView, so the field is normally set here; the throw covers
        // the case where it is not.
        Context context = this.context;
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        Context context2 = this.context;
        if (context2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // The adapter is kept in a field so onOrderDetailLoaded can later fill it through
        // setItems.
        this.itemAdapter = new OrderItemAdapter(context2);
        RecyclerView recyclerView2 = (RecyclerView) this.rootView.findViewById(ResourceIds.rv_order_items);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView2, "mView.rv_order_items");
        OrderItemAdapter itemAdapter2 = this.itemAdapter;
        if (itemAdapter2 != null) {
            recyclerView2.setAdapter(itemAdapter2);
            ((AppCompatRatingBar) this.rootView.findViewById(ResourceIds.rating_bar_order)).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
                    if (motionEvent.getAction() == 1) {
                        OrderDetailConfirmFragment fragment = OrderDetailConfirmFragment.this;
                        Context context = fragment.context;
                        if (context != null) {
                            // This fragment is the dialog's second argument. As a RatingListener,
                            // its onRatingSubmitted is the method that sends the chosen rating.
                            RatingDialog ratingDialog = new RatingDialog(context, fragment);
                            ratingDialog.show(OrderDetailConfirmFragment.this.getChildFragmentManager(), "Dialog");
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                    }
                    return true;
                }
            });
            return this.rootView;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mOrderItemAdapter");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // ViewModelProvider(this) returns the same ViewModel for this fragment on each call, so
        // each resume rebinds it and reloads instead of creating fresh state.
        androidx.lifecycle.ViewModel model = new ViewModelProvider(this).get(OrderViewModel2.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).…irmViewModel::class.java)");
        OrderViewModel2 orderViewModel2 = (OrderViewModel2) model;
        this.viewModel = orderViewModel2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "view");
        // The view is set before loadOrderDetail, so the view model has this fragment as its view
        // when the fetch starts.
        orderViewModel2.view = this;
        // Runs on every resume, so returning to this screen fetches the order again.
        loadOrderDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void hideProgress() {
        dismissLoading();
        hideErrorLayout();
        showOrderDetail();
        String O0 = getString(R.string.str_network_error);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(O0, "getString(R.string.str_network_error)");
        String O02 = getString(R.string.no_internet_description);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(O02, "getString(R.string.no_internet_description)");
        showErrorDialog(O0, O02);
    }

    @Override
    public void onUnauthorized(String str, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "message");
        dismissLoading();
        String O0 = getString(R.string.str_invalid_session);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(O0, "getString(R.string.str_invalid_session)");
        showErrorDialogWithSignIn(O0, str);
    }

    @Override
    public void onError(String str, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "message");
        dismissLoading();
        hideErrorLayout();
        showOrderDetail();
        String O0 = getString(R.string.str_failed);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(O0, "getString(R.string.str_failed)");
        showErrorDialog(O0, str);
    }

    @Override
    public void onOrderDetailLoaded(OrderDetailResponse orderDetailResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderDetailResponse, "response");
        dismissLoading();
        hideErrorLayout();
        showOrderDetail();
        if (orderDetailResponse.getData() != null) {
            TextView textView = (AppCompatTextView) findCachedViewById(ResourceIds.tv_order_code);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tv_order_code");
            OrderDetailResponseBody data = orderDetailResponse.getData();
            kotlin.jvm.internal.Intrinsics.checkNotNull(data);
            textView.setText(data.getOrderNo());

            textView = (AppCompatTextView) findCachedViewById(ResourceIds.tv_purchase_type);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tv_purchase_type");
            data = orderDetailResponse.getData();
            kotlin.jvm.internal.Intrinsics.checkNotNull(data);
            textView.setText(data.getPaymentTypeName());

            textView = (AppCompatTextView) findCachedViewById(ResourceIds.tv_item_cost);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tv_item_cost");
            data = orderDetailResponse.getData();
            kotlin.jvm.internal.Intrinsics.checkNotNull(data);
            textView.setText(data.getItemCostText());

            textView = (AppCompatTextView) findCachedViewById(ResourceIds.tv_delivery_fees);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tv_delivery_fees");
            data = orderDetailResponse.getData();
            kotlin.jvm.internal.Intrinsics.checkNotNull(data);
            textView.setText(data.getDeliveryFeeText());

            textView = (AppCompatTextView) findCachedViewById(ResourceIds.tv_total);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tv_total");
            data = orderDetailResponse.getData();
            kotlin.jvm.internal.Intrinsics.checkNotNull(data);
            textView.setText(data.getTotalCostText());

            RatingBar ratingBar = (AppCompatRatingBar) findCachedViewById(ResourceIds.rating_bar_order);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ratingBar, "rating_bar_order");
            OrderDetailResponseBody data2 = orderDetailResponse.getData();
            kotlin.jvm.internal.Intrinsics.checkNotNull(data2);
            Integer ratingPoint = data2.getRatingPoint();
            // When data is present, ratingPoint must be non-null, or this check throws before the
            // item list is read.
            kotlin.jvm.internal.Intrinsics.checkNotNull(ratingPoint);
            ratingBar.setRating((float) ratingPoint.intValue());
            data2 = orderDetailResponse.getData();
            kotlin.jvm.internal.Intrinsics.checkNotNull(data2);
            // A null item list leaves the adapter's current items as they are; they are not
            // cleared.
            if (data2.getItemList() != null) {
                data2 = orderDetailResponse.getData();
                kotlin.jvm.internal.Intrinsics.checkNotNull(data2);
                List<OrderDetailItemVO> itemList = data2.getItemList();
                if (itemList != null) {
                    ItemAdapter itemAdapter2 = this.itemAdapter;
                    if (itemAdapter2 != null) {
                        itemAdapter2.setItems(itemList);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mOrderItemAdapter");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public void onErrorMessage(String str, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "message");
        dismissLoading();
        hideOrderDetail();
        Context context = this.context;
        if (context != null) {
            String string = context.getString(R.string.str_error_info);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.str_error_info)");
            showErrorState(string, str);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    @Override
    public void onNetworkFailure() {
        dismissLoading();
        hideOrderDetail();
        Context context = this.context;
        if (context != null) {
            String string = context.getString(R.string.str_network_error);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.str_network_error)");
            context = this.context;
            if (context != null) {
                String string2 = context.getString(R.string.no_internet_description);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "mContext.getString(R.str….no_internet_description)");
                showErrorState(string, string2);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    @Override
    public void onRatingSubmitted(long j) {
        OrderRatingRequest orderRatingRequest = new OrderRatingRequest();
        Long l = orderId;
        kotlin.jvm.internal.Intrinsics.checkNotNull(l);
        orderRatingRequest.setOrderId(l);
        orderRatingRequest.setRating(j);
        OrderViewModel2 orderViewModel2 = this.viewModel;
        if (orderViewModel2 != null) {
            orderViewModel2.submitRating(orderRatingRequest);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    @Override
    public void onOrderActionResult(BaseResponse baseResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseResponse, "response");
        Context context = this.context;
        if (context != null) {
            Toast.makeText(context, baseResponse.getResponseMessage(), 0).show();
            loadOrderDetail();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    /**
     * The fetch is started before the loading dialog is shown. Every result callback above except
     * onOrderActionResult calls dismissLoading; onOrderActionResult calls this method again
     * instead.
     */
    public final void loadOrderDetail() {
        OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
        Long l = orderId;
        kotlin.jvm.internal.Intrinsics.checkNotNull(l);
        orderDetailRequest.setOrderId(l);
        OrderViewModel2 orderViewModel2 = this.viewModel;
        if (orderViewModel2 != null) {
            orderViewModel2.fetchOrderDetails(orderDetailRequest);
            this.loadingDialog.showProgress(this.context, getString(R.string.str_loading));
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    public final void dismissLoading() {
        // The isShowing check makes it harmless to call from any callback, including when no
        // dialog is open.
        if (this.loadingDialog.getDialog().isShowing()) {
            this.loadingDialog.getDialog().dismiss();
        }
    }

    /**
     * Makes the error layout visible and fills in its title and description. Callers hide the
     * detail layout themselves before calling this.
     */
    public final void showErrorState(String str, String str2) {
        View view = this.rootView;
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        ViewUtils.setChildVisibility(view, ResourceIds.errorLayout, "mView.errorLayout", 0);
        TextView textView = (AppCompatTextView) this.rootView.findViewById(ResourceIds.tv_error_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "mView.tv_error_title");
        textView.setText(str);

        textView = (AppCompatTextView) this.rootView.findViewById(ResourceIds.tv_error_description);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "mView.tv_error_description");
        textView.setText(str2);
    }

    /**
     * Hides the in-page error layout. Every path that shows the detail layout calls this first.
     */
    public final void hideErrorLayout() {
        View view = this.rootView;
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        ViewUtils.setChildVisibility(view, ResourceIds.errorLayout, "mView.errorLayout", 8);
    }

    public final void showOrderDetail() {
        // Looks up through rootView rather than the cache, so it works from the moment
        // onCreateView has set rootView.
        ConstraintLayout constraintLayout = (ConstraintLayout) this.rootView.findViewById(ResourceIds.cl_order_detail);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "mView.cl_order_detail");
        constraintLayout.setVisibility(View.VISIBLE);
    }

    public final void hideOrderDetail() {
        ConstraintLayout constraintLayout = (ConstraintLayout) this.rootView.findViewById(ResourceIds.cl_order_detail);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "mView.cl_order_detail");
        constraintLayout.setVisibility(View.GONE);
    }

    /**
     * Also called from onDestroyView, which in this class clears the cache again after
     * super.onDestroyView().
     */
    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
