/*
 * Turns the result of a best-selling request into a call on the view held by the given view model.
 * A transport failure calls onNetworkFailure. For a successful HTTP response, the body's response
 * code picks the path. Code 1 hands the body to onBestSellingLoaded, 1001 goes to onUnauthorized,
 * and 1000 shows an error-list message. Any other code, -1 included, shows the server message with
 * that code. A non-successful response has its error body parsed as a BaseResponse and reported
 * with code 500, except that 1001 there also goes to onUnauthorized.
 */
package app.network.callback;

import app.view.contract.BaseView;
import app.view.contract.BestSellingView;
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
import com.dornetro.onlinestore.network.response.BestSellingResponse;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BestSellingCallback implements Callback<BestSellingResponse> {
    /**
     * Read on every callback, so the view model's view must be assigned before the response
     * arrives.
     */
    public final WishListViewModel viewModel;

    public BestSellingCallback(WishListViewModel bestSellingViewModel) {
        this.viewModel = bestSellingViewModel;
    }

    @Override
    public void onFailure(Call<BestSellingResponse> call, Throwable t) {
        // The throwable is ignored; every failure cause gives the same call.
        BaseView network = this.viewModel.view;
        network.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<BestSellingResponse> call, Response<BestSellingResponse> response) {
        if (response.isSuccessful()) {
            Object body = response.body();
            BestSellingResponse bestSellingResponse = (BestSellingResponse) body;
            int responseCode = bestSellingResponse.getResponseCode();
            // Codes are tested as -1, 1, 1000, 1001 in turn; code 7, for example, fails all four
            // and reaches onErrorMessage(message, 7), while -1 jumps to the matching call below
            // the nested block.
            if (responseCode != -1) {
                if (responseCode != 1) {
                    if (responseCode != 1000) {
                        if (responseCode != 1001) {
                            BaseView network = this.viewModel.view;
                            String responseMessage = bestSellingResponse.getResponseMessage();
                            network.onErrorMessage(responseMessage, bestSellingResponse.getResponseCode());
                            return;
                        }
                        BaseView network2 = this.viewModel.view;
                        String responseMessage2 = bestSellingResponse.getResponseMessage();
                        network2.onUnauthorized(responseMessage2, bestSellingResponse.getResponseCode());
                        return;
                    } else if (bestSellingResponse.getErrorList() != null) {
                        // Exceptions while reading the error list fall back to the server message.
                        try {
                            if (bestSellingResponse.getErrorList().size() > 0) {
                                BaseView network3 = this.viewModel.view;
                                // Only the first entry is shown; with two errors the second is
                                // dropped, and the code passed is fixed at 1000.
                                network3.onErrorMessage(bestSellingResponse.getErrorList().get(0).getErrorMessage(), 1000);
                                return;
                            }
                            BaseView network4 = this.viewModel.view;
                            // String.valueOf turns a null message into the text "null" instead of
                            // passing null on.
                            network4.onErrorMessage(String.valueOf(bestSellingResponse.getResponseMessage()), 1000);
                            return;
                        } catch (Exception e) {
                            BaseView network12 = this.viewModel.view;
                            network12.onErrorMessage(String.valueOf(bestSellingResponse.getResponseMessage()), 1000);
                            return;
                        }
                    } else {
                        BaseView network13 = this.viewModel.view;
                        network13.onErrorMessage(String.valueOf(bestSellingResponse.getResponseMessage()), 1000);
                        return;
                    }
                }
                // Reached only for code 1; the whole response object is passed on.
                BestSellingView network5 = this.viewModel.view;
                network5.onBestSellingLoaded(bestSellingResponse);
                return;
            }
            BaseView network6 = this.viewModel.view;
            String responseMessage3 = bestSellingResponse.getResponseMessage();
            network6.onErrorMessage(responseMessage3, bestSellingResponse.getResponseCode());
            return;
        }
        try {
            ResponseBody errorBody = response.errorBody();
            // A ResponseBody can be read only once; an IOException here is not caught by the inner
            // handlers and ends in the RuntimeException below.
            String jsonString = errorBody.string();
            // Parse the error body as one complete JSON document
            StringReader reader = new StringReader(jsonString);
            JsonElement element;
            try {
                JsonReader jsonReader = new JsonReader(reader);
                element = JsonParser.parseReader(jsonReader);
                // A top-level JSON null skips this check; otherwise trailing content such as
                // {"a":1}{"b":2} fails as a syntax error.
                if (!element.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            BaseResponse baseResponse = new Gson().fromJson(element, BaseResponse.class);
            // A JSON null document deserializes to null; the throw sends it to the handler below,
            // which shows "Empty error body" with 500.
            if (baseResponse == null) {
                throw new JsonSyntaxException("Empty error body");
            }
            if (baseResponse.getResponseCode() == 1001) {
                BaseView network7 = this.viewModel.view;
                String responseMessage4 = baseResponse.getResponseMessage();
                network7.onUnauthorized(responseMessage4, baseResponse.getResponseCode());
                return;
            }
            // Same choice as the 1000 branch, the first error entry or else the response message,
            // but always with code 500.
            if (baseResponse.getErrorList() != null) {
                if (baseResponse.getErrorList().size() > 0) {
                    BaseView network8 = this.viewModel.view;
                    network8.onErrorMessage(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                } else {
                    BaseView network9 = this.viewModel.view;
                    network9.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                }
            } else {
                BaseView network10 = this.viewModel.view;
                network10.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
            }
        } catch (JsonParseException t) {
            // JsonSyntaxException and JsonIOException both extend JsonParseException, so every
            // parse failure above lands here and its message is shown.
            BaseView network11 = this.viewModel.view;
            network11.onErrorMessage(String.valueOf(t.getMessage()), 500);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
