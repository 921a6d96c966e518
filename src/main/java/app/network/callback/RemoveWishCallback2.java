/*
 * Reports a RemoveWishResponse to the view held by an OrderViewModel. Code 1 goes to
 * onWishRemoved, 1001 to onUnauthorized, and other codes to onError. A transport failure only
 * calls hideProgress and reports no message. A non-successful response has its error body parsed
 * as a BaseResponse. From that parse, 1001 goes to onUnauthorized, a null result shows the HTTP
 * status message, and anything else shows an error-list or response message with code 500.
 */
package app.network.callback;

import app.view.contract.BaseView;
import app.view.contract.HomeView;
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
import com.dornetro.onlinestore.network.response.RemoveWishResponse;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RemoveWishCallback2 implements Callback<RemoveWishResponse> {
    /**
     * Read on every callback; its view must be assigned first and be usable as both a HomeView and
     * a BaseView.
     */
    public final OrderViewModel viewModel;

    public RemoveWishCallback2(OrderViewModel orderViewModel) {
        this.viewModel = orderViewModel;
    }

    @Override
    public void onFailure(Call<RemoveWishResponse> call, Throwable t) {
        // The throwable is not inspected and no error is reported to the view.
        HomeView view = this.viewModel.view;
        view.hideProgress();
    }

    @Override
    public void onResponse(Call<RemoveWishResponse> call, Response<RemoveWishResponse> response) {
        if (response.isSuccessful()) {
            Object body = response.body();
            RemoveWishResponse removeWishResponse = (RemoveWishResponse) body;
            int responseCode = removeWishResponse.getResponseCode();
            if (responseCode != -1) {
                if (responseCode != 1) {
                    if (responseCode != 1000) {
                        // Codes are tested as -1, 1, 1000, 1001 in turn; code 3, for example,
                        // fails all four and is shown as onError(message, 3).
                        if (responseCode != 1001) {
                            HomeView view = this.viewModel.view;
                            String responseMessage = removeWishResponse.getResponseMessage();
                            view.onError(responseMessage, removeWishResponse.getResponseCode());
                            return;
                        }
                        BaseView view2 = this.viewModel.view;
                        String responseMessage2 = removeWishResponse.getResponseMessage();
                        view2.onUnauthorized(responseMessage2, removeWishResponse.getResponseCode());
                        return;
                    } else if (removeWishResponse.getErrorList() != null) {
                        // An exception while reading the list returns without any view call,
                        // unlike the null-list branch, which still reports the message.
                        try {
                            if (removeWishResponse.getErrorList().size() > 0) {
                                HomeView view3 = this.viewModel.view;
                                // Only the first entry is shown, with code 1000 whatever the list
                                // holds.
                                view3.onError(removeWishResponse.getErrorList().get(0).getErrorMessage(), 1000);
                                return;
                            }
                            HomeView view4 = this.viewModel.view;
                            view4.onError(String.valueOf(removeWishResponse.getResponseMessage()), 1000);
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    } else {
                        HomeView view4 = this.viewModel.view;
                        view4.onError(String.valueOf(removeWishResponse.getResponseMessage()), 1000);
                        return;
                    }
                }
                // Reached only for code 1; the response is passed on whole.
                HomeView view5 = this.viewModel.view;
                view5.onWishRemoved(removeWishResponse);
                return;
            }
            // Reached only for code -1, shown with its raw message and -1.
            HomeView view6 = this.viewModel.view;
            String responseMessage3 = removeWishResponse.getResponseMessage();
            view6.onError(responseMessage3, removeWishResponse.getResponseCode());
            return;
        }
        try {
            ResponseBody errorBody = response.errorBody();
            // An IOException from reading the body bypasses the inner handlers and ends as the
            // RuntimeException below.
            String jsonString = errorBody.string();
            // Parse the error body as one complete JSON document
            StringReader reader = new StringReader(jsonString);
            JsonElement element;
            try {
                JsonReader jsonReader = new JsonReader(reader);
                element = JsonParser.parseReader(jsonReader);
                // Anything after the first JSON value is rejected as a syntax error; a top-level
                // JSON null skips the check.
                if (!element.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                // Mapping to JsonParseException subtypes sends all parse failures to one handler;
                // MalformedJsonException extends IOException, so it must come first.
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            BaseResponse errorResponse = new Gson().fromJson(element, BaseResponse.class);
            // A JSON null document deserializes to null; then response.message(), the HTTP reason
            // phrase, is shown with 500 instead.
            if (errorResponse == null) {
                HomeView emptyView = this.viewModel.view;
                emptyView.onError(String.valueOf(response.message()), 500);
                return;
            }
            if (errorResponse.getResponseCode() == 1001) {
                BaseView view7 = this.viewModel.view;
                String responseMessage4 = errorResponse.getResponseMessage();
                view7.onUnauthorized(responseMessage4, errorResponse.getResponseCode());
                return;
            }
            // First error entry if any, otherwise the response message, with code 500 in every
            // case.
            if (errorResponse.getErrorList() != null) {
                if (errorResponse.getErrorList().size() > 0) {
                    HomeView view8 = this.viewModel.view;
                    view8.onError(errorResponse.getErrorList().get(0).getErrorMessage(), 500);
                } else {
                    HomeView view9 = this.viewModel.view;
                    view9.onError(String.valueOf(errorResponse.getResponseMessage()), 500);
                }
            } else {
                HomeView view10 = this.viewModel.view;
                view10.onError(String.valueOf(errorResponse.getResponseMessage()), 500);
            }
        } catch (JsonParseException t) {
            // Every JsonParseException subtype, including the syntax errors thrown above, is shown
            // by its message with 500.
            HomeView view11 = this.viewModel.view;
            view11.onError(String.valueOf(t.getMessage()), 500);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
