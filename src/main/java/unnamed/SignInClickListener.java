/*
 * Drives the sign-in screen: type 0 opens SignUpActivity and type 1 submits credentials.
 * Submission runs only when SignInActivity.validatePhoneNumber accepts the input. It then shows
 * the loading dialog, fills a SignInRequest from the phone and password fields, and queues a login
 * call whose result goes to a SignInCallback built with the activity's SignInViewModel.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.SignInActivity;
import com.dornetro.onlinestore.activities.SignUpActivity;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.SignInRequest;

import java.util.concurrent.TimeUnit;

import app.resource.ids.ResourceIds;
import app.network.headers.HeaderInterceptor;
import app.network.callback.SignInCallback;
import app.network.callback.SignInViewModel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SignInClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * 0 or 1; any other value throws NullPointerException.
     */
    public final int type;

    public SignInClickListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 1: {
                // If validation fails, nothing else happens: no dialog and no request.
                if (SignInActivity.validatePhoneNumber((SignInActivity) this.target)) {
                    final SignInActivity signInActivity = (SignInActivity) this.target;
                    signInActivity.loadingDialog.show(signInActivity, signInActivity.getString(R.string.str_loading));
                    final SignInRequest signInRequest = new SignInRequest();
                    final TextInputEditText textInputEditText = (TextInputEditText) signInActivity.findCachedViewById(ResourceIds.edt_phone_number);
                    // The field holds only the digits after the fixed "09" prefix, so entering
                    // 123456789 sends 09123456789.
                    signInRequest.setPhoneNumber("09" + textInputEditText.getText());
                    final TextInputEditText passwordEditText = (TextInputEditText) signInActivity.findCachedViewById(ResourceIds.edt_signin_password);
                    signInRequest.setPassword(String.valueOf(passwordEditText.getText()));
                    // Device type and sign-up type are both sent as the constant 1; the device
                    // token comes from the activity's pendingPhone field.
                    signInRequest.setDeviceType(1);
                    signInRequest.setSignUpType(1);
                    signInRequest.setDeviceToken(signInActivity.pendingPhone);
                    // The view model must be set before the tap, otherwise IllegalStateException
                    // is thrown.
                    final SignInViewModel signInViewModel = signInActivity.signInViewModel;
                    if (signInViewModel == null) {
                        throw new IllegalStateException("mViewModel has not been initialized");
                    }
                    // A new client with HeaderInterceptor and 30-second connect and read timeouts
                    // is built for each attempt, the same way as the edit-address submit.
                    final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                    final HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                    builder.addInterceptor(headerInterceptor);
                    final TimeUnit firstUnit = TimeUnit.SECONDS;
                    builder.connectTimeout(30L, firstUnit);
                    final TimeUnit secondUnit = TimeUnit.SECONDS;
                    builder.readTimeout(30L, secondUnit);
                    final Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).client(builder.build()).baseUrl(app.progress.Constants.BASE_URL).build();
                    // enqueue returns at once; the response reaches SignInCallback later, and this
                    // method does not close the loading dialog.
                    final Object service = retrofit.create(APIServices.class);
                    ((APIServices) service).login(signInRequest).enqueue(new SignInCallback(signInViewModel));
                }
                return;
            }
            case 0: {
                final SignInActivity signUpSource = (SignInActivity) this.target;
                signUpSource.startActivity(new Intent(signUpSource, SignUpActivity.class));
                return;
            }
        }
    }
}
