/*
 * Sends the outcome of a Retrofit subcategory request to the same CategoryView type used for
 * categories, through a CategoryViewModel. A successful HTTP response is sorted by the body's
 * response code: 1 goes to onSubCategoriesLoaded, 1001 to onUnauthorized, and others to
 * onErrorMessage. A non-successful response has its error body parsed as exactly one JSON value
 * into a BaseResponse. An error body that maps to null is turned into a JsonSyntaxException, so it
 * shares the parse-failure path with code 500. Transport failures reach onNetworkFailure, and
 * categoryView must be assigned before any callback runs.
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
import com.dornetro.onlinestore.network.response.SubCategoryResponse;

import java.io.IOException;
import java.io.StringReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SubCategoryCallback2 implements Callback<SubCategoryResponse> {
    /**
     * Only the categoryView field is used, and it is dereferenced without a null check on every
     * path.
     */
    public final CategoryViewModel viewModel;

    public SubCategoryCallback2(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
        if (response.isSuccessful()) {
            SubCategoryResponse res = response.body();
            // res is dereferenced just after this line, so a successful response must carry a
            // body; the assert only checks this with assertions enabled.
            assert res != null;
            switch (res.getResponseCode()) {
                case 1: {
                    // Subcategories arrive through onSubCategoriesLoaded, while CategoryCallback
                    // uses onCategoriesLoaded on the same view.
                    viewModel.categoryView.onSubCategoriesLoaded(res);
                    break;
                }
                case -1: {
                    viewModel.categoryView.onErrorMessage(res.getResponseMessage(), res.getResponseCode());
                    break;
                }

                case 1001: {
                    viewModel.categoryView.onUnauthorized(res.getResponseMessage(), res.getResponseCode());
                    break;
                }

                case 1000: {
                    try {
                        if (res.getErrorList() != null && res.getErrorList().size() > 0) {
                            // Just the first error entry is shown, and the code passed is the
                            // literal 1000.
                            viewModel.categoryView.onErrorMessage(res.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            viewModel.categoryView.onErrorMessage(String.valueOf(res.getResponseMessage()), 1000);
                        }
                    } catch (Exception ignored) {
                    }
                    break;
                }

                default: {
                    // Any unlisted code, e.g. 2, is passed to the view unchanged along with the
                    // body's message.
                    viewModel.categoryView.onErrorMessage(res.getResponseMessage(), res.getResponseCode());
                    break;
                }
            }
        } else {
            try {
                // Failure to read the error body throws IOException, which the final catch reports
                // with code 500.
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
                    // MalformedJsonException extends IOException, which is why it is caught first
                    // and reported as a syntax error.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    // Rethrowing as JsonIOException sends parse-time read errors to the outer
                    // JsonParseException catch.
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }

                // fromJson returns null for a JsonNull element and throws JsonSyntaxException for
                // a value that is not an object, such as an array.
                BaseResponse res = new Gson().fromJson(json, BaseResponse.class);
                if (res == null) {
                    // This null case is handled by throwing: for an error body of literal null,
                    // the view receives this exception's text with code 500 through the
                    // JsonParseException catch.
                    throw new JsonSyntaxException("Error body holds no JSON object.");
                }
                // Code 1001 in the error body goes to onUnauthorized with that code; all other
                // codes report 500.
                if (res.getResponseCode() == 1001) {
                    viewModel.categoryView.onUnauthorized(res.getResponseMessage(), res.getResponseCode());
                } else {
                    if (res.getErrorList() != null) {
                        if (res.getErrorList().size() > 0) {
                            viewModel.categoryView.onErrorMessage(res.getErrorList().get(0).getErrorMessage(), 500);
                        } else {
                            viewModel.categoryView.onErrorMessage(String.valueOf(res.getResponseMessage()), 500);
                        }
                    } else {
                        viewModel.categoryView.onErrorMessage(String.valueOf(res.getResponseMessage()), 500);
                    }
                }
            } catch (JsonParseException e) {
                // Covers every JsonParseException thrown in this method, including the one for a
                // null body; a null message becomes the text null.
                viewModel.categoryView.onErrorMessage(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                viewModel.categoryView.onErrorMessage(String.valueOf(e.getMessage()), 500);
            }
        }
    }

    @Override
    public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
        // t is not used, so the view is told only that the call failed.
        viewModel.categoryView.onNetworkFailure();
    }
}
