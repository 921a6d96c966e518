/*
 * Reads a notification-detail reply and forwards it to the view held by NotiDetailViewModel. The
 * HTTP status picks the path: a successful reply is switched on the body's responseCode, and a
 * failed one has its error body parsed as a JSON BaseResponse and reported with code 500 unless it
 * carries 1001. A transport failure is reported through onNetworkFailure, unlike the cart and
 * wish-add callbacks, which only hide progress.
 */
package app.network.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.NotiDetailResponse;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers a detail reply to viewModel.notiDetailView. responseCode 1 loads the detail, 1000 reports
 * errors, 1001 reports unauthorized, and other codes reach onErrorMessage with the server's code.
 */
public final class NotiDetailCallback implements Callback<NotiDetailResponse> {
    /**
     * Only its notiDetailView field is read, at the moment each callback runs, so whichever view
     * is assigned then receives the result.
     */
    public final NotiDetailViewModel viewModel;

    public NotiDetailCallback(NotiDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(@NotNull Call<NotiDetailResponse> call, @NotNull Response<NotiDetailResponse> response) {
        if (response.isSuccessful()) {
            // A successful status with an empty body throws NullPointerException before any view
            // method runs.
            NotiDetailResponse detailResponse = Objects.requireNonNull(response.body());

            switch (detailResponse.getResponseCode()) {
                case 1:
                    // Every branch throws NullPointerException if notiDetailView has not been set.
                    Objects.requireNonNull(viewModel.notiDetailView).onNotificationDetailLoaded(detailResponse);
                    break;
                case 1000:
                    try {
                        // For example, errors ["Expired"] give onErrorMessage("Expired", 1000); an
                        // empty or null list falls back to responseMessage.
                        if (detailResponse.getErrorList() != null && detailResponse.getErrorList().size() > 0) {
                            Objects.requireNonNull(viewModel.notiDetailView).onErrorMessage(detailResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            Objects.requireNonNull(viewModel.notiDetailView).onErrorMessage(String.valueOf(detailResponse.getResponseMessage()), 1000);
                        }
                    } catch (Exception ignored) {
                        // If the first report throws, this fallback reports responseMessage
                        // instead; an unset view throws again here and escapes the callback.
                        Objects.requireNonNull(viewModel.notiDetailView).onErrorMessage(String.valueOf(detailResponse.getResponseMessage()), 1000);
                    }
                    break;
                case 1001:
                    Objects.requireNonNull(viewModel.notiDetailView).onUnauthorized(Objects.requireNonNull(detailResponse.getResponseMessage()), detailResponse.getResponseCode());
                    break;
                case -1:
                default:
                    // A missing responseMessage throws here, unlike case 1000, which shows it as
                    // "null"; the server's own code is passed through.
                    Objects.requireNonNull(viewModel.notiDetailView).onErrorMessage(Objects.requireNonNull(detailResponse.getResponseMessage()), detailResponse.getResponseCode());
                    break;
            }
        } else {
            // Unsuccessful response: the error body carries a BaseResponse
            try {
                // Reading the error body can throw IOException, which the last catch rethrows.
                String errorString = Objects.requireNonNull(response.errorBody()).string();
                // Malformed JSON throws JsonParseException, which is reported with its own message
                // and code 500.
                JsonElement errorJson = JsonParser.parseReader(new StringReader(errorString));
                BaseResponse errorResponse = new Gson().fromJson(errorJson, BaseResponse.class);
                if (errorResponse == null) {
                    // An empty error body parses to JSON null and carries no BaseResponse.
                    Objects.requireNonNull(viewModel.notiDetailView).onErrorMessage(String.valueOf(response.message()), HttpURLConnection.HTTP_INTERNAL_ERROR);
                } else if (errorResponse.getResponseCode() == 1001) {
                    // Server code 1001 overrides the HTTP status, so an unauthorized reply reaches
                    // onUnauthorized even when the status is an error.
                    Objects.requireNonNull(viewModel.notiDetailView).onUnauthorized(Objects.requireNonNull(errorResponse.getResponseMessage()), errorResponse.getResponseCode());
                } else if (errorResponse.getErrorList() != null) {
                    // A list that is present but empty falls back to responseMessage, which shows
                    // as "null" when that is absent too.
                    if (errorResponse.getErrorList().size() > 0) {
                        Objects.requireNonNull(viewModel.notiDetailView).onErrorMessage(errorResponse.getErrorList().get(0).getErrorMessage(), HttpURLConnection.HTTP_INTERNAL_ERROR);
                    } else {
                        Objects.requireNonNull(viewModel.notiDetailView).onErrorMessage(String.valueOf(errorResponse.getResponseMessage()), HttpURLConnection.HTTP_INTERNAL_ERROR);
                    }
                } else {
                    Objects.requireNonNull(viewModel.notiDetailView).onErrorMessage(String.valueOf(errorResponse.getResponseMessage()), HttpURLConnection.HTTP_INTERNAL_ERROR);
                }
            } catch (JsonParseException e) {
                Objects.requireNonNull(viewModel.notiDetailView).onErrorMessage(String.valueOf(e.getMessage()), HttpURLConnection.HTTP_INTERNAL_ERROR);
            } catch (IOException e) {
                // An I/O failure is rethrown unchecked from the callback, and the view gets no
                // report.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onFailure(@NotNull Call<NotiDetailResponse> call, @NotNull Throwable t) {
        // Every transport failure, whatever its cause, becomes a single onNetworkFailure call, and
        // the throwable is not passed on.
        Objects.requireNonNull(viewModel.notiDetailView).onNetworkFailure();
    }
}
