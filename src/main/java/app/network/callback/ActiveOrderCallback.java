/*
 * Routes the outcome of an active-order request, made through Retrofit, to the ActiveOrderView
 * held by ActiveOrderViewModel. onFailure covers calls that Retrofit reports as failed, and
 * onResponse splits on HTTP status. A 2xx body is dispatched on the response code it carries. Any
 * other status has its error body parsed with Gson into a BaseResponse, then reported either as
 * unauthorized or as an error with code 500. The view is read from the view model each time a
 * result arrives, not at construction, so it must be assigned before the call completes; a null
 * view or a null success body raises a NullPointerException on most paths.
 */
package app.network.callback;

import app.view.contract.ActiveOrderView;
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
import com.dornetro.onlinestore.models.ErrorVO;
import com.dornetro.onlinestore.network.response.ActiveOrderResponse;
import com.dornetro.onlinestore.network.response.BaseResponse;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no state beyond the view-model reference, so nothing about one call carries over to the
 * next.
 */
public final class ActiveOrderCallback implements Callback<ActiveOrderResponse> {
    public final ActiveOrderViewModel viewModel;

    public ActiveOrderCallback(ActiveOrderViewModel viewModelN) {
        this.viewModel = viewModelN;
    }

    /**
     * Reached when Retrofit reports the call as failed; the throwable is not examined, so every
     * such failure looks the same to the view.
     */
    @Override
    public void onFailure(Call<ActiveOrderResponse> call, Throwable t) {
        BaseView baseView = this.viewModel.activeOrderView;
        if (baseView == null) {
            Intrinsics.throwNpe();
        }
        baseView.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<ActiveOrderResponse> call, Response<ActiveOrderResponse> response) {
        // isSuccessful covers HTTP 200 to 299, so a 200 whose body carries code 1000 stays on this
        // branch, while a 401 goes to the error-body branch below.
        if (response.isSuccessful()) {
            Object body = response.body();
            // A success without content, such as HTTP 204, leaves the body null and throws here
            // before the view is touched.
            if (body == null) {
                Intrinsics.throwNpe();
            }
            ActiveOrderResponse result = (ActiveOrderResponse) body;
            // Dispatch uses the code inside the body, not the HTTP status: only code 1 reaches
            // onActiveOrderLoaded, 1001 goes to onUnauthorized, and -1 takes the same path as any
            // unlisted code, passing responseMessage with that code to onErrorMessage.
            switch (result.getResponseCode()) {
                case -1: {
                    BaseView baseView = this.viewModel.activeOrderView;
                    if (baseView == null) {
                        Intrinsics.throwNpe();
                    }
                    String responseMessage = result.getResponseMessage();
                    // A null message is not forwarded; it throws instead, so the view gets no call
                    // for this response.
                    if (responseMessage != null) {
                        baseView.onErrorMessage(responseMessage, result.getResponseCode());
                    } else {
                        Intrinsics.throwNpe();
                    }
                    break;
                }
                case 1: {
                    ActiveOrderView activeOrderView = this.viewModel.activeOrderView;
                    if (activeOrderView == null) {
                        Intrinsics.throwNpe();
                    }
                    activeOrderView.onActiveOrderLoaded(result);
                    break;
                }
                case 1000:
                    // Only the first error in the list is shown. An empty or null list falls
                    // back to responseMessage. Anything thrown in here,
                    // even by the view, is ignored.
                    try {
                        if (result.getErrorList() == null || result.getErrorList().size() <= 0) {
                            BaseView baseView = this.viewModel.activeOrderView;
                            if (baseView == null) {
                                Intrinsics.throwNpe();
                            }
                            // String.valueOf turns a null message into the text "null" instead of
                            // throwing, so the view still gets a call.
                            baseView.onErrorMessage(String.valueOf(result.getResponseMessage()), 1000);
                        } else {
                            BaseView baseView = this.viewModel.activeOrderView;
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
                    BaseView baseView = this.viewModel.activeOrderView;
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
                    BaseView baseView = this.viewModel.activeOrderView;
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
            // For any status outside 2xx the error body is read as the shared BaseResponse, not as
            // ActiveOrderResponse.
            try {
                ResponseBody errorBody = response.errorBody();
                if (errorBody == null) {
                    Intrinsics.throwNpe();
                }
                // string() reads the whole body into memory at once; an IOException from it
                // bypasses the JSON handlers and is rethrown unchecked by the last catch.
                StringReader charStream = new StringReader(errorBody.string());
                // parse the error body as a JSON tree that must span the whole document
                JsonElement tree;
                try {
                    JsonReader jsonReader = new JsonReader(charStream);
                    tree = JsonParser.parseReader(jsonReader);
                    // parseReader reads one JSON value, and peeking for END_DOCUMENT rejects
                    // anything after it, so input such as {} {} fails as a syntax error; a
                    // top-level JSON null skips the check.
                    if (!(tree instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    // MalformedJsonException is a subclass of IOException, so its handler must
                    // come before the IOException one for bad JSON to count as a syntax error.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    // JsonIOException and JsonSyntaxException both extend JsonParseException, so
                    // each rethrow here ends in the outer handler that reports code 500.
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                // Gson yields null for a tree that is JSON null, which the check below turns into
                // a syntax error whose own text becomes the message shown with code 500.
                BaseResponse responseE = new Gson().fromJson(tree, BaseResponse.class);
                if (responseE == null) {
                    throw new JsonSyntaxException("Error body is empty or null.");
                }
                // An error-body code of 1001 wins over any error list and is passed on as 1001;
                // every other outcome below uses 500 whatever the real HTTP status, e.g. a 404
                // carrying a two-item list shows the first item's message with 500.
                if (responseE.getResponseCode() == 1001) {
                    BaseView baseView = this.viewModel.activeOrderView;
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
                    // A list that is present but empty falls back to responseMessage, the same
                    // text the branch without a list shows.
                    if (responseE.getErrorList().size() > 0) {
                        BaseView baseView = this.viewModel.activeOrderView;
                        if (baseView == null) {
                            Intrinsics.throwNpe();
                        }
                        ErrorVO errorVO = responseE.getErrorList().get(0);
                        baseView.onErrorMessage(errorVO.getErrorMessage(), 500);
                    } else {
                        BaseView baseView = this.viewModel.activeOrderView;
                        if (baseView == null) {
                            Intrinsics.throwNpe();
                        }
                        baseView.onErrorMessage(String.valueOf(responseE.getResponseMessage()), 500);
                    }
                } else {
                    BaseView baseView = this.viewModel.activeOrderView;
                    if (baseView == null) {
                        Intrinsics.throwNpe();
                    }
                    baseView.onErrorMessage(String.valueOf(responseE.getResponseMessage()), 500);
                }
            } catch (JsonParseException e) {
                // The message of a wrapping exception is its cause's toString, so a wrapped
                // MalformedJsonException shows its class name followed by its own text.
                BaseView baseView = this.viewModel.activeOrderView;
                if (baseView == null) {
                    Intrinsics.throwNpe();
                }
                baseView.onErrorMessage(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                // An I/O failure while reading the body is rethrown unchecked, so the view hears
                // nothing about it.
                throw new RuntimeException(e);
            }
        }
    }
}
