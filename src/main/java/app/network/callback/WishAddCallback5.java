/*
 * Processes the server reply to a wish-add request for the view of a ProductFilterViewModel. When
 * RetrofitHelper.checkResponse accepts the response, its response code picks the outcome: 1
 * reports the added wish, 1001 calls onUnauthorized, and 1000 or any other code shows an error.
 * Otherwise the error body is parsed into a BaseResponse, so 1001 still calls onUnauthorized while
 * every other error is reported with code 500. A transport failure just hides the progress
 * indicator.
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
import com.dornetro.onlinestore.network.response.WishAddResponse;

import java.io.IOException;
import java.io.StringReader;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WishAddCallback5 implements Callback<WishAddResponse> {
    /**
     * Every callback reads presenter.view through Objects.requireNonNull, so the view must be
     * assigned before the reply arrives or a NullPointerException is thrown.
     */
    public final ProductFilterViewModel presenter;

    public WishAddCallback5(ProductFilterViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<WishAddResponse> call, Response<WishAddResponse> response) {
        // Control goes to the body when RetrofitHelper.checkResponse returns true. Otherwise it
        // goes to the error-body branch.
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            // A missing body throws NullPointerException at this point instead of being treated as
            // an error response.
            WishAddResponse wishResponse = Objects.requireNonNull(response.body());
            switch (wishResponse.getResponseCode()) {
                case 1:
                    Objects.requireNonNull(presenter.view).onWishAdded(wishResponse);
                    break;
                // Exceptions thrown in this block, a null view among them, are caught and dropped,
                // so the user may see nothing for this code.
                case 1000:
                    try {
                        // For 1000, the first error message is shown. A null error list shows the
                        // response message.
                        if (wishResponse.getErrorList() != null && wishResponse.getErrorList().size() > 0) {
                            Objects.requireNonNull(presenter.view).onError(
                                wishResponse.getErrorList().get(0).getErrorMessage(),
                                1000
                            );
                        } else {
                            // This branch also runs for an empty error list. A null message shows
                            // as the text null through String.valueOf.
                            Objects.requireNonNull(presenter.view).onError(
                                String.valueOf(wishResponse.getResponseMessage()),
                                1000
                            );
                        }
                    } catch (Exception e) {
                    }
                    break;
                // A null message throws here, because onUnauthorized receives it through
                // requireNonNull.
                case 1001:
                    Objects.requireNonNull(presenter.view).onUnauthorized(
                        Objects.requireNonNull(wishResponse.getResponseMessage()), wishResponse.getResponseCode()
                    );
                    break;
                // Unlisted codes, for example 3, show the server message with that same code.
                default:
                    Objects.requireNonNull(presenter.view).onError(
                        Objects.requireNonNull(wishResponse.getResponseMessage()), wishResponse.getResponseCode()
                    );
                    break;
            }
        } else {
            try {
                Gson gson = new Gson();
                String errorBody;
                try {
                    // An IOException while reading is wrapped in RuntimeException, which the
                    // JsonParseException handler does not catch, so it escapes onResponse.
                    errorBody = Objects.requireNonNull(response.errorBody()).string();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                // Parse the error body, requiring the whole document to be consumed
                JsonReader jsonReader = new JsonReader(new StringReader(errorBody));
                JsonElement element;
                // Malformed, unreadable or numerically invalid input is rewrapped into
                // JsonParseException subtypes so that the outer catch reports it.
                try {
                    element = JsonParser.parseReader(jsonReader);
                    // Trailing input after the first value, as in [1][2], is rejected, while a
                    // JSON null document is allowed through to the null check below.
                    if (!element.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                BaseResponse errorHandlingResponse = gson.fromJson(element, BaseResponse.class);
                // A JSON null element makes fromJson return null, which is turned into a parse
                // error here.
                if (errorHandlingResponse == null) {
                    throw new JsonSyntaxException("Empty error body.");
                }
                // Apart from 1001, every parsed error body is reported with code 500, even when
                // the body carries another code.
                if (errorHandlingResponse.getResponseCode() == 1001) {
                    Objects.requireNonNull(presenter.view).onUnauthorized(
                        Objects.requireNonNull(errorHandlingResponse.getResponseMessage()),
                        errorHandlingResponse.getResponseCode()
                    );
                } else if (errorHandlingResponse.getErrorList() != null) {
                    if (errorHandlingResponse.getErrorList().size() > 0) {
                        Objects.requireNonNull(presenter.view).onError(
                            errorHandlingResponse.getErrorList().get(0).getErrorMessage(),
                            500
                        );
                    } else {
                        Objects.requireNonNull(presenter.view).onError(
                            String.valueOf(errorHandlingResponse.getResponseMessage()),
                            500
                        );
                    }
                } else {
                    Objects.requireNonNull(presenter.view).onError(
                        String.valueOf(errorHandlingResponse.getResponseMessage()),
                        500
                    );
                }
            } catch (JsonParseException jsonParseException) {
                // Any parse error reports its own message with code 500, shown as the text null
                // when the message is null.
                Objects.requireNonNull(presenter.view).onError(
                    String.valueOf(jsonParseException.getMessage()),
                    500
                );
            }
        }
    }

    @Override
    public void onFailure(Call<WishAddResponse> call, Throwable t) {
        RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
        // On a transport failure only the progress indicator is hidden. Nothing is shown to the
        // user from this callback.
        Objects.requireNonNull(presenter.view).hideProgress();
    }

}
