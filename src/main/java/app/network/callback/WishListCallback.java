/*
 * Reports a WishListResponse to the WishListView held by a StoreViewModel2. For a successful HTTP
 * response, code 1 goes to onWishListLoaded, 1001 to onUnauthorized, and 1000 to an error-list
 * message. Any other code, -1 included, goes to onErrorMessage with that code. A non-successful
 * response has its error body parsed as a BaseResponse: 1001 goes to onUnauthorized, and
 * everything else, parse failures included, is shown with code 500. Transport failures call
 * onNetworkFailure.
 */
package app.network.callback;

import app.view.contract.BaseView;
import app.view.contract.WishListView;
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
import com.dornetro.onlinestore.network.response.WishListResponse;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WishListCallback implements Callback<WishListResponse> {
    /**
     * Its view field is read on every callback and must be assigned before the response arrives.
     */
    public final StoreViewModel2 viewModel;

    public WishListCallback(StoreViewModel2 storeViewModel) {
        this.viewModel = storeViewModel;
    }

    @Override
    public void onFailure(Call<WishListResponse> call, Throwable t) {
        BaseView view = this.viewModel.view;
        view.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<WishListResponse> call, Response<WishListResponse> response) {
        if (response.isSuccessful()) {
            Object body = response.body();
            WishListResponse wishListResponse = (WishListResponse) body;
            int responseCode = wishListResponse.getResponseCode();
            if (responseCode != -1) {
                if (responseCode != 1) {
                    if (responseCode != 1000) {
                        // Codes are tested as -1, 1, 1000, 1001 in turn; code 5 fails all four and
                        // is shown as onErrorMessage(message, 5).
                        if (responseCode != 1001) {
                            BaseView view = this.viewModel.view;
                            String responseMessage = wishListResponse.getResponseMessage();
                            view.onErrorMessage(responseMessage, wishListResponse.getResponseCode());
                            return;
                        }
                        BaseView view2 = this.viewModel.view;
                        String responseMessage2 = wishListResponse.getResponseMessage();
                        view2.onUnauthorized(responseMessage2, wishListResponse.getResponseCode());
                        return;
                    } else if (wishListResponse.getErrorList() != null) {
                        // An exception while reading the list returns with no view call, whereas a
                        // null list still reports the response message.
                        try {
                            if (wishListResponse.getErrorList().size() > 0) {
                                BaseView view3 = this.viewModel.view;
                                // Only the first entry is shown, always with code 1000.
                                view3.onErrorMessage(wishListResponse.getErrorList().get(0).getErrorMessage(), 1000);
                                return;
                            }
                            BaseView view4 = this.viewModel.view;
                            view4.onErrorMessage(String.valueOf(wishListResponse.getResponseMessage()), 1000);
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    } else {
                        BaseView view4 = this.viewModel.view;
                        view4.onErrorMessage(String.valueOf(wishListResponse.getResponseMessage()), 1000);
                        return;
                    }
                }
                // Reached only for code 1; the whole response is passed on.
                WishListView view5 = this.viewModel.view;
                view5.onWishListLoaded(wishListResponse);
                return;
            }
            // Reached only for code -1, reported with the raw message and -1.
            BaseView view6 = this.viewModel.view;
            String responseMessage3 = wishListResponse.getResponseMessage();
            view6.onErrorMessage(responseMessage3, wishListResponse.getResponseCode());
            return;
        }
        try {
            ResponseBody errorBody = response.errorBody();
            // A ResponseBody can be read only once; an IOException here is not remapped and
            // becomes the RuntimeException below.
            String jsonString = errorBody.string();
            // Parse the error body as one complete JSON document
            StringReader reader = new StringReader(jsonString);
            JsonElement element;
            try {
                JsonReader jsonReader = new JsonReader(reader);
                element = JsonParser.parseReader(jsonReader);
                // A top-level JSON null skips this check; trailing data such as {}{} is rejected
                // as a syntax error.
                if (!element.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            BaseResponse baseResponse = new Gson().fromJson(element, BaseResponse.class);
            // A JSON null document deserializes to null; the throw makes the handler below show
            // "Error body is empty." with code 500.
            if (baseResponse == null) {
                throw new JsonSyntaxException("Error body is empty.");
            }
            if (baseResponse.getResponseCode() == 1001) {
                BaseView view7 = this.viewModel.view;
                String responseMessage4 = baseResponse.getResponseMessage();
                view7.onUnauthorized(responseMessage4, baseResponse.getResponseCode());
                return;
            }
            // First error entry if present, otherwise the response message; the code is 500 either
            // way.
            if (baseResponse.getErrorList() != null) {
                if (baseResponse.getErrorList().size() > 0) {
                    BaseView view8 = this.viewModel.view;
                    view8.onErrorMessage(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                } else {
                    BaseView view9 = this.viewModel.view;
                    view9.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                }
            } else {
                BaseView view10 = this.viewModel.view;
                view10.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
            }
        } catch (JsonParseException t) {
            // Catches the syntax and IO exceptions thrown above, since both extend
            // JsonParseException, and shows their message.
            BaseView view11 = this.viewModel.view;
            view11.onErrorMessage(String.valueOf(t.getMessage()), 500);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
