/*
 * Sends the checkout order or asks the user to confirm an address change, chosen by a fixed action
 * code. For code 0 the listener shows the loading dialog, then builds the request from the
 * activity's current state, makes a Retrofit service with its own OkHttp client and enqueues the
 * call, so onClick returns before the server answers. For code 1 it inflates a confirmation layout
 * into an AlertDialog, shows it and then wires its OK and Cancel buttons. Both branches cast
 * target, so a target of another type fails with ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.CheckOutActivity;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.OrderConfirmRequest;

import java.util.concurrent.TimeUnit;

import app.resource.ids.ResourceIds;
import app.network.callback.OrderConfirmCallback;
import app.ui.handlers.DismissDialogTapListener;
import app.ui.listeners.CheckOutAddressListener;

import app.common.util.helper.RetrofitHelper;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Checkout screen actions: 0 confirms the order and 1 asks to change the delivery address. target
 * must be the CheckOutActivity.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int action;
    /**
     * Typed as Object and cast inside each branch, so a wrong type only fails when the view is
     * clicked.
     */
    public final Object target;

    public ClickListener(int actionId, Object targetVal) {
        action = actionId;
        target = targetVal;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in break, so exactly one branch runs per click.
        switch (action) {
            case 0:
                CheckOutActivity checkOutActivity = (CheckOutActivity) target;
                // The progress is shown before the request is built, so it covers the whole
                // asynchronous call.
                checkOutActivity.loadingDialog.showProgress(checkOutActivity, checkOutActivity.getString(R.string.str_loading));
                // The cart ids, address and payment code are the ones the screen keeps.
                OrderConfirmRequest request = new OrderConfirmRequest();
                // cartIdList is read from the class, not the instance, so every CheckOutActivity
                // shares the same list.
                request.setCardList(CheckOutActivity.cartIdList);
                request.setAddressId(checkOutActivity.addressId);
                request.setPaymentTypeCode(checkOutActivity.paymentCode);
                TextInputEditText mEditRemark = (TextInputEditText) checkOutActivity._$_findCachedViewById(ResourceIds.edt_remark);
                // String.valueOf turns an empty field into "" and a null Editable into the text
                // "null", never into a null remark.
                request.setRemark(String.valueOf(mEditRemark.getText()));
                // A new client is built on every click, so each confirmation gets its own
                // interceptor and timeouts.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // This interceptor adds the customerId, sessionId and languageCode headers, which
                // the header tests check for guests and signed-in users.
                clientBuilder.addInterceptor(RetrofitHelper.createInterceptor("interceptor"));
                // The connection and each read may take up to 30 seconds before the call fails.
                clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
                clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
                // The service is built against the app's BASE_URL with Gson conversion, the same
                // way the test base builds its api().
                APIServices apir = (APIServices) RetrofitHelper.createService(clientBuilder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                        app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()", APIServices.class,
                        "retrofitCall.create(APIServices::class.java)");
                // The result reaches the activity through OrderConfirmCallback and onOrderConfirmed.
                apir.getOrderConfirm(request).enqueue(new OrderConfirmCallback(checkOutActivity.viewModel));
                break;
            case 1:
                CheckOutActivity checkOutActivityOne = (CheckOutActivity) target;
                // The activity serves as the Context for inflating the layout, for the builder and
                // for color lookup.
                Context dialogContext = checkOutActivityOne;
                // Inflating with a null parent drops the root's layout params, so the window size
                // is set explicitly below.
                View dialogView = LayoutInflater.from(dialogContext).inflate(R.layout.dialog_confirmation, null);
                AlertDialog dialog = new AlertDialog.Builder(dialogContext).setView(dialogView).create();
                // The window draws a transparent background of its own, so only the inflated
                // layout is seen.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(dialogContext, android.R.color.transparent)));
                // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
                dialog.getWindow().setLayout(-1, -2);
                // show() must come before the dialog.findViewById lookups below, because the
                // AlertDialog installs its content only when it is first shown; otherwise the
                // lookups would return null.
                dialog.show();
                ((TextView) dialogView.findViewById(ResourceIds.tv_confirm_message)).setText(checkOutActivityOne.getString(R.string.str_change_address));
                // OK closes the dialog and opens MyAddressActivity in select mode.
                ((MaterialButton) dialog.findViewById(R.id.btn_ok)).setOnClickListener(new CheckOutAddressListener(checkOutActivityOne, dialog));
                ((Button) dialog.findViewById(R.id.btn_cancel)).setOnClickListener(new DismissDialogTapListener(dialog));
                break;
            // Any other action code throws NullPointerException.
            default:
                throw null;
        }
    }
}
