/*
 * Turns a preload response into OrderConfirmView calls, but a network failure only hides progress
 * and reports no error. When checkResponse returns true, code 1 passes the response to
 * onPreLoaded, 1000 shows the first listed error, 1001 goes to onUnauthorized, and -1 or any other
 * code goes to onError with that code. When it returns false, the error body is parsed as a
 * BaseResponse: 1001 is still unauthorized, an empty body reports the HTTP reason phrase, and
 * everything else, including parse failures, is reported with 500. Errors are delivered through
 * OrderConfirmView.onError rather than BaseView.onErrorMessage.
 */
package app.network.callback;

import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.PreLoadResponse;

import java.io.IOException;
import java.io.StringReader;

import app.common.util.helper.RetrofitHelper;
import app.view.contract.BaseView;
import app.view.contract.OrderConfirmView;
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
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the preload call. Results go to the OrderConfirmView held in
 * preLoadViewModel.orderConfirmView, which must be set before the call completes, or
 * Intrinsics.checkNotNull throws NullPointerException.
 */
public final class PreLoadCallback implements Callback<PreLoadResponse> {
    /**
     * Read on each callback for its orderConfirmView field; the callback never writes to it.
     */
    public final WishViewModel2 preLoadViewModel;

    public PreLoadCallback(WishViewModel2 preLoadViewModel2) {
        this.preLoadViewModel = preLoadViewModel2;
    }

    @Override
    public void onFailure(Call<PreLoadResponse> call, Throwable t) {
        RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
        OrderConfirmView orderConfirmView = preLoadViewModel.orderConfirmView;
        Intrinsics.checkNotNull(orderConfirmView);
        // Only the progress indicator is cleared; the Throwable is neither logged nor shown.
        orderConfirmView.hideProgress();
    }

