/*
 * Routes the outcome of a request whose body is a WishAddResponse to the view held by an
 * OrderViewModel. onFailure runs RetrofitHelper.checkFailure and then only hides the progress
 * indicator. When RetrofitHelper.checkResponse returns true, onResponse switches on the typed
 * body's response code; otherwise it parses the raw error body with Gson into a BaseResponse. Code
 * 1 goes to onWishAdded and 1001 to onUnauthorized. The other codes go to onError, with 500 for
 * errors derived from the error body.
 */
package app.network.callback;

import app.common.util.helper.RetrofitHelper;
import app.view.contract.BaseView;
import app.view.contract.HomeView;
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
import com.dornetro.onlinestore.network.response.WishAddResponse;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.io.StringReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WishAddCallback2 implements Callback<WishAddResponse> {
    /**
     * Its view field is read on each callback and passed through Intrinsics.checkNotNull, so a
     * view must be set before results arrive or a NullPointerException is thrown.
     */
    public final OrderViewModel viewHolder;

    public WishAddCallback2(OrderViewModel viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFailure(@NotNull Call<WishAddResponse> call, @NotNull Throwable t) {
        RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
        // Only hideProgress is called on the view; no message is passed on for a failed call.
        HomeView view = this.viewHolder.view;
        Intrinsics.checkNotNull(view);
        view.hideProgress();
    }

    @Override
    public void onResponse(@NotNull Call<WishAddResponse> call, @NotNull Response<WishAddResponse> response) {
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            WishAddResponse wResponse = response.body();
            // A null body throws a NullPointerException here instead of reaching onError.
            Intrinsics.checkNotNull(wResponse);
            HomeView view;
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
                    view.onWishAdded(wResponse);
                    return;
                case 1000:
                    try {
                        // The first entry of a non-empty error list wins. An empty or missing list falls back
                        // to the response message.
                        if (wResponse.getErrorList() != null && wResponse.getErrorList().size() > 0) {
                            view = this.viewHolder.view;
                            Intrinsics.checkNotNull(view);
                            view.onError(wResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            view = this.viewHolder.view;
                            Intrinsics.checkNotNull(view);
                            // String.valueOf shows a null message as "null" instead of throwing,
                            // unlike the checkNotNull used by the other cases.
                            message = String.valueOf(wResponse.getResponseMessage());
                            view.onError(message, 1000);
                        }
                    } catch (Exception e) {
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
                    JsonReader jsonReader = new JsonReader(readerResponse);
                    // parseReader yields JsonNull for an empty body, which skips the trailing-data
                    // test; any other value must be followed by the end of the document, so
                    // {"a":1} {"b":2} is rejected.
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
                if (errorResponse == null) {
                    // Gson maps JsonNull to null, so an empty error body arrives here; throwing
                    // hands it to the outer catch, which shows "Empty error body." with code 500.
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

                HomeView view;
                // The first error-list entry wins; an empty or missing list falls back to the
                // body's message, shown as "null" when absent.
                if (errorResponse.getErrorList() != null) {
                    if (errorResponse.getErrorList().size() > 0) {
                        view = this.viewHolder.view;
                        Intrinsics.checkNotNull(view);
                        view.onError(errorResponse.getErrorList().get(0).getErrorMessage(), 500);
                    } else {
                        view = this.viewHolder.view;
                        Intrinsics.checkNotNull(view);
                        String message = String.valueOf(errorResponse.getResponseMessage());
                        view.onError(message, 500);
                    }
                } else {
                    view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    String message = String.valueOf(errorResponse.getResponseMessage());
                    view.onError(message, 500);
                }
            } catch (JsonParseException e) {
                // Parse and I/O failures share one outcome: onError with the exception message and
                // 500.
                HomeView view = this.viewHolder.view;
                Intrinsics.checkNotNull(view);
                view.onError(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                HomeView view = this.viewHolder.view;
                Intrinsics.checkNotNull(view);
                view.onError(String.valueOf(e.getMessage()), 500);
            }
        }
    }
}
