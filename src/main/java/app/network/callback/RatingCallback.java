/*
 * Handles the reply to a rating request and reports it to the RatingView held in
 * UserViewModel.catalog, which is read at each callback. A 2xx body is routed by its responseCode:
 * 1 goes to showRatingSuccess, 1001 to onUnauthorized, and other codes to showError. A non-2xx
 * error body is parsed as one JSON document into BaseResponse. It is reported as unauthorized for
 * 1001 or through showError with code 500 otherwise. An error body that binds to null is reported
 * with the HTTP reason phrase. Transport failures, and failures while reporting code 1000, end in
 * showFailure.
 */
package app.network.callback;

import app.view.contract.BaseView;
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
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.StringReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RatingCallback implements Callback<BaseResponse> {


    /**
     * Supplies the view through its catalog field. That field must be non-null when a result
     * arrives, except in the code 1000 fallback.
     */
    public final UserViewModel viewModel;

    public RatingCallback(UserViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * No HTTP response was obtained, for example on a timeout or with no connection, so the view
     * gets showFailure.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        RatingView catalogView = viewModel.catalog;
        Intrinsics.checkNotNull(catalogView);
        catalogView.showFailure();
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Only 2xx bodies are read as BaseResponse here; any other status takes the error-body
        // path.
        if (response.isSuccessful()) {

            BaseResponse response2 = response.body();
            Intrinsics.checkNotNull(response2);

            // The responseCode in the body picks the callback. -1 and unlisted codes go to
            // showError with the server's message and code.
            switch (response2.getResponseCode()) {

                case -1:
                    RatingView catalogView3 = viewModel.catalog;
                    Intrinsics.checkNotNull(catalogView3);
                    String str6 = response2.getResponseMessage();
                    Intrinsics.checkNotNull(str6);
                    catalogView3.showError(str6, response2.getResponseCode());
                    break;

                // Code 1 is the only success case; the whole response goes to showRatingSuccess.
                case 1:
                    RatingView catalogView4 = viewModel.catalog;
                    Intrinsics.checkNotNull(catalogView4);
                    catalogView4.showRatingSuccess(response2);
                    break;

                case 1000:
                    try {
                        // 1000 shows the first error list entry, or responseMessage when the list
                        // is empty or missing. String.valueOf makes a null message "null".
                        if (response2.getErrorList() != null && response2.getErrorList().size() > 0) {
                            RatingView catalogView6 = viewModel.catalog;
                            Intrinsics.checkNotNull(catalogView6);
                            catalogView6.showError(
                                    response2.getErrorList().get(0).getErrorMessage(),
                                    1000
                            );

                        } else {
                            RatingView catalogView6 = viewModel.catalog;
                            Intrinsics.checkNotNull(catalogView6);
                            catalogView6.showError(
                                    String.valueOf(response2.getResponseMessage()),
                                    1000
                            );
                        }
                    } catch (Exception ignored) {
                        // Unlike the other branches, an exception while reporting code 1000 falls
                        // back to showFailure. Here the view is tested with an if, so a null view
                        // ends the call with no callback rather than a second exception.
                        RatingView failedView = viewModel.catalog;
                        if (failedView != null) {
                            failedView.showFailure();
                        }
                    }

                    break;

                case 1001:
                    // onUnauthorized is declared on BaseView, so the RatingView is read as that
                    // supertype.
                    BaseView catalogView5 = viewModel.catalog;
                    Intrinsics.checkNotNull(catalogView5);
                    String str7 = response2.getResponseMessage();
                    Intrinsics.checkNotNull(str7);
                    catalogView5.onUnauthorized(str7, response2.getResponseCode());
                    break;

                default:
                    RatingView catalogView7 = viewModel.catalog;
                    Intrinsics.checkNotNull(catalogView7);
                    String str8 = response2.getResponseMessage();
                    Intrinsics.checkNotNull(str8);
                    catalogView7.showError(str8, response2.getResponseCode());
                    break;
            }

        } else {
            // For a non-2xx reply, the whole error body is read and bound to BaseResponse. Its
            // responseCode, not the HTTP status, chooses the callback.
            try {
                String errorJson = response.errorBody().string();
                StringReader reader = new StringReader(errorJson);
                JsonElement element;
                // the error body has to be one complete JSON document
                try {
                    JsonReader jsonReader = new JsonReader(reader);
                    element = JsonParser.parseReader(jsonReader);
                    // Text after the first value is rejected; a JsonNull result, for example from
                    // an empty body, skips this check.
                    if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    // Parse failures become JsonParseException subclasses so that the single
                    // JsonParseException catch reports them.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                BaseResponse error = new Gson().fromJson(element, BaseResponse.class);
                // Unlike the other callbacks, a null binding is not thrown. An empty body parses
                // to JsonNull and fromJson returns null. showError then gets the HTTP reason
                // phrase, such as "Not Found" for a 404, with code 500.
                if (error == null) {
                    RatingView emptyView = viewModel.catalog;
                    Intrinsics.checkNotNull(emptyView);
                    emptyView.showError(String.valueOf(response.message()), 500);
                } else if (error.getResponseCode() == 1001) {
                    BaseView catalogView5 = viewModel.catalog;
                    Intrinsics.checkNotNull(catalogView5);
                    String str9 = error.getResponseMessage();
                    Intrinsics.checkNotNull(str9);
                    catalogView5.onUnauthorized(str9, error.getResponseCode());
                } else if (error.getErrorList() != null) {
                    if (error.getErrorList().size() > 0) {
                        RatingView catalogView6 = viewModel.catalog;
                        Intrinsics.checkNotNull(catalogView6);
                        catalogView6.showError(error.getErrorList().get(0).getErrorMessage(), 500);
                    } else {
                        RatingView catalogView6 = viewModel.catalog;
                        Intrinsics.checkNotNull(catalogView6);
                        catalogView6.showError(
                                String.valueOf(error.getResponseMessage()),
                                500
                        );
                    }

                } else {
                    RatingView catalogView6 = viewModel.catalog;
                    Intrinsics.checkNotNull(catalogView6);
                    catalogView6.showError(
                            String.valueOf(error.getResponseMessage()),
                            500);
                }
            } catch (JsonParseException e) {
                // JSON syntax and I/O failures are shown as the exception's message with code 500.
                RatingView catalogView8 = viewModel.catalog;
                Intrinsics.checkNotNull(catalogView8);
                catalogView8.showError(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                // Only string() can throw this IOException, and it is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }
}
