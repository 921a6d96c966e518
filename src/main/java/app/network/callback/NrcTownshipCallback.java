/*
 * Turns the NRCTowshipResponse of a request into calls on the view held by a StoreViewModel.
 * onResponse dispatches successful bodies by server code and parses rejected responses' error
 * bodies as a BaseResponse. onFailure checks its arguments and reports onNetworkFailure. The view
 * is read from the view model when each result arrives, so it must be set beforehand; a null view
 * throws, except in the swallowed code-1000 branch.
 */
package app.network.callback;

import com.dornetro.onlinestore.models.ErrorVO;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.NRCTowshipResponse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import app.view.contract.BaseView;
import app.view.contract.SignUpView;
import app.common.util.helper.RetrofitHelper;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NrcTownshipCallback implements Callback<NRCTowshipResponse> {
    /**
     * Read fresh in every callback, so whatever view the view model holds at delivery time is the
     * one notified.
     */
    public final StoreViewModel viewModel;

    public NrcTownshipCallback(@NotNull StoreViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(@NotNull Call<NRCTowshipResponse> call, @NotNull Response<NRCTowshipResponse> response) {
        // The true branch reads response.body() and the false branch reads errorBody(); Retrofit
        // fills only one of them, depending on the HTTP status.
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            NRCTowshipResponse nrcTownshipResponse = response.body();
            Intrinsics.checkNotNull(nrcTownshipResponse);
            // Server codes map as: 1 to onNrcTownshipLoaded, 1000 to the first listed error with
            // code 1000, and -1 or any other code, 1001 included, to onErrorMessage with that
            // code. For example code 1001 with message "Expired" gives onErrorMessage("Expired",
            // 1001), not onUnauthorized.
            int responseCode = nrcTownshipResponse.getResponseCode();
            if (responseCode != -1) {
                if (responseCode != 1) {
                    if (responseCode != 1000) {
                        BaseView currentView = viewModel.view;
                        Intrinsics.checkNotNull(currentView);
                        String message = nrcTownshipResponse.getResponseMessage();
                        // A null server message throws here, whereas the 1000 branch turns null
                        // into the text "null".
                        Intrinsics.checkNotNull(message);
                        currentView.onErrorMessage(message, nrcTownshipResponse.getResponseCode());
                    } else {
                        // Any exception here is caught and dropped, including one from a null
                        // view. A null error list reports the response message.
                        try {
                            if (nrcTownshipResponse.getErrorList() != null && nrcTownshipResponse.getErrorList().size() > 0) {
                                BaseView currentView = viewModel.view;
                                Intrinsics.checkNotNull(currentView);
                                // Only the first listed error is shown.
                                String message = nrcTownshipResponse.getErrorList().get(0).getErrorMessage();
                                currentView.onErrorMessage(message, 1000);
                            } else {
                                BaseView currentView = viewModel.view;
                                Intrinsics.checkNotNull(currentView);
                                String message = String.valueOf(nrcTownshipResponse.getResponseMessage());
                                currentView.onErrorMessage(message, 1000);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    // The view model's view must be assignable to SignUpView for this to compile,
                    // and the whole response is passed to it.
                    SignUpView currentView = viewModel.view;
                    Intrinsics.checkNotNull(currentView);
                    currentView.onNrcTownshipLoaded(nrcTownshipResponse);
                }
            } else {
                BaseView currentView = viewModel.view;
                Intrinsics.checkNotNull(currentView);
                String message = nrcTownshipResponse.getResponseMessage();
                Intrinsics.checkNotNull(message);
                currentView.onErrorMessage(message, nrcTownshipResponse.getResponseCode());
            }
        } else {
            // Handles responses that RetrofitHelper.checkSuccessful rejects by reading the server error
            // JSON.
            try {
                ResponseBody it = response.errorBody();
                Intrinsics.checkNotNull(it);
                // string() reads and closes the body in one step, so it can be consumed only once;
                // a read failure goes to the IOException catch.
                String errorBody = it.string();
                // Malformed JSON raises JsonSyntaxException, a JsonParseException subclass, so it
                // ends in the 500 report below.
                JsonElement parse = JsonParser.parseReader((Reader)(new StringReader(errorBody)));
                Gson gson = new Gson();

                BaseResponse err = gson.fromJson(parse, BaseResponse.class);
                // A JSON null document yields a null object; rethrowing it sends it to the same
                // 500 report as bad JSON.
                if (err == null) {
                    throw new JsonParseException("Empty error body");
                }
                // Unlike the successful path, 1001 here goes to onUnauthorized with its code;
                // every other code is shown as 500.
                if (err.getResponseCode() == 1001) {
                    BaseView currentView = viewModel.view;
                    Intrinsics.checkNotNull(currentView);
                    String message = err.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    currentView.onUnauthorized(message, err.getResponseCode());
                } else {
                    // Three exits: a non-empty list shows its first message, and an empty or
                    // absent list shows String.valueOf of the response message. For example code
                    // 400, no list and no message give onErrorMessage("null", 500).
                    report: {
                        if (err.getErrorList() != null) {
                            if (err.getErrorList().size() > 0) {
                                BaseView currentView = viewModel.view;
                                Intrinsics.checkNotNull(currentView);
                                String message = err.getErrorList().get(0).getErrorMessage();
                                currentView.onErrorMessage(message, 500);
                                break report;
                            }

                            BaseView currentView = viewModel.view;
                            Intrinsics.checkNotNull(currentView);
                            String message = String.valueOf(err.getResponseMessage());
                            currentView.onErrorMessage(message, 500);
                            break report;
                        }

                        BaseView currentView = viewModel.view;
                        Intrinsics.checkNotNull(currentView);
                        String message = String.valueOf(err.getResponseMessage());
                        currentView.onErrorMessage(message, 500);
                    }
                }
            } catch (JsonParseException unknownError) {
                BaseView currentView = viewModel.view;
                Intrinsics.checkNotNull(currentView);
                // The view shows the parse exception's own text, or "null" if it has none.
                String message = String.valueOf(unknownError.getMessage());
                currentView.onErrorMessage(message, 500);
            } catch (IOException e) {
                // onResponse cannot declare IOException, so it is rethrown unchecked and no view
                // method is called.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onFailure(@NotNull Call<NRCTowshipResponse> call, @NotNull Throwable t) {
        // Only null checks run here, not RetrofitHelper.checkFailure; the throwable is not passed
        // on, and the view gets onNetworkFailure with no detail.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        BaseView currentView = viewModel.view;
        Intrinsics.checkNotNull(currentView);
        currentView.onNetworkFailure();
    }
}
