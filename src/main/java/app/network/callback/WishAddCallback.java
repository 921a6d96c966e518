/*
 * Reports the result of a Retrofit wish-add request to the view in ApplicationViewModel's view
 * field, the same field SubCategoryCallback uses. Unlike the other callbacks, a failed call only
 * hides progress, and errors go through ProductListView.onError, while code 1001 still goes to the
 * BaseView method onUnauthorized. A 2xx body is dispatched on its response code, with code 1
 * delivering the result to onWishAdded. Any other HTTP status has its error body parsed with Gson
 * into a BaseResponse. The view is read when each result arrives, so it must be set before then.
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
import com.dornetro.onlinestore.network.response.WishAddResponse;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WishAddCallback implements Callback<WishAddResponse> {
    /**
     * Read afresh on each callback, so replacing the view field redirects later results.
     */
    public final ApplicationViewModel viewModel;

    public WishAddCallback(ApplicationViewModel viewModelN) {
        this.viewModel = viewModelN;
    }

    /**
     * A failed call shows no message; the throwable is ignored and the view is only told
     * hideProgress.
     */
    @Override
    public void onFailure(Call<WishAddResponse> call, Throwable t) {
        ProductListView productListView = this.viewModel.view;
        if (productListView == null) {
            Intrinsics.throwNpe();
        }
        productListView.hideProgress();
    }

    @Override
    public void onResponse(Call<WishAddResponse> call, Response<WishAddResponse> response) {
        // Statuses 200 to 299 land here and are split by the body's response code, not by HTTP
        // status.
        if (response.isSuccessful()) {
            Object body = response.body();
            // A 2xx response without content, such as 204, leaves the body null and throws here.
            if (body == null) {
                Intrinsics.throwNpe();
            }
            WishAddResponse result = (WishAddResponse) body;
            // -1 and any unlisted code pass responseMessage and that code to onError; only 1
            // reaches onWishAdded.
            switch (result.getResponseCode()) {
                case -1: {
                    ProductListView productListView = this.viewModel.view;
                    if (productListView == null) {
                        Intrinsics.throwNpe();
                    }
                    String responseMessage = result.getResponseMessage();
                    // A null message throws instead of reaching the view.
                    if (responseMessage != null) {
                        productListView.onError(responseMessage, result.getResponseCode());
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
                    productListView.onWishAdded(result);
                    break;
                }
                case 1000:
                    // The first listed error is shown, or responseMessage when the list is empty
                    // or null. Exceptions raised here, including from onError,
                    // are swallowed.
                    try {
                        if (result.getErrorList() == null || result.getErrorList().size() <= 0) {
                            ProductListView productListView = this.viewModel.view;
                            if (productListView == null) {
                                Intrinsics.throwNpe();
                            }
                            // String.valueOf renders a null message as the text "null" instead of
                            // throwing.
                            productListView.onError(String.valueOf(result.getResponseMessage()), 1000);
                        } else {
                            ProductListView productListView = this.viewModel.view;
                            if (productListView == null) {
                                Intrinsics.throwNpe();
                            }
                            ErrorVO errorVO = result.getErrorList().get(0);
                            productListView.onError(errorVO.getErrorMessage(), 1000);
                        }
                    } catch (Exception e) {
                        // failures while reporting the error are ignored
                    }
                    break;
                case 1001: {
                    // Unauthorized goes through the BaseView method rather than onError, as in the
                    // other callbacks.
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
                    ProductListView productListView = this.viewModel.view;
                    if (productListView == null) {
                        Intrinsics.throwNpe();
                    }
                    String responseMessage = result.getResponseMessage();
                    if (responseMessage != null) {
                        productListView.onError(responseMessage, result.getResponseCode());
                    } else {
                        Intrinsics.throwNpe();
                    }
                    break;
                }
            }
        } else {
            // For non-2xx responses the error body is read as the generic BaseResponse, whatever
            // the HTTP status.
            try {
                ResponseBody errorBody = response.errorBody();
                if (errorBody == null) {
                    Intrinsics.throwNpe();
                }
                // string() consumes the whole body; an IOException from it skips the JSON handling
                // and is rethrown unchecked at the end.
                StringReader charStream = new StringReader(errorBody.string());
                // parse the error body as a JSON tree that must span the whole document
                JsonElement tree;
                try {
                    JsonReader jsonReader = new JsonReader(charStream);
                    tree = JsonParser.parseReader(jsonReader);
                    // One JSON value is read and anything left after it is rejected, e.g. {} {}
                    // fails; a JSON null result skips this check.
                    if (!(tree instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    // MalformedJsonException is a kind of IOException, so this handler has to stay
                    // ahead of the IOException one.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    // Each wrapper is a JsonParseException, so all parse failures reach the outer
                    // handler that calls onError with 500.
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                BaseResponse responseE = new Gson().fromJson(tree, BaseResponse.class);
                // A JSON null body makes Gson return null; this callback then shows the HTTP
                // status message from the response line instead, with code 500, e.g. the reason
                // phrase of a 404.
                if (responseE == null) {
                    ProductListView productListView = this.viewModel.view;
                    if (productListView == null) {
                        Intrinsics.throwNpe();
                    }
                    productListView.onError(String.valueOf(response.message()), 500);
                } else if (responseE.getResponseCode() == 1001) {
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
                    // A list that is present but empty falls back to responseMessage, the same as
                    // no list.
                    if (responseE.getErrorList().size() > 0) {
                        ProductListView productListView = this.viewModel.view;
                        if (productListView == null) {
                            Intrinsics.throwNpe();
                        }
                        ErrorVO errorVO = responseE.getErrorList().get(0);
                        productListView.onError(errorVO.getErrorMessage(), 500);
                    } else {
                        ProductListView productListView = this.viewModel.view;
                        if (productListView == null) {
                            Intrinsics.throwNpe();
                        }
                        productListView.onError(String.valueOf(responseE.getResponseMessage()), 500);
                    }
                } else {
                    ProductListView productListView = this.viewModel.view;
                    if (productListView == null) {
                        Intrinsics.throwNpe();
                    }
                    productListView.onError(String.valueOf(responseE.getResponseMessage()), 500);
                }
            } catch (JsonParseException e) {
                ProductListView productListView = this.viewModel.view;
                if (productListView == null) {
                    Intrinsics.throwNpe();
                }
                // For a wrapped cause the message is the cause's toString, such as the exception's
                // class name followed by its text.
                productListView.onError(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                // An I/O failure reading the body is rethrown unchecked, so onError is not called
                // for it.
                throw new RuntimeException(e);
            }
        }
    }
}
