/*
 * Turns the result of a cart load request into calls on the view held by a CartViewModel. A
 * transport failure is reported through onNetworkFailure. An accepted body is routed on its
 * responseCode to onCartLoaded, onErrorMessage or onUnauthorized. A rejected response has its
 * error body parsed with Gson into a BaseResponse and is reported with code 500 unless the body
 * says 1001. The view model's view must be attached before the response arrives, because each
 * branch asserts it non-null.
 */
package app.network.callback;

import app.common.util.helper.RetrofitHelper;
import app.view.contract.BaseView;
import app.view.contract.CartView;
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
import com.dornetro.onlinestore.network.response.CartResponse;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CartCallback implements Callback<CartResponse> {
    /**
     * The view field is read on each branch and assigned to both BaseView and CartView variables,
     * so its type satisfies both.
     */
    public final CartViewModel viewModel;

    public CartCallback(CartViewModel cartViewModel) {
        this.viewModel = cartViewModel;
    }

    @Override
    public void onFailure(Call<CartResponse> call, Throwable th) {
        // Unlike a progress-only failure handler, this one tells the view through onNetworkFailure
        // after the helper sees the arguments.
        RetrofitHelper.checkFailure(call, "call", th, "t", "Throwable");
        BaseView baseView = this.viewModel.view;
        Intrinsics.checkNotNull(baseView);
        baseView.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
        // All switch cases return, so the error-body parsing below runs only when the helper
        // rejects the response.
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            CartResponse cartResponse = response.body();
            // A null body throws NullPointerException at this assertion instead of taking the
            // error-body route.
            Intrinsics.checkNotNull(cartResponse);
            switch (cartResponse.getResponseCode()) {
                // -1 and unlisted codes behave alike: message and code go to onErrorMessage, and a
                // null message throws at the assertion.
                case -1: {
                    BaseView baseView = this.viewModel.view;
                    Intrinsics.checkNotNull(baseView);
                    String responseMessage = cartResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    baseView.onErrorMessage(responseMessage, cartResponse.getResponseCode());
                    return;
                }
                // Success passes the complete CartResponse to the view.
                case 1: {
                    CartView cartView = this.viewModel.view;
                    Intrinsics.checkNotNull(cartView);
                    cartView.onCartLoaded(cartResponse);
                    return;
                }
                // Only the first error entry is shown. An empty or null list falls back to the
                // response message.
                case 1000:
                    try {
                        if (cartResponse.getErrorList() != null && cartResponse.getErrorList().size() > 0) {
                            BaseView baseView = this.viewModel.view;
                            Intrinsics.checkNotNull(baseView);
                            baseView.onErrorMessage(cartResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            BaseView baseView = this.viewModel.view;
                            Intrinsics.checkNotNull(baseView);
                            // String.valueOf turns a null message into the text "null" instead of
                            // failing.
                            baseView.onErrorMessage(String.valueOf(cartResponse.getResponseMessage()), 1000);
                        }
                    } catch (Exception unused) {
                        // failures while reporting validation errors are ignored
                    }
                    return;
                // 1001 is reported through onUnauthorized with its code unchanged.
                case 1001: {
                    BaseView baseView = this.viewModel.view;
                    Intrinsics.checkNotNull(baseView);
                    String responseMessage = cartResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    baseView.onUnauthorized(responseMessage, cartResponse.getResponseCode());
                    return;
                }
                // Example: code 3 with message "e" yields onErrorMessage("e", 3).
                default: {
                    BaseView baseView = this.viewModel.view;
                    Intrinsics.checkNotNull(baseView);
                    String responseMessage = cartResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    baseView.onErrorMessage(responseMessage, cartResponse.getResponseCode());
                    return;
                }
            }
        }
        // Reached only when the helper returns false; a missing error body throws
        // NullPointerException at the assertion, which the JsonParseException handler does not
        // catch.
        try {
            ResponseBody errorBody = response.errorBody();
            Intrinsics.checkNotNull(errorBody);
            String errorJson;
            try {
                // Reads the entire body and closes it; an IOException is rethrown unchecked and is
                // not caught below.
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
                // Trailing content after the first value, e.g. [1] 2, is rejected; a JSON null
                // skips the check.
                if (!jsonElement.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                // MalformedJsonException is an IOException subclass, so it is caught first; every
                // wrapper thrown here is a JsonParseException handled at the end.
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            // A body that is the literal null becomes a null BaseResponse, which the next check
            // reports as a parse error.
            BaseResponse baseResponse = new Gson().fromJson(jsonElement, BaseResponse.class);
            if (baseResponse == null) {
                throw new JsonSyntaxException("Empty error body.");
            }
            // Only 1001 keeps its own code; every other error body is shown with the fixed code
            // 500.
            if (baseResponse.getResponseCode() == 1001) {
                BaseView baseView = this.viewModel.view;
                Intrinsics.checkNotNull(baseView);
                String responseMessage = baseResponse.getResponseMessage();
                Intrinsics.checkNotNull(responseMessage);
                baseView.onUnauthorized(responseMessage, baseResponse.getResponseCode());
            } else if (baseResponse.getErrorList() != null) {
                // The first entry of a non-empty list is shown; an empty or missing list falls
                // back to the message, printed as "null" when absent.
                if (baseResponse.getErrorList().size() > 0) {
                    BaseView baseView = this.viewModel.view;
                    Intrinsics.checkNotNull(baseView);
                    baseView.onErrorMessage(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                } else {
                    BaseView baseView = this.viewModel.view;
                    Intrinsics.checkNotNull(baseView);
                    baseView.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                }
            } else {
                BaseView baseView = this.viewModel.view;
                Intrinsics.checkNotNull(baseView);
                baseView.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
            }
        } catch (JsonParseException e) {
            // Any parse failure, including the null-body case, is shown as the exception message
            // with code 500.
            BaseView baseView = this.viewModel.view;
            Intrinsics.checkNotNull(baseView);
            baseView.onErrorMessage(String.valueOf(e.getMessage()), 500);
        }
    }
}
