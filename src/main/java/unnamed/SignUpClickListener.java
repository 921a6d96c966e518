/*
 * Submits the sign-up form, or links to sign-in, for the SignUpActivity given as target.
 * Submission runs only when the activity's isFormValid check passes. It shows the progress dialog,
 * builds a SignUpRequest from the form fields and the activity's device token and NRC selections,
 * and sends it asynchronously through a freshly built Retrofit client. The response is handed to a
 * SignUpCallback holding the activity's signUpViewModel.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.SignInActivity;
import com.dornetro.onlinestore.activities.SignUpActivity;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.SignUpRequest;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.resource.ids.ResourceIds;
import app.network.headers.HeaderInterceptor;
import app.network.callback.SignUpCallback;
import app.network.callback.StoreViewModel;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SignUpClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SignUpClickListener(int actionId, Object targetVal) {
        action = actionId;
        target = targetVal;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // An invalid form skips the whole branch, so nothing is sent and no dialog
                // appears.
                if (SignUpActivity.isFormValid((SignUpActivity) target)) {
                    SignUpActivity signUpActivity = (SignUpActivity) target;
                    // The progress dialog is shown before the request is built and is not hidden
                    // in this method.
                    signUpActivity.progressDialog.show(signUpActivity, signUpActivity.getString(R.string.str_loading));
                    SignUpRequest request = new SignUpRequest();
                    TextInputEditText mEditName = (TextInputEditText) signUpActivity.findCachedViewById(ResourceIds.edt_name);
                    request.setName(String.valueOf(mEditName.getText()));
                    TextInputEditText mEditPassword = (TextInputEditText) signUpActivity.findCachedViewById(ResourceIds.edt_signup_password);
                    request.setPassword(String.valueOf(mEditPassword.getText()));
                    TextInputEditText mEditConfirmPassword = (TextInputEditText) signUpActivity.findCachedViewById(ResourceIds.edt_confirm_password);
                    request.setConfirmPassword(String.valueOf(mEditConfirmPassword.getText()));
                    TextInputEditText mRequestPhoneNumber = (TextInputEditText) signUpActivity.findCachedViewById(ResourceIds.edt_phone_number);
                    // The typed digits get a fixed "09" prefix; for example, 123456789 becomes
                    // 09123456789.
                    request.setPhoneNumber("09" + mRequestPhoneNumber.getText());
                    // Device type and sign-up type are always sent as 1.
                    request.setDeviceType(1);
                    request.setSignUpType(1);
                    request.setDeviceToken(signUpActivity.deviceToken);
                    // Each NRC value must already be chosen. requireNonNull throws if any of them
                    // is null, and by then the progress dialog is already showing.
                    request.setNrcStateId(Objects.requireNonNull(signUpActivity.nrcStateId));
                    request.setNrcTypeCode(Objects.requireNonNull(signUpActivity.nrcTypeCode));
                    request.setNrcTownshipId(Objects.requireNonNull(signUpActivity.nrcTownshipId));
                    TextInputEditText mNrcNumber = (TextInputEditText) signUpActivity.findCachedViewById(ResourceIds.edt_nrc_number);
                    request.setNrcNumber(String.valueOf(mNrcNumber.getText()));

                    StoreViewModel viewModel = signUpActivity.signUpViewModel;
                    // A new client is built on each submission; it adds HeaderInterceptor to every
                    // request and uses 30-second read and connect timeouts.
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.addInterceptor(new HeaderInterceptor());
                    clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
                    clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
                    Retrofit retrofitCall = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).client(clientBuilder.build()).baseUrl(app.progress.Constants.BASE_URL).build();
                    APIServices apir = retrofitCall.create(APIServices.class);
                    apir.signUp(request).enqueue(new SignUpCallback(viewModel));
                }
                break;
            case 1:
                SignUpActivity signUpActivity = (SignUpActivity) target;
                // Opens sign-in with the intent from SignInActivity.newIntent, without finishing
                // this activity.
                signUpActivity.startActivity(SignInActivity.newIntent(signUpActivity));
                break;
            default:
                throw null;
        }
    }
}
