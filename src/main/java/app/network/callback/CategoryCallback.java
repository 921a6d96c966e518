/*
 * Routes the result of a Retrofit category request to the CategoryView held by a
 * CategoryViewModel. On a successful HTTP response, the body's own response code picks the view
 * method: code 1 hands the body to onCategoriesLoaded, code 1001 goes to onUnauthorized, and any
 * other code goes to onErrorMessage. On a non-successful response, the error body is parsed as one
 * JSON document into a BaseResponse, and its code and error list choose between the same view
 * methods, passing code 500. Transport failures go to onNetworkFailure. categoryView is read on
 * every callback, so it must be assigned before the request completes.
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
import com.dornetro.onlinestore.network.response.CategoryResponse;

import java.io.IOException;
import java.io.StringReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryCallback implements Callback<CategoryResponse> {
    /**
     * SubCategoryCallback2 also reports through the categoryView field of a CategoryViewModel.
     */
    public final CategoryViewModel viewModel;

    public CategoryCallback(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
        if (response.isSuccessful()) {
            CategoryResponse res = response.body();
            // The body is used right away, so a successful response is expected to carry one; the
            // assert only checks this when Java assertions are enabled.
            assert res != null;
            // Only the body's response code picks the branch here, because the HTTP status is
            // already known to be successful.
            switch (res.getResponseCode()) {
                case 1: {
                    viewModel.categoryView.onCategoriesLoaded(res);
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
                            // When there are errors, only the first entry's message is shown and
                            // later entries are not reported; the code passed on is 1000 in both
                            // branches.
                            viewModel.categoryView.onErrorMessage(res.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            viewModel.categoryView.onErrorMessage(String.valueOf(res.getResponseMessage()), 1000);
                        }
                    } catch (Exception ignored) {
                    }
                    break;
                }

                default: {
                    // Any other code, for example 2, reaches onErrorMessage with the body's
                    // message and that same code.
                    viewModel.categoryView.onErrorMessage(res.getResponseMessage(), res.getResponseCode());
                    break;
                }
            }
        } else {
            try {
                // Reading the error body can throw IOException, which the last catch reports with
                // code 500.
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
                    // MalformedJsonException is a subclass of IOException, so it has to be caught
                    // before it to become a syntax error.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    // Wrapping the exception in JsonIOException means the outer JsonParseException
                    // catch handles read errors during parsing, not the outer IOException catch.
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }

                // A body of literal null parses to JsonNull, skips the trailing-content check and
                // makes fromJson return null. A JSON array makes fromJson throw
                // JsonSyntaxException.
                BaseResponse res = new Gson().fromJson(json, BaseResponse.class);
                if (res == null) {
                    // Without a parsed body, the HTTP reason phrase from response.message() is
                    // shown.
                    viewModel.categoryView.onErrorMessage(String.valueOf(response.message()), 500);
                } else if (res.getResponseCode() == 1001) {
                    viewModel.categoryView.onUnauthorized(res.getResponseMessage(), res.getResponseCode());
                } else {
                    // Every error-body outcome except 1001 reports code 500, whatever the HTTP
                    // status was.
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
                // Parse failures land here, including those rethrown above; String.valueOf turns a
                // null exception message into the text null.
                viewModel.categoryView.onErrorMessage(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                viewModel.categoryView.onErrorMessage(String.valueOf(e.getMessage()), 500);
            }
        }
    }

    @Override
    public void onFailure(Call<CategoryResponse> call, Throwable t) {
        // The Throwable is not passed on, so the view learns only that the request failed.
        viewModel.categoryView.onNetworkFailure();
    }
}
