/*
 * Delivers the reply to an all-promotions request to the wishView of a WishViewModel. An
 * HTTP-successful reply is routed by responseCode: 1 hands the response to onAllPromotionsLoaded,
 * 1000 and unknown codes go to onErrorMessage, and 1001 goes to onUnauthorized. A failed HTTP
 * status is decoded from its error body as a JSON BaseResponse and reported with code 500 unless
 * that body carries 1001. A transport failure becomes onNetworkFailure, and wishView must be set
 * before the reply arrives because every report requires it to be non-null.
 */
package app.network.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.PromoAllResponse;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PromoAllCallback implements Callback<PromoAllResponse> {
    public final WishViewModel viewModel;

    public PromoAllCallback(WishViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(@NotNull Call<PromoAllResponse> call, @NotNull Response<PromoAllResponse> response) {
        if (response.isSuccessful()) {
            // requireNonNull rejects a successful status that has no body.
            PromoAllResponse promoAllResponse = Objects.requireNonNull(response.body());
            switch (promoAllResponse.getResponseCode()) {
                case 1:
                    Objects.requireNonNull(viewModel.wishView).onAllPromotionsLoaded(promoAllResponse);
                    break;
                case 1000:
                    // Exceptions here are caught and dropped, so an unset wishView or a bad error
                    // entry ends the call silently.
                    try {
                        if (promoAllResponse.getErrorList() != null && promoAllResponse.getErrorList().size() > 0) {
                            Objects.requireNonNull(viewModel.wishView).onErrorMessage(promoAllResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            Objects.requireNonNull(viewModel.wishView).onErrorMessage(String.valueOf(promoAllResponse.getResponseMessage()), 1000);
                        }
                    } catch (Exception ignored) {
                    }
                    break;
                case 1001:
                    Objects.requireNonNull(viewModel.wishView).onUnauthorized(Objects.requireNonNull(promoAllResponse.getResponseMessage()), promoAllResponse.getResponseCode());
                    break;
                case -1:
                default:
                    // A missing responseMessage throws NullPointerException here, whereas case
                    // 1000 shows it as "null".
                    Objects.requireNonNull(viewModel.wishView).onErrorMessage(Objects.requireNonNull(promoAllResponse.getResponseMessage()), promoAllResponse.getResponseCode());
                    break;
            }
        } else {
            // Unsuccessful response: the error body carries a BaseResponse
            try {
                String errorString = Objects.requireNonNull(response.errorBody()).string();
                JsonElement errorJson = JsonParser.parseReader(new StringReader(errorString));
                // An empty error body gives JsonNull and then a null BaseResponse, which the next
                // branch handles using the HTTP status message.
                BaseResponse errorResponse = new Gson().fromJson(errorJson, BaseResponse.class);
                if (errorResponse == null) {
                    Objects.requireNonNull(viewModel.wishView).onErrorMessage(String.valueOf(response.message()), HttpURLConnection.HTTP_INTERNAL_ERROR);
                } else if (errorResponse.getResponseCode() == 1001) {
                    Objects.requireNonNull(viewModel.wishView).onUnauthorized(Objects.requireNonNull(errorResponse.getResponseMessage()), errorResponse.getResponseCode());
                } else if (errorResponse.getErrorList() != null) {
                    if (errorResponse.getErrorList().size() > 0) {
                        // Only the first error message is shown, with 500 in place of both the
                        // HTTP status and the server code.
                        Objects.requireNonNull(viewModel.wishView).onErrorMessage(errorResponse.getErrorList().get(0).getErrorMessage(), HttpURLConnection.HTTP_INTERNAL_ERROR);
                    } else {
                        Objects.requireNonNull(viewModel.wishView).onErrorMessage(String.valueOf(errorResponse.getResponseMessage()), HttpURLConnection.HTTP_INTERNAL_ERROR);
                    }
                } else {
                    Objects.requireNonNull(viewModel.wishView).onErrorMessage(String.valueOf(errorResponse.getResponseMessage()), HttpURLConnection.HTTP_INTERNAL_ERROR);
                }
            } catch (JsonParseException e) {
                Objects.requireNonNull(viewModel.wishView).onErrorMessage(String.valueOf(e.getMessage()), HttpURLConnection.HTTP_INTERNAL_ERROR);
            } catch (IOException e) {
                // A failure while reading the error body is rethrown as an unchecked exception and
                // never reaches wishView.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onFailure(@NotNull Call<PromoAllResponse> call, @NotNull Throwable t) {
        Objects.requireNonNull(viewModel.wishView).onNetworkFailure();
    }
}
