/*
 * Sends the result of a past-order request to the PastOrderView in viewModel.pastOrderView, which
 * is looked up on each callback and must be non-null then or checkNotNull throws
 * NullPointerException. A failed call ends in onNetworkFailure. If checkResponse returns true,
 * responseCode 1 delivers the orders, 1000 reports an error-list message, 1001 calls
 * onUnauthorized, and -1 or any other code calls onErrorMessage with that code. If it returns
 * false, the raw error body is parsed into a BaseResponse: 1001 still means unauthorized, and
 * every other result, including a read or parse failure, is reported with code 500.
 */
package app.network.callback;

import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.PastOrderResponse;

import java.io.IOException;
import java.io.StringReader;

import app.common.util.helper.RetrofitHelper;
import app.view.contract.BaseView;
import app.view.contract.PastOrderView;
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

public final class PastOrderCallback implements Callback<PastOrderResponse> {
    /**
     * The callback's sole state; it is read only, never written.
     */
    public final PastOrderViewModel viewModel;

    public PastOrderCallback(PastOrderViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onFailure(Call<PastOrderResponse> call, Throwable t) {
        RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
        BaseView pastOrderView = viewModel.pastOrderView;
        Intrinsics.checkNotNull(pastOrderView);
        // No detail from the Throwable reaches the view; every failure looks alike.
        pastOrderView.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<PastOrderResponse> call, Response<PastOrderResponse> response) {
        // The boolean chooses between the parsed body and parsing the error body by hand below.
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            PastOrderResponse responseBody = response.body();
            // A null parsed body throws NullPointerException before the view is notified.
            Intrinsics.checkNotNull(responseBody);
            int responseCode2 = responseBody.getResponseCode();
            // -1 reaches the last else and is reported like any unlisted code, e.g.
            // onErrorMessage(message, -1).
            if (responseCode2 != -1) {
                if (responseCode2 == 1) {
                    PastOrderView pastOrderView = viewModel.pastOrderView;
                    Intrinsics.checkNotNull(pastOrderView);
                    // Code 1 is the sole success case that hands the response object to the view.
                    pastOrderView.onPastOrdersLoaded(responseBody);
                } else if (responseCode2 == 1000) {
                    // A null or empty error list, or any exception in this block, reports
                    // responseMessage with code 1000.
                    try {
                        // Reads only the first error; a list of three shows just index 0.
                        if (responseBody.getErrorList() != null && responseBody.getErrorList().size() > 0) {
                            BaseView pastOrderView2 = viewModel.pastOrderView;
                            Intrinsics.checkNotNull(pastOrderView2);
                            pastOrderView2.onErrorMessage(responseBody.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            BaseView pastOrderView3 = viewModel.pastOrderView;
                            Intrinsics.checkNotNull(pastOrderView3);
                            pastOrderView3.onErrorMessage(String.valueOf(responseBody.getResponseMessage()), 1000);
                        }
                    } catch (Exception e) {
                        BaseView pastOrderView12 = viewModel.pastOrderView;
                        Intrinsics.checkNotNull(pastOrderView12);
                        pastOrderView12.onErrorMessage(String.valueOf(responseBody.getResponseMessage()), 1000);
                    }
                } else if (responseCode2 != 1001) {
                    // Unlisted codes pass through unchanged, e.g. 422 gives
                    // onErrorMessage(message, 422); a null message throws NullPointerException
                    // here rather than printing "null".
                    BaseView pastOrderView4 = viewModel.pastOrderView;
                    Intrinsics.checkNotNull(pastOrderView4);
                    String responseMessage = responseBody.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    pastOrderView4.onErrorMessage(responseMessage, responseBody.getResponseCode());
                } else {
                    // 1001 is reported with onUnauthorized and its own code, and it needs a
                    // non-null message.
                    BaseView pastOrderView5 = viewModel.pastOrderView;
                    Intrinsics.checkNotNull(pastOrderView5);
                    String responseMessage2 = responseBody.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage2);
                    pastOrderView5.onUnauthorized(responseMessage2, responseBody.getResponseCode());
                }
            } else {
                BaseView pastOrderView6 = viewModel.pastOrderView;
                Intrinsics.checkNotNull(pastOrderView6);
                String responseMessage3 = responseBody.getResponseMessage();
                Intrinsics.checkNotNull(responseMessage3);
                pastOrderView6.onErrorMessage(responseMessage3, responseBody.getResponseCode());
            }
        } else {
            try {
                ResponseBody responseBody2 = response.errorBody();
                // A null errorBody throws NullPointerException, which the JsonParseException
                // handler does not catch.
                Intrinsics.checkNotNull(responseBody2);
                // Parse the error body; the whole document has to be consumed
                JsonElement parseReader;
                try {
                    // The whole error body is read into a String first; an IOException is wrapped
                    // as JsonIOException and reported as 500.
                    JsonReader jsonReader = new JsonReader(new StringReader(responseBody2.string()));
                    parseReader = JsonParser.parseReader(jsonReader);
                    // Rejects text after the first JSON value with JsonSyntaxException; an empty
                    // body gives JsonNull and is not checked.
                    if (!(parseReader instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    // All three wrappers are JsonParseException subtypes, so the outer catch
                    // reports each one with code 500.
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                // JsonNull from an empty body makes fromJson return null.
                BaseResponse baseResponse = new Gson().fromJson(parseReader, BaseResponse.class);
                if (baseResponse == null) {
                    // Reported through the outer catch as "Error body is empty." with code 500.
                    throw new JsonSyntaxException("Error body is empty.");
                }
                // An error body with code 1001 calls onUnauthorized with 1001; any other code is
                // replaced by 500, e.g. code 1000 with first error "Expired" gives
                // onErrorMessage("Expired", 500).
                if (baseResponse.getResponseCode() == 1001) {
                    BaseView pastOrderView7 = viewModel.pastOrderView;
                    Intrinsics.checkNotNull(pastOrderView7);
                    String responseMessage4 = baseResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage4);
                    pastOrderView7.onUnauthorized(responseMessage4, baseResponse.getResponseCode());
                } else if (baseResponse.getErrorList() != null) {
                    // A non-empty list shows its first message; an empty one falls back to
                    // responseMessage.
                    if (baseResponse.getErrorList().size() > 0) {
                        BaseView pastOrderView8 = viewModel.pastOrderView;
                        Intrinsics.checkNotNull(pastOrderView8);
                        pastOrderView8.onErrorMessage(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                    } else {
                        BaseView pastOrderView9 = viewModel.pastOrderView;
                        Intrinsics.checkNotNull(pastOrderView9);
                        pastOrderView9.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                    }
                } else {
                    // No error list: responseMessage is shown, with null turned into "null".
                    BaseView pastOrderView10 = viewModel.pastOrderView;
                    Intrinsics.checkNotNull(pastOrderView10);
                    pastOrderView10.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                }
            } catch (JsonParseException e2) {
                BaseView pastOrderView11 = viewModel.pastOrderView;
                Intrinsics.checkNotNull(pastOrderView11);
                // The exception text, such as "Did not consume the entire document.", is shown
                // with code 500.
                pastOrderView11.onErrorMessage(String.valueOf(e2.getMessage()), 500);
            }
        }
    }
}
