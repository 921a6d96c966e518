/*
 * Maps the result of the Retrofit call whose success is passed to onPromotionDetailLoaded onto the
 * PromotionDetailView held by a PromotionViewModel. Transport failures call onNetworkFailure, HTTP
 * 2xx bodies are dispatched by responseCode, and other statuses have their error body parsed into
 * a BaseResponse. An exception in the 1000 error-list handling ends the call without informing the
 * view. An error body that converts to null is turned into a JsonSyntaxException, so it is
 * reported through the parse-failure path. Every view access goes through Intrinsics.checkNotNull,
 * so promotionView must be set before a result arrives.
 */
package app.network.callback;

import app.view.contract.PromotionDetailView;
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
import com.dornetro.onlinestore.network.response.PromotionDetailResponse;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PromotionDetailCallback implements Callback<PromotionDetailResponse> {
    /**
     * Supplies promotionView, which is read afresh for every outcome rather than cached in this
     * callback.
     */
    public final PromotionViewModel viewModel;

    public PromotionDetailCallback(PromotionViewModel promotionViewModel) {
        this.viewModel = promotionViewModel;
    }

    @Override
    public void onFailure(Call<PromotionDetailResponse> call, Throwable th) {
        PromotionDetailView promotionDetailView = this.viewModel.promotionView;
        Intrinsics.checkNotNull(promotionDetailView);
        promotionDetailView.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<PromotionDetailResponse> call, Response<PromotionDetailResponse> response) {
        if (response.isSuccessful()) {
            Object body = response.body();
            Intrinsics.checkNotNull(body);
            PromotionDetailResponse promotionDetailResponse = (PromotionDetailResponse) body;
            int responseCode = promotionDetailResponse.getResponseCode();
            // Both -1 and any code other than 1, 1000 or 1001 call onErrorMessage with the
            // server's code and require a non-null responseMessage; for example, 7 becomes
            // onErrorMessage(message, 7).
            if (responseCode == -1) {
                PromotionDetailView promotionDetailView = this.viewModel.promotionView;
                Intrinsics.checkNotNull(promotionDetailView);
                String responseMessage = promotionDetailResponse.getResponseMessage();
                Intrinsics.checkNotNull(responseMessage);
                promotionDetailView.onErrorMessage(responseMessage, promotionDetailResponse.getResponseCode());
            } else if (responseCode != 1) {
                // For 1000, only the first error-list entry is shown. With an empty or missing list,
                // responseMessage is used instead, and String.valueOf renders a missing one as
                // "null".
                if (responseCode == 1000) {
                    try {
                        if (promotionDetailResponse.getErrorList() != null) {
                            if (promotionDetailResponse.getErrorList().size() > 0) {
                                PromotionDetailView promotionDetailView2 = this.viewModel.promotionView;
                                Intrinsics.checkNotNull(promotionDetailView2);
                                promotionDetailView2.onErrorMessage(promotionDetailResponse.getErrorList().get(0).getErrorMessage(), 1000);
                                return;
                            }
                            PromotionDetailView promotionDetailView3 = this.viewModel.promotionView;
                            Intrinsics.checkNotNull(promotionDetailView3);
                            promotionDetailView3.onErrorMessage(String.valueOf(promotionDetailResponse.getResponseMessage()), 1000);
                            return;
                        }
                    } catch (Exception unused) {
                        // Any exception in the try, including one thrown by the view, is swallowed
                        // and the method returns, so nothing is shown for that response.
                        return;
                    }
                    // Reached only when errorList is null.
                    PromotionDetailView promotionDetailView12 = this.viewModel.promotionView;
                    Intrinsics.checkNotNull(promotionDetailView12);
                    promotionDetailView12.onErrorMessage(String.valueOf(promotionDetailResponse.getResponseMessage()), 1000);
                    return;
                }
                if (responseCode != 1001) {
                    PromotionDetailView promotionDetailView4 = this.viewModel.promotionView;
                    Intrinsics.checkNotNull(promotionDetailView4);
                    String responseMessage2 = promotionDetailResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage2);
                    promotionDetailView4.onErrorMessage(responseMessage2, promotionDetailResponse.getResponseCode());
                    return;
                }
                // 1001 goes to onUnauthorized with code 1001, and a null responseMessage throws
                // here.
                PromotionDetailView promotionDetailView5 = this.viewModel.promotionView;
                Intrinsics.checkNotNull(promotionDetailView5);
                String responseMessage3 = promotionDetailResponse.getResponseMessage();
                Intrinsics.checkNotNull(responseMessage3);
                promotionDetailView5.onUnauthorized(responseMessage3, promotionDetailResponse.getResponseCode());
            } else {
                // Code 1 hands the entire response to onPromotionDetailLoaded.
                PromotionDetailView promotionDetailView6 = this.viewModel.promotionView;
                Intrinsics.checkNotNull(promotionDetailView6);
                promotionDetailView6.onPromotionDetailLoaded(promotionDetailResponse);
            }
        } else {
            try {
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                // Reading the error body consumes it. An IOException from this read is the one
                // rethrown at the bottom as a RuntimeException.
                String errorJson = errorBody.string();
                StringReader reader = new StringReader(errorJson);
                // Parse the error body as one complete JSON document
                JsonElement jsonElement;
                try {
                    JsonReader jsonReader = new JsonReader(reader);
                    jsonElement = JsonParser.parseReader(jsonReader);
                    // One JSON value is read, and any remaining token, such as a second object
                    // after the first, raises JsonSyntaxException. A JSON null result is exempt.
                    if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException malformedJsonException) {
                    // These catches run subclass-first because MalformedJsonException is an
                    // IOException. All three become JsonParseException subtypes for the outer
                    // catch.
                    throw new JsonSyntaxException(malformedJsonException);
                } catch (IOException ioException) {
                    throw new JsonIOException(ioException);
                } catch (NumberFormatException numberFormatException) {
                    throw new JsonSyntaxException(numberFormatException);
                }
                // A value whose JSON type does not fit the matching BaseResponse field also makes
                // fromJson throw JsonParseException, ending in the outer catch.
                BaseResponse baseResponse = new Gson().fromJson(jsonElement, BaseResponse.class);
                if (baseResponse == null) {
                    // This exception is caught below and shown as onErrorMessage("Error body holds
                    // no JSON object.", 500).
                    throw new JsonSyntaxException("Error body holds no JSON object.");
                }
                // Error-body code 1001 keeps its own code. The other outcomes are all reported as
                // 500 regardless of HTTP status; for example, a 422 with an empty errorList shows
                // responseMessage as 500.
                if (baseResponse.getResponseCode() == 1001) {
                    PromotionDetailView promotionDetailView7 = this.viewModel.promotionView;
                    Intrinsics.checkNotNull(promotionDetailView7);
                    String responseMessage4 = baseResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage4);
                    promotionDetailView7.onUnauthorized(responseMessage4, baseResponse.getResponseCode());
                } else if (baseResponse.getErrorList() != null) {
                    if (baseResponse.getErrorList().size() > 0) {
                        PromotionDetailView promotionDetailView8 = this.viewModel.promotionView;
                        Intrinsics.checkNotNull(promotionDetailView8);
                        promotionDetailView8.onErrorMessage(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                    } else {
                        PromotionDetailView promotionDetailView9 = this.viewModel.promotionView;
                        Intrinsics.checkNotNull(promotionDetailView9);
                        promotionDetailView9.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                    }
                } else {
                    PromotionDetailView promotionDetailView10 = this.viewModel.promotionView;
                    Intrinsics.checkNotNull(promotionDetailView10);
                    promotionDetailView10.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                }
            } catch (JsonParseException jsonParseException) {
                // Parse failures, conversion failures and the null-result case all end here with
                // the exception's message and code 500.
                PromotionDetailView promotionDetailView11 = this.viewModel.promotionView;
                Intrinsics.checkNotNull(promotionDetailView11);
                promotionDetailView11.onErrorMessage(String.valueOf(jsonParseException.getMessage()), 500);
            } catch (IOException ioException) {
                // Propagates unchecked out of onResponse, with no view method called first.
                throw new RuntimeException(ioException);
            }
        }
    }
}
