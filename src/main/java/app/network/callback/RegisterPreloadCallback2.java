/*
 * Hands the result of a Retrofit call returning a RegisterPreloadResponse to the owner's view. A
 * transport failure gives a network-failure notice. A 2xx body is dispatched on its response code,
 * with code 1 passing the response to onRegisterPreloaded. A non-2xx error body is parsed by Gson
 * into a BaseResponse and reported as unauthorized for code 1001, or else as an error with code
 * 500. Each dispatch reads the owner's view again and requires it to be non-null.
 */
package app.network.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.RegisterPreloadResponse;
import app.view.contract.BaseView;
import app.view.contract.RegisterView;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegisterPreloadCallback2 implements Callback<RegisterPreloadResponse> {

    /**
     * Read only for its view, whose type must fit both BaseView and RegisterView, since it is
     * assigned to each.
     */
    public final CheckoutViewModel owner;

    public RegisterPreloadCallback2(CheckoutViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<RegisterPreloadResponse> call, Throwable t) {
        BaseView view = this.owner.view;
        Intrinsics.checkNotNull(view);
        view.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<RegisterPreloadResponse> call, Response<RegisterPreloadResponse> response) {
        BaseView view;
        // isSuccessful covers HTTP 200 to 299; anything else takes the error-body branch, even
        // with a JSON body.
        if (response.isSuccessful()) {
            Object body = response.body();
            Intrinsics.checkNotNull(body);
            RegisterPreloadResponse registerPreloadResponse = (RegisterPreloadResponse) body;
            // This switch has no case for 1001, so on a 2xx response an unauthorized code goes to
            // the default branch and is reported through onErrorMessage with code 1001, not
            // through onUnauthorized.
            switch(registerPreloadResponse.getResponseCode()) {
                case -1:
                    view = this.owner.view;
                    Intrinsics.checkNotNull(view);
                    String failedMessage = registerPreloadResponse.getResponseMessage();
                    // A -1 response with no message throws here instead of informing the view.
                    Intrinsics.checkNotNull(failedMessage);
                    view.onErrorMessage(failedMessage, registerPreloadResponse.getResponseCode());
                    break;
                case 1:
                    RegisterView registerView = this.owner.view;
                    Intrinsics.checkNotNull(registerView);
                    registerView.onRegisterPreloaded(registerPreloadResponse);
                    break;
                case 1000:
                    try {
                        // The null check comes first, so size() is never called on a missing list;
                        // an empty list also falls back to the response message.
                        if (registerPreloadResponse.getErrorList() != null && registerPreloadResponse.getErrorList().size() > 0) {
                            view = this.owner.view;
                            Intrinsics.checkNotNull(view);
                            view.onErrorMessage(registerPreloadResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            view = this.owner.view;
                            Intrinsics.checkNotNull(view);
                            String validationMessage = String.valueOf(registerPreloadResponse.getResponseMessage());
                            view.onErrorMessage(validationMessage, 1000);
                        }
                    } catch (Exception ignored) {
                        // Any exception while reading the list or notifying falls back to the
                        // plain response message, still with code 1000.
                        view = this.owner.view;
                        Intrinsics.checkNotNull(view);
                        view.onErrorMessage(String.valueOf(registerPreloadResponse.getResponseMessage()), 1000);
                    }
                    break;
                // Codes other than -1, 1 and 1000 keep their own value; for example, 1001 reaches
                // the view as onErrorMessage(message, 1001).
                default:
                    view = this.owner.view;
                    Intrinsics.checkNotNull(view);
                    String otherMessage = registerPreloadResponse.getResponseMessage();
                    Intrinsics.checkNotNull(otherMessage);
                    view.onErrorMessage(otherMessage, registerPreloadResponse.getResponseCode());
            }
        } else {
            try {
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                String errorBodyText;
                try {
                    // Reading the body as text consumes it; an IO failure here is not a
                    // JsonParseException, so it propagates out of onResponse.
                    errorBodyText = errorBody.string();
                } catch (IOException e) {
                    // Callbacks cannot throw checked exceptions, so a read failure leaves unchecked
                    throw new RuntimeException(e);
                }
                StringReader stringReader = new StringReader(errorBodyText);
                // Parse the error body as JSON; the whole document has to be consumed
                JsonElement jsonElement;
                try {
                    JsonReader jsonReader = new JsonReader(stringReader);
                    // Parsing stops after the first value, which is why the end-of-document check
                    // follows.
                    jsonElement = JsonParser.parseReader(jsonReader);
                    if (!jsonElement.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    // MalformedJsonException and NumberFormatException both become
                    // JsonSyntaxException, which keeps every parse failure inside one exception
                    // family.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }

                Gson gson = new Gson();
                // Mapped to BaseResponse rather than RegisterPreloadResponse; only the code,
                // message and error list are read from it.
                BaseResponse errorResponse = gson.fromJson(jsonElement, BaseResponse.class);
                if (errorResponse == null) {
                    throw new JsonSyntaxException("Empty error body.");
                }
                // Apart from 1001, the server code in the error body is ignored and the view sees
                // 500.
                if (errorResponse.getResponseCode() == 1001) {
                    view = this.owner.view;
                    Intrinsics.checkNotNull(view);
                    String unauthorizedMessage = errorResponse.getResponseMessage();
                    Intrinsics.checkNotNull(unauthorizedMessage);
                    view.onUnauthorized(unauthorizedMessage, errorResponse.getResponseCode());
                } else if (errorResponse.getErrorList() != null) {
                    // For example, an error body mapping to two error entries, X then Y, reports
                    // onErrorMessage(X, 500).
                    if (errorResponse.getErrorList().size() > 0) {
                        view = this.owner.view;
                        Intrinsics.checkNotNull(view);
                        view.onErrorMessage(errorResponse.getErrorList().get(0).getErrorMessage(), 500);
                    } else {
                        view = this.owner.view;
                        Intrinsics.checkNotNull(view);
                        String serverMessage = String.valueOf(errorResponse.getResponseMessage());
                        view.onErrorMessage(serverMessage, 500);
                    }
                } else {
                    view = this.owner.view;
                    Intrinsics.checkNotNull(view);
                    String serverMessage = String.valueOf(errorResponse.getResponseMessage());
                    // With no error list at all, an absent message is shown as the text null
                    // through String.valueOf.
                    view.onErrorMessage(serverMessage, 500);
                }
            } catch (JsonParseException e) {
                // Parse and mapping failures, including the empty-body case, are all shown with
                // code 500 and the exception's message.
                view = this.owner.view;
                Intrinsics.checkNotNull(view);
                String parseMessage = String.valueOf(e.getMessage());
                view.onErrorMessage(parseMessage, 500);
            }

        }

    }
}
