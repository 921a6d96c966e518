/*
 * Runs the checkout screen: on creation it sends the cart ids held in the static cartIdList to a
 * preload endpoint, shows a loading dialog, and later fills the customer, cost, item, payment,
 * address and waiting-time views from the response. Outcome callbacks either replace the content
 * with an inline error layout or keep it visible and show a dialog. The chosen address id and
 * payment code are shared state, updated by the preload result, by sticky SelectedEvent posts
 * received while the screen is started, and by the payment adapter through PaymentListener. A
 * successful order sends the user back to the main screen and closes this one.
 */
package com.dornetro.onlinestore.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.eventsbus.SelectedEvent;
import com.dornetro.onlinestore.models.CustomerVO;
import com.dornetro.onlinestore.models.PaymentVO;
import com.dornetro.onlinestore.models.PreLoadCartVO;
import com.dornetro.onlinestore.models.WaitingTimeVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.PreLoadCartRequest;
import com.dornetro.onlinestore.network.response.OrderConfrimResponse;
import com.dornetro.onlinestore.network.response.PreLoadBody;
import com.dornetro.onlinestore.network.response.PreLoadResponse;

import app.adapter.CheckOrderAdapter;
import app.adapter.ItemAdapter;
import app.adapter.PaymentMethodAdapter;
import app.adapter.WaitingTimeAdapter;
import app.ui.listeners.BaseDialogActivity;
import app.callbacks.PaymentListener;
import app.view.contract.OrderConfirmView;
import app.network.headers.HeaderInterceptor;
import app.progress.LoadingDialog;
import app.network.callback.WishViewModel2;
import app.network.callback.PreLoadCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ClickListener;

public final class CheckOutActivity extends BaseDialogActivity implements OrderConfirmView, PaymentListener {
    /**
     * Lazily created by _$_findCachedViewById and keyed by view id, so each view is looked up with
     * findViewById at most once while the lookup finds it.
     */
    public HashMap _$_findViewCache;
    /**
     * One dialog instance is shown by onCreate and dismissed by every outcome callback through
     * hideLoading.
     */
    public final LoadingDialog loadingDialog = new LoadingDialog();

    public WishViewModel2 viewModel;

    public CheckOrderAdapter orderItemAdapter;

    public WaitingTimeAdapter waitingTimeAdapter;

    public PaymentMethodAdapter paymentMethodAdapter;

    /**
     * Starts at -1 as a "nothing chosen" marker.
     */
    public long selectedPaymentTypeId = -1L;

    public long selectedCartId = -1L;

    /**
     * Static, so it is shared by all instances and outlives them; onCreate copies whatever it
     * holds at that moment into the preload request.
     */
    public static List<Long> cartIdList = new ArrayList<>();

    /**
     * Stays -1 until the preload response or a SelectedEvent supplies an address id.
     */
    public long addressId = -1L;

    /**
     * Holds the code of the last payment method picked in the adapter, and stays empty until
     * onPaymentSelected runs.
     */
    public String paymentCode = "";

    public final void hideLoading() {
        // Dismisses only a visible dialog, so callbacks that arrive after it was already closed do
        // nothing here.
        if(loadingDialog.getDialog().isShowing()){
            loadingDialog.getDialog().dismiss();
        }
    }

