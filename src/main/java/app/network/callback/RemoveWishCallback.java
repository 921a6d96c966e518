/*
 * Turns the reply to a remove-wish request into calls on the application view model's view. A 2xx
 * reply is routed by its body's response code: 1 confirms the removal, 1001 reports an
 * unauthorized session, 1000 shows the first listed error or the response message, and other codes
 * are shown as sent. A non-2xx reply has its error body parsed as one JSON document into a
 * BaseResponse. It is reported as unauthorized for 1001 and as an error with code 500 otherwise. A
 * transport failure is logged and progress is hidden.
 */
package app.network.callback;

import android.util.Log;

import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;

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

public final class RemoveWishCallback implements Callback<RemoveWishResponse> {
    /**
     * The view is read on every outcome through presenter.view, so it must be attached before the
     * call completes.
     */
    public final ApplicationViewModel presenter;

    public RemoveWishCallback(ApplicationViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<RemoveWishResponse> call, Response<RemoveWishResponse> response) {
        if(response.isSuccessful()) {
            RemoveWishResponse removeWishResponse = response.body();
            assert removeWishResponse != null;
            switch (removeWishResponse.getResponseCode()) {
                case 1: // SUCCESS
                    presenter.view.onWishRemoved(removeWishResponse);
                    break;
                case 1001: // Unauthorized
                    presenter.view.onUnauthorized(removeWishResponse.getResponseMessage(), removeWishResponse.getResponseCode());
                    break;
                case 1000:

                    // Only the first entry of the error list is shown. A null list shows the
                    // response message, and any exception thrown here is swallowed.
                    try {
                        if (removeWishResponse.getErrorList() != null && removeWishResponse.getErrorList().size() > 0) {
                            presenter.view.onError(removeWishResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            presenter.view.onError(String.valueOf(removeWishResponse.getResponseMessage()), 1000);
                        }
                    } catch (Exception ignored) {
                    }

                    break;
                default:
                    // There is no String.valueOf here, so a null response message reaches the view
                    // as null, along with the body's own code.
                    presenter.view.onError(removeWishResponse.getResponseMessage(), removeWishResponse.getResponseCode());
                    break;
            }
        }
        else {
            BaseResponse baseResponse;
            try {
                String errorBody;
                try {
                    // Reading failures are rethrown unchecked. The JsonParseException handler at
                    // the end of this branch does not catch them.
                    errorBody = response.errorBody().string();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                // the error body has to be one complete JSON document
                JsonElement jsonElement;
                try {
                    JsonReader jsonReader = new JsonReader(new StringReader(errorBody));
                    jsonElement = JsonParser.parseReader(jsonReader);
                    // With a body like [1] [2], the first array is parsed but another value
                    // follows before the document ends, so the reply is rejected as a syntax
                    // error. An empty body parses to JsonNull and bypasses this check.
                    if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    // Rewrapping these as JsonParseException subtypes lets one outer catch report
                    // every parse failure with 500.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                baseResponse = new Gson().fromJson(jsonElement, BaseResponse.class);
                // Gson turns a JsonNull element into null, so this is where an empty error body
                // stops.
                if (baseResponse == null) {
                    throw new JsonSyntaxException("Empty error body.");
                }
                // Only 1001 is treated as a session problem. Every other code in the error body,
                // including 1000, falls into the error-list handling.
                if (baseResponse.getResponseCode() == 1001) {
                    presenter.view.onUnauthorized(baseResponse.getResponseMessage(), baseResponse.getResponseCode());
                } else {
                    if (baseResponse.getErrorList() != null) {
                        if (baseResponse.getErrorList().size() > 0) {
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
    public void onFailure(Call<RemoveWishResponse> call, Throwable t) {
        Log.e("Throwable", String.valueOf(t.getMessage()));
        // No error callback is made, so the view only loses its progress indicator.
        presenter.view.hideProgress();
    }
}
