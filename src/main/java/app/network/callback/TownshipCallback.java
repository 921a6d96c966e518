/*
 * Delivers the result of a request whose body is a TownshipResponse to the view stored in a
 * CheckoutViewModel. onFailure runs RetrofitHelper.checkFailure and then reports onNetworkFailure.
 * When RetrofitHelper.checkResponse returns true, onResponse switches on the typed body's response
 * code; otherwise it parses the raw error body with Gson into a BaseResponse. Code 1 passes the
 * whole response to onTownshipLoaded and 1001 goes to onUnauthorized. The other outcomes go to
 * onErrorMessage, with 500 for anything derived from the error body.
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
import com.dornetro.onlinestore.network.response.TownshipResponse;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.io.StringReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TownshipCallback implements Callback<TownshipResponse> {
    /**
     * Its view field is read on each callback, and nearly every use goes through
     * Intrinsics.checkNotNull, so a view must be set before results arrive or a
     * NullPointerException is thrown.
     */
    public final CheckoutViewModel viewHolder;

    public TownshipCallback(CheckoutViewModel viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFailure(@NotNull Call<TownshipResponse> call, @NotNull Throwable t) {
        RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
        // A transport failure goes to onNetworkFailure rather than onErrorMessage.
        BaseView v = this.viewHolder.view;
        Intrinsics.checkNotNull(v);
        v.onNetworkFailure();
    }

    @Override
    public void onResponse(@NotNull Call<TownshipResponse> call, @NotNull Response<TownshipResponse> response) {
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            TownshipResponse tResponse = response.body();
            // A null body throws a NullPointerException here instead of reaching onErrorMessage.
            Intrinsics.checkNotNull(tResponse);
            BaseView view;
            String message;
            // -1 and the default branch behave the same: they require a non-null message and pass
            // the original code.
            switch (tResponse.getResponseCode()) {
                case -1:
                    view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    message = tResponse.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    view.onErrorMessage(message, tResponse.getResponseCode());
                    return;
                case 1:
                    RegisterView rV = this.viewHolder.view;
                    Intrinsics.checkNotNull(rV);
                    rV.onTownshipLoaded(tResponse);
                    return;
                case 1000:
                    try {
                        // A non-empty error list supplies its first entry's message; otherwise the
                        // response message is used, with null shown as "null".
                        if (tResponse.getErrorList() != null && tResponse.getErrorList().size() > 0) {
                            view = this.viewHolder.view;
                            Intrinsics.checkNotNull(view);
                            view.onErrorMessage(tResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            view = this.viewHolder.view;
                            Intrinsics.checkNotNull(view);
                            message = String.valueOf(tResponse.getResponseMessage());
                            view.onErrorMessage(message, 1000);
                        }
                    } catch (Exception e) {
                        view = this.viewHolder.view;
                        // Here an unset view is tolerated and nothing is reported, whereas every
                        // other path in this method throws through checkNotNull.
                        if (view != null) {
                            view.onErrorMessage(String.valueOf(e.getMessage()), 1000);
                        }
                    }
                    return;
                case 1001:
                    view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    message = tResponse.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    view.onUnauthorized(message, tResponse.getResponseCode());
                    return;
                default:
                    view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    message = tResponse.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    view.onErrorMessage(message, tResponse.getResponseCode());
                    return;
            }
        } else {
            BaseView view;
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
                    // MalformedJsonException extends IOException, so catching it first makes it a
                    // JsonSyntaxException; both wrapped types are JsonParseException and end in
                    // the outer catch.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                Gson errorGson = new Gson();
                BaseResponse errorResponse = errorGson.fromJson(jsonElement, BaseResponse.class);
                // Gson maps JsonNull to null, so an empty error body lands here and shows the HTTP
                // status message from response.message() with code 500.
                if (errorResponse == null) {
                    view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    view.onErrorMessage(String.valueOf(response.message()), 500);
                    return;
                }
                // 1001 inside an error body is still treated as unauthorized and keeps that code
                // instead of 500.
                if (errorResponse.getResponseCode() == 1001) {
                    view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    String message = errorResponse.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    view.onUnauthorized(message, errorResponse.getResponseCode());
                    return;
                }

                // The first error-list entry wins; an empty or missing list falls back to the
                // body's message, shown as "null" when absent.
                if (errorResponse.getErrorList() != null) {
                    if (errorResponse.getErrorList().size() > 0) {
                        view = this.viewHolder.view;
                        Intrinsics.checkNotNull(view);
                        view.onErrorMessage(errorResponse.getErrorList().get(0).getErrorMessage(), 500);
                    } else {
                        view = this.viewHolder.view;
                        Intrinsics.checkNotNull(view);
                        String message = String.valueOf(errorResponse.getResponseMessage());
                        view.onErrorMessage(message, 500);
                    }
                } else {
                    view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    String message = String.valueOf(errorResponse.getResponseMessage());
                    view.onErrorMessage(message, 500);
                }
            } catch (JsonParseException e) {
                // Parse and I/O failures share one outcome: onErrorMessage with the exception
                // message and 500.
                view = this.viewHolder.view;
                Intrinsics.checkNotNull(view);
                view.onErrorMessage(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                view = this.viewHolder.view;
                Intrinsics.checkNotNull(view);
                view.onErrorMessage(String.valueOf(e.getMessage()), 500);
            }
        }
    }
}
