/*
 * Reports an NRCTowshipResponse to the view held by a CheckoutViewModel. Code 1 goes to
 * onNrcTownshipLoaded, code 1000 shows an error-list message, and every other code shows the
 * server message with that code. On the success path 1001 has no special case, so it is shown
 * through onErrorMessage like any other code. A non-successful response has its error body parsed
 * as a BaseResponse, sending 1001 to onUnauthorized and everything else to onErrorMessage with
 * code 500. Transport failures call onNetworkFailure.
 */
package app.network.callback;

import app.view.contract.BaseView;
import app.view.contract.RegisterView;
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
import com.dornetro.onlinestore.network.response.NRCTowshipResponse;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NrcTownshipCallback2 implements Callback<NRCTowshipResponse> {
    /**
     * Read on every callback; its view must be assigned before a response arrives and must be
     * usable both as a BaseView and as a RegisterView.
     */
    public final CheckoutViewModel viewModel;

    public NrcTownshipCallback2(CheckoutViewModel checkoutViewModel) {
        this.viewModel = checkoutViewModel;
    }

    @Override
    public void onFailure(Call<NRCTowshipResponse> call, Throwable t) {
        BaseView network = this.viewModel.view;
        network.onNetworkFailure();
    }

    @Override
    public void onResponse(Call<NRCTowshipResponse> call, Response<NRCTowshipResponse> response) {
        if (response.isSuccessful()) {
            Object body = response.body();
            NRCTowshipResponse nrcTownshipResponse = (NRCTowshipResponse) body;
            int responseCode = nrcTownshipResponse.getResponseCode();
            if (responseCode != -1) {
                if (responseCode != 1) {
                    // Codes are tested as -1, 1, 1000 in turn; a code such as 42 fails all three
                    // and is shown here as onErrorMessage(message, 42).
                    if (responseCode != 1000) {
                        BaseView network = this.viewModel.view;
                        String responseMessage = nrcTownshipResponse.getResponseMessage();
                        network.onErrorMessage(responseMessage, nrcTownshipResponse.getResponseCode());
                        return;
                    } else if (nrcTownshipResponse.getErrorList() != null) {
                        // Any exception while reading the error list falls back to the response message.
                        try {
                            if (nrcTownshipResponse.getErrorList().size() > 0) {
                                BaseView network2 = this.viewModel.view;
                                // Only the first entry's message is shown, always with code 1000,
                                // whatever the list holds.
                                network2.onErrorMessage(nrcTownshipResponse.getErrorList().get(0).getErrorMessage(), 1000);
                                return;
                            }
                            BaseView network3 = this.viewModel.view;
                            network3.onErrorMessage(String.valueOf(nrcTownshipResponse.getResponseMessage()), 1000);
                            return;
                        } catch (Exception e) {
                            this.viewModel.view.onErrorMessage(String.valueOf(nrcTownshipResponse.getResponseMessage()), 1000);
                            return;
                        }
                    } else {
                        this.viewModel.view.onErrorMessage(String.valueOf(nrcTownshipResponse.getResponseMessage()), 1000);
                        return;
                    }
                } else {
                    // Reached only for code 1; the body is passed on as is.
                    RegisterView network4 = this.viewModel.view;
                    network4.onNrcTownshipLoaded(nrcTownshipResponse);
                    return;
                }
            }
            // Reached only for code -1, which is reported with its raw message and -1, without the
            // String.valueOf wrapping used for 1000.
            BaseView network5 = this.viewModel.view;
            String responseMessage2 = nrcTownshipResponse.getResponseMessage();
            network5.onErrorMessage(responseMessage2, nrcTownshipResponse.getResponseCode());
            return;
        }
        try {
            ResponseBody errorBody = response.errorBody();
            // An IOException from reading the body skips the inner handlers and surfaces as the
            // RuntimeException at the end.
            String jsonString = errorBody.string();
            // Parse the error body as one complete JSON document
            StringReader reader = new StringReader(jsonString);
            JsonElement element;
            try {
                JsonReader jsonReader = new JsonReader(reader);
                element = JsonParser.parseReader(jsonReader);
                // Trailing data after the first value, as in [1][2], is rejected; a top-level JSON
                // null is exempt from this check.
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
            if (baseResponse.getResponseCode() == 1001) {
                BaseView network6 = this.viewModel.view;
                String responseMessage3 = baseResponse.getResponseMessage();
                network6.onUnauthorized(responseMessage3, baseResponse.getResponseCode());
                return;
            }
            // The first error entry wins; an empty or absent list falls back to the response
            // message, always with code 500.
            if (baseResponse.getErrorList() != null) {
                if (baseResponse.getErrorList().size() > 0) {
                    BaseView network7 = this.viewModel.view;
                    network7.onErrorMessage(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                } else {
                    BaseView network8 = this.viewModel.view;
                    network8.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
                }
            } else {
                BaseView network9 = this.viewModel.view;
                network9.onErrorMessage(String.valueOf(baseResponse.getResponseMessage()), 500);
            }
        } catch (JsonParseException t) {
            // JsonSyntaxException and JsonIOException are JsonParseException subtypes, so any
            // parse failure ends here with its own message and code 500.
            BaseView network10 = this.viewModel.view;
            network10.onErrorMessage(String.valueOf(t.getMessage()), 500);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