    public final void hideErrorLayout() {
        View errorLayout = _$_findCachedViewById(R.id.errorLayout);
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the title and description in the inline error layout; callers hide the checkout
     * content first so the layout is not shown on top of it.
     */
    public final void showErrorState(String str, String str2) {
        View errorLayout = _$_findCachedViewById(R.id.errorLayout);
        errorLayout.setVisibility(View.VISIBLE);
        TextView tv_error_title = (AppCompatTextView)_$_findCachedViewById(R.id.tv_error_title);
        tv_error_title.setText(str);
        TextView tv_error_description = (AppCompatTextView)_$_findCachedViewById(R.id.tv_error_description);
        tv_error_description.setText(str2);
    }

    public final void hideCheckoutContent() {
        NestedScrollView nest_checkout = (NestedScrollView)_$_findCachedViewById(R.id.nest_checkout);
        nest_checkout.setVisibility(View.GONE);
        MaterialButton btn_confirm_order = (MaterialButton)_$_findCachedViewById(R.id.btn_confirm_order);
        btn_confirm_order.setVisibility(View.GONE);
    }

    public final void showCheckoutContent() {
        NestedScrollView nest_checkout = (NestedScrollView)_$_findCachedViewById(R.id.nest_checkout);
        nest_checkout.setVisibility(View.VISIBLE);
        MaterialButton btn_confirm_order = (MaterialButton)_$_findCachedViewById(R.id.btn_confirm_order);
        btn_confirm_order.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkFailure() {
        // A network failure replaces the whole screen with the inline error state, unlike onError,
        // which keeps the content and shows a dialog.
        hideLoading();
        hideCheckoutContent();
        String string = getString(R.string.str_network_error);
        String string2 = getString(R.string.no_internet_description);
        showErrorState(string, string2);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_check_out);
        ViewModel viewModel = new ViewModelProvider(this).get(WishViewModel2.class);
        this.viewModel = (WishViewModel2) viewModel;
        WishViewModel2 checkOutViewModel = this.viewModel;
        // The view model holds this activity as its OrderConfirmView so it can report results back
        // through the callback methods below.
        checkOutViewModel.orderConfirmView = this;
        View findViewById = findViewById(R.id.toolbarLayout);
        View findViewById2 = findViewById.findViewById(R.id.tv_page_title);
        Toolbar toolbar = (Toolbar) findViewById;
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Up navigation is turned off on the action bar; the toolbar's own navigation listener
        // below closes the screen instead.
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        Toolbar mToolbar = (Toolbar) toolbar;
        // Empty title and subtitle keep the toolbar from drawing its default text over the custom
        // tv_page_title view.
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        AppCompatTextView mTitle = (AppCompatTextView) findViewById2;
        mTitle.setText(getResources().getString(R.string.str_check_out));
        ((Toolbar)_$_findCachedViewById(R.id.toolbarLayout)).setNavigationOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CheckOutActivity.this.finish();
            }
        }));


        // The request carries the cart id list; a list that is empty when the screen opens is
        // still sent as it is.
        PreLoadCartRequest preLoadCartRequest = new PreLoadCartRequest();
        preLoadCartRequest.setCartIdList(CheckOutActivity.cartIdList);
        WishViewModel2 viewModel2 = this.viewModel;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HeaderInterceptor interceptor = new HeaderInterceptor();
        builder.addInterceptor(interceptor);
        // One 30-second value is used for both the connect and read timeouts of this client.
        long timeout = 30;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(timeout, unit);
        TimeUnit unit2 = TimeUnit.SECONDS;
        builder.readTimeout(timeout,unit2);
        String baseUrl = app.progress.Constants.BASE_URL;
        Retrofit retrofitCall = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(builder.build())
                .build();
        APIServices apiServices = retrofitCall.create(APIServices.class);
        // The callback is built with the view model, so the response reaches this activity through
        // the orderConfirmView set above. Retrofit on Android delivers enqueued callbacks on the
        // main thread, so the handler cannot run until onCreate returns, by which point the
        // adapters below exist.
        apiServices.getCartPreLoad(preLoadCartRequest).enqueue(new PreLoadCallback(viewModel2));

        String string = getString(R.string.str_loading);
        // Shown after the call is queued; each result callback dismisses it through hideLoading.
        loadingDialog.showProgress(this,string);
        ((MaterialButton)_$_findCachedViewById(R.id.btn_confirm_order)).setOnClickListener((View.OnClickListener)(new ClickListener(0,this)));
        ((MaterialButton)_$_findCachedViewById(R.id.change_address)).setOnClickListener((View.OnClickListener)(new ClickListener(1,this)));


        RecyclerView rv_payment_method = (RecyclerView)_$_findCachedViewById(R.id.rv_payment_method);
        // The second LinearLayoutManager argument is the orientation; 0 lays payment methods out
        // in a horizontal row, while the item and waiting-time lists below pass 1 for vertical.
        rv_payment_method.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(this,0,false));

        // The activity is passed twice, once as the context and once as the PaymentListener that
        // receives onPaymentSelected.
        paymentMethodAdapter = (PaymentMethodAdapter) new PaymentMethodAdapter(this, this);
        RecyclerView rv_payment_method2 = (RecyclerView)_$_findCachedViewById(R.id.rv_payment_method);
        PaymentMethodAdapter paymentMethodAdapter = this.paymentMethodAdapter;
        rv_payment_method2.setAdapter(paymentMethodAdapter);

        RecyclerView rv_order_items = (RecyclerView)_$_findCachedViewById(R.id.rv_order_items);
        rv_order_items.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(this,1,false));
        orderItemAdapter = new CheckOrderAdapter(this);
        RecyclerView rv_order_items2 = (RecyclerView)_$_findCachedViewById(R.id.rv_order_items);
        CheckOrderAdapter checkOrderAdapter = (CheckOrderAdapter) this.orderItemAdapter;
        rv_order_items2.setAdapter(checkOrderAdapter);

        RecyclerView rv_waiting_time = (RecyclerView)_$_findCachedViewById(R.id.rv_waiting_time);
        rv_waiting_time.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(this,1,false));
        waitingTimeAdapter = new WaitingTimeAdapter(this);
        RecyclerView rv_waiting_time2 = (RecyclerView)_$_findCachedViewById(R.id.rv_waiting_time);
        WaitingTimeAdapter waitingTimeAdapter = (WaitingTimeAdapter) this.waitingTimeAdapter;
        rv_waiting_time2.setAdapter((RecyclerView.Adapter)waitingTimeAdapter);
    }


    @Override
    public void hideProgress() {
        hideLoading();
        hideErrorLayout();
        showCheckoutContent();
        String string = getString(R.string.str_network_error);
        String string2 = getString(R.string.no_internet_description);
        showErrorDialog(string, string2);
    }

    @Override
    public void onError(String message, int i) {
        hideLoading();
        hideErrorLayout();
        showCheckoutContent();
        String string = getString(R.string.str_failed);
        showErrorDialog(string, message);
    }

    @Override
    public void onErrorMessage(String str, int i) {
        hideLoading();
        hideCheckoutContent();
        String string = getString(R.string.str_error_info);
        showErrorState(string, str);
    }

    @Override
    public void onPreLoaded(PreLoadResponse data) {
        hideLoading();
        hideErrorLayout();
        showCheckoutContent();

        // With no body, the method only clears the loading and error states and leaves every field
        // as laid out.
        if(data.getData()!=null){

            EditText edt_name = (TextInputEditText)_$_findCachedViewById(R.id.edt_name);
            CustomerVO customer1 = data.getData().getCustomer();
            edt_name.setText(customer1.getName());
            EditText edt_phone_number = (TextInputEditText)_$_findCachedViewById(R.id.edt_phone_number);
            CustomerVO customer2 = data.getData().getCustomer();
            edt_phone_number.setText(customer2.getPhoneNo());
            TextView tv_item_cost = (AppCompatTextView)_$_findCachedViewById(R.id.tv_item_cost);
            PreLoadBody data2 = data.getData();
            // Item cost and total both read getTotalCostText, while the delivery line reads
            // getDeliveryCostText.
            tv_item_cost.setText(data2.getTotalCostText());
            TextView tv_delivery_fees = (AppCompatTextView)_$_findCachedViewById(R.id.tv_delivery_fees);
            PreLoadBody data3 = data.getData();
            tv_delivery_fees.setText(data3.getDeliveryCostText());
            TextView tv_total = (AppCompatTextView)_$_findCachedViewById(R.id.tv_total);
            PreLoadBody data4 = data.getData();
            tv_total.setText(data4.getTotalCostText());
            PreLoadBody data5 = data.getData();
            List<PreLoadCartVO> cartitemList = data5.getCartitemList();
            if (cartitemList != null) {
                ItemAdapter mOrderItemAdapter = this.orderItemAdapter;
                mOrderItemAdapter.setItems(cartitemList);
            }
            PreLoadBody data6 = data.getData();
            List<PaymentVO> paymentTypeList = data6.getPaymentTypeList();
            if (paymentTypeList != null) {
                PaymentMethodAdapter paymentMethodAdapter = this.paymentMethodAdapter;
                // The adapter's list is replaced directly and then refreshed with
                // notifyDataSetChanged, unlike the item list, which goes through setItems.
                paymentMethodAdapter.itemList = (ArrayList<PaymentVO>) paymentTypeList;
                paymentMethodAdapter.notifyDataSetChanged();
            }
            // Any exception while reading the address id or full address is swallowed, so the
            // waiting-time section below is still filled.
            try {
                PreLoadBody data7 = data.getData();
                addressId = data7.getAddressId();
                PreLoadBody data8 = data.getData();
                // The address label is made visible only when the full address differs from the
                // empty string; otherwise it keeps its layout visibility.
                if(!"".equals(data8.getFullAddress())) {
                    TextInputEditText lbl_delivery_address = (TextInputEditText)_$_findCachedViewById(R.id.lbl_delivery_address);
                    lbl_delivery_address.setVisibility(View.VISIBLE);
                    TextInputEditText lbl_delivery_address2 = (TextInputEditText)_$_findCachedViewById(R.id.lbl_delivery_address);
                    lbl_delivery_address2.setText(data.getData().getFullAddress());
                }

            } catch (Exception e) {
            }
            Collection waitingTimeList = null;
            if(data.getData()!=null){
                waitingTimeList = data.getData().getWaitingTimeList();
            }

            // The whole waiting-time section is hidden when the list is null or has no entries;
            // otherwise it is shown and the adapter receives the list.
            if( waitingTimeList == null || waitingTimeList.isEmpty()){
                ConstraintLayout cl_waiting_time = (ConstraintLayout)_$_findCachedViewById(R.id.cl_waiting_time);
                cl_waiting_time.setVisibility(View.GONE);
            }else{
                ConstraintLayout cl_waiting_time = (ConstraintLayout)_$_findCachedViewById(R.id.cl_waiting_time);
                cl_waiting_time.setVisibility(View.VISIBLE);
                PreLoadBody data9 = data.getData();
                if(data9!=null){
                    List<WaitingTimeVO> waitingTimeList2 = data9.getWaitingTimeList();
                    if (waitingTimeList2 != null) {
                        ItemAdapter mWaitingTimeAdapter = this.waitingTimeAdapter;
                        mWaitingTimeAdapter.setItems(waitingTimeList2);
                    }
                }
            }

        }
    }

    @Override
    public void onPaymentSelected(PaymentVO vo) {
        // Only the code is kept; the selection itself stays in the adapter.
        this.paymentCode = vo.getCode();
    }

    /**
     * Sticky delivery means an address posted while this screen was stopped is handed over as soon
     * as onStart registers, and MAIN mode lets the handler touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onSelectedAddress(SelectedEvent event) {
        // Failures while updating the label or id are swallowed so the sticky event is still
        // removed below.
        try {
            TextInputEditText lbl_delivery_address = (TextInputEditText)_$_findCachedViewById(R.id.lbl_delivery_address);
            lbl_delivery_address.setVisibility(View.VISIBLE);
            TextInputEditText lbl_delivery_address2 = (TextInputEditText)_$_findCachedViewById(R.id.lbl_delivery_address);
            lbl_delivery_address2.setText(event.getData().getFullAddress());
            addressId = event.getData().getId();
        } catch (Exception e){
        }
        // Drop the sticky event so the selection is not delivered again.
        try {
            // Removes the event only if one is still stored, which avoids acting on a missing
            // event.
            SelectedEvent selectedEvent = (SelectedEvent)org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(SelectedEvent.class);
            if (selectedEvent != null) {
                org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent((SelectedEvent)selectedEvent);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        // EventBus rejects registering the same subscriber twice, so the check keeps repeated
        // onStart calls from failing.
        if(!eventBus.isRegistered(this)){
            eventBus.register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        // Unregistering in onStop pairs with onStart, so address events are handled only while the
        // screen is started.
        if(eventBus.isRegistered(this)){
            eventBus.unregister(this);
        }
    }

    @Override
    public void onOrderConfirmed(OrderConfrimResponse response) {
        Toast.makeText((Context)this,(CharSequence)response.getResponseMessage(),Toast.LENGTH_SHORT).show();
        // MainActivity is opened with "startDest" set to the home destination, and the flags are
        // added before starting it.
        Intent flags = new Intent(this, MainActivity.class).putExtra("startDest", R.id.nav_home);
        Intent intent = flags.addFlags(536870912).addFlags(65536).addFlags(268468224);
        startActivity(intent);
        // Finishing closes the checkout so back navigation does not return to an order that was
        // already placed.
        finish();
    }

    @Override
    public void onUnauthorized(String message,int i) {
        hideLoading();
        String string = getString(R.string.str_invalid_session);
        // An invalid session is reported through the base dialog that then leads home, and the
        // checkout content is left as it is.
        showErrorDialogAndGoHome(string, message);
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null from the map counts as a miss, so a view that was not found is looked up again on
        // the next call even though the null was stored.
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

}
