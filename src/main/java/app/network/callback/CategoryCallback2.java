/*
 * Routes the result of a category request to the ProductFilterView in controller.view, the same
 * field BrandCallback uses, so brand and category results reach one view through different load
 * methods. Network failures call onNetworkFailure. When checkResponse returns true, responseCode
 * decides the outcome: 1 delivers the categories, 1000 shows the first listed error, 1001 reports
 * unauthorized, and every other code, -1 included, becomes onErrorMessage with that code. When it
 * returns false, the error body is parsed as a BaseResponse, and everything except an unauthorized
 * 1001 is reported with code 500. The view must be set before any callback runs, or checkNotNull
 * throws NullPointerException.
 */
package app.network.callback;

import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.CategoryResponse;

import java.io.IOException;
import java.io.StringReader;

import app.common.util.helper.RetrofitHelper;
import app.view.contract.BaseView;
import app.view.contract.ProductFilterView;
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
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryCallback2 implements Callback<CategoryResponse> {
    /**
     * The only field; view is fetched from it on each callback rather than stored at construction.
     */
    public final ProductFilterViewModel controller;

    public CategoryCallback2(ProductFilterViewModel controller2) {
        this.controller = controller2;
    }

    @Override
    public void onFailure(Call<CategoryResponse> call, Throwable t) {
        RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
        BaseView view = controller.view;
        Intrinsics.checkNotNull(view);
        // The cause is dropped; the view gets only the fact that the call failed.
        view.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
        // true selects the parsed body below, false selects the error-body path.
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            CategoryResponse responseBody = response.body();
            // A missing body fails here with NullPointerException before the view is reached.
            Intrinsics.checkNotNull(responseBody);
            int responseCode2 = responseBody.getResponseCode();
            // -1 is handled by the final else with the same call as unknown codes.
            if (responseCode2 != -1) {
                if (responseCode2 == 1) {
                    ProductFilterView view = controller.view;
                    Intrinsics.checkNotNull(view);
                    view.onCategoriesLoaded(responseBody);
                } else if (responseCode2 == 1000) {
                    // A null error list reports responseMessage, and any exception in this block is
                    // reported with its message, both with code 1000.
                    try {
                        // Both null and empty lists take the else branch; only index 0 is read
                        // from a non-empty list.
                        if (responseBody.getErrorList() != null && responseBody.getErrorList().size() > 0) {
                            BaseView view2 = controller.view;
                            Intrinsics.checkNotNull(view2);
                            view2.onErrorMessage(responseBody.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            BaseView view3 = controller.view;
                            Intrinsics.checkNotNull(view3);
                            // String.valueOf yields "null" for a missing message, so this branch
                            // never fails on it.
                            view3.onErrorMessage(String.valueOf(responseBody.getResponseMessage()), 1000);
                        }
                    } catch (Exception e) {
                        BaseView view3 = controller.view;
                        Intrinsics.checkNotNull(view3);
                        view3.onErrorMessage(String.valueOf(e.getMessage()), 1000);
                    }
                } else if (responseCode2 != 1001) {
                    // Codes outside -1, 1, 1000 and 1001 arrive here unchanged, e.g. 503 gives
                    // onErrorMessage(message, 503), and a null message throws
                    // NullPointerException.
                    BaseView view4 = controller.view;
                    Intrinsics.checkNotNull(view4);
                    String responseMessage = responseBody.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    view4.onErrorMessage(responseMessage, responseBody.getResponseCode());
                } else {
                    // 1001 is the single success-path code routed to onUnauthorized.
                    BaseView view5 = controller.view;
                    Intrinsics.checkNotNull(view5);
                    String responseMessage2 = responseBody.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage2);
                    view5.onUnauthorized(responseMessage2, responseBody.getResponseCode());
                }
            } else {
                BaseView view6 = controller.view;
                Intrinsics.checkNotNull(view6);
                String responseMessage3 = responseBody.getResponseMessage();
                Intrinsics.checkNotNull(responseMessage3);
                view6.onErrorMessage(responseMessage3, responseBody.getResponseCode());
            }
        } else {
            try {
                ResponseBody responseBody2 = response.errorBody();
                // A null error body raises NullPointerException, which is not a JsonParseException
                // and so escapes the catch at the end.
                Intrinsics.checkNotNull(responseBody2);
                // Parse the error body; the whole document has to be consumed
                JsonElement parseReader;
                try {
                    // The body is read fully into a String; a read failure becomes JsonIOException
                    // and then an error with code 500.
                    JsonReader jsonReader = new JsonReader(new StringReader(responseBody2.string()));
                    parseReader = JsonParser.parseReader(jsonReader);
                    // After the first value the reader must be at the end of input; extra text
                    // fails as JsonSyntaxException, while JsonNull from an empty body skips the
                    // test.
                    if (!(parseReader instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    // Malformed input, IO failures and bad numbers are each rethrown as
                    // JsonParseException subtypes so one catch handles them.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                // Gson maps JsonNull to null, so an empty error body reaches the null test below.
                BaseResponse baseResponse = new Gson().fromJson(parseReader, BaseResponse.class);
                if (baseResponse == null) {
                    // Caught below and shown as "Empty error body." with code 500.
                    throw new JsonSyntaxException("Empty error body.");
                }
                // Only 1001 keeps its code; a body with code 1000 and first error "Bad id" gives
                // onErrorMessage("Bad id", 500).
                if (baseResponse.getResponseCode() == 1001) {
                    BaseView view7 = controller.view;
                    Intrinsics.checkNotNull(view7);
                    String responseMessage4 = baseResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage4);
                    view7.onUnauthorized(responseMessage4, baseResponse.getResponseCode());
                } else if (baseResponse.getErrorList() != null) {
                    // An empty list reports responseMessage, as a missing one does.
                    if (baseResponse.getErrorList().size() > 0) {
                        BaseView view8 = controller.view;
                        Intrinsics.checkNotNull(view8);
                        view8.onErrorMessage(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                    } else {
                        BaseView view9 = controller.view;
                        Intrinsics.checkNotNull(view9);
                        view9.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                    }
                } else {
                    BaseView view10 = controller.view;
                    Intrinsics.checkNotNull(view10);
                    // A body with neither 1001 nor an error list reports responseMessage; a null
                    // message shows as "null".
                    view10.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                }
            } catch (JsonParseException e2) {
                BaseView view11 = controller.view;
                Intrinsics.checkNotNull(view11);
                // Parse and read failures show their exception message with code 500.
                view11.onErrorMessage(String.valueOf(e2.getMessage()), 500);
            }
        }
    }
}
