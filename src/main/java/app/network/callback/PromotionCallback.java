/*
 * Handles the reply to a promotions request and reports it to the PromotionView kept in
 * PromotionViewModel2.view, which is read again at every callback and must be set by then. A 2xx
 * body is dispatched by its responseCode: 1 delivers the promotions, 1001 goes to onUnauthorized,
 * and every other code goes to onErrorMessage. A non-2xx reply has its error body parsed as one
 * JSON document into BaseResponse. It is then reported as unauthorized for 1001 or as an error
 * with code 500 otherwise. Transport failures call onNetworkFailure.
 */
package app.network.callback;

import app.view.contract.BaseView;
import app.view.contract.PromotionView;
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
import com.dornetro.onlinestore.network.response.PromotionResponse;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.StringReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no per-call state; everything it reports goes through viewModel.view.
 */
public final class PromotionCallback implements Callback<PromotionResponse> {

    /**
     * Source of the target view. The view is looked up at each callback, so replacing
     * viewModel.view redirects later results.
     */
    public final PromotionViewModel2 viewModel;

    public PromotionCallback(PromotionViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Reached when no HTTP response arrived, for example on a timeout or with no connection; the
     * view gets onNetworkFailure with no message.
     */
    @Override
    public void onFailure(Call<PromotionResponse> call, Throwable t) {
        PromotionView promotionView = viewModel.view;
        Intrinsics.checkNotNull(promotionView);
        promotionView.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<PromotionResponse> call, Response<PromotionResponse> response) {
        // Only 2xx replies are read as PromotionResponse; any other status takes the error-body
        // path below.
        if (response.isSuccessful()) {

            PromotionResponse response2 = response.body();
            // A 2xx reply with no body, such as HTTP 204, fails this null check.
            Intrinsics.checkNotNull(response2);

            // The outcome is the responseCode in the body. -1 and any code not listed go to
            // onErrorMessage, which is declared on BaseView, together with the server's message
            // and that code.
            switch (response2.getResponseCode()) {

                case -1:
                    BaseView baseView2 = viewModel.view;
                    Intrinsics.checkNotNull(baseView2);
                    String str5 = response2.getResponseMessage();
                    Intrinsics.checkNotNull(str5);
                    baseView2.onErrorMessage(str5, response2.getResponseCode());
                    break;

                // Code 1 alone counts as success, and the whole response goes to
                // onPromotionsLoaded.
                case 1:
                    PromotionView promotionView = viewModel.view;
                    Intrinsics.checkNotNull(promotionView);
                    promotionView.onPromotionsLoaded(response2);
                    break;

                case 1000:
                    try {
                        // Code 1000 prefers the first entry of the error list. An empty or missing
                        // list falls back to responseMessage, which String.valueOf turns into "null"
                        // instead of throwing.
                        if (response2.getErrorList() != null && response2.getErrorList().size() > 0) {
                            BaseView baseView4 = viewModel.view;
                            Intrinsics.checkNotNull(baseView4);
                            baseView4.onErrorMessage(
                                    response2.getErrorList().get(0).getErrorMessage(),
                                    1000
                            );

                        } else {
                            BaseView baseView3 = viewModel.view;
                            Intrinsics.checkNotNull(baseView3);
                            baseView3.onErrorMessage(
                                    String.valueOf(response2.getResponseMessage()),
                                    1000
                            );
                        }
                    } catch (Exception ignored) {}

                    break;

                // Code 1001 goes to onUnauthorized with the server's message; a null message makes
                // the check throw first.
                case 1001:
                    BaseView baseView4 = viewModel.view;
                    Intrinsics.checkNotNull(baseView4);
                    String str7 = response2.getResponseMessage();
                    Intrinsics.checkNotNull(str7);
                    baseView4.onUnauthorized(str7, response2.getResponseCode());
                    break;

                default:
                    BaseView baseView5 = viewModel.view;
                    Intrinsics.checkNotNull(baseView5);
                    String str8 = response2.getResponseMessage();
                    Intrinsics.checkNotNull(str8);
                    baseView5.onErrorMessage(str8, response2.getResponseCode());
                    break;
            }

        } else {
            // For a non-2xx reply, the error body is read in full and bound to BaseResponse. Its
            // responseCode, not the HTTP status, chooses the callback.
            try {
                String errorJson = response.errorBody().string();
                StringReader reader = new StringReader(errorJson);
                JsonElement element;
                // the error body has to be one complete JSON document
                try {
                    JsonReader jsonReader = new JsonReader(reader);
                    element = JsonParser.parseReader(jsonReader);
                    // Text left after the first JSON value is rejected; a JsonNull result, for
                    // example from an empty body, skips this check.
                    if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    // All parse failures become JsonParseException subclasses so that the single
                    // JsonParseException catch reports them.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                BaseResponse error = new Gson().fromJson(element, BaseResponse.class);
                // Worked case: an empty body parses to JsonNull and fromJson returns null, so the
                // view gets onErrorMessage("Empty error body.", 500).
                if (error == null) {
                    throw new JsonSyntaxException("Empty error body.");
                }
                if (error.getResponseCode() == 1001) {
                    BaseView baseView5 = viewModel.view;
                    Intrinsics.checkNotNull(baseView5);
                    String str9 = error.getResponseMessage();
                    Intrinsics.checkNotNull(str9);
                    baseView5.onUnauthorized(str9, error.getResponseCode());
                } else if (error.getErrorList() != null) {
                    if (error.getErrorList().size() > 0) {
                        BaseView baseView6 = viewModel.view;
                        Intrinsics.checkNotNull(baseView6);
                        baseView6.onErrorMessage(error.getErrorList().get(0).getErrorMessage(), 500);
                    } else {
                        BaseView baseView7 = viewModel.view;
                        Intrinsics.checkNotNull(baseView7);
                        baseView7.onErrorMessage(
                                String.valueOf(error.getResponseMessage()),
                                500
                        );
                    }

                } else {
                    BaseView baseView7 = viewModel.view;
                    Intrinsics.checkNotNull(baseView7);
                    baseView7.onErrorMessage(
                            String.valueOf(error.getResponseMessage()),
                            500);
                }
            } catch (JsonParseException e) {
                // Syntax failures, I/O failures and the empty-body case are shown as the
                // exception's message with code 500.
                BaseView baseView9 = viewModel.view;
                Intrinsics.checkNotNull(baseView9);
                baseView9.onErrorMessage(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                // Only string() can throw this IOException, and it is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }
}
