/*
 * Routes the result of a Retrofit call whose body is a BaseResponse to the owner's view. A
 * transport failure gives one network-failure notice. An HTTP success is dispatched on the body's
 * response code. Any other status has its error body parsed with Gson into a BaseResponse, then
 * reported as unauthorized, as the first listed error, or as the response message. The owner is
 * the only shared state: its view field is read again at each dispatch and must be non-null then,
 * because every path passes it through Intrinsics.checkNotNull, which throws on null.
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
import app.view.contract.BaseView;
import app.view.contract.WishListView;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BaseResponseCallback2 implements Callback<BaseResponse> {

    /**
     * Only the view field is used, and it is read when a callback fires rather than at
     * construction, so whichever view the owner holds at that moment is the one notified.
     */
    public final StoreViewModel2 owner;

    public BaseResponseCallback2(StoreViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Every Throwable that Retrofit delivers ends in the same notice, whatever its kind;
        // neither argument is inspected.
        BaseView view = this.owner.view;
        Intrinsics.checkNotNull(view);
        view.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseView view;
        if (response.isSuccessful()) {
            Object body = response.body();
            // A 2xx response without a body throws here instead of reaching the switch.
            Intrinsics.checkNotNull(body);
            BaseResponse baseResponse = (BaseResponse) body;
            // The outcome comes from the server's code, not the HTTP status: only 1 is success,
            // while -1, 1000, 1001 and any unlisted code report an error.
            switch(baseResponse.getResponseCode()) {
                case -1:
                    view = this.owner.view;
                    Intrinsics.checkNotNull(view);
                    String failedMessage = baseResponse.getResponseMessage();
                    Intrinsics.checkNotNull(failedMessage);
                    view.onErrorMessage(failedMessage, baseResponse.getResponseCode());
                    break;
                case 1:
                    WishListView wishListView = this.owner.view;
                    Intrinsics.checkNotNull(wishListView);
                    wishListView.onWishListActionResult(baseResponse);
                    break;
                case 1000:
                    try {
                        // On a validation failure the first list entry wins, so entries A and B
                        // report only A with code 1000; a null or empty list falls back to the
                        // response message.
                        if (baseResponse.getErrorList() != null && baseResponse.getErrorList().size() > 0) {
                            view = this.owner.view;
                            Intrinsics.checkNotNull(view);
                            view.onErrorMessage(baseResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            view = this.owner.view;
                            Intrinsics.checkNotNull(view);
                            String validationMessage = String.valueOf(baseResponse.getResponseMessage());
                            view.onErrorMessage(validationMessage, 1000);
                        }
                    } catch (Exception e) {
                        view = this.owner.view;
                        Intrinsics.checkNotNull(view);
                        view.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 1000);
                    }
                    break;
                case 1001:
                    view = this.owner.view;
                    Intrinsics.checkNotNull(view);
                    String unauthorizedMessage = baseResponse.getResponseMessage();
                    Intrinsics.checkNotNull(unauthorizedMessage);
                    view.onUnauthorized(unauthorizedMessage, baseResponse.getResponseCode());
                    break;
                default:
                    view = this.owner.view;
                    Intrinsics.checkNotNull(view);
                    String otherMessage = baseResponse.getResponseMessage();
                    Intrinsics.checkNotNull(otherMessage);
                    // Unlisted codes pass through unchanged; for example, code 7 becomes
                    // onErrorMessage(message, 7).
                    view.onErrorMessage(otherMessage, baseResponse.getResponseCode());
            }
        } else {
            try {
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                String errorBodyText;
                try {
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
                    jsonElement = JsonParser.parseReader(jsonReader);
                    // A JSON null, which is what an empty body yields, skips the trailing check;
                    // any other value must end the input, so a body such as {} {} is a syntax
                    // error.
                    if (!jsonElement.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }

                Gson gson = new Gson();
                BaseResponse errorResponse = gson.fromJson(jsonElement, BaseResponse.class);
                if (errorResponse == null) {
                    // A null mapping, as for a JSON null body, goes through the parse-error path
                    // with this text and code 500.
                    throw new JsonSyntaxException("Empty error body.");
                }
                // Only a 1001 keeps the server's code here; every other outcome is reported as 500
                // whatever the real HTTP status. For example, a 400 whose body maps to code 1000
                // with one error entry Bad becomes onErrorMessage(Bad, 500).
                if (errorResponse.getResponseCode() == 1001) {
                    view = this.owner.view;
                    Intrinsics.checkNotNull(view);
                    String unauthorizedMessage = errorResponse.getResponseMessage();
                    Intrinsics.checkNotNull(unauthorizedMessage);
                    view.onUnauthorized(unauthorizedMessage, errorResponse.getResponseCode());
                } else if (errorResponse.getErrorList() != null) {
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
                    view.onErrorMessage(serverMessage, 500);
                }
            } catch (JsonParseException e) {
                view = this.owner.view;
                Intrinsics.checkNotNull(view);
                String parseMessage = String.valueOf(e.getMessage());
                view.onErrorMessage(parseMessage, 500);
            }

        }

    }
}
