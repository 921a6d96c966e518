/*
 * Routes the outcome of a request whose body is an AddToCartResponse to the view held by an
 * OrderViewModel. onFailure runs RetrofitHelper.checkFailure and then only hides the progress
 * indicator. When RetrofitHelper.checkResponse returns true, onResponse switches on the typed
 * body's response code. Otherwise it reads the raw error body, parses it with Gson into a
 * BaseResponse and picks a message from it. The paths end in onAddedToCart, onError or
 * onUnauthorized, and errors that come from the error body, or from failing to read it, carry the
 * fixed code 500.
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
import com.dornetro.onlinestore.network.response.AddToCartResponse;
import com.dornetro.onlinestore.network.response.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.io.StringReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddToCartCallback implements Callback<AddToCartResponse> {
    /**
     * Read afresh on every callback instead of being captured, so whichever view is set when the
     * response arrives is the one notified; Intrinsics.checkNotNull throws a NullPointerException
     * at each use if none is set.
     */
    public final OrderViewModel viewHolder;

    public AddToCartCallback(OrderViewModel viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFailure(@NotNull Call<AddToCartResponse> call, @NotNull Throwable t) {
        RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
        HomeView view = this.viewHolder.view;
        Intrinsics.checkNotNull(view);
        view.hideProgress();
    }

    @Override
    public void onResponse(@NotNull Call<AddToCartResponse> call, @NotNull Response<AddToCartResponse> response) {
        // Every switch case below returns, so control reaches the error-body parsing after this
        // block only when checkResponse returns false.
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            AddToCartResponse addToCartResponse = response.body();
            // A null body fails here with a NullPointerException instead of being routed to
            // onError.
            Intrinsics.checkNotNull(addToCartResponse);
            HomeView view;
            String message;
            // Code 1 reaches onAddedToCart and 1001 reaches onUnauthorized; -1, 1000 and every
            // other code go to onError with that code, and -1 behaves exactly like the default
            // branch.
            switch (addToCartResponse.getResponseCode()) {
                case -1:
                    view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    message = addToCartResponse.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    view.onError(message, addToCartResponse.getResponseCode());
                    return;
                case 1:
                    view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    view.onAddedToCart(addToCartResponse);
                    return;
                case 1000:
                    // The try keeps an exception thrown while reading the error list inside this
                    // case; the exception's message is shown instead, still with code 1000.
                    try {
                        // Only the first error entry is shown. An empty or missing list falls back
                        // to the response message.
                        if (addToCartResponse.getErrorList() != null && addToCartResponse.getErrorList().size() > 0) {
                            view = this.viewHolder.view;
                            Intrinsics.checkNotNull(view);
                            view.onError(addToCartResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            view = this.viewHolder.view;
                            Intrinsics.checkNotNull(view);
                            // String.valueOf turns a null message into the text "null" rather than
                            // throwing, unlike the checkNotNull used by the other cases.
                            message = String.valueOf(addToCartResponse.getResponseMessage());
                            view.onError(message, 1000);
                        }
                    } catch (Exception e) {
                        view = this.viewHolder.view;
                        Intrinsics.checkNotNull(view);
                        view.onError(String.valueOf(e.getMessage()), 1000);
                    }
                    return;
                case 1001:
                    BaseView baseView = this.viewHolder.view;
                    Intrinsics.checkNotNull(baseView);
                    message = addToCartResponse.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    baseView.onUnauthorized(message, addToCartResponse.getResponseCode());
                    return;
                default:
                    view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    message = addToCartResponse.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    view.onError(message, addToCartResponse.getResponseCode());
                    return;
            }
        }

        try {
            ResponseBody errorBodyResponse = response.errorBody();
            Intrinsics.checkNotNull(errorBodyResponse);
            // ResponseBody.string() consumes the body, so it is read once and kept for parsing; a
            // missing error body fails checkNotNull just above.
            String jsonString = errorBodyResponse.string();
            StringReader readerResponse = new StringReader(jsonString);
            // Parses the error body; the whole document has to be consumed
            JsonElement jsonElement;
            try {
                // parseReader returns JsonNull for an empty body, which skips the trailing-data
                // test. Trailing data, such as the second object in {"a":1} {"b":2}, is rejected
                // with a JsonSyntaxException and shown through onError with 500.
                JsonReader jsonReader = new JsonReader(readerResponse);
                jsonElement = JsonParser.parseReader(jsonReader);
                if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            Gson errorGson = new Gson();
            BaseResponse errorResponse = errorGson.fromJson(jsonElement, BaseResponse.class);
            // Gson maps a JsonNull element to null, so an empty error body lands here and shows
            // the HTTP status message from response.message() with 500.
            if (errorResponse == null) {
                HomeView view = this.viewHolder.view;
                Intrinsics.checkNotNull(view);
                view.onError(String.valueOf(response.message()), 500);
            } else if (errorResponse.getResponseCode() == 1001) {
                BaseView baseView = this.viewHolder.view;
                Intrinsics.checkNotNull(baseView);
                String message = errorResponse.getResponseMessage();
                Intrinsics.checkNotNull(message);
                baseView.onUnauthorized(message, errorResponse.getResponseCode());
            } else if (errorResponse.getErrorList() != null) {
                if (errorResponse.getErrorList().size() > 0) {
                    HomeView view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    view.onError(errorResponse.getErrorList().get(0).getErrorMessage(), 500);
                } else {
                    HomeView view = this.viewHolder.view;
                    Intrinsics.checkNotNull(view);
                    String message = String.valueOf(errorResponse.getResponseMessage());
                    view.onError(message, 500);
                }
            } else {
                HomeView view = this.viewHolder.view;
                Intrinsics.checkNotNull(view);
                String message = String.valueOf(errorResponse.getResponseMessage());
                view.onError(message, 500);
            }
        } catch (JsonParseException e) {
            // Syntax failures and I/O failures while reading the error body are reported alike,
            // through onError with the exception message and 500.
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
