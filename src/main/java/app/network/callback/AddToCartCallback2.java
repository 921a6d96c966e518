/*
 * Turns the result of an add-to-cart request into calls on the promotion detail view held by a
 * PromotionViewModel. A transport failure only clears progress. A response that
 * RetrofitHelper.checkResponse accepts is routed on its responseCode to the success, error or
 * unauthorized handler. Any other response has its error body parsed with Gson into a BaseResponse
 * and is reported with code 500 unless that body says 1001. The view model's promotionView must be
 * attached before the call completes, because each branch asserts it non-null before using it.
 */
package app.network.callback;

import app.common.util.helper.RetrofitHelper;
import app.view.contract.BaseView;
import app.view.contract.PromotionDetailView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.dornetro.onlinestore.models.ErrorVO;
import com.dornetro.onlinestore.network.response.AddToCartResponse;
import com.dornetro.onlinestore.network.response.BaseResponse;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddToCartCallback2 implements Callback<AddToCartResponse> {
    /**
     * Gives access to the view to notify; each branch reads promotionView afresh, so it reaches
     * whatever view is attached when the callback fires rather than one captured at construction.
     */
    public final PromotionViewModel viewModel;

    public AddToCartCallback2(PromotionViewModel promotionViewModel) {
        this.viewModel = promotionViewModel;
    }

    @Override
    public void onFailure(Call<AddToCartResponse> call, Throwable th) {
        // Runs when the request never produced a response; after handing the arguments to the
        // helper, this method only hides the progress indicator and shows no message itself.
        RetrofitHelper.checkFailure(call, "call", th, "t", "Throwable");
        PromotionDetailView promotionDetailView = this.viewModel.promotionView;
        Intrinsics.checkNotNull(promotionDetailView);
        promotionDetailView.hideProgress();
    }

    @Override
    public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
        // When the helper accepts the response, the body is dispatched on its code and every case
        // returns, so the error-body parsing below runs only when the helper returns false.
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            AddToCartResponse addToCartResponse = response.body();
            // A missing body throws NullPointerException from this assertion instead of falling
            // through to the error-body path.
            Intrinsics.checkNotNull(addToCartResponse);
            switch (addToCartResponse.getResponseCode()) {
                // Code -1 and unlisted codes take the same route: the server message and the
                // original code go to onError, and a null message throws at the assertion.
                case -1: {
                    PromotionDetailView promotionDetailView = this.viewModel.promotionView;
                    Intrinsics.checkNotNull(promotionDetailView);
                    String responseMessage = addToCartResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    promotionDetailView.onError(responseMessage, addToCartResponse.getResponseCode());
                    return;
                }
                // Success hands the whole response to the view, not just a message.
                case 1: {
                    PromotionDetailView promotionDetailView = this.viewModel.promotionView;
                    Intrinsics.checkNotNull(promotionDetailView);
                    promotionDetailView.onAddedToCart(addToCartResponse);
                    return;
                }
                // Only the first error entry is reported, and the rest are ignored. An empty or null
                // list shows the response message, and progress is not touched.
                case 1000:
                    try {
                        if (addToCartResponse.getErrorList() != null && addToCartResponse.getErrorList().size() > 0) {
                            PromotionDetailView promotionDetailView = this.viewModel.promotionView;
                            Intrinsics.checkNotNull(promotionDetailView);
                            promotionDetailView.onError(addToCartResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            PromotionDetailView promotionDetailView = this.viewModel.promotionView;
                            Intrinsics.checkNotNull(promotionDetailView);
                            // Unlike the other cases, String.valueOf turns a null message into the
                            // text "null" here rather than failing an assertion.
                            promotionDetailView.onError(String.valueOf(addToCartResponse.getResponseMessage()), 1000);
                        }
                    } catch (Exception unused) {
                        // failures while reporting validation errors are ignored
                    }
                    return;
                // 1001 goes to the onUnauthorized hook that PromotionDetailView inherits from
                // BaseView, passing the code through unchanged.
                case 1001: {
                    BaseView baseView = this.viewModel.promotionView;
                    Intrinsics.checkNotNull(baseView);
                    String responseMessage = addToCartResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    baseView.onUnauthorized(responseMessage, addToCartResponse.getResponseCode());
                    return;
                }
                // Example: a body with code 2 and message "x" ends in onError("x", 2).
                default: {
                    PromotionDetailView promotionDetailView = this.viewModel.promotionView;
                    Intrinsics.checkNotNull(promotionDetailView);
                    String responseMessage = addToCartResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    promotionDetailView.onError(responseMessage, addToCartResponse.getResponseCode());
                    return;
                }
            }
        }
        // Reached only for responses the helper rejected; a rejected response without an error
        // body throws NullPointerException at the assertion, and the JsonParseException handler
        // does not catch it.
        try {
            ResponseBody errorBody = response.errorBody();
            Intrinsics.checkNotNull(errorBody);
            String errorJson;
            try {
                // string() reads the whole body into memory and closes it, so the body cannot be
                // read a second time.
                errorJson = errorBody.string();
            } catch (IOException e) {
                // reading the error body failure is not handled here
                throw new RuntimeException(e);
            }
            StringReader reader = new StringReader(errorJson);
            // parses the whole error body into one JSON element
            JsonElement jsonElement;
            try {
                JsonReader jsonReader = new JsonReader(reader);
                jsonElement = JsonParser.parseReader(jsonReader);
                // The peek rejects trailing content after the first value, e.g. {"responseCode":1}
                // junk; a JSON null skips this check.
                if (!jsonElement.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                // MalformedJsonException extends IOException, so it has to be caught first to
                // count as a syntax error; all three wrappers are JsonParseException subclasses
                // and end in the outer catch.
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            // Gson maps the parsed tree onto BaseResponse; a body that is the literal null yields
            // a null result, which the next check turns into a parse error.
            BaseResponse baseResponse = new Gson().fromJson(jsonElement, BaseResponse.class);
            if (baseResponse == null) {
                throw new JsonSyntaxException("Empty error body.");
            }
            // Only an error body coded 1001 keeps its own code; every other outcome below is
            // reported with the fixed code 500.
            if (baseResponse.getResponseCode() == 1001) {
                BaseView baseView = this.viewModel.promotionView;
                Intrinsics.checkNotNull(baseView);
                String responseMessage = baseResponse.getResponseMessage();
                Intrinsics.checkNotNull(responseMessage);
                baseView.onUnauthorized(responseMessage, baseResponse.getResponseCode());
            } else if (baseResponse.getErrorList() != null) {
                // The first entry of a non-empty list wins; an empty list and a missing list both
                // fall back to the message.
                if (baseResponse.getErrorList().size() > 0) {
                    PromotionDetailView promotionDetailView = this.viewModel.promotionView;
                    Intrinsics.checkNotNull(promotionDetailView);
                    promotionDetailView.onError(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                } else {
                    PromotionDetailView promotionDetailView = this.viewModel.promotionView;
                    Intrinsics.checkNotNull(promotionDetailView);
                    promotionDetailView.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
                }
            } else {
                PromotionDetailView promotionDetailView = this.viewModel.promotionView;
                Intrinsics.checkNotNull(promotionDetailView);
                promotionDetailView.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
            }
        } catch (JsonParseException e) {
            // Any parse failure above, including the empty-body check, reaches the view as its
            // exception message with code 500; for a null body the user sees "Empty error body.".
            PromotionDetailView promotionDetailView = this.viewModel.promotionView;
            Intrinsics.checkNotNull(promotionDetailView);
            promotionDetailView.onError(String.valueOf(e.getMessage()), 500);
        }
    }
}
