/*
 * Turns the result of a remove-from-wishlist request into calls on the BestSellingView held by a
 * WishListViewModel. onFailure hides progress. onResponse dispatches an accepted body on its
 * responseCode to onWishRemoved, onError or onUnauthorized. A rejected response has its error body
 * parsed with Gson into a BaseResponse and is reported with code 500 unless the body carries 1001.
 * WishListViewModel.view has to be set before the callback fires, because each branch asserts it
 * non-null.
 */
package app.network.callback;

import app.common.util.helper.RetrofitHelper;
import app.view.contract.BaseView;
import app.view.contract.BestSellingView;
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
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.RemoveWishResponse;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RemoveWishCallback3 implements Callback<RemoveWishResponse> {
    /**
     * The view is read through this field on each branch, so the callback reaches whatever view is
     * attached when the response arrives.
     */
    public final WishListViewModel viewModel;

    public RemoveWishCallback3(WishListViewModel wishListViewModel) {
        this.viewModel = wishListViewModel;
    }

    @Override
    public void onFailure(Call<RemoveWishResponse> call, Throwable th) {
        // On a transport failure this method shows no message; after the helper call it only hides
        // progress.
        RetrofitHelper.checkFailure(call, "call", th, "t", "Throwable");
        BestSellingView bestSellingView = this.viewModel.view;
        Intrinsics.checkNotNull(bestSellingView);
        bestSellingView.hideProgress();
    }

    @Override
    public void onResponse(Call<RemoveWishResponse> call, Response<RemoveWishResponse> response) {
        // Every switch case returns, so the error-body handling below is used only when the helper
        // rejects the response.
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            RemoveWishResponse removeWishResponse = response.body();
            // A null body throws NullPointerException here rather than going to the error-body
            // path.
            Intrinsics.checkNotNull(removeWishResponse);
            switch (removeWishResponse.getResponseCode()) {
                // -1 and unlisted codes are handled alike: message and code go to onError, and a
                // null message throws at the assertion.
                case -1: {
                    BestSellingView bestSellingView = this.viewModel.view;
                    Intrinsics.checkNotNull(bestSellingView);
                    String responseMessage = removeWishResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    bestSellingView.onError(responseMessage, removeWishResponse.getResponseCode());
                    return;
                }
                // Success passes the whole RemoveWishResponse to the view.
                case 1: {
                    BestSellingView bestSellingView = this.viewModel.view;
                    Intrinsics.checkNotNull(bestSellingView);
                    bestSellingView.onWishRemoved(removeWishResponse);
                    return;
                }
                // Only the first error entry is reported, and later entries are dropped. An empty
                // or null list falls back to the response message.
                case 1000:
                    try {
                        if (removeWishResponse.getErrorList() != null && removeWishResponse.getErrorList().size() > 0) {
                            BestSellingView bestSellingView = this.viewModel.view;
                            Intrinsics.checkNotNull(bestSellingView);
                            bestSellingView.onError(removeWishResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            BestSellingView bestSellingView = this.viewModel.view;
                            Intrinsics.checkNotNull(bestSellingView);
                            // A null message arrives as the text "null" via String.valueOf instead
                            // of failing an assertion.
                            bestSellingView.onError(String.valueOf(removeWishResponse.getResponseMessage()), 1000);
                        }
                    } catch (Exception unused) {
                        // failures while reporting validation errors are ignored
                    }
                    return;
                // 1001 reaches onUnauthorized through the BaseView supertype of BestSellingView,
                // carrying its code.
                case 1001: {
                    BaseView baseView = this.viewModel.view;
                    Intrinsics.checkNotNull(baseView);
                    String responseMessage = removeWishResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    baseView.onUnauthorized(responseMessage, removeWishResponse.getResponseCode());
                    return;
                }
                // Example: code 4 with message "z" results in onError("z", 4).
                default: {
                    BestSellingView bestSellingView = this.viewModel.view;
                    Intrinsics.checkNotNull(bestSellingView);
                    String responseMessage = removeWishResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    bestSellingView.onError(responseMessage, removeWishResponse.getResponseCode());
                    return;
                }
            }
        }
        // Runs only when the helper returns false; a missing error body throws
        // NullPointerException at the assertion, which the JsonParseException handler does not
        // catch.
        try {
            ResponseBody errorBody = response.errorBody();
            Intrinsics.checkNotNull(errorBody);
            String errorJson;
            try {
                // Reads the whole body and closes it; an IOException is rethrown unchecked and
                // leaves onResponse.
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
                // Rejects anything after the first JSON value, e.g. {"a":1}{"b":2}; a top-level
                // null is exempt from the check.
                if (!jsonElement.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                // MalformedJsonException extends IOException and so must be caught before it; the
                // wrappers are JsonParseException subclasses handled by the outer catch.
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            // A body that is the literal null yields a null BaseResponse, which the next check
            // reports as a parse error.
            BaseResponse baseResponse = new Gson().fromJson(jsonElement, BaseResponse.class);
            if (baseResponse == null) {
                throw new JsonSyntaxException("Empty error body");
            }
            // An error body coded 1001 is reported with that code; every other error body gets the
            // fixed code 500.
            if (baseResponse.getResponseCode() == 1001) {
                BaseView baseView = this.viewModel.view;
                Intrinsics.checkNotNull(baseView);
                String responseMessage = baseResponse.getResponseMessage();
                Intrinsics.checkNotNull(responseMessage);
                baseView.onUnauthorized(responseMessage, baseResponse.getResponseCode());
            } else if (baseResponse.getErrorList() != null) {
                // A non-empty list contributes its first message; an empty or missing list falls
                // back to the response message, shown as "null" when absent.
                if (baseResponse.getErrorList().size() > 0) {
                    BestSellingView bestSellingView = this.viewModel.view;
                    Intrinsics.checkNotNull(bestSellingView);
                    bestSellingView.onError(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                } else {
                    BestSellingView bestSellingView = this.viewModel.view;
                    Intrinsics.checkNotNull(bestSellingView);
                    bestSellingView.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
                }
            } else {
                BestSellingView bestSellingView = this.viewModel.view;
                Intrinsics.checkNotNull(bestSellingView);
                bestSellingView.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
            }
        } catch (JsonParseException e) {
            // Parse failures, including the null-body case, reach the view as their exception
            // message with code 500, e.g. "Empty error body".
            BestSellingView bestSellingView = this.viewModel.view;
            Intrinsics.checkNotNull(bestSellingView);
            bestSellingView.onError(String.valueOf(e.getMessage()), 500);
        }
    }
}
