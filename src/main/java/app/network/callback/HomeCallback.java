/*
 * Delivers the result of a Retrofit call returning a HomeResponse to the owner's view. A transport
 * failure becomes a network-failure notice, and a 2xx body is dispatched on its response code,
 * with code 1 handing the loaded data to onHomeLoaded. A non-2xx error body is parsed by Gson as a
 * plain BaseResponse and reported as unauthorized or as an error with code 500. The owner's view
 * is fetched anew at each dispatch and must be set by then, as every path checks it for null.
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
import com.dornetro.onlinestore.network.response.HomeResponse;
import app.view.contract.BaseView;
import app.view.contract.HomeView;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeCallback implements Callback<HomeResponse> {

    /**
     * Its view field is assigned to both BaseView and HomeView locals, so its type fits both
     * contracts.
     */
    public final OrderViewModel owner;

    public HomeCallback(OrderViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<HomeResponse> call, Throwable t) {
        BaseView view = this.owner.view;
        Intrinsics.checkNotNull(view);
        view.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
        BaseView view;
        if (response.isSuccessful()) {
            Object body = response.body();
            // A successful response must carry a body; a missing one throws before any view call.
            Intrinsics.checkNotNull(body);
            HomeResponse homeResponse = (HomeResponse) body;
            switch(homeResponse.getResponseCode()) {
                case -1:
                    view = this.owner.view;
                    Intrinsics.checkNotNull(view);
                    String failedMessage = homeResponse.getResponseMessage();
                    Intrinsics.checkNotNull(failedMessage);
                    view.onErrorMessage(failedMessage, homeResponse.getResponseCode());
                    break;
                case 1:
                    HomeView homeView = this.owner.view;
                    Intrinsics.checkNotNull(homeView);
                    // Code 1 is the only success, and the full response goes to the view.
                    homeView.onHomeLoaded(homeResponse);
                    break;
                case 1000:
                    try {
                        // A null or empty error list falls back to the response message, which
                        // String.valueOf renders as the text null when it is absent.
                        if (homeResponse.getErrorList() != null && homeResponse.getErrorList().size() > 0) {
                            view = this.owner.view;
                            Intrinsics.checkNotNull(view);
                            view.onErrorMessage(homeResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            view = this.owner.view;
                            Intrinsics.checkNotNull(view);
                            String validationMessage = String.valueOf(homeResponse.getResponseMessage());
                            view.onErrorMessage(validationMessage, 1000);
                        }
                    } catch (Exception ignored) {
                    }
                    // Should anything in the code-1000 branch throw, the exception is dropped and
                    // the view receives no call for this response.
                    break;
                case 1001:
                    view = this.owner.view;
                    Intrinsics.checkNotNull(view);
                    String unauthorizedMessage = homeResponse.getResponseMessage();
                    Intrinsics.checkNotNull(unauthorizedMessage);
                    // 1001 is routed to the unauthorized callback rather than the generic error
                    // one, keeping the server's code.
                    view.onUnauthorized(unauthorizedMessage, homeResponse.getResponseCode());
                    break;
                default:
                    view = this.owner.view;
                    Intrinsics.checkNotNull(view);
                    String otherMessage = homeResponse.getResponseMessage();
                    Intrinsics.checkNotNull(otherMessage);
                    // Like -1, any unlisted code needs a non-null message, or the check above
                    // throws before the view is told.
                    view.onErrorMessage(otherMessage, homeResponse.getResponseCode());
            }
        } else {

            try {
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                String errorBodyText;
                try {
                    // string() reads the whole body into memory; it is called once, because the
                    // body cannot be read a second time.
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
                    // Trailing data after the first value fails, so {} followed by more text
                    // raises a syntax error; a JSON null, which is what an empty body parses to,
                    // is let through to the mapping step.
                    if (!jsonElement.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    // JsonIOException and the two JsonSyntaxException wraps all extend
                    // JsonParseException, so they land in the catch at the end rather than
                    // escaping.
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }

                Gson gson = new Gson();
                // The error body is mapped to BaseResponse, not HomeResponse, and only the code,
                // message and error list are read from it below.
                BaseResponse errorResponse = gson.fromJson(jsonElement, BaseResponse.class);
                if (errorResponse == null) {
                    // Reached when mapping gives null, for example for an empty body; this text
                    // becomes the message shown with 500.
                    throw new JsonSyntaxException("Empty error body.");
                }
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
                        // Only the first error is shown, always with 500, regardless of the actual
                        // HTTP status.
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
                // The exception's message is shown as it is; an exception with no message shows
                // the text null.
                view.onErrorMessage(parseMessage, 500);
            }


        }

    }
}
