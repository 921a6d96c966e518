/*
 * Handles the Retrofit response to a remove-from-wishlist request and reports to the wishView of a
 * WishViewModel. A successful HTTP response is routed by the body's response code: 1 hands the
 * body to onWishRemoved, 1001 to onUnauthorized, and any other code to onError. A non-successful
 * response has its error body parsed strictly as a single JSON document into a BaseResponse, which
 * then selects onUnauthorized or onError with code 500. A transport failure only calls
 * hideProgress, so no error message reaches the view on that path.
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
import com.dornetro.onlinestore.network.response.RemoveWishResponse;

import java.io.IOException;
import java.io.StringReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RemoveWishCallback5 implements Callback<RemoveWishResponse> {
    /**
     * wishView is read from this view model on each callback, so it has to be set before the
     * request completes.
     */
    public final WishViewModel viewModel;

    public RemoveWishCallback5(WishViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<RemoveWishResponse> call, Response<RemoveWishResponse> response) {
        if (response.isSuccessful()) {
            RemoveWishResponse res = response.body();
            // A successful response is expected to have a body, because res is dereferenced in the
            // next line.
            assert res != null;
            switch (res.getResponseCode()) {
                case 1: {
                    // Only code 1 passes the whole RemoveWishResponse to the view; the other
                    // branches pass a message and a code.
                    viewModel.wishView.onWishRemoved(res);
                    break;
                }
                case -1: {
                    viewModel.wishView.onError(res.getResponseMessage(), res.getResponseCode());
                    break;
                }

                case 1001: {
                    viewModel.wishView.onUnauthorized(res.getResponseMessage(), res.getResponseCode());
                    break;
                }

                case 1000: {
                    try {
                        if (res.getErrorList() != null && res.getErrorList().size() > 0) {
                            // Only the first error entry's message is shown; with no entries, the
                            // response message is converted with String.valueOf instead.
                            viewModel.wishView.onError(res.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            viewModel.wishView.onError(String.valueOf(res.getResponseMessage()), 1000);
                        }
                    } catch (Exception ignored) {
                    }
                    break;
                }

                default: {
                    // Unlisted codes, for example 2, go to onError with their own value unchanged.
                    viewModel.wishView.onError(res.getResponseMessage(), res.getResponseCode());
                    break;
                }
            }
        } else {
            try {
                // An IOException from reading the error body skips parsing and is reported by the
                // last catch with code 500.
                String s = response.errorBody().string();
                StringReader reader = new StringReader(s);
                JsonElement json;
                try {
                    JsonReader jsonReader = new JsonReader(reader);
                    json = JsonParser.parseReader(jsonReader);
                    // the error body must hold exactly one JSON document
                    if (!json.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    // This catch must come before IOException, its superclass, for malformed JSON
                    // to be reported as a syntax error.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    // Read errors during parsing become JsonIOException, a JsonParseException, and
                    // so reach the first outer catch.
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }

                // A literal null body yields a null res here; a non-object value such as an array
                // makes fromJson throw JsonSyntaxException.
                BaseResponse res = new Gson().fromJson(json, BaseResponse.class);
                if (res == null) {
                    // With no parsed body, the HTTP reason phrase is the only text available.
                    viewModel.wishView.onError(String.valueOf(response.message()), 500);
                } else if (res.getResponseCode() == 1001) {
                    viewModel.wishView.onUnauthorized(res.getResponseMessage(), res.getResponseCode());
                } else {
                    if (res.getErrorList() != null) {
                        if (res.getErrorList().size() > 0) {
                            viewModel.wishView.onError(res.getErrorList().get(0).getErrorMessage(), 500);
                        } else {
                            viewModel.wishView.onError(String.valueOf(res.getResponseMessage()), 500);
                        }
                    } else {
                        viewModel.wishView.onError(String.valueOf(res.getResponseMessage()), 500);
                    }
                }
            } catch (JsonParseException e) {
                // A null exception message arrives at the view as the text null, because of
                // String.valueOf.
                viewModel.wishView.onError(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                viewModel.wishView.onError(String.valueOf(e.getMessage()), 500);
            }
        }
    }

    @Override
    public void onFailure(Call<RemoveWishResponse> call, Throwable t) {
        // hideProgress is the only reaction here; onError is not called and t is not inspected.
        viewModel.wishView.hideProgress();
    }
}
