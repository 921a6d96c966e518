/*
 * Turns the server's reply to a cart update into calls on the CartView held by CartViewModel. An
 * HTTP-successful reply is routed by its responseCode: 1 delivers the response, 1000 and unknown
 * codes become onError, and 1001 becomes onUnauthorized. A failed HTTP status is read from the
 * error body as a JSON BaseResponse and reported with code 500 unless that body carries 1001. The
 * view must be set on the view model before the call completes, since each report goes through
 * Objects.requireNonNull. A transport failure only hides progress and reports no message.
 */
package app.network.callback;

import androidx.annotation.NonNull;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.UpdateCartResponse;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CartUpdateCallback implements Callback<UpdateCartResponse> {
    public final CartViewModel viewModel;

    public CartUpdateCallback(CartViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(@NotNull Call<UpdateCartResponse> call, @NotNull Response<UpdateCartResponse> response) {
        if (response.isSuccessful()) {
            // A successful status with no body throws NullPointerException here and never reaches
            // the view.
            UpdateCartResponse updateCartResponse = Objects.requireNonNull(response.body());
            switch (updateCartResponse.getResponseCode()) {
                case 1:
                    Objects.requireNonNull(viewModel.view).onCartUpdated(updateCartResponse);
                    break;
                case 1000:
                    // Any exception in this block is swallowed, including one from an unset view,
                    // and the call then ends with no report at all.
                    try {
                        if (updateCartResponse.getErrorList() != null && updateCartResponse.getErrorList().size() > 0) {
                            // Only the first entry is shown; for example, errors ["Out of stock",
                            // "Limit reached"] give onError("Out of stock", 1000).
                            Objects.requireNonNull(viewModel.view).onError(updateCartResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            Objects.requireNonNull(viewModel.view).onError(String.valueOf(updateCartResponse.getResponseMessage()), 1000);
                        }
                    } catch (Exception ignored) {
                    }
                    break;
                case 1001:
                    // requireNonNull throws if the message is absent, so a 1001 reply without a
                    // responseMessage never reaches onUnauthorized.
                    Objects.requireNonNull(viewModel.view).onUnauthorized(Objects.requireNonNull(updateCartResponse.getResponseMessage()), updateCartResponse.getResponseCode());
                    break;
                case -1:
                default:
                    // String.valueOf passes a missing message as the text "null", and the server's
                    // own code, such as -1, is forwarded unchanged.
                    Objects.requireNonNull(viewModel.view).onError(String.valueOf(updateCartResponse.getResponseMessage()), updateCartResponse.getResponseCode());
                    break;
            }
        } else {
            // Unsuccessful response: the error body carries a BaseResponse
            try {
                String errorString = Objects.requireNonNull(response.errorBody()).string();
                // An empty error body parses to JsonNull, which Gson maps to a null BaseResponse,
                // so the next branch reports the HTTP status message instead.
                JsonElement errorJson = JsonParser.parseReader(new StringReader(errorString));
                BaseResponse errorResponse = new Gson().fromJson(errorJson, BaseResponse.class);
                if (errorResponse == null) {
                    Objects.requireNonNull(viewModel.view).onError(String.valueOf(response.message()), HttpURLConnection.HTTP_INTERNAL_ERROR);
                } else if (errorResponse.getResponseCode() == 1001) {
                    Objects.requireNonNull(viewModel.view).onUnauthorized(Objects.requireNonNull(errorResponse.getResponseMessage()), errorResponse.getResponseCode());
                } else if (errorResponse.getErrorList() != null) {
                    if (errorResponse.getErrorList().size() > 0) {
                        Objects.requireNonNull(viewModel.view).onError(errorResponse.getErrorList().get(0).getErrorMessage(), HttpURLConnection.HTTP_INTERNAL_ERROR);
                    } else {
                        Objects.requireNonNull(viewModel.view).onError(String.valueOf(errorResponse.getResponseMessage()), HttpURLConnection.HTTP_INTERNAL_ERROR);
                    }
                } else {
                    Objects.requireNonNull(viewModel.view).onError(String.valueOf(errorResponse.getResponseMessage()), HttpURLConnection.HTTP_INTERNAL_ERROR);
                }
            } catch (JsonParseException e) {
                Objects.requireNonNull(viewModel.view).onError(String.valueOf(e.getMessage()), HttpURLConnection.HTTP_INTERNAL_ERROR);
            } catch (IOException e) {
                // A failure while reading the error body is rethrown unchecked, and the view gets
                // no report.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<UpdateCartResponse> call, @NonNull Throwable t) {
        Objects.requireNonNull(viewModel.view).hideProgress();
    }
}
