/*
 * Handles the result of the Retrofit call whose success is passed to onCartItemRemoved, reporting
 * to the view held by a CartViewModel. A transport failure only hides the progress indicator. An
 * HTTP 2xx is dispatched by its responseCode to onCartItemRemoved, onUnauthorized or onError. A
 * non-2xx error body is parsed as a BaseResponse and shown with code 500 unless it carries 1001.
 * The same presenter.view serves as both CartView and BaseView, and every access throws through
 * Intrinsics.checkNotNull if it is null.
 */
package app.network.callback;

import app.view.contract.BaseView;
import app.view.contract.CartView;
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
import com.dornetro.onlinestore.network.response.RemoveCartResponse;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RemoveCartCallback implements Callback<RemoveCartResponse> {
    public final CartViewModel presenter;

    public RemoveCartCallback(CartViewModel cartViewModel) {
        this.presenter = cartViewModel;
    }

    @Override
    public void onFailure(Call<RemoveCartResponse> call, Throwable th) {
        // No error text is shown for a transport failure. The Throwable is dropped and only the
        // progress indicator is hidden.
        CartView cartView = this.presenter.view;
        Intrinsics.checkNotNull(cartView);
        cartView.hideProgress();
    }

    @Override
    public void onResponse(Call<RemoveCartResponse> call, Response<RemoveCartResponse> response) {
        // Retrofit treats 200-299 as successful, and a null body in that range fails the check
        // below before any view call.
        if (response.isSuccessful()) {
            Object body = response.body();
            Intrinsics.checkNotNull(body);
            RemoveCartResponse removeCartResponse = (RemoveCartResponse) body;
            int responseCode = removeCartResponse.getResponseCode();
            // -1 is reported like an unrecognised code: onError with the server's code, which
            // needs a non-null responseMessage.
            if (responseCode == -1) {
                CartView cartView = this.presenter.view;
                Intrinsics.checkNotNull(cartView);
                String responseMessage = removeCartResponse.getResponseMessage();
                Intrinsics.checkNotNull(responseMessage);
                cartView.onError(responseMessage, removeCartResponse.getResponseCode());
            } else if (responseCode != 1) {
                // The first errorList entry wins, so errors A and B produce onError(A's message,
                // 1000).
                if (responseCode == 1000) {
                    try {
                        if (removeCartResponse.getErrorList() != null) {
                            if (removeCartResponse.getErrorList().size() > 0) {
                                CartView cartView2 = this.presenter.view;
                                Intrinsics.checkNotNull(cartView2);
                                cartView2.onError(removeCartResponse.getErrorList().get(0).getErrorMessage(), 1000);
                                return;
                            }
                            CartView cartView3 = this.presenter.view;
                            Intrinsics.checkNotNull(cartView3);
                            cartView3.onError(String.valueOf(removeCartResponse.getResponseMessage()), 1000);
                            return;
                        }
                    } catch (Exception unused) {
                        // Falls back to responseMessage below.
                    }
                    // Runs for a null errorList and after any exception in the try, so a view that
                    // threw there is called again.
                    CartView cartView11 = this.presenter.view;
                    Intrinsics.checkNotNull(cartView11);
                    cartView11.onError(String.valueOf(removeCartResponse.getResponseMessage()), 1000);
                    return;
                }
                // Any code besides -1, 1, 1000 and 1001, for example 5, reaches onError(message,
                // 5).
                if (responseCode != 1001) {
                    CartView cartView4 = this.presenter.view;
                    Intrinsics.checkNotNull(cartView4);
                    String responseMessage2 = removeCartResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage2);
                    cartView4.onError(responseMessage2, removeCartResponse.getResponseCode());
                    return;
                }
                // The unauthorized case is raised through the BaseView interface rather than
                // CartView.
                BaseView baseView = this.presenter.view;
                Intrinsics.checkNotNull(baseView);
                String responseMessage3 = removeCartResponse.getResponseMessage();
                Intrinsics.checkNotNull(responseMessage3);
                baseView.onUnauthorized(responseMessage3, removeCartResponse.getResponseCode());
            } else {
                // Code 1 passes the full RemoveCartResponse to onCartItemRemoved.
                CartView cartView5 = this.presenter.view;
                Intrinsics.checkNotNull(cartView5);
                cartView5.onCartItemRemoved(removeCartResponse);
            }
        } else {
            try {
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                // The body can be drained only once, so its text is kept for parsing. An
                // IOException here escapes as a RuntimeException below.
                String errorJson = errorBody.string();
                StringReader reader = new StringReader(errorJson);
                // Parse the error body as one complete JSON document
                JsonElement jsonElement;
                try {
                    JsonReader jsonReader = new JsonReader(reader);
                    jsonElement = JsonParser.parseReader(jsonReader);
                    // Anything after the first JSON value, such as a second object, is rejected. A
                    // JsonNull result skips this check.
                    if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException malformedJsonException) {
                    // MalformedJsonException is caught ahead of IOException, its superclass. Each
                    // case becomes a JsonParseException subtype handled by the outer catch.
                    throw new JsonSyntaxException(malformedJsonException);
                } catch (IOException ioException) {
                    throw new JsonIOException(ioException);
                } catch (NumberFormatException numberFormatException) {
                    throw new JsonSyntaxException(numberFormatException);
                }
                BaseResponse baseResponse = new Gson().fromJson(jsonElement, BaseResponse.class);
                // When conversion yields null, the HTTP reason phrase from response.message() is
                // shown with code 500.
                if (baseResponse == null) {
                    CartView cartView10 = this.presenter.view;
                    Intrinsics.checkNotNull(cartView10);
                    cartView10.onError(String.valueOf(response.message()), 500);
                } else if (baseResponse.getResponseCode() == 1001) {
                    BaseView baseView2 = this.presenter.view;
                    Intrinsics.checkNotNull(baseView2);
                    String responseMessage4 = baseResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage4);
                    baseView2.onUnauthorized(responseMessage4, baseResponse.getResponseCode());
                } else if (baseResponse.getErrorList() != null) {
                    if (baseResponse.getErrorList().size() > 0) {
                        CartView cartView6 = this.presenter.view;
                        Intrinsics.checkNotNull(cartView6);
                        cartView6.onError(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                    } else {
                        CartView cartView7 = this.presenter.view;
                        Intrinsics.checkNotNull(cartView7);
                        cartView7.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
                    }
                } else {
                    CartView cartView8 = this.presenter.view;
                    Intrinsics.checkNotNull(cartView8);
                    cartView8.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
                }
            } catch (JsonParseException jsonParseException) {
                // Malformed JSON, trailing content and conversion errors are shown with the
                // exception's message and code 500.
                CartView cartView9 = this.presenter.view;
                Intrinsics.checkNotNull(cartView9);
                cartView9.onError(String.valueOf(jsonParseException.getMessage()), 500);
            } catch (IOException ioException) {
                // Unchecked rethrow, and the view receives nothing for this response.
                throw new RuntimeException(ioException);
            }
        }
    }
}
