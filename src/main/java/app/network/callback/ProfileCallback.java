/*
 * Routes a ProfileResponse call result to the profileView of a ProfileViewModel. A transport
 * failure calls onNetworkFailure. A response has its body code switched on (1 to onProfileLoaded,
 * 1001 to onUnauthorized, the rest to onErrorMessage). When RetrofitHelper.checkResponse returns
 * false, the raw error body is instead parsed with Gson as a BaseResponse and reported as
 * unauthorized or with code 500. profileView must be assigned before the callback fires, because
 * every path null-checks it.
 */
package app.network.callback;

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
import com.dornetro.onlinestore.network.response.ProfileResponse;

import java.io.IOException;
import java.io.StringReader;

import app.common.util.helper.RetrofitHelper;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the profile API response and forwards the result to the profile view
 * of the given {@link ProfileViewModel}.
 */
public final class ProfileCallback implements Callback<ProfileResponse> {
    /**
     * Read on each callback, so the profileView in place when the response arrives is the one
     * notified.
     */
    public final ProfileViewModel viewModel;

    public ProfileCallback(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<ProfileResponse> call, Throwable t) {
        RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
        Intrinsics.checkNotNull(this.viewModel.profileView);
        // The throwable is not forwarded; the view is only told that the request failed.
        this.viewModel.profileView.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            ProfileResponse result = response.body();
            // The body is null-checked even when the helper accepts the response, so a missing
            // body throws NullPointerException before the switch.
            Intrinsics.checkNotNull(result);
            // Any code other than 1, 1000 and 1001 falls to the default case, which forwards the
            // server message together with that code.
            switch (result.getResponseCode()) {
                case 1:
                    Intrinsics.checkNotNull(this.viewModel.profileView);
                    this.viewModel.profileView.onProfileLoaded(result);
                    break;

                case 1001: {
                    Intrinsics.checkNotNull(this.viewModel.profileView);
                    String responseMessage = result.getResponseMessage();
                    // A message is required here: null throws NullPointerException, unlike case
                    // 1000, where String.valueOf yields "null".
                    Intrinsics.checkNotNull(responseMessage);
                    this.viewModel.profileView.onUnauthorized(responseMessage, result.getResponseCode());
                    break;
                }

                // Only the first entry of the error list is shown. An empty or null list falls back to
                // the response message. Any exception thrown while
                // reporting is dropped.
                case 1000:
                    try {
                        if (result.getErrorList() != null && result.getErrorList().size() > 0) {
                            Intrinsics.checkNotNull(this.viewModel.profileView);
                            this.viewModel.profileView.onErrorMessage(result.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            Intrinsics.checkNotNull(this.viewModel.profileView);
                            this.viewModel.profileView.onErrorMessage(String.valueOf(result.getResponseMessage()), 1000);
                        }
                    } catch (Exception ignored) {

                    }

                    break;

                default: {
                    Intrinsics.checkNotNull(this.viewModel.profileView);
                    String responseMessage = result.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    this.viewModel.profileView.onErrorMessage(responseMessage, result.getResponseCode());
                    break;
                }
            }
        } else {
            try {
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                // Reads the full error body; an IOException from this read is rethrown unchecked
                // by the last catch.
                String errorStr = errorBody.string();
                // Parse the error body as a single JSON document
                StringReader reader = new StringReader(errorStr);
                JsonElement element;
                try {
                    JsonReader jsonReader = new JsonReader(reader);
                    element = JsonParser.parseReader(jsonReader);
                    // A JSON value followed by more input, such as {} {}, fails here or in peek
                    // through MalformedJsonException, and ends as an error message with code 500.
                    if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                Gson gson = new Gson();
                // Only the code, message and error list of BaseResponse are read from here on. An
                // empty body parses to JsonNull and gives null, which the check turns into an
                // error.
                BaseResponse result = gson.fromJson(element, BaseResponse.class);
                if (result == null) {
                    throw new JsonSyntaxException("Empty error body.");
                }
                // Apart from code 1001, which keeps its own code for onUnauthorized, every
                // error-body outcome is reported with 500.
                if (result.getResponseCode() == 1001) {
                    Intrinsics.checkNotNull(this.viewModel.profileView);
                    String responseMessage = result.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    this.viewModel.profileView.onUnauthorized(responseMessage, result.getResponseCode());
                } else {
                    // Null and empty lists both fall back to the response message; a non-empty
                    // list shows only its first entry.
                    if (result.getErrorList() != null) {
                        if (result.getErrorList().size() > 0) {
                            Intrinsics.checkNotNull(this.viewModel.profileView);
                            this.viewModel.profileView.onErrorMessage(result.getErrorList().get(0).getErrorMessage(), 500);
                        } else {
                            Intrinsics.checkNotNull(this.viewModel.profileView);
                            this.viewModel.profileView.onErrorMessage(String.valueOf(result.getResponseMessage()), 500);
                        }
                    } else {
                        Intrinsics.checkNotNull(this.viewModel.profileView);
                        this.viewModel.profileView.onErrorMessage(String.valueOf(result.getResponseMessage()), 500);
                    }
                }
            } catch (JsonParseException e) {
                Intrinsics.checkNotNull(this.viewModel.profileView);
                // For example, an empty error body ends as onErrorMessage("Empty error body.",
                // 500).
                this.viewModel.profileView.onErrorMessage(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                // Reading the error body failed
                throw new RuntimeException(e);
            }
        }
    }
}
