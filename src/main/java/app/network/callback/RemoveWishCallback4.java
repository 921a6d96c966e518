/*
 * Handles the result of the Retrofit call whose success is passed to onWishRemoved, reporting to
 * the NewArrivalView held by a CartStateViewModel, the same presenter type NewArrivalAllCallback
 * uses. A transport failure only hides progress. An HTTP 2xx is dispatched by responseCode to
 * onWishRemoved, onUnauthorized or onError, and any other status has its error body parsed as a
 * BaseResponse. An exception in the 1000 branch silences the response, and a null conversion
 * result is rethrown so the parse-failure path reports it. Every view access throws via
 * Intrinsics.checkNotNull when presenter.view is null.
 */
package app.network.callback;

import app.view.contract.BaseView;
import app.view.contract.NewArrivalView;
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
import com.dornetro.onlinestore.network.response.RemoveWishResponse;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RemoveWishCallback4 implements Callback<RemoveWishResponse> {
    public final CartStateViewModel presenter;

    public RemoveWishCallback4(CartStateViewModel cartStateViewModel) {
        this.presenter = cartStateViewModel;
    }

    @Override
    public void onFailure(Call<RemoveWishResponse> call, Throwable th) {
        // The Throwable is ignored. No message is shown and only the progress indicator is hidden.
        NewArrivalView newArrivalView = this.presenter.view;
        Intrinsics.checkNotNull(newArrivalView);
        newArrivalView.hideProgress();
    }

    @Override
    public void onResponse(Call<RemoveWishResponse> call, Response<RemoveWishResponse> response) {
        if (response.isSuccessful()) {
            Object body = response.body();
            Intrinsics.checkNotNull(body);
            RemoveWishResponse removeWishResponse = (RemoveWishResponse) body;
            int responseCode = removeWishResponse.getResponseCode();
            // Both -1 and unlisted codes call onError with the server's code, and responseMessage
            // must be non-null on both paths.
            if (responseCode == -1) {
                NewArrivalView newArrivalView = this.presenter.view;
                Intrinsics.checkNotNull(newArrivalView);
                String responseMessage = removeWishResponse.getResponseMessage();
                Intrinsics.checkNotNull(responseMessage);
                newArrivalView.onError(responseMessage, removeWishResponse.getResponseCode());
            } else if (responseCode != 1) {
                // With errors X and Y in the list, the view gets onError(X's message, 1000). An
                // empty list shows responseMessage instead.
                if (responseCode == 1000) {
                    try {
                        if (removeWishResponse.getErrorList() != null) {
                            if (removeWishResponse.getErrorList().size() > 0) {
                                NewArrivalView newArrivalView2 = this.presenter.view;
                                Intrinsics.checkNotNull(newArrivalView2);
                                newArrivalView2.onError(removeWishResponse.getErrorList().get(0).getErrorMessage(), 1000);
                                return;
                            }
                            NewArrivalView newArrivalView3 = this.presenter.view;
                            Intrinsics.checkNotNull(newArrivalView3);
                            newArrivalView3.onError(String.valueOf(removeWishResponse.getResponseMessage()), 1000);
                            return;
                        }
                    } catch (Exception unused) {
                        // Any exception from the list handling or from the view ends the method,
                        // with no view call made for this response.
                        return;
                    }
                    // Reached only for a null errorList; String.valueOf shows a missing
                    // responseMessage as "null".
                    NewArrivalView newArrivalView11 = this.presenter.view;
                    Intrinsics.checkNotNull(newArrivalView11);
                    newArrivalView11.onError(String.valueOf(removeWishResponse.getResponseMessage()), 1000);
                    return;
                }
                // Any code other than -1, 1, 1000 and 1001, for example 3, yields onError(message,
                // 3).
                if (responseCode != 1001) {
                    NewArrivalView newArrivalView4 = this.presenter.view;
                    Intrinsics.checkNotNull(newArrivalView4);
                    String responseMessage2 = removeWishResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage2);
                    newArrivalView4.onError(responseMessage2, removeWishResponse.getResponseCode());
                    return;
                }
                // 1001 is delivered through BaseView.onUnauthorized with its code, which needs a
                // non-null message.
                BaseView baseView = this.presenter.view;
                Intrinsics.checkNotNull(baseView);
                String responseMessage3 = removeWishResponse.getResponseMessage();
                Intrinsics.checkNotNull(responseMessage3);
                baseView.onUnauthorized(responseMessage3, removeWishResponse.getResponseCode());
            } else {
                // Code 1 hands the whole response to onWishRemoved.
                NewArrivalView newArrivalView5 = this.presenter.view;
                Intrinsics.checkNotNull(newArrivalView5);
                newArrivalView5.onWishRemoved(removeWishResponse);
            }
        } else {
            try {
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                // The body allows only a single read. An IOException here is rethrown unchecked at
                // the end.
                String errorJson = errorBody.string();
                StringReader reader = new StringReader(errorJson);
                // Parse the error body as one complete JSON document
                JsonElement jsonElement;
                try {
                    JsonReader jsonReader = new JsonReader(reader);
                    jsonElement = JsonParser.parseReader(jsonReader);
                    // Extra tokens after the first JSON value, as in two objects back to back,
                    // raise JsonSyntaxException. JSON null is exempt.
                    if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException malformedJsonException) {
                    // The subclass comes first because MalformedJsonException is an IOException.
                    // All three end as JsonParseException subtypes for the outer catch.
                    throw new JsonSyntaxException(malformedJsonException);
                } catch (IOException ioException) {
                    throw new JsonIOException(ioException);
                } catch (NumberFormatException numberFormatException) {
                    throw new JsonSyntaxException(numberFormatException);
                }
                BaseResponse baseResponse = new Gson().fromJson(jsonElement, BaseResponse.class);
                if (baseResponse == null) {
                    // This is caught below, so the view sees onError("Empty error body.", 500).
                    throw new JsonSyntaxException("Empty error body.");
                }
                // 1001 keeps its own code. Every other error body is reported as 500 whatever the
                // status; for example, a 400 with no errorList shows responseMessage as 500.
                if (baseResponse.getResponseCode() == 1001) {
                    BaseView baseView2 = this.presenter.view;
                    Intrinsics.checkNotNull(baseView2);
                    String responseMessage4 = baseResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage4);
                    baseView2.onUnauthorized(responseMessage4, baseResponse.getResponseCode());
                } else if (baseResponse.getErrorList() != null) {
                    // Only the first errorList entry reaches the view.
                    if (baseResponse.getErrorList().size() > 0) {
                        NewArrivalView newArrivalView6 = this.presenter.view;
                        Intrinsics.checkNotNull(newArrivalView6);
                        newArrivalView6.onError(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                    } else {
                        NewArrivalView newArrivalView7 = this.presenter.view;
                        Intrinsics.checkNotNull(newArrivalView7);
                        newArrivalView7.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
                    }
                } else {
                    NewArrivalView newArrivalView8 = this.presenter.view;
                    Intrinsics.checkNotNull(newArrivalView8);
                    newArrivalView8.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
                }
            } catch (JsonParseException jsonParseException) {
                // Parse failures, conversion failures and the null result above surface here with
                // the exception's message.
                NewArrivalView newArrivalView9 = this.presenter.view;
                Intrinsics.checkNotNull(newArrivalView9);
                newArrivalView9.onError(String.valueOf(jsonParseException.getMessage()), 500);
            } catch (IOException ioException) {
                // Leaves onResponse unchecked, with no view call.
                throw new RuntimeException(ioException);
            }
        }
    }
}
