/*
 * Reports the outcome of a sign-up request to the view of the StoreViewModel given at
 * construction. When RetrofitHelper.checkResponse accepts the reply, code 1 goes to onSignedUp,
 * 1000 to one error message, and every other code, including -1, 0 and 1001, to onErrorMessage
 * with that code. Otherwise the error body is parsed to a single JSON value, bound to
 * BaseResponse, and sent to onUnauthorized for 1001 or to onErrorMessage with code 500. A failed
 * call only calls onNetworkFailure.
 */
package app.network.callback;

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
import com.dornetro.onlinestore.network.response.SignUpResponse;

import java.io.IOException;
import java.io.StringReader;

import app.common.util.helper.RetrofitHelper;
import app.view.contract.BaseView;
import app.view.contract.SignUpView;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SignUpCallback implements Callback<SignUpResponse> {
    public SignUpCallback(StoreViewModel viewModel) {
        this.holder = viewModel;
    }

    /**
     * The view is read from this holder on every callback, so it must be assigned before the call
     * completes.
     */
    public final StoreViewModel holder;


    @Override
    public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            BaseView view;
            SignUpResponse signUpResponse = response.body();
            Intrinsics.checkNotNull(signUpResponse);
            String message;
            // This switch has no case for 1001. An accepted body carrying 1001 therefore reaches
            // default and is shown through onErrorMessage with code 1001, not through
            // onUnauthorized.
            switch (signUpResponse.getResponseCode()) {
                case -1:
                    view = this.holder.view;
                    Intrinsics.checkNotNull(view);
                    message = signUpResponse.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    view.onErrorMessage(message, signUpResponse.getResponseCode());
                    break;
                // 0 shares this branch with every unlisted code. A null response message throws at
                // the null check instead of being shown.
                case 0:
                default:
                    view = this.holder.view;
                    Intrinsics.checkNotNull(view);
                    message = signUpResponse.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    view.onErrorMessage(message, signUpResponse.getResponseCode());
                    break;
                case 1:
                    // holder.view is used both as SignUpView and as BaseView.
                    SignUpView signUpView = this.holder.view;
                    Intrinsics.checkNotNull(signUpView);
                    signUpView.onSignedUp(signUpResponse);
                    break;
                case 1000:
                    try {
                        // When the error list is non-empty, only its first entry's message is used.
                        // A null list, or a null first entry, reports the response message.
                        if (signUpResponse.getErrorList() != null && signUpResponse.getErrorList().size() > 0) {
                            view = this.holder.view;
                            Intrinsics.checkNotNull(view);
                            view.onErrorMessage(signUpResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            view = this.holder.view;
                            Intrinsics.checkNotNull(view);
                            view.onErrorMessage(String.valueOf(signUpResponse.getResponseMessage()), 1000);
                        }
                    } catch (Exception e) {
                        // A failure in the attempt above, such as a null first entry or a null
                        // view, leads to a retry with the response message. If the view is null,
                        // this second null check throws out of the catch.
                        view = this.holder.view;
                        Intrinsics.checkNotNull(view);
                        view.onErrorMessage(String.valueOf(signUpResponse.getResponseMessage()), 1000);
                    }
                    break;
            }
        } else {
            // The body is read whole and parsed to exactly one JSON value before being bound to
            // BaseResponse. Parse problems surface as JsonParseException and are shown with code
            // 500.
            try {
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                String errorJson = errorBody.string();
                StringReader reader = new StringReader(errorJson);
                JsonElement element;
                try {
                    JsonReader jsonReader = new JsonReader(reader);
                    element = JsonParser.parseReader(jsonReader);
                    if (element == null) {
                        throw null;
                    }

                    // The whole error body must be a single JSON document
                    if (!(element instanceof JsonNull)) {
                        // Trailing text, for example a second object after the first, ends in a
                        // JsonSyntaxException, either from this check or from peek itself.
                        JsonToken token = jsonReader.peek();
                        if (token != JsonToken.END_DOCUMENT) {
                            throw new JsonSyntaxException("Did not consume the entire document.");
                        }
                    }
                } catch (MalformedJsonException ex) {
                    // These conversions keep every parse failure inside JsonParseException, the
                    // type the outer catch reports to the view.
                    throw new JsonSyntaxException(ex);
                } catch (IOException ex) {
                    throw new JsonIOException(ex);
                } catch (NumberFormatException ex) {
                    throw new JsonSyntaxException(ex);
                }

                BaseResponse baseResponse = new Gson().fromJson(element, BaseResponse.class);
                BaseView view;
                // Only 1001 keeps its code. Other bodies show the first listed error, or the
                // response message when the list is null or empty, always with code 500.
                if (baseResponse.getResponseCode() == 1001) {
                    view = this.holder.view;
                    Intrinsics.checkNotNull(view);
                    String message = baseResponse.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    view.onUnauthorized(message, baseResponse.getResponseCode());
                } else if (baseResponse.getErrorList() != null) {
                    if (baseResponse.getErrorList().size() > 0) {
                        view = this.holder.view;
                        Intrinsics.checkNotNull(view);
                        view.onErrorMessage(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                    } else {
                        view = this.holder.view;
                        Intrinsics.checkNotNull(view);
                        view.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                    }
                } else {
                    view = this.holder.view;
                    Intrinsics.checkNotNull(view);
                    view.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                }
            } catch (JsonParseException e) {
                // The exception's message is what the user sees, for example "Did not consume the
                // entire document." with code 500.
                BaseView view = this.holder.view;
                Intrinsics.checkNotNull(view);
                view.onErrorMessage(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                // An IOException while reading the body escapes as a RuntimeException and is not
                // shown.
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Both arguments are null-checked and then the view is told of the failure. The throwable's
     * details are not forwarded to the view.
     */
    @Override
    public void onFailure(Call<SignUpResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        BaseView view = this.holder.view;
        Intrinsics.checkNotNull(view);
        view.onNetworkFailure();
    }
}
