/*
 * Turns the reply to an add-delivery-address request into calls on the location view model's view.
 * A 2xx reply is routed by the response code inside its body: 1 delivers the added address, 1001
 * reports an unauthorized session, and 1000 and every other code report an error. A non-2xx reply
 * has its error body parsed as one JSON document into a BaseResponse. That reply is reported as
 * unauthorized when the body carries 1001, and otherwise as an error with the fixed code 500. A
 * transport failure is only logged and hides progress.
 */
package app.network.callback;

import android.util.Log;

import com.dornetro.onlinestore.network.response.AddDeliveryAddressResponse;
import com.dornetro.onlinestore.network.response.BaseResponse;

import java.io.IOException;
import java.io.StringReader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddDeliveryAddressCallback implements Callback<AddDeliveryAddressResponse> {
    /**
     * Each branch reads presenter.view at the moment the reply arrives, so the view has to be
     * attached by then.
     */
    public final LocationViewModel presenter;

    public AddDeliveryAddressCallback(LocationViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<AddDeliveryAddressResponse> call, Response<AddDeliveryAddressResponse> response) {
        if(response.isSuccessful()) {
            AddDeliveryAddressResponse addDeliveryAddressResponse = response.body();
            assert addDeliveryAddressResponse != null;
            switch (addDeliveryAddressResponse.getResponseCode()) {
                case 1: // SUCCESS
                    presenter.view.onAddressAdded(addDeliveryAddressResponse);
                    break;
                case 1001: // Unauthorized
                    presenter.view.onUnauthorized(addDeliveryAddressResponse.getResponseMessage(), addDeliveryAddressResponse.getResponseCode());
                    break;
                case 1000:

                    // Shows only the first error message. A null error list or an exception thrown
                    // inside falls back to the response message.
                    try {
                        if (addDeliveryAddressResponse.getErrorList() != null && addDeliveryAddressResponse.getErrorList().size() > 0) {
                            presenter.view.onError(addDeliveryAddressResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            presenter.view.onError(String.valueOf(addDeliveryAddressResponse.getResponseMessage()), 1000);
                        }
                    } catch (Exception e) {
                        presenter.view.onError(String.valueOf(addDeliveryAddressResponse.getResponseMessage()), 1000);
                    }

                    break;
                default:
                    // Unlike the 1000 branch, the message is passed without String.valueOf, so a
                    // null message reaches the view as null. The body's own code is forwarded
                    // unchanged.
                    presenter.view.onError(addDeliveryAddressResponse.getResponseMessage(), addDeliveryAddressResponse.getResponseCode());
                    break;
            }
        }
        else {
            BaseResponse baseResponse;
            try {
                String errorBody;
                try {
                    // An IOException here is rethrown unchecked. It is not a JsonParseException,
                    // so the catch that closes this branch does not handle it.
                    errorBody = response.errorBody().string();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                // the error body has to be one complete JSON document
                JsonElement jsonElement;
                try {
                    JsonReader jsonReader = new JsonReader(new StringReader(errorBody));
                    jsonElement = JsonParser.parseReader(jsonReader);
                    // For a body such as {"a":1} {"b":2}, the first object is parsed, but a second
                    // value follows before the document ends, so the reply fails with a syntax
                    // error. An empty body parses to JsonNull and skips this check.
                    if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    // Each low-level failure is rewrapped as a JsonParseException subtype, so the
                    // single outer catch can report it to the view.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                baseResponse = new Gson().fromJson(jsonElement, BaseResponse.class);
                // Gson maps a JsonNull element to null, which is how an empty error body reaches
                // this throw.
                if (baseResponse == null) {
                    throw new JsonSyntaxException("Empty error body.");
                }
                if (baseResponse.getResponseCode() == 1001) {
                    presenter.view.onUnauthorized(baseResponse.getResponseMessage(), baseResponse.getResponseCode());
                } else {
                    if (baseResponse.getErrorList() != null) {
                        if (baseResponse.getErrorList().size() > 0) {
                            // The code 500 is fixed regardless of the HTTP status. With two errors
                            // listed, only the first message is shown.
                            presenter.view.onError(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                        } else {
                            presenter.view.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
                        }

                    } else {

                        presenter.view.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
                    }
                }
            } catch (JsonParseException t) {
                presenter.view.onError(String.valueOf(t.getMessage()), 500);
            }
        }
    }

    @Override
    public void onFailure(Call<AddDeliveryAddressResponse> call, Throwable t) {
        Log.e("Throwable", String.valueOf(t.getMessage()));
        // The view receives no error callback here, only the cleared progress indicator.
        presenter.view.hideProgress();
    }
}
