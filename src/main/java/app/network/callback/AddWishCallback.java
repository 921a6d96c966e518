/*
 * Turns the result of an add-to-wishlist request into calls on the NewArrivalView held by a
 * CartStateViewModel. onFailure only hides progress. onResponse dispatches an accepted body on its
 * responseCode, and otherwise parses the error body with Gson into a BaseResponse, reporting it as
 * unauthorized for 1001 and as an error with code 500 in every other case. The view model's view
 * field has to be set before the response arrives, because each branch asserts it non-null.
 */
package app.network.callback;

import app.common.util.helper.RetrofitHelper;
import app.view.contract.BaseView;
import app.view.contract.NewArrivalView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.dornetro.onlinestore.models.ErrorVO;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.WishAddResponse;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddWishCallback implements Callback<WishAddResponse> {
    /**
     * The view is looked up through this field on every branch, so it follows whatever view is
     * attached when Retrofit calls back.
     */
    public final CartStateViewModel viewModel;

    public AddWishCallback(CartStateViewModel cartStateViewModel) {
        this.viewModel = cartStateViewModel;
    }

    @Override
    public void onFailure(Call<WishAddResponse> call, Throwable th) {
        // A failed request shows no message from this method; the progress indicator is hidden
        // after the helper sees the call and throwable.
        RetrofitHelper.checkFailure(call, "call", th, "t", "Throwable");
        NewArrivalView newArrivalView = this.viewModel.view;
        Intrinsics.checkNotNull(newArrivalView);
        newArrivalView.hideProgress();
    }

    @Override
    public void onResponse(Call<WishAddResponse> call, Response<WishAddResponse> response) {
        // Each switch case returns, so the error-body code below runs only when the helper rejects
        // the response.
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            WishAddResponse wishAddResponse = response.body();
            // A null body throws NullPointerException here rather than being treated as an error
            // response.
            Intrinsics.checkNotNull(wishAddResponse);
            switch (wishAddResponse.getResponseCode()) {
                // For -1, as for unlisted codes, the server message and code are forwarded; a null
                // message fails the assertion and throws.
                case -1: {
                    NewArrivalView newArrivalView = this.viewModel.view;
                    Intrinsics.checkNotNull(newArrivalView);
                    String responseMessage = wishAddResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    newArrivalView.onError(responseMessage, wishAddResponse.getResponseCode());
                    return;
                }
                // On success the view receives the full WishAddResponse.
                case 1: {
                    NewArrivalView newArrivalView = this.viewModel.view;
                    Intrinsics.checkNotNull(newArrivalView);
                    newArrivalView.onWishAdded(wishAddResponse);
                    return;
                }
                // Only the first ErrorVO is shown. An empty or null list falls back to the
                // response message, which becomes "null" when missing.
                case 1000:
                    try {
                        if (wishAddResponse.getErrorList() != null && wishAddResponse.getErrorList().size() > 0) {
                            NewArrivalView newArrivalView = this.viewModel.view;
                            Intrinsics.checkNotNull(newArrivalView);
                            newArrivalView.onError(wishAddResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            NewArrivalView newArrivalView = this.viewModel.view;
                            Intrinsics.checkNotNull(newArrivalView);
                            newArrivalView.onError(String.valueOf(wishAddResponse.getResponseMessage()), 1000);
                        }
                    } catch (Exception unused) {
                        // failures while reporting validation errors are ignored
                    }
                    return;
                // Unauthorized goes through the BaseView supertype of NewArrivalView, with the
                // code 1001 passed on.
                case 1001: {
                    BaseView baseView = this.viewModel.view;
                    Intrinsics.checkNotNull(baseView);
                    String responseMessage = wishAddResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    baseView.onUnauthorized(responseMessage, wishAddResponse.getResponseCode());
                    return;
                }
                // Example: code 7 with message "m" becomes onError("m", 7).
                default: {
                    NewArrivalView newArrivalView = this.viewModel.view;
                    Intrinsics.checkNotNull(newArrivalView);
                    String responseMessage = wishAddResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    newArrivalView.onError(responseMessage, wishAddResponse.getResponseCode());
                    return;
                }
            }
        }
        // Entered when the helper returns false; a missing error body throws NullPointerException
        // at the assertion, which the JsonParseException handler below does not catch.
        try {
            ResponseBody errorBody = response.errorBody();
            Intrinsics.checkNotNull(errorBody);
            String errorJson;
            try {
                // Reads the whole body and closes it, so it can be consumed only once; an
                // IOException is rethrown unchecked and escapes onResponse.
                errorJson = errorBody.string();
            } catch (IOException e) {
                // reading the error body failure is not handled here
                throw new RuntimeException(e);
            }
            StringReader reader = new StringReader(errorJson);
            // parses the whole error body into one JSON element
            JsonElement jsonElement;
            try {
                JsonReader jsonReader = new JsonReader(reader);
                jsonElement = JsonParser.parseReader(jsonReader);
                // Stops content after the first JSON value from being silently ignored, e.g. {}
                // {}; a top-level null is exempt.
                if (!jsonElement.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                // Catch order matters because MalformedJsonException is an IOException; each
                // wrapper is a JsonParseException and so reaches the outer handler.
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            // The literal body null deserializes to a null BaseResponse, which the following check
            // converts into a parse error.
            BaseResponse baseResponse = new Gson().fromJson(jsonElement, BaseResponse.class);
            if (baseResponse == null) {
                throw new JsonSyntaxException("Error body is empty or null.");
            }
            // An error body coded 1001 keeps that code; all other error bodies are reported with
            // the fixed code 500.
            if (baseResponse.getResponseCode() == 1001) {
                BaseView baseView = this.viewModel.view;
                Intrinsics.checkNotNull(baseView);
                String responseMessage = baseResponse.getResponseMessage();
                Intrinsics.checkNotNull(responseMessage);
                baseView.onUnauthorized(responseMessage, baseResponse.getResponseCode());
            } else if (baseResponse.getErrorList() != null) {
                // A non-empty list shows its first message; an empty or missing list shows the
                // response message, with null rendered as "null".
                if (baseResponse.getErrorList().size() > 0) {
                    NewArrivalView newArrivalView = this.viewModel.view;
                    Intrinsics.checkNotNull(newArrivalView);
                    newArrivalView.onError(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                } else {
                    NewArrivalView newArrivalView = this.viewModel.view;
                    Intrinsics.checkNotNull(newArrivalView);
                    newArrivalView.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
                }
            } else {
                NewArrivalView newArrivalView = this.viewModel.view;
                Intrinsics.checkNotNull(newArrivalView);
                newArrivalView.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
            }
        } catch (JsonParseException e) {
            // Parse failures, including the null-body case, are shown as the exception text with
            // code 500, e.g. "Error body is empty or null.".
            NewArrivalView newArrivalView = this.viewModel.view;
            Intrinsics.checkNotNull(newArrivalView);
            newArrivalView.onError(String.valueOf(e.getMessage()), 500);
        }
    }
}
