/*
 * Reports the outcome of adding an item to the wish list to the wishView of a WishViewModel. A
 * successful HTTP status is routed by responseCode to onWishAdded, onError or onUnauthorized, and
 * a failed status is decoded from the error body as a JSON BaseResponse. A transport failure only
 * hides progress and shows no message.
 */
package app.network.callback;

import androidx.annotation.NonNull;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.WishAddResponse;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WishAddCallback4 implements Callback<WishAddResponse> {

	public final WishViewModel viewModel;

	public WishAddCallback4(WishViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onResponse(@NotNull Call<WishAddResponse> call, @NotNull Response<WishAddResponse> response) {
		if (response.isSuccessful()) {
			// A successful status without a body throws here.
			WishAddResponse wishAddResponse = Objects.requireNonNull(response.body());
			switch (wishAddResponse.getResponseCode()) {
				case 1:
					Objects.requireNonNull(viewModel.wishView).onWishAdded(wishAddResponse);
					break;
				case 1000:
					// Exceptions inside this block are swallowed, so an unset wishView ends case
					// 1000 with no report.
					try {
						if (wishAddResponse.getErrorList() != null && wishAddResponse.getErrorList().size() > 0) {
							// The first error message wins. An empty or missing list falls back to
							// responseMessage, shown as "null" when absent.
							Objects.requireNonNull(viewModel.wishView).onError(String.valueOf(wishAddResponse.getErrorList().get(0).getErrorMessage()), 1000);
						} else {
							Objects.requireNonNull(viewModel.wishView).onError(String.valueOf(wishAddResponse.getResponseMessage()), 1000);
						}
					} catch (Exception ignored) {
					}
					break;
				case 1001:
					Objects.requireNonNull(viewModel.wishView).onUnauthorized(Objects.requireNonNull(wishAddResponse.getResponseMessage()), wishAddResponse.getResponseCode());
					break;
				case -1:
				default:
					// An absent responseMessage throws NullPointerException here instead of
					// reaching onError.
					Objects.requireNonNull(viewModel.wishView).onError(Objects.requireNonNull(wishAddResponse.getResponseMessage()), wishAddResponse.getResponseCode());
					break;
			}
		} else {
			// Unsuccessful response: the error body carries a BaseResponse
			try {
				String errorString = Objects.requireNonNull(response.errorBody()).string();
				JsonElement errorJson = JsonParser.parseReader(new StringReader(errorString));
				BaseResponse errorResponse = new Gson().fromJson(errorJson, BaseResponse.class);
				if (errorResponse == null) {
					// Thrown so that the catch below reports an empty body the same way as
					// malformed JSON, as onError("Empty error body", 500).
					throw new JsonParseException("Empty error body");
				}
				// Server code 1001 is checked before the error list, so it wins even when errors
				// are present.
				if (errorResponse.getResponseCode() == 1001) {
					Objects.requireNonNull(viewModel.wishView).onUnauthorized(Objects.requireNonNull(errorResponse.getResponseMessage()), errorResponse.getResponseCode());
				} else if (errorResponse.getErrorList() != null) {
					if (errorResponse.getErrorList().size() > 0) {
						// The first message is passed here without String.valueOf, so a null
						// message reaches onError as null rather than "null".
						Objects.requireNonNull(viewModel.wishView).onError(errorResponse.getErrorList().get(0).getErrorMessage(), HttpURLConnection.HTTP_INTERNAL_ERROR);
					} else {
						Objects.requireNonNull(viewModel.wishView).onError(String.valueOf(errorResponse.getResponseMessage()), HttpURLConnection.HTTP_INTERNAL_ERROR);
					}
				} else {
					Objects.requireNonNull(viewModel.wishView).onError(String.valueOf(errorResponse.getResponseMessage()), HttpURLConnection.HTTP_INTERNAL_ERROR);
				}
			} catch (JsonParseException e) {
				Objects.requireNonNull(viewModel.wishView).onError(String.valueOf(e.getMessage()), HttpURLConnection.HTTP_INTERNAL_ERROR);

			} catch (IOException e) {
				// An I/O failure while reading the error body escapes the callback unchecked, and
				// wishView gets no report.
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	public void onFailure(@NonNull Call<WishAddResponse> call, @NonNull Throwable t) {
		Objects.requireNonNull(viewModel.wishView).hideProgress();
	}
}
