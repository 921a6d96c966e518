/*
 * Routes a SortingTypeResponse call result to the view field of an ApplicationViewModel. A
 * transport failure triggers onNetworkFailure. A response with a body is switched on its code: 1
 * goes to onSortingTypesLoaded, 1001 to onUnauthorized and the rest to onErrorMessage. When
 * RetrofitHelper.checkResponse returns false, the error body is parsed with Gson as a BaseResponse
 * and reported with code 500 or as unauthorized. The view must be set before any callback arrives,
 * since each path null-checks it.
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
import com.dornetro.onlinestore.network.response.SortingTypeResponse;

import java.io.IOException;
import java.io.StringReader;

import app.common.util.helper.RetrofitHelper;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the sorting type response and forwards the result to the view
 * of the given {@link ApplicationViewModel}.
 */
public final class SortingTypeCallback implements Callback<SortingTypeResponse> {
    /**
     * Accessed afresh in every callback, so whichever view the view model holds at that moment
     * receives the result.
     */
    public final ApplicationViewModel viewModel;

    public SortingTypeCallback(ApplicationViewModel sortingViewModel) {
        this.viewModel = sortingViewModel;
    }

    @Override
    public void onFailure(Call<SortingTypeResponse> call, Throwable t) {
        RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
        Intrinsics.checkNotNull(this.viewModel.view);
        // Only the failure itself is signalled; the throwable is dropped.
        this.viewModel.view.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<SortingTypeResponse> call, Response<SortingTypeResponse> response) {
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            SortingTypeResponse result = response.body();
            // Even after the helper accepts the response, a null body throws NullPointerException
            // here.
            Intrinsics.checkNotNull(result);
            // Codes 1, 1000 and 1001 have their own cases. Any other code, for example 7, reaches
            // the default case and is forwarded with its message and the code 7.
            switch (result.getResponseCode()) {
                case 1:
                    Intrinsics.checkNotNull(this.viewModel.view);
                    this.viewModel.view.onSortingTypesLoaded(result);
                    break;

                case 1001: {
                    Intrinsics.checkNotNull(this.viewModel.view);
                    String responseMessage = result.getResponseMessage();
                    // A null message stops here with NullPointerException, whereas case 1000 wraps
                    // the message in String.valueOf and sends "null".
                    Intrinsics.checkNotNull(responseMessage);
                    this.viewModel.view.onUnauthorized(responseMessage, result.getResponseCode());
                    break;
                }

                // Only the first error-list entry is shown. An empty or null list falls back to
                // the response message. Exceptions while reporting
                // are dropped.
                case 1000:
                    try {
                        if (result.getErrorList() != null && result.getErrorList().size() > 0) {
                            Intrinsics.checkNotNull(this.viewModel.view);
                            this.viewModel.view.onErrorMessage(result.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            Intrinsics.checkNotNull(this.viewModel.view);
                            this.viewModel.view.onErrorMessage(String.valueOf(result.getResponseMessage()), 1000);
                        }
                    } catch (Exception ignored) {

                    }

                    break;

                default: {
                    Intrinsics.checkNotNull(this.viewModel.view);
                    String responseMessage = result.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    this.viewModel.view.onErrorMessage(responseMessage, result.getResponseCode());
                    break;
                }
            }
        } else {
            try {
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                // Buffers the whole error body as a string; a read failure skips parsing and
                // becomes a RuntimeException in the final catch.
                String errorStr = errorBody.string();
                // Parse the error body as a single JSON document
                StringReader reader = new StringReader(errorStr);
                JsonElement element;
                try {
                    JsonReader jsonReader = new JsonReader(reader);
                    element = JsonParser.parseReader(jsonReader);
                    // Input left after the first JSON value, such as "a" "b", is refused here or
                    // by peek via MalformedJsonException, and is reported with code 500.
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
                // The error body is decoded as BaseResponse whatever the success type is. An empty
                // body parses to JsonNull, maps to null, and triggers the "Empty error body."
                // error.
                BaseResponse result = gson.fromJson(element, BaseResponse.class);
                if (result == null) {
                    throw new JsonSyntaxException("Empty error body.");
                }
                // Only a body code of 1001 escapes the fixed code 500 used for every other
                // error-body outcome.
                if (result.getResponseCode() == 1001) {
                    Intrinsics.checkNotNull(this.viewModel.view);
                    String responseMessage = result.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    this.viewModel.view.onUnauthorized(responseMessage, result.getResponseCode());
                } else {
                    // A non-empty list contributes only its first message; a null or empty list
                    // falls back to the response message.
                    if (result.getErrorList() != null) {
                        if (result.getErrorList().size() > 0) {
                            Intrinsics.checkNotNull(this.viewModel.view);
                            this.viewModel.view.onErrorMessage(result.getErrorList().get(0).getErrorMessage(), 500);
                        } else {
                            Intrinsics.checkNotNull(this.viewModel.view);
                            this.viewModel.view.onErrorMessage(String.valueOf(result.getResponseMessage()), 500);
                        }
                    } else {
                        Intrinsics.checkNotNull(this.viewModel.view);
                        this.viewModel.view.onErrorMessage(String.valueOf(result.getResponseMessage()), 500);
                    }
                }
            } catch (JsonParseException e) {
                Intrinsics.checkNotNull(this.viewModel.view);
                // For example, an empty error body produces onErrorMessage("Empty error body.",
                // 500).
                this.viewModel.view.onErrorMessage(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                // Reading the error body failed
                throw new RuntimeException(e);
            }
        }
    }
}
