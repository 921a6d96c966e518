/*
 * Turns the result of a Retrofit sign-in request into calls on the SignInView kept in
 * SignInViewModel. Calls that Retrofit reports as failed go to onNetworkFailure. A 2xx body is
 * dispatched on the response code inside it. A non-2xx response has its error body parsed with
 * Gson into a BaseResponse, then checked for code 1001 or an error list and reported with code 500
 * otherwise. The view is fetched from the view model when each result arrives, so it has to be set
 * before the call completes.
 */
package app.network.callback;

import app.view.contract.BaseView;
import app.view.contract.SignInView;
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
import com.dornetro.onlinestore.network.response.SignInResponse;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SignInCallback implements Callback<SignInResponse> {
    public final SignInViewModel viewModel;

    public SignInCallback(SignInViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Called by Retrofit when the call itself fails; the throwable is ignored and the view only
     * learns that the network failed.
     */
    @Override
    public void onFailure(Call<SignInResponse> call, Throwable t) {
        BaseView baseView = this.viewModel.signInView;
        if (baseView == null) {
            Intrinsics.throwNpe();
        }
        baseView.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<SignInResponse> call, Response<SignInResponse> response) {
        // isSuccessful means HTTP 200 to 299; sign-in outcomes in that range are still told apart
        // only by the body's response code.
        if (response.isSuccessful()) {
            Object body = response.body();
            // A 2xx response without content, such as 204, has a null body and throws here.
            if (body == null) {
                Intrinsics.throwNpe();
            }
            SignInResponse result = (SignInResponse) body;
            // Only code 1 reaches onSignedIn; 1000 reports from the error list, and -1 or any
            // other code passes responseMessage with that code to onErrorMessage.
            switch (result.getResponseCode()) {
                case -1: {
                    BaseView baseView = this.viewModel.signInView;
                    if (baseView == null) {
                        Intrinsics.throwNpe();
                    }
                    String responseMessage = result.getResponseMessage();
                    // A null message makes this throw instead of calling the view.
                    if (responseMessage != null) {
                        baseView.onErrorMessage(responseMessage, result.getResponseCode());
                    } else {
                        Intrinsics.throwNpe();
                    }
                    return;
                }
                case 1: {
                    SignInView signInView = this.viewModel.signInView;
                    if (signInView == null) {
                        Intrinsics.throwNpe();
                    }
                    signInView.onSignedIn(result);
                    return;
                }
                case 1000:
                    // Shows the first listed error, or the response message when the list is
                    // null or empty. Failures here fall back to the response message.
                    try {
                        if (result.getErrorList() == null || result.getErrorList().size() <= 0) {
                            BaseView baseView = this.viewModel.signInView;
                            if (baseView == null) {
                                Intrinsics.throwNpe();
                            }
                            // String.valueOf gives the text "null" for a null message, e.g. code
                            // 1000 with no list and no message shows "null".
                            baseView.onErrorMessage(String.valueOf(result.getResponseMessage()), 1000);
                        } else {
                            BaseView baseView = this.viewModel.signInView;
                            if (baseView == null) {
                                Intrinsics.throwNpe();
                            }
                            ErrorVO errorVO = result.getErrorList().get(0);
                            baseView.onErrorMessage(errorVO.getErrorMessage(), 1000);
                        }
                    } catch (Exception e) {
                        // failures while reporting the listed error fall back to the response message
                        BaseView baseView = this.viewModel.signInView;
                        // If the view itself is null, this second check throws too, and that
                        // exception leaves onResponse uncaught.
                        if (baseView == null) {
                            Intrinsics.throwNpe();
                        }
                        baseView.onErrorMessage(String.valueOf(result.getResponseMessage()), 1000);
                    }
                    break;
                default: {
                    BaseView baseView = this.viewModel.signInView;
                    if (baseView == null) {
                        Intrinsics.throwNpe();
                    }
                    String responseMessage = result.getResponseMessage();
                    if (responseMessage != null) {
                        baseView.onErrorMessage(responseMessage, result.getResponseCode());
                    } else {
                        Intrinsics.throwNpe();
                    }
                    return;
                }
            }
        } else {
            // The error body is read as the generic BaseResponse, not SignInResponse, whatever the
            // HTTP status.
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
                    // One value is parsed and anything after it is rejected, so a body like {} []
                    // is a syntax error; a JSON null result is exempt.
                    if (!(tree instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    // Listed before the IOException handler because MalformedJsonException is
                    // itself an IOException.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    // Each wrapper here is a JsonParseException, so every parse failure reaches
                    // the outer handler that shows code 500.
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                BaseResponse responseE = new Gson().fromJson(tree, BaseResponse.class);
                // Code 1001 in the error body keeps 1001 for onUnauthorized; every other case
                // reports 500, e.g. a 403 whose list holds two errors shows the first error's
                // message with 500.
                if (responseE.getResponseCode() == 1001) {
                    BaseView baseView = this.viewModel.signInView;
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
                    if (responseE.getErrorList().size() > 0) {
                        BaseView baseView = this.viewModel.signInView;
                        if (baseView == null) {
                            Intrinsics.throwNpe();
                        }
                        ErrorVO errorVO = responseE.getErrorList().get(0);
                        baseView.onErrorMessage(errorVO.getErrorMessage(), 500);
                    } else {
                        BaseView baseView = this.viewModel.signInView;
                        if (baseView == null) {
                            Intrinsics.throwNpe();
                        }
                        // An empty list falls back to responseMessage, the same as having no list
                        // at all.
                        baseView.onErrorMessage(String.valueOf(responseE.getResponseMessage()), 500);
                    }
                } else {
                    BaseView baseView = this.viewModel.signInView;
                    if (baseView == null) {
                        Intrinsics.throwNpe();
                    }
                    baseView.onErrorMessage(String.valueOf(responseE.getResponseMessage()), 500);
                }
            } catch (JsonParseException e) {
                BaseView baseView = this.viewModel.signInView;
                if (baseView == null) {
                    Intrinsics.throwNpe();
                }
                // For a wrapped cause the message is the cause's toString, such as the
                // MalformedJsonException class name followed by its text.
                baseView.onErrorMessage(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                // An I/O failure reading the body is rethrown unchecked and the view is not told.
                throw new RuntimeException(e);
            }
        }
    }
}
