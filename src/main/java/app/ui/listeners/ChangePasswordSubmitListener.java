/*
 * Submit handler for the change-password screen: it reads the old, new and confirm fields into a
 * ChangePasswordRequest, builds an OkHttp client with the header interceptor and 30-second
 * timeouts, sends the request through Retrofit with a RatingCallback around the activity's view
 * model, then shows the loading dialog. No field is checked here for blank or matching values; the
 * text is sent as typed. If mViewModel was never set, the click throws instead of sending.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.ChangePasswordActivity;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.ChangePasswordRequest;

import app.common.util.helper.RetrofitHelper;
import app.network.callback.RatingCallback;
import app.network.callback.UserViewModel;
import app.network.headers.HeaderInterceptor;
import app.resource.ids.ResourceIds;

import java.util.concurrent.TimeUnit;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ChangePasswordSubmitListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;

    public ChangePasswordSubmitListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
        // findCachedViewById looks the field up through the activity; the Kotlin check throws if
        // it returns null.
        TextInputEditText textInputEditText = (TextInputEditText) this.activity.findCachedViewById(ResourceIds.edt_old_password);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputEditText, "edt_old_password");
        changePasswordRequest.setOldPassword(String.valueOf(textInputEditText.getText()));
        TextInputEditText textInputEditText2 = (TextInputEditText) this.activity.findCachedViewById(ResourceIds.edt_new_password);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputEditText2, "edt_new_password");
        changePasswordRequest.setNewPassword(String.valueOf(textInputEditText2.getText()));
        TextInputEditText textInputEditText3 = (TextInputEditText) this.activity.findCachedViewById(ResourceIds.edt_new_confirm_password);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputEditText3, "edt_new_confirm_password");
        changePasswordRequest.setConfirmPassword(String.valueOf(textInputEditText3.getText()));
        UserViewModel viewModel = this.activity.mViewModel;
        // The request is only sent when the view model exists; otherwise control falls through to
        // the throw at the end.
        if (viewModel != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changePasswordRequest, "request");
            // HTTP client with the header interceptor and 30-second timeouts
            okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
            // A new client builder is made on each click, and the interceptor is added to it
            // before the timeouts are set.
            HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
            clientBuilder.addInterceptor(interceptor);
            TimeUnit unit = TimeUnit.SECONDS;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
            // Connect and read timeouts are each 30 seconds; no write timeout is set here, so
            // OkHttp's default applies.
            clientBuilder.connectTimeout(30L, unit);
            TimeUnit unit2 = TimeUnit.SECONDS;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit2, "unit");
            clientBuilder.readTimeout(30L, unit2);
            ((APIServices) RetrofitHelper.createService(clientBuilder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                    app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                    APIServices.class, "retrofitCall.create(APIServices::class.java)")).getChangePassword(changePasswordRequest)
                    .enqueue(new RatingCallback(viewModel));
            ChangePasswordActivity changePasswordActivity = this.activity;
            // The loading dialog is shown after enqueue; Retrofit on Android delivers the callback
            // on the main thread, so it cannot run before this show call returns.
            changePasswordActivity.mLoadingDialog.show(changePasswordActivity, changePasswordActivity.getString(R.string.str_loading));
            return;
        }
        // Always throws; the throw null after it only ends the branch for the compiler.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }
}
