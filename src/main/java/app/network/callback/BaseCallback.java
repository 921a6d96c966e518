/*
 * Routes the result of a Retrofit call that yields a BaseResponse to the deliveryView of a
 * DeliveryAddressViewModel. A transport failure only hides the progress indicator. A response
 * either has its body code switched on or, when RetrofitHelper.checkResponse returns false, has
 * its raw error body parsed with Gson into a BaseResponse. deliveryView must be assigned before
 * either callback runs, because every path passes it to Intrinsics.checkNotNull, which throws
 * NullPointerException on null.
 */
package app.network.callback;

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
import com.dornetro.onlinestore.network.response.BaseResponse;

import java.io.IOException;
import java.io.StringReader;

import app.common.util.helper.RetrofitHelper;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles a {@link BaseResponse} result and forwards it to the delivery address view
 * of the given {@link DeliveryAddressViewModel}.
 */
public final class BaseCallback implements Callback<BaseResponse> {
    /**
     * Read again on each callback, so the deliveryView in place when the response arrives is the
     * one notified.
     */
    public final DeliveryAddressViewModel viewModel;

    public BaseCallback(DeliveryAddressViewModel deliveryViewModel) {
        this.viewModel = deliveryViewModel;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // The helper's result is not used, and the throwable never reaches the view; the only
        // visible effect of a failure is that the progress is hidden.
        RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
        Intrinsics.checkNotNull(this.viewModel.deliveryView);
        this.viewModel.deliveryView.hideProgress();
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            BaseResponse result = response.body();
            // The body is null-checked even when the helper accepts the response, so a missing
            // body throws NullPointerException before the switch.
            Intrinsics.checkNotNull(result);
            // Code 1 hands the whole response to onBaseResult, 1001 goes to onUnauthorized, and
            // 1000 and every other code go to onError with that code.
            switch (result.getResponseCode()) {
                case 1:
                    Intrinsics.checkNotNull(this.viewModel.deliveryView);
                    this.viewModel.deliveryView.onBaseResult(result);
                    break;

                // Only the first error-list entry is shown. An empty or null list falls back to
                // the response message. Any exception thrown while
                // reporting is dropped.
                case 1000:
                    try {
                        if (result.getErrorList() != null && result.getErrorList().size() > 0) {
                            Intrinsics.checkNotNull(this.viewModel.deliveryView);
                            this.viewModel.deliveryView.onError(result.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            Intrinsics.checkNotNull(this.viewModel.deliveryView);
                            this.viewModel.deliveryView.onError(String.valueOf(result.getResponseMessage()), 1000);
                        }
                    } catch (Exception ignored) {

                    }

                    break;

                case 1001: {
                    Intrinsics.checkNotNull(this.viewModel.deliveryView);
                    String responseMessage = result.getResponseMessage();
                    // A null message throws NullPointerException here, whereas case 1000 uses
                    // String.valueOf and passes the text "null" instead.
                    Intrinsics.checkNotNull(responseMessage);
                    this.viewModel.deliveryView.onUnauthorized(responseMessage, result.getResponseCode());
                    break;
                }

                default: {
                    Intrinsics.checkNotNull(this.viewModel.deliveryView);
                    String responseMessage = result.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    this.viewModel.deliveryView.onError(responseMessage, result.getResponseCode());
                    break;
                }
            }
        } else {
            try {
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                // Reads the whole error body into memory; an IOException from this read skips the
                // JSON handling and is rethrown as RuntimeException by the last catch.
                String errorStr = errorBody.string();
                // Parse the error body as a single JSON document
                StringReader reader = new StringReader(errorStr);
                JsonElement element;
                try {
                    JsonReader jsonReader = new JsonReader(reader);
                    element = JsonParser.parseReader(jsonReader);
                    // Content after the first JSON value fails either here or as a
                    // MalformedJsonException from peek, so a body such as {"a":1} x becomes a
                    // syntax error rather than being half-read.
                    if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                Gson gson = new Gson();
                // An empty body parses to JsonNull, which Gson maps to a null object, and the
                // check below turns that into an error.
                BaseResponse result = gson.fromJson(element, BaseResponse.class);
                if (result == null) {
                    throw new JsonSyntaxException("Empty error body.");
                }
                // Except for a body code of 1001, which still goes to onUnauthorized, this path
                // reports code 500 whatever the HTTP status or body code is.
                if (result.getResponseCode() == 1001) {
                    Intrinsics.checkNotNull(this.viewModel.deliveryView);
                    String responseMessage = result.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    this.viewModel.deliveryView.onUnauthorized(responseMessage, result.getResponseCode());
                } else {
                    // A null list and an empty list both fall back to the response message.
                    if (result.getErrorList() != null) {
                        if (result.getErrorList().size() > 0) {
                            Intrinsics.checkNotNull(this.viewModel.deliveryView);
                            this.viewModel.deliveryView.onError(result.getErrorList().get(0).getErrorMessage(), 500);
                        } else {
                            Intrinsics.checkNotNull(this.viewModel.deliveryView);
                            this.viewModel.deliveryView.onError(String.valueOf(result.getResponseMessage()), 500);
                        }
                    } else {
                        Intrinsics.checkNotNull(this.viewModel.deliveryView);
                        this.viewModel.deliveryView.onError(String.valueOf(result.getResponseMessage()), 500);
                    }
                }
            } catch (JsonParseException e) {
                Intrinsics.checkNotNull(this.viewModel.deliveryView);
                // For example, an empty error body ends as onError("Empty error body.", 500).
                this.viewModel.deliveryView.onError(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                // Reading the error body failed
                throw new RuntimeException(e);
            }
        }
    }
}
