/*
 * Handles the server reply to a wish-removal request and routes it to the view held by a
 * ProductFilterViewModel. A response accepted by RetrofitHelper.checkResponse is dispatched on its
 * response code: 1 reports the removal, 1000 and other codes show an error, and 1001 calls
 * onUnauthorized. Any other response has its error body parsed as a BaseResponse and mapped the
 * same way, except that errors are shown with code 500. A transport failure only hides the
 * progress indicator.
 */
package app.network.callback;

import app.common.util.helper.RetrofitHelper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;

import java.io.IOException;
import java.io.StringReader;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RemoveWishCallback6 implements Callback<RemoveWishResponse> {
    /**
     * Its view field is read in every callback and must be set by then, otherwise
     * Objects.requireNonNull throws NullPointerException.
     */
    public final ProductFilterViewModel viewModel;

    public RemoveWishCallback6(ProductFilterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(
        Call<RemoveWishResponse> call,
        Response<RemoveWishResponse> response
    ) {
        // A true result from RetrofitHelper.checkResponse sends control to the body. Otherwise the
        // error body is parsed below.
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            // A null body throws NullPointerException here rather than falling into the error-body
            // branch.
            RemoveWishResponse wishResponse = Objects.requireNonNull(response.body());
            switch (wishResponse.getResponseCode()) {
                case 1:
                    Objects.requireNonNull(viewModel.view).onWishRemoved(wishResponse);
                    break;
                // Any exception inside this block, including one from a null view, is swallowed,
                // so this case can end with nothing shown.
                case 1000:
                    try {
                        // With a null error list, the response message is shown. Otherwise the
                        // first entry's message is shown.
                        if (wishResponse.getErrorList() != null && wishResponse.getErrorList().size() > 0) {
                            Objects.requireNonNull(viewModel.view).onError(
                                wishResponse.getErrorList().get(0).getErrorMessage(),
                                1000
                            );
                        } else {
                            // An empty error list also lands here. String.valueOf turns a null
                            // message into the text null instead of throwing.
                            Objects.requireNonNull(viewModel.view).onError(
                                String.valueOf(wishResponse.getResponseMessage()),
                                1000
                            );
                        }
                    } catch (Exception e) {
                    }
                    break;
                // This code requires a non-null message, which is passed together with the code to
                // onUnauthorized.
                case 1001:
                    Objects.requireNonNull(viewModel.view).onUnauthorized(
                        Objects.requireNonNull(wishResponse.getResponseMessage()), wishResponse.getResponseCode()
                    );
                    break;
                // Any other code, for example 2, shows the server message with that same code. A
                // null message throws here.
                default:
                    Objects.requireNonNull(viewModel.view).onError(
                        Objects.requireNonNull(wishResponse.getResponseMessage()), wishResponse.getResponseCode()
                    );
                    break;
            }
        } else {
            try {
                Gson gson = new Gson();
                String errorBody;
                try {
                    // A read failure is rethrown unchecked. The JsonParseException handler below
                    // does not catch it, so it propagates out of onResponse.
                    errorBody = Objects.requireNonNull(response.errorBody()).string();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                // Parse the error body, requiring the whole document to be consumed
                JsonReader jsonReader = new JsonReader(new StringReader(errorBody));
                JsonElement element;
                try {
                    element = JsonParser.parseReader(jsonReader);
                    // A JSON null document skips the trailing check. Any other value followed by
                    // more input, such as {}{}, is rejected.
                    if (!element.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    // Parser errors are rewrapped as JsonSyntaxException or JsonIOException, both
                    // JsonParseException subtypes, so the outer handler reports them.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                BaseResponse errorHandlingResponse = gson.fromJson(element, BaseResponse.class);
                if (errorHandlingResponse == null) {
                    // fromJson yields null for a JSON null element, and this turns that into a
                    // parse error for the outer handler.
                    throw new JsonSyntaxException("Empty error body.");
                }
                // Code 1001 still means onUnauthorized here. Every other body is reported with
                // code 500, whatever code it carries.
                if (errorHandlingResponse.getResponseCode() == 1001) {
                    Objects.requireNonNull(viewModel.view).onUnauthorized(
                        Objects.requireNonNull(errorHandlingResponse.getResponseMessage()),
                        errorHandlingResponse.getResponseCode()
                    );
                } else if (errorHandlingResponse.getErrorList() != null) {
                    if (errorHandlingResponse.getErrorList().size() > 0) {
                        Objects.requireNonNull(viewModel.view).onError(
                            errorHandlingResponse.getErrorList().get(0).getErrorMessage(),
                            500
                        );
                    } else {
                        Objects.requireNonNull(viewModel.view).onError(
                            String.valueOf(errorHandlingResponse.getResponseMessage()),
                            500
                        );
                    }
                } else {
                    Objects.requireNonNull(viewModel.view).onError(
                        String.valueOf(errorHandlingResponse.getResponseMessage()),
                        500
                    );
                }
            } catch (JsonParseException jsonParseException) {
                // Parse errors show the exception message with code 500, and a null message shows
                // as the text null.
                Objects.requireNonNull(viewModel.view).onError(
                    String.valueOf(jsonParseException.getMessage()),
                    500
                );
            }
        }
    }

    @Override
    public void onFailure(Call<RemoveWishResponse> call, Throwable t) {
        RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
        // A failed call only hides progress in the view. No error message is shown from here.
        Objects.requireNonNull(viewModel.view).hideProgress();
    }

}
