/*
 * Handles the profile-edit screen's buttons for picking a photo, closing, saving and reloading,
 * each against the ProfileEditActivity given as target. Saving builds an UpdateCustomerRequest
 * from the stored user, the form fields and the activity's selected city, township and NRC values.
 * It then sends the request through a Retrofit client built on the spot. The call is asynchronous:
 * the response goes to a BaseResponseCallback holding the activity's viewModel, and the loading
 * dialog is shown right after the call is queued.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.ProfileEditActivity;
import com.dornetro.onlinestore.models.UserVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.UpdateCustomerRequest;

import java.util.concurrent.TimeUnit;

import app.resource.ids.ResourceIds;
import app.progress.SessionPrefs;
import app.network.headers.HeaderInterceptor;
import app.network.callback.BaseResponseCallback;
import app.network.callback.CheckoutViewModel;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProfileEditClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ProfileEditClickListener(int actionId, Object targetVal) {
        action = actionId;
        target = targetVal;
    }

    @Override
    public final void onClick(View view) {
        // Action ids are 0 photo, 1 close, 2 save and 3 reload; any other id throws a
        // NullPointerException via throw null.
        switch (action) {
            case 0:
                ProfileEditActivity profileEditActivityOne = (ProfileEditActivity) target;
                // Starts the Android Image Cropper picker with this activity as the caller, so the
                // picked result returns to that activity.
                com.theartofdev.edmodo.cropper.CropImage.startPickImageActivity(profileEditActivityOne);
                break;
            case 1:
                ProfileEditActivity profileEditActivityTwo = (ProfileEditActivity) target;
                profileEditActivityTwo.finish();
                break;
            case 2:
                ProfileEditActivity profileEditActivity = (ProfileEditActivity) target;
                UpdateCustomerRequest request = new UpdateCustomerRequest();
                UserVO user = SessionPrefs.INSTANCE.getUser();
                // The customer id comes from the stored session user. With no user stored, every
                // field stays unset and the request below is still sent.
                if (user != null) {
                    request.setCustomerId(user.getCustomerId());
                    TextInputEditText addressText = (TextInputEditText) profileEditActivity.findViewById(ResourceIds.edt_address);
                    // String.valueOf turns a null Editable into the text "null" rather than
                    // throwing.
                    request.setAddress(String.valueOf(addressText.getText()));
                    // Gender is always sent as 2 and state as 0. City, township and NRC values come
                    // from the activity's current selections.
                    request.setGenderStatus(2);
                    TextInputEditText phoneText = (TextInputEditText) profileEditActivity.findViewById(ResourceIds.edt_phone_number);
                    request.setPhoneNumber(String.valueOf(phoneText.getText()));
                    TextInputEditText nameText = (TextInputEditText) profileEditActivity.findViewById(ResourceIds.edt_name);
                    request.setName(String.valueOf(nameText.getText()));
                    request.setCityId(profileEditActivity.cityId);
                    request.setStateId(0);
                    request.setTownshipId(profileEditActivity.townshipId);
                    request.setNrcStateId(profileEditActivity.getNrcStateId());
                    request.setNrcTypeCode(profileEditActivity.getNrcTypeCode());
                    request.setNrcTownshipId(profileEditActivity.getNrcTownshipId());
                    TextInputEditText nrcNumberText = (TextInputEditText) profileEditActivity.findViewById(ResourceIds.edt_nrc_number_profile);
                    request.setNrcNumber(String.valueOf(nrcNumberText.getText()));
                }
                CheckoutViewModel viewModel = profileEditActivity.viewModel;
                // A new OkHttp client and Retrofit instance are built on each save. The client
                // adds HeaderInterceptor to every request and uses 30-second read and connect
                // timeouts.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.addInterceptor(new HeaderInterceptor());
                clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
                clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
                Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                        .client(clientBuilder.build()).baseUrl(app.progress.Constants.BASE_URL).build();
                APIServices services = retrofit.create(APIServices.class);
                // enqueue returns at once, so the loading dialog below appears while the request
                // is in flight; nothing in this method hides it.
                services.updateCustomer(request).enqueue(new BaseResponseCallback(viewModel));
                profileEditActivity.loadingHelper.show(profileEditActivity, profileEditActivity.getString(R.string.str_loading));
                break;
            case 3:
                ProfileEditActivity profileEditActivityThree = (ProfileEditActivity) target;
                profileEditActivityThree.loadProfile();
                break;
            default:
                throw null;
        }
    }
}
