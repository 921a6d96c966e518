/*
 * Delivers the result of a request answered with a plain BaseResponse to the view stored in a
 * CheckoutViewModel. onFailure runs RetrofitHelper.checkFailure and then hides the progress
 * indicator. When RetrofitHelper.checkResponse returns true, onResponse switches on the typed
 * body's response code; otherwise it parses the raw error body with Gson into a BaseResponse. Code
 * 1 goes to onBaseResult and 1001 to onUnauthorized. The other outcomes go to onError, with 500
 * for anything derived from the error body.
 */
package app.network.callback;

import app.common.util.helper.RetrofitHelper;
import app.view.contract.BaseView;
import app.view.contract.RegisterView;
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
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.io.StringReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BaseResponseCallback implements Callback<BaseResponse> {
    /**
     * Its view field is read on each callback and passed through Intrinsics.checkNotNull, so a
     * view must be set before a response or failure is delivered, or a NullPointerException is
     * thrown.
     */
    public final CheckoutViewModel viewHolder;

    public BaseResponseCallback(CheckoutViewModel viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFailure(@NotNull Call<BaseResponse> call, @NotNull Throwable t) {
        RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
        RegisterView view = this.viewHolder.view;
        Intrinsics.checkNotNull(view);
        view.hideProgress();
    }

    @Override
    public void onResponse(@NotNull Call<BaseResponse> call, @NotNull Response<BaseResponse> response) {
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            BaseResponse wResponse = response.body();
            // A null body throws a NullPointerException here instead of reaching onError.
            Intrinsics.checkNotNull(wResponse);
            RegisterView view;
            String message;
            // -1 and the default branch behave the same: they require a non-null message and pass
            // the original code.
            switch (wResponse.getResponseCode()) {
                case -1:
                    view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    message = wResponse.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    view.onError(message, wResponse.getResponseCode());
                    return;
                case 1:
                    view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    view.onBaseResult(wResponse);
                    return;
                case 1000:
                    try {
                        // A non-empty error list supplies the message from its first entry;
                        // otherwise the response message is used, and String.valueOf shows a null
                        // one as "null".
                        if (wResponse.getErrorList() != null && wResponse.getErrorList().size() > 0) {
                            view = this.viewHolder.view;
                            Intrinsics.checkNotNull(view);
                            view.onError(wResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            view = this.viewHolder.view;
                            Intrinsics.checkNotNull(view);
                            message = String.valueOf(wResponse.getResponseMessage());
                            view.onError(message, 1000);
                        }
                    } catch (Exception e) {
                        view = this.viewHolder.view;
                        Intrinsics.checkNotNull(view);
                        // If reading the error list throws, the response message is shown in place
                        // of the exception text, still with code 1000.
                        view.onError(String.valueOf(wResponse.getResponseMessage()), 1000);
                    }
                    return;
                case 1001:
                    BaseView baseView = this.viewHolder.view;
                    Intrinsics.checkNotNull(baseView);
                    message = wResponse.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    baseView.onUnauthorized(message, wResponse.getResponseCode());
                    return;
                default:
                    view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    message = wResponse.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    view.onError(message, wResponse.getResponseCode());
                    return;
            }
        } else {
            try {
                ResponseBody errorBodyResponse = response.errorBody();
                Intrinsics.checkNotNull(errorBodyResponse);
                // ResponseBody.string() consumes the body, so it is read once and kept as a
                // string; a missing error body fails checkNotNull first.
                String jsonString = errorBodyResponse.string();
                StringReader readerResponse = new StringReader(jsonString);
                // Parses the error body; the whole document has to be consumed
                JsonElement jsonElement;
                try {
                    // parseReader yields JsonNull for an empty body, which skips the trailing-data
                    // test; any other value must be followed by the end of the document, so
                    // {"a":1} {"b":2} is rejected.
                    JsonReader jsonReader = new JsonReader(readerResponse);
                    jsonElement = JsonParser.parseReader(jsonReader);
                    if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    // MalformedJsonException extends IOException and must be caught first so it
                    // becomes a JsonSyntaxException; both wrapped types are JsonParseException and
                    // end in the outer catch.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                Gson errorGson = new Gson();
                BaseResponse errorResponse = errorGson.fromJson(jsonElement, BaseResponse.class);
                // Gson maps JsonNull to null, so an empty error body arrives here; throwing hands
                // it to the outer catch, which shows "Empty error body." with code 500.
                if (errorResponse == null) {
                    throw new JsonSyntaxException("Empty error body.");
                }
                // 1001 inside an error body is still treated as unauthorized and keeps that code
                // instead of 500.
                if (errorResponse.getResponseCode() == 1001) {
                    BaseView baseView = this.viewHolder.view;
                    Intrinsics.checkNotNull(baseView);
                    String message = errorResponse.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    baseView.onUnauthorized(message, errorResponse.getResponseCode());
                    return;
                }

                // The first error-list entry wins; an empty or missing list falls back to the
                // body's message, shown as "null" when absent.
                if (errorResponse.getErrorList() != null) {
                    if (errorResponse.getErrorList().size() > 0) {
                        RegisterView view = this.viewHolder.view;
                        Intrinsics.checkNotNull(view);
                        view.onError(errorResponse.getErrorList().get(0).getErrorMessage(), 500);
                    } else {
                        RegisterView view = this.viewHolder.view;
                        Intrinsics.checkNotNull(view);
                        String message = String.valueOf(errorResponse.getResponseMessage());
                        view.onError(message, 500);
                    }
                } else {
                    RegisterView view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    String message = String.valueOf(errorResponse.getResponseMessage());
                    view.onError(message, 500);
                }
            } catch (JsonParseException e) {
                // Parse and I/O failures share one outcome: onError with the exception message and
                // 500.
                RegisterView view = this.viewHolder.view;
                Intrinsics.checkNotNull(view);
                view.onError(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                RegisterView view = this.viewHolder.view;
                Intrinsics.checkNotNull(view);
                view.onError(String.valueOf(e.getMessage()), 500);
            }
        }
    }
}
