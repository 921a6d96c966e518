/*
 * Turns the outcome of the Retrofit call whose success is passed to onNewArrivalsLoaded into calls
 * on the view held by a CartStateViewModel. A transport failure signals onNetworkFailure. An HTTP
 * 2xx is routed by the responseCode inside its body. Any other status has its error body parsed as
 * a BaseResponse and reported with code 500, or as unauthorized when that body carries 1001. Each
 * path reads presenter.view only when the result arrives, and Intrinsics.checkNotNull throws if it
 * is null, so a view has to be attached before the call completes.
 */
package app.network.callback;

import app.view.contract.BaseView;
import app.view.contract.NewArrivalView;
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
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.NewArrivalAllResponse;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewArrivalAllCallback implements Callback<NewArrivalAllResponse> {
    public final CartStateViewModel presenter;

    public NewArrivalAllCallback(CartStateViewModel cartStateViewModel) {
        this.presenter = cartStateViewModel;
    }

    @Override
    public void onFailure(Call<NewArrivalAllResponse> call, Throwable th) {
        // Retrofit sends I/O errors and bodies its converter could not read here instead of to
        // onResponse. The Throwable is ignored and only onNetworkFailure fires.
        BaseView baseView = this.presenter.view;
        Intrinsics.checkNotNull(baseView);
        baseView.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<NewArrivalAllResponse> call, Response<NewArrivalAllResponse> response) {
        if (response.isSuccessful()) {
            Object body = response.body();
            // Retrofit leaves body() null for a 2xx with nothing to convert, such as a 204, and
            // this check then throws before any view method runs.
            Intrinsics.checkNotNull(body);
            NewArrivalAllResponse newArrivalAllResponse = (NewArrivalAllResponse) body;
            int responseCode = newArrivalAllResponse.getResponseCode();
            // Codes -1, 1, 1000 and 1001 get their own handling. Any other value reaches the
            // generic onErrorMessage below with the server's own code, so 42 becomes
            // onErrorMessage(message, 42). Both that branch and this one throw if responseMessage
            // is null.
            if (responseCode == -1) {
                BaseView baseView = this.presenter.view;
                Intrinsics.checkNotNull(baseView);
                String responseMessage = newArrivalAllResponse.getResponseMessage();
                Intrinsics.checkNotNull(responseMessage);
                baseView.onErrorMessage(responseMessage, newArrivalAllResponse.getResponseCode());
            } else if (responseCode != 1) {
                // Only the first errorList entry is shown, tagged 1000, so a list of three
                // validation errors shows just the first. An empty list uses responseMessage
                // through String.valueOf, which gives the text "null" instead of throwing.
                if (responseCode == 1000) {
                    try {
                        if (newArrivalAllResponse.getErrorList() != null) {
                            if (newArrivalAllResponse.getErrorList().size() > 0) {
                                BaseView baseView2 = this.presenter.view;
                                Intrinsics.checkNotNull(baseView2);
                                baseView2.onErrorMessage(newArrivalAllResponse.getErrorList().get(0).getErrorMessage(), 1000);
                                return;
                            }
                            BaseView baseView3 = this.presenter.view;
                            Intrinsics.checkNotNull(baseView3);
                            baseView3.onErrorMessage(String.valueOf(newArrivalAllResponse.getResponseMessage()), 1000);
                            return;
                        }
                    } catch (Exception unused) {
                    }
                    // Reached when errorList is null or when the try above threw. The exception is
                    // discarded, so if the view threw there, it is invoked once more here with
                    // responseMessage.
                    BaseView baseView11 = this.presenter.view;
                    Intrinsics.checkNotNull(baseView11);
                    baseView11.onErrorMessage(String.valueOf(newArrivalAllResponse.getResponseMessage()), 1000);
                    return;
                }
                if (responseCode != 1001) {
                    BaseView baseView4 = this.presenter.view;
                    Intrinsics.checkNotNull(baseView4);
                    String responseMessage2 = newArrivalAllResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage2);
                    baseView4.onErrorMessage(responseMessage2, newArrivalAllResponse.getResponseCode());
                    return;
                }
                BaseView baseView5 = this.presenter.view;
                Intrinsics.checkNotNull(baseView5);
                String responseMessage3 = newArrivalAllResponse.getResponseMessage();
                Intrinsics.checkNotNull(responseMessage3);
                baseView5.onUnauthorized(responseMessage3, newArrivalAllResponse.getResponseCode());
            } else {
                // Code 1 is the success case: the whole response goes to onNewArrivalsLoaded with
                // no check of its contents.
                NewArrivalView newArrivalView = this.presenter.view;
                Intrinsics.checkNotNull(newArrivalView);
                newArrivalView.onNewArrivalsLoaded(newArrivalAllResponse);
            }
        } else {
            try {
                // string() drains the body and OkHttp does not allow a second read, so the text is
                // held in errorJson for parsing.
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                String errorJson = errorBody.string();
                StringReader reader = new StringReader(errorJson);
                // Parse the error body as one complete JSON document
                JsonElement jsonElement;
                try {
                    JsonReader jsonReader = new JsonReader(reader);
                    jsonElement = JsonParser.parseReader(jsonReader);
                    // parseReader stops after one JSON value, so input such as {"a":1}{"b":2} is
                    // rejected here as trailing content. A JsonNull result skips the check.
                    if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException malformedJsonException) {
                    // MalformedJsonException extends IOException, so its catch has to come first.
                    // Whatever these catches take is rethrown as a JsonParseException subtype,
                    // which the outer catch turns into an error message.
                    throw new JsonSyntaxException(malformedJsonException);
                } catch (IOException ioException) {
                    throw new JsonIOException(ioException);
                } catch (NumberFormatException numberFormatException) {
                    throw new JsonSyntaxException(numberFormatException);
                }
                BaseResponse baseResponse = new Gson().fromJson(jsonElement, BaseResponse.class);
                // A null result, as when the body is JSON null, is reported with the HTTP reason
                // phrase from response.message().
                if (baseResponse == null) {
                    BaseView baseView12 = this.presenter.view;
                    Intrinsics.checkNotNull(baseView12);
                    baseView12.onErrorMessage(String.valueOf(response.message()), 500);
                } else if (baseResponse.getResponseCode() == 1001) {
                    BaseView baseView6 = this.presenter.view;
                    Intrinsics.checkNotNull(baseView6);
                    String responseMessage4 = baseResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage4);
                    baseView6.onUnauthorized(responseMessage4, baseResponse.getResponseCode());
                } else if (baseResponse.getErrorList() != null) {
                    if (baseResponse.getErrorList().size() > 0) {
                        BaseView baseView7 = this.presenter.view;
                        Intrinsics.checkNotNull(baseView7);
                        baseView7.onErrorMessage(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                    } else {
                        BaseView baseView8 = this.presenter.view;
                        Intrinsics.checkNotNull(baseView8);
                        baseView8.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                    }
                } else {
                    BaseView baseView9 = this.presenter.view;
                    Intrinsics.checkNotNull(baseView9);
                    baseView9.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                }
            } catch (JsonParseException jsonParseException) {
                BaseView baseView10 = this.presenter.view;
                Intrinsics.checkNotNull(baseView10);
                baseView10.onErrorMessage(String.valueOf(jsonParseException.getMessage()), 500);
            } catch (IOException ioException) {
                // Parse-time IOExceptions were already turned into JsonIOException, so only
                // errorBody.string() lands here. It is rethrown unchecked and leaves the callback
                // without any view call.
                throw new RuntimeException(ioException);
            }
        }
    }
}
