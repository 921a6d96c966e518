/*
 * Passes the result of a Retrofit call returning a WishAddResponse to the owner's view, typed as
 * BestSellingView. A transport failure only hides the progress indicator. A 2xx body is dispatched
 * on its response code: code 1 goes to onWishAdded, 1001 to onUnauthorized and the rest to
 * onError. A non-2xx error body is parsed by Gson into a BaseResponse and reported the same way,
 * with 500 as the code except for 1001. The owner's view is read again at each dispatch and must
 * be non-null then.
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
import com.dornetro.onlinestore.network.response.WishAddResponse;
import app.view.contract.BaseView;
import app.view.contract.BestSellingView;

import java.io.IOException;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WishAddCallback3 implements Callback<WishAddResponse> {

    /**
     * Only the view field is used; it is assigned to both BestSellingView and BaseView locals, so
     * its type fits both.
     */
    public final WishListViewModel owner;

    public WishAddCallback3(WishListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<WishAddResponse> call, Throwable t) {
        // No error message is passed on a transport failure: the view is told only to hide
        // progress, and the throwable is not inspected.
        BestSellingView view = this.owner.view;
        Intrinsics.checkNotNull(view);
        view.hideProgress();
    }

    @Override
    public void onResponse(Call<WishAddResponse> call, Response<WishAddResponse> response) {
        BestSellingView view;
        if (response.isSuccessful()) {
            Object body = response.body();
            Intrinsics.checkNotNull(body);
            WishAddResponse wishAddResponse = (WishAddResponse) body;
            // -1 has no case of its own and is reported by the default branch through onError with
            // code -1.
            switch(wishAddResponse.getResponseCode()) {
                case 1:
                    view = this.owner.view;
                    Intrinsics.checkNotNull(view);
                    view.onWishAdded(wishAddResponse);
                    break;
                case 1000:
                    try {
                        // The first error entry is reported when the list is non-empty; otherwise
                        // the response message is shown, as the text null if it is absent.
                        if (wishAddResponse.getErrorList() != null && wishAddResponse.getErrorList().size() > 0) {
                            view = this.owner.view;
                            Intrinsics.checkNotNull(view);
                            view.onError(wishAddResponse.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            view = this.owner.view;
                            Intrinsics.checkNotNull(view);
                            String validationMessage = String.valueOf(wishAddResponse.getResponseMessage());
                            view.onError(validationMessage, 1000);
                        }
                    } catch (Exception ignored) {
                    }
                    // Any exception in the code-1000 branch is swallowed above, which leaves the
                    // view without a call for this response.
                    break;
                case 1001:
                    // The unauthorized callback is reached through a BaseView-typed reference to
                    // the same view.
                    BaseView baseView = this.owner.view;
                    Intrinsics.checkNotNull(baseView);
                    String unauthorizedMessage = wishAddResponse.getResponseMessage();
                    Intrinsics.checkNotNull(unauthorizedMessage);
                    baseView.onUnauthorized(unauthorizedMessage, wishAddResponse.getResponseCode());
                    break;
                default:
                    view = this.owner.view;
                    Intrinsics.checkNotNull(view);
                    String otherMessage = wishAddResponse.getResponseMessage();
                    Intrinsics.checkNotNull(otherMessage);
                    // Other codes keep their value, so code 42 becomes onError(message, 42); a
                    // null message throws first.
                    view.onError(otherMessage, wishAddResponse.getResponseCode());
            }
        } else {
            try {
                ResponseBody errorBody = response.errorBody();
                Intrinsics.checkNotNull(errorBody);
                String errorBodyText;
                try {
                    // A read failure here escapes as a RuntimeException, since only
                    // JsonParseException is caught below.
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
                    // An empty body parses to JSON null and skips this check; a value followed by
                    // more content, such as [] [], fails as a syntax error.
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
                // Mapped as BaseResponse, not WishAddResponse, since only its code, message and
                // error list are read below.
                BaseResponse errorResponse = gson.fromJson(jsonElement, BaseResponse.class);
                if (errorResponse == null) {
                    throw new JsonSyntaxException("Empty error body.");
                }
                // A 1001 in the error body is the only server code passed through; everything else
                // goes out as 500.
                if (errorResponse.getResponseCode() == 1001) {
                    BaseView baseView = this.owner.view;
                    Intrinsics.checkNotNull(baseView);
                    String unauthorizedMessage = errorResponse.getResponseMessage();
                    Intrinsics.checkNotNull(unauthorizedMessage);
                    baseView.onUnauthorized(unauthorizedMessage, errorResponse.getResponseCode());
                } else if (errorResponse.getErrorList() != null) {
                    if (errorResponse.getErrorList().size() > 0) {
                        view = this.owner.view;
                        Intrinsics.checkNotNull(view);
                        // For example, a 404 whose body maps to one error entry Missing is
                        // reported as onError(Missing, 500).
                        view.onError(errorResponse.getErrorList().get(0).getErrorMessage(), 500);
                    } else {
                        view = this.owner.view;
                        Intrinsics.checkNotNull(view);
                        String serverMessage = String.valueOf(errorResponse.getResponseMessage());
                        view.onError(serverMessage, 500);
                    }
                } else {
                    view = this.owner.view;
                    Intrinsics.checkNotNull(view);
                    String serverMessage = String.valueOf(errorResponse.getResponseMessage());
                    view.onError(serverMessage, 500);
                }
            } catch (JsonParseException e) {
                view = this.owner.view;
                Intrinsics.checkNotNull(view);
                String parseMessage = String.valueOf(e.getMessage());
                view.onError(parseMessage, 500);
            }

        }

    }
}
