/*
 * Maps the outcome of a Retrofit sub-category request onto the view in the view field of
 * ApplicationViewModel, the same field WishAddCallback reports to. Failed calls go to
 * onNetworkFailure. A 2xx body is dispatched on its own response code, with code 1 delivering the
 * result to onSubCategoriesLoaded. A non-2xx response has its error body parsed with Gson into a
 * BaseResponse and reported as unauthorized or as an error with code 500. The view is looked up
 * when a result arrives, so it must be set beforehand; a null view or null success body throws a
 * NullPointerException on most paths.
 */
package app.network.callback;

import app.view.contract.BaseView;
import app.view.contract.ProductListView;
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
import com.dornetro.onlinestore.models.ErrorVO;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.SubCategoryResponse;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SubCategoryCallback implements Callback<SubCategoryResponse> {
    /**
     * Only its view field is used here, and it is read afresh on every callback.
     */
    public final ApplicationViewModel viewModel;

    public SubCategoryCallback(ApplicationViewModel viewModelN) {
        this.viewModel = viewModelN;
    }

    /**
     * Retrofit calls this when the request fails outright; the throwable is dropped, so the view
     * cannot tell one cause from another.
     */
    @Override
    public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
        BaseView baseView = this.viewModel.view;
        if (baseView == null) {
            Intrinsics.throwNpe();
        }
        baseView.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
        // Any HTTP 200 to 299 comes here; e.g. a 200 carrying code 1001 is still routed by that
        // inner code to onUnauthorized.
        if (response.isSuccessful()) {
            Object body = response.body();
            // A successful response with no content, as with HTTP 204, gives a null body and
            // throws here.
            if (body == null) {
                Intrinsics.throwNpe();
            }
            SubCategoryResponse result = (SubCategoryResponse) body;
            // -1 and every unlisted code both pass responseMessage and the code itself to
            // onErrorMessage; 1000 and 1001 have their own cases.
            switch (result.getResponseCode()) {
                case -1: {
                    BaseView baseView = this.viewModel.view;
                    if (baseView == null) {
                        Intrinsics.throwNpe();
                    }
                    String responseMessage = result.getResponseMessage();
                    // With a null message the view is not called; the method throws instead.
                    if (responseMessage != null) {
                        baseView.onErrorMessage(responseMessage, result.getResponseCode());
                    } else {
                        Intrinsics.throwNpe();
                    }
                    break;
                }
                case 1: {
                    ProductListView productListView = this.viewModel.view;
                    if (productListView == null) {
                        Intrinsics.throwNpe();
                    }
                    productListView.onSubCategoriesLoaded(result);
                    break;
                }
                case 1000:
                    // Shows only the first listed error, or the response message when the list is
                    // empty or null. Any exception in this block is
                    // swallowed, including one thrown by the view.
                    try {
                        if (result.getErrorList() == null || result.getErrorList().size() <= 0) {
                            BaseView baseView = this.viewModel.view;
                            if (baseView == null) {
                                Intrinsics.throwNpe();
                            }
                            // String.valueOf prints a null message as "null" rather than throwing.
                            baseView.onErrorMessage(String.valueOf(result.getResponseMessage()), 1000);
                        } else {
                            BaseView baseView = this.viewModel.view;
                            if (baseView == null) {
                                Intrinsics.throwNpe();
                            }
                            ErrorVO errorVO = result.getErrorList().get(0);
                            baseView.onErrorMessage(errorVO.getErrorMessage(), 1000);
                        }
                    } catch (Exception e) {
                        // failures while reporting the error are ignored
                    }
                    break;
                case 1001: {
                    BaseView baseView = this.viewModel.view;
                    if (baseView == null) {
                        Intrinsics.throwNpe();
                    }
                    String responseMessage = result.getResponseMessage();
                    if (responseMessage != null) {
                        baseView.onUnauthorized(responseMessage, result.getResponseCode());
                    } else {
                        Intrinsics.throwNpe();
                    }
                    break;
                }
                default: {
                    BaseView baseView = this.viewModel.view;
                    if (baseView == null) {
                        Intrinsics.throwNpe();
                    }
                    String responseMessage = result.getResponseMessage();
                    if (responseMessage != null) {
                        baseView.onErrorMessage(responseMessage, result.getResponseCode());
                    } else {
                        Intrinsics.throwNpe();
                    }
                    break;
                }
            }
        } else {
            // For statuses outside 2xx the error body is read as the generic BaseResponse rather
            // than SubCategoryResponse.
            try {
                ResponseBody errorBody = response.errorBody();
                if (errorBody == null) {
                    Intrinsics.throwNpe();
                }
                // string() reads the full body; an IOException from it escapes the JSON handlers
                // and is rethrown unchecked by the final catch.
                StringReader charStream = new StringReader(errorBody.string());
                // parse the error body as a JSON tree that must span the whole document
                JsonElement tree;
                try {
                    JsonReader jsonReader = new JsonReader(charStream);
                    tree = JsonParser.parseReader(jsonReader);
                    // parseReader takes a single value, and the END_DOCUMENT check rejects
                    // trailing content, so a body like {} {} fails; JSON null skips the check.
                    if (!(tree instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    // MalformedJsonException extends IOException, so this handler must stay ahead
                    // of the IOException one.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    // Both wrappers extend JsonParseException, so every parse failure ends in the
                    // outer handler reporting code 500.
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                // Gson returns null for a JSON null tree; the check below turns that into a syntax
                // error, whose text the view then receives with code 500.
                BaseResponse responseE = new Gson().fromJson(tree, BaseResponse.class);
                if (responseE == null) {
                    throw new JsonSyntaxException("Error body has no content.");
                }
                // A 1001 code in the error body takes precedence over any error list and is passed
                // on unchanged; everything else reports 500 whatever the HTTP status, e.g. a 422
                // with three listed errors shows only the first one's message.
                if (responseE.getResponseCode() == 1001) {
                    BaseView baseView = this.viewModel.view;
                    if (baseView == null) {
                        Intrinsics.throwNpe();
                    }
                    String responseMessage = responseE.getResponseMessage();
                    if (responseMessage != null) {
                        baseView.onUnauthorized(responseMessage, responseE.getResponseCode());
                    } else {
                        Intrinsics.throwNpe();
                    }
                } else if (responseE.getErrorList() != null) {
                    // An empty list falls back to responseMessage, exactly like a missing list.
                    if (responseE.getErrorList().size() > 0) {
                        BaseView baseView = this.viewModel.view;
                        if (baseView == null) {
                            Intrinsics.throwNpe();
                        }
                        ErrorVO errorVO = responseE.getErrorList().get(0);
                        baseView.onErrorMessage(errorVO.getErrorMessage(), 500);
                    } else {
                        BaseView baseView = this.viewModel.view;
                        if (baseView == null) {
                            Intrinsics.throwNpe();
                        }
                        baseView.onErrorMessage(String.valueOf(responseE.getResponseMessage()), 500);
                    }
                } else {
                    BaseView baseView = this.viewModel.view;
                    if (baseView == null) {
                        Intrinsics.throwNpe();
                    }
                    baseView.onErrorMessage(String.valueOf(responseE.getResponseMessage()), 500);
                }
            } catch (JsonParseException e) {
                // A wrapped cause yields a message equal to the cause's toString, typically its
                // class name followed by its own text.
                BaseView baseView = this.viewModel.view;
                if (baseView == null) {
                    Intrinsics.throwNpe();
                }
                baseView.onErrorMessage(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                // I/O failures reading the body are rethrown unchecked; no view method is called
                // for them.
                throw new RuntimeException(e);
            }
        }
    }
}
