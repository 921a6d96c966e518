/*
 * Handles the edit-address screen's buttons, keyed by type with an EditAddressActivity target: 2
 * closes it, 1 opens PickUpMapActivity and 0 submits the edit. Submitting copies the id and
 * customer id from the static EditAddressActivity.editingAddress, which must already be set. It
 * then takes the title, coordinates and address text from the form, and the selected township and
 * state from the activity. The request goes through a freshly built Retrofit client, and the
 * answer arrives later in EditAddressCallback, which is given the activity's LocationViewModel.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.activities.EditAddressActivity;
import com.dornetro.onlinestore.activities.PickUpMapActivity;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.EditAddressRequest;

import java.util.concurrent.TimeUnit;

import app.resource.ids.ResourceIds;
import app.network.headers.HeaderInterceptor;
import app.network.callback.EditAddressCallback;
import app.network.callback.LocationViewModel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class EditAddressClickListener implements View.OnClickListener {
    /**
     * 0, 1 or 2; other values throw NullPointerException.
     */
    public final int type;
    public final Object target;

    public EditAddressClickListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final int type = this.type;
        switch (type) {
            default: {
                throw null;
            }
            case 2: {
                ((EditAddressActivity) this.target).finish();
                return;
            }
            case 1: {
                final EditAddressActivity editAddressActivity = (EditAddressActivity) this.target;
                // The map starts from 0.0 for both coordinates, not from the values in the
                // latitude and longitude fields.
                final Double coordinate = 0.0;
                final Intent intent = new Intent(editAddressActivity, PickUpMapActivity.class);
                intent.putExtra("LATTITUDE", coordinate);
                intent.putExtra("LONGITUDE", coordinate);
                editAddressActivity.startActivity(intent);
                return;
            }
            case 0: {
                final TextInputEditText latitudeEditText = (TextInputEditText) ((EditAddressActivity) this.target)._$_findCachedViewById(ResourceIds.edt_latitude);
                // String.valueOf turns a null Editable into the text "null", which then fails the
                // parse below like any other non-number.
                final String latitude = String.valueOf(latitudeEditText.getText());
                final TextInputEditText longitudeEditText = (TextInputEditText) ((EditAddressActivity) this.target)._$_findCachedViewById(ResourceIds.edt_longitude);
                final String longitude = String.valueOf(longitudeEditText.getText());
                final EditAddressRequest editAddressRequest = new EditAddressRequest();
                editAddressRequest.setId(EditAddressActivity.editingAddress.getId());
                editAddressRequest.setCustomerId(EditAddressActivity.editingAddress.getCustomerId());
                final TextInputEditText titleEditText = (TextInputEditText) ((EditAddressActivity) this.target)._$_findCachedViewById(ResourceIds.ed_title);
                editAddressRequest.setTitle(String.valueOf(titleEditText.getText()));
                // Both coordinate fields must hold text that Double.parseDouble accepts, such as
                // 16.8. Empty or non-numeric text is rejected, and no request is
                // sent.
                try {
                    // Double.parseDouble trims surrounding whitespace, so " 16.8 " is accepted. If
                    // latitude parses but longitude does not, the half-filled request is dropped
                    // on return.
                    editAddressRequest.setLatitude(Double.parseDouble(latitude));
                    editAddressRequest.setLongitude(Double.parseDouble(longitude));
                } catch (final NumberFormatException e) {
                    return;
                }
                final TextInputEditText addressEditText = (TextInputEditText) ((EditAddressActivity) this.target)._$_findCachedViewById(ResourceIds.edt_address);
                editAddressRequest.setAddress(String.valueOf(addressEditText.getText()));
                editAddressRequest.setTownshipId(((EditAddressActivity) this.target).selectedTownshipId);
                editAddressRequest.setStateId(((EditAddressActivity) this.target).selectedStateId);
                // The view model is checked only after the input passes, so bad coordinates return
                // quietly even when it is missing.
                final LocationViewModel viewModel = ((EditAddressActivity) this.target).viewModel;
                if (viewModel == null) {
                    throw new IllegalStateException("mViewModel has not been initialized");
                }
                // A new OkHttp client is built on every submit. HeaderInterceptor adds its headers
                // to each call, and connecting and reading each time out after 30 seconds.
                final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                final HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                builder.addInterceptor(headerInterceptor);
                final TimeUnit firstUnit = TimeUnit.SECONDS;
                builder.connectTimeout(30L, firstUnit);
                final TimeUnit secondUnit = TimeUnit.SECONDS;
                builder.readTimeout(30L, secondUnit);
                // Gson turns the request into JSON, and BASE_URL from Constants is the root that
                // the editAddress method's path is resolved against.
                final Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).client(builder.build()).baseUrl(app.progress.Constants.BASE_URL).build();
                final Object service = retrofit.create(APIServices.class);
                ((APIServices) service).editAddress(editAddressRequest).enqueue(new EditAddressCallback(viewModel));
                final EditAddressActivity editAddressActivity = (EditAddressActivity) this.target;
                // The loading dialog is opened only after the call is queued and is not closed in
                // this method.
                editAddressActivity.progressDialog.show(editAddressActivity, editAddressActivity.getString(R.string.str_loading));
                return;
            }
        }
    }
}