    @Override
    public void onResponse(Call<PreLoadResponse> call, Response<PreLoadResponse> response) {
        // true uses the parsed body; false parses the raw error body below.
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            PreLoadResponse responseBody = response.body();
            // Both names refer to the same object, so the null check on responseBody also covers
            // preLoadResponse.
            PreLoadResponse preLoadResponse = responseBody;
            Intrinsics.checkNotNull(responseBody);
            int responseCode2 = preLoadResponse.getResponseCode();
            // -1 is handled by the final else, e.g. onError(message, -1).
            if (responseCode2 != -1) {
                if (responseCode2 == 1) {
                    OrderConfirmView orderConfirmView = preLoadViewModel.orderConfirmView;
                    Intrinsics.checkNotNull(orderConfirmView);
                    orderConfirmView.onPreLoaded(preLoadResponse);
                } else if (responseCode2 == 1000) {
                    // A null or empty error list, or any exception thrown in this block, reports
                    // responseMessage with code 1000.
                    try {
                        // Null and empty lists both fall back to responseMessage; from a non-empty
                        // list only index 0 is shown.
                        if (preLoadResponse.getErrorList() != null && preLoadResponse.getErrorList().size() > 0) {
                            OrderConfirmView orderConfirmView2 = preLoadViewModel.orderConfirmView;
                            Intrinsics.checkNotNull(orderConfirmView2);
                            orderConfirmView2.onError(preLoadResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            OrderConfirmView orderConfirmView3 = preLoadViewModel.orderConfirmView;
                            Intrinsics.checkNotNull(orderConfirmView3);
                            orderConfirmView3.onError(String.valueOf(preLoadResponse.getResponseMessage()), 1000);
                        }
                    } catch (Exception e) {
                        OrderConfirmView orderConfirmView10 = preLoadViewModel.orderConfirmView;
                        Intrinsics.checkNotNull(orderConfirmView10);
                        orderConfirmView10.onError(String.valueOf(preLoadResponse.getResponseMessage()), 1000);
                    }
                } else if (responseCode2 != 1001) {
                    // Codes other than -1, 1, 1000 and 1001 keep their value, e.g. 409 gives
                    // onError(message, 409); a null message throws NullPointerException.
                    OrderConfirmView orderConfirmView4 = preLoadViewModel.orderConfirmView;
                    Intrinsics.checkNotNull(orderConfirmView4);
                    String responseMessage = preLoadResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    orderConfirmView4.onError(responseMessage, preLoadResponse.getResponseCode());
                } else {
                    // onUnauthorized is called through BaseView, which OrderConfirmView is
                    // assignable to; every other error goes through onError.
                    BaseView view = preLoadViewModel.orderConfirmView;
                    Intrinsics.checkNotNull(view);
                    String responseMessage2 = preLoadResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage2);
                    view.onUnauthorized(responseMessage2, preLoadResponse.getResponseCode());
                }
            } else {
                // Same outcome as the unlisted-code branch, with code -1 and a non-null message
                // required.
                OrderConfirmView orderConfirmView5 = preLoadViewModel.orderConfirmView;
                Intrinsics.checkNotNull(orderConfirmView5);
                String responseMessage3 = preLoadResponse.getResponseMessage();
                Intrinsics.checkNotNull(responseMessage3);
                orderConfirmView5.onError(responseMessage3, preLoadResponse.getResponseCode());
            }
        } else {
            try {
                ResponseBody responseBody2 = response.errorBody();
                // A null error body throws NullPointerException, which the JsonParseException
                // catch does not handle.
                Intrinsics.checkNotNull(responseBody2);
                // Parse the error body; the whole document has to be consumed
                JsonElement parseReader;
                try {
                    // The whole body is read into a String; an IOException becomes JsonIOException
                    // and then onError with 500.
                    JsonReader jsonReader = new JsonReader(new StringReader(responseBody2.string()));
                    parseReader = JsonParser.parseReader(jsonReader);
                    // Text after the first JSON value fails with JsonSyntaxException; an empty
                    // body parses to JsonNull and skips the check.
                    if (!(parseReader instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                // For an empty body, JsonNull maps to a null BaseResponse, which is handled just
                // below.
                BaseResponse baseResponse = new Gson().fromJson(parseReader, BaseResponse.class);
                if (baseResponse == null) {
                    OrderConfirmView orderConfirmView11 = preLoadViewModel.orderConfirmView;
                    Intrinsics.checkNotNull(orderConfirmView11);
                    // response.message() is the HTTP reason phrase; an empty body on a response
                    // whose phrase is "Bad Gateway" gives onError("Bad Gateway", 500).
                    orderConfirmView11.onError(String.valueOf(response.message()), 500);
                    // Returning here skips the code checks, which would dereference the null
                    // response.
                    return;
                }
                // 1001 keeps its code through onUnauthorized; any other error-body code is
                // reported as 500.
                if (baseResponse.getResponseCode() == 1001) {
                    BaseView view2 = preLoadViewModel.orderConfirmView;
                    Intrinsics.checkNotNull(view2);
                    String responseMessage4 = baseResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage4);
                    view2.onUnauthorized(responseMessage4, baseResponse.getResponseCode());
                } else if (baseResponse.getErrorList() != null) {
                    // The first error message wins; an empty list falls back to responseMessage.
                    if (baseResponse.getErrorList().size() > 0) {
                        OrderConfirmView orderConfirmView6 = preLoadViewModel.orderConfirmView;
                        Intrinsics.checkNotNull(orderConfirmView6);
                        orderConfirmView6.onError(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                    } else {
                        OrderConfirmView orderConfirmView7 = preLoadViewModel.orderConfirmView;
                        Intrinsics.checkNotNull(orderConfirmView7);
                        orderConfirmView7.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
                    }
                } else {
                    // With no error list, responseMessage is shown, and a null one appears as
                    // "null".
                    OrderConfirmView orderConfirmView8 = preLoadViewModel.orderConfirmView;
                    Intrinsics.checkNotNull(orderConfirmView8);
                    orderConfirmView8.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
                }
            } catch (JsonParseException e2) {
                OrderConfirmView orderConfirmView9 = preLoadViewModel.orderConfirmView;
                Intrinsics.checkNotNull(orderConfirmView9);
                // Read and parse failures surface their exception text, e.g. "Did not consume the
                // entire document.", with code 500.
                orderConfirmView9.onError(String.valueOf(e2.getMessage()), 500);
            }
        }
    }
}
