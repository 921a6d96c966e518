/*
 * Turns the reply to a register-preload request into calls on the store view model's view. A 2xx
 * reply is routed by the response code in its body: 1 hands the preload data over, 1000 shows the
 * first listed error, and any other code, 1001 included, goes to onErrorMessage with that code. A
 * non-2xx reply has its error body parsed as one JSON document into a BaseResponse. There, 1001
 * means unauthorized and anything else is shown with the fixed code 500. A transport failure calls
 * onNetworkFailure.
 */
package app.network.callback;

import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.RegisterPreloadResponse;

import java.io.IOException;
import java.io.StringReader;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegisterPreloadCallback implements Callback<RegisterPreloadResponse> {
    public final StoreViewModel presenter;

    public RegisterPreloadCallback(StoreViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<RegisterPreloadResponse> call, Response<RegisterPreloadResponse> response) {
        if (response.isSuccessful()) {
            RegisterPreloadResponse registerPreloadResponse = response.body();
            assert registerPreloadResponse != null;
            // This switch has no 1001 case, so an unauthorized code in a 2xx body reaches the
            // default branch and onErrorMessage rather than onUnauthorized.
            switch (registerPreloadResponse.getResponseCode()) {
                case 1: // OK
                    presenter.view.onRegisterPreloaded(registerPreloadResponse);
                    break;
                case 1000: // api error
                    // Only the first error is shown. A null list shows the response message, and
                    // exceptions thrown inside are shown as an error message.
                    try {
                        if (registerPreloadResponse.getErrorList() != null) {
                            if (registerPreloadResponse.getErrorList().size() > 0) {
                                presenter.view.onErrorMessage(registerPreloadResponse.getErrorList().get(0).getErrorMessage(), 1000);
                            }
                            else {
                                presenter.view.onErrorMessage(String.valueOf(registerPreloadResponse.getResponseMessage()), 1000);
                            }

                        }
                        else {
                            presenter.view.onErrorMessage(String.valueOf(registerPreloadResponse.getResponseMessage()), 1000);
                        }

                    } catch (Exception e) {
                        // Here the exception's own message is shown, not the response message, and
                        // a null message becomes the text "null".
                        presenter.view.onErrorMessage(String.valueOf(e.getMessage()), 1000);
                    }
                    break;
                default:
                    // The message goes through without String.valueOf, so a null value reaches the
                    // view as null.
                    presenter.view.onErrorMessage(registerPreloadResponse.getResponseMessage(), registerPreloadResponse.getResponseCode());
                    break;
            }
        } else {
            BaseResponse baseResponse;
            try {
                String errorBody;
                try {
                    // A failed read becomes an unchecked RuntimeException. The JsonParseException
                    // catch below does not handle it, so it escapes onResponse.
                    errorBody = response.errorBody().string();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                // the error body has to be one complete JSON document
                JsonElement jsonElement;
                try {
                    JsonReader jsonReader = new JsonReader(new StringReader(errorBody));
                    jsonElement = JsonParser.parseReader(jsonReader);
                    // Trailing content fails the reply: with {"a":1} followed by another value,
                    // the document has not ended after the first object, and a syntax error is
                    // raised. An empty body yields JsonNull and is let through to the null check
                    // below.
                    if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    // Low-level failures are rewrapped as JsonParseException subtypes, so the
                    // outer catch turns each one into an error shown with 500.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                baseResponse = new Gson().fromJson(jsonElement, BaseResponse.class);
                // fromJson returns null for a JsonNull element, so an empty error body ends here.
                if (baseResponse == null) {
                    throw new JsonSyntaxException("Empty error body.");
                }
                if (baseResponse.getResponseCode() == 1001) {
                    presenter.view.onUnauthorized(baseResponse.getResponseMessage(), baseResponse.getResponseCode());
                } else {
                    if (baseResponse.getErrorList() != null) {
                        if (baseResponse.getErrorList().size() > 0) {
                            // The code is fixed at 500 regardless of the actual HTTP status.
                            presenter.view.onErrorMessage(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                        }
                        else {
                            presenter.view.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                        }

                    }
                    else {

                        presenter.view.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                    }

                }

            } catch (JsonParseException t) {
                presenter.view.onErrorMessage(String.valueOf(t.getMessage()), 500);
            }
        }
    }

    @Override
    public void onFailure(Call<RegisterPreloadResponse> call, Throwable t) {
        // The throwable is neither logged nor passed on; the view learns only that the network
        // call failed.
        presenter.view.onNetworkFailure();
    }
}
