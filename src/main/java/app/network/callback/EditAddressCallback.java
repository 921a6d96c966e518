/*
 * Turns the outcome of an edit-address request into calls on the AddressView held by a
 * LocationViewModel. onResponse splits on RetrofitHelper.checkResponse: the true branch dispatches
 * on the body's server code, and the false branch parses the error body as a BaseResponse and
 * reports it with code 500 unless the code is 1001. onFailure hands the failure to
 * RetrofitHelper.checkFailure and then only hides progress. The view is read when each result
 * arrives, so it must be set beforehand; a null view makes Intrinsics.checkNotNull throw, except
 * in the swallowed code-1000 branch.
 */
package app.network.callback;

import com.dornetro.onlinestore.models.ErrorVO;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.EditAddressResponse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import app.view.contract.AddressView;
import app.view.contract.BaseView;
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

public final class EditAddressCallback implements Callback<EditAddressResponse> {
    /**
     * Read fresh in every callback rather than captured at construction, so a view swapped on the
     * view model after enqueue is the one notified.
     */
    public final LocationViewModel viewModel;

    public EditAddressCallback(@NotNull LocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(@NotNull Call<EditAddressResponse> call, @NotNull Response<EditAddressResponse> response) {
        // The true branch reads response.body() and the false branch reads response.errorBody();
        // Retrofit fills only one of these, depending on whether the HTTP status was successful.
        if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
            EditAddressResponse editAddressResponse = (EditAddressResponse)response.body();
            // A missing body throws NullPointerException here before any dispatch.
            Intrinsics.checkNotNull(editAddressResponse);
            // Server codes map as: 1 to onAddressEdited, 1001 to onUnauthorized, 1000 to the first
            // listed error with code 1000, and -1 or any other code to onError with that code. For
            // example code 7 with message "Bad zip" gives onError("Bad zip", 7).
            int responseCode = editAddressResponse.getResponseCode();
            if (responseCode != -1) {
                if (responseCode != 1) {
                    if (responseCode != 1000) {
                        if (responseCode != 1001) {
                            AddressView currentView = viewModel.view;
                            Intrinsics.checkNotNull(currentView);
                            String message = editAddressResponse.getResponseMessage();
                            // A null server message throws here, unlike the 1000 branch, which
                            // turns null into the text "null".
                            Intrinsics.checkNotNull(message);
                            currentView.onError(message, editAddressResponse.getResponseCode());
                        } else {
                            // Typed as BaseView because onUnauthorized is called through BaseView,
                            // which AddressView must extend for this assignment to compile.
                            BaseView currentView = viewModel.view;
                            Intrinsics.checkNotNull(currentView);
                            String message = editAddressResponse.getResponseMessage();
                            Intrinsics.checkNotNull(message);
                            currentView.onUnauthorized(message, editAddressResponse.getResponseCode());
                        }
                    } else {
                        // Exceptions in this branch are caught and dropped, including a null view.
                        // A null error list falls to the response message.
                        try {
                            if (editAddressResponse.getErrorList() != null && editAddressResponse.getErrorList().size() > 0) {
                                AddressView currentView = viewModel.view;
                                Intrinsics.checkNotNull(currentView);
                                // Only the first entry is shown; further errors in the list are
                                // dropped.
                                String message = editAddressResponse.getErrorList().get(0).getErrorMessage();
                                currentView.onError(message, 1000);
                            } else {
                                AddressView currentView = viewModel.view;
                                Intrinsics.checkNotNull(currentView);
                                String message = String.valueOf(editAddressResponse.getResponseMessage());
                                currentView.onError(message, 1000);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    AddressView currentView = viewModel.view;
                    Intrinsics.checkNotNull(currentView);
                    currentView.onAddressEdited(editAddressResponse);
                }
            } else {
                AddressView currentView = viewModel.view;
                Intrinsics.checkNotNull(currentView);
                String message = editAddressResponse.getResponseMessage();
                Intrinsics.checkNotNull(message);
                currentView.onError(message, editAddressResponse.getResponseCode());
            }
        } else {
            // Handles responses that RetrofitHelper.checkSuccessful rejects by parsing the error body as
            // a BaseResponse.
            try {
                ResponseBody it = response.errorBody();
                Intrinsics.checkNotNull(it);
                // string() reads the whole body and closes it, so it can be consumed only once; a
                // read failure jumps to the IOException catch.
                String errorBody = it.string();
                // Malformed JSON throws JsonSyntaxException, a JsonParseException subclass, so it
                // ends in the 500 report below.
                JsonElement parse = JsonParser.parseReader((Reader)(new StringReader(errorBody)));
                Gson gson = new Gson();
                BaseResponse err = gson.fromJson(parse, BaseResponse.class);
                // A JSON null document deserializes to null; rethrowing it as JsonParseException
                // sends it to the same 500 report as bad JSON.
                if (err == null) {
                    throw new JsonParseException("Empty error body");
                }
                // Only 1001 keeps its own code on this path; every other server code is shown with
                // 500.
                if (err.getResponseCode() == 1001) {
                    BaseView currentView = viewModel.view;
                    Intrinsics.checkNotNull(currentView);
                    String message = err.getResponseMessage();
                    Intrinsics.checkNotNull(message);
                    currentView.onUnauthorized(message, err.getResponseCode());
                } else {
                    // The labeled block gives three exits: a non-empty list shows its first
                    // message, and an empty or absent list shows String.valueOf of the response
                    // message. For example code 422, an empty list and no message give
                    // onError("null", 500).
                    report: {
                        if (err.getErrorList() != null) {
                            if (err.getErrorList().size() > 0) {
                                AddressView currentView = viewModel.view;
                                Intrinsics.checkNotNull(currentView);
                                String message = err.getErrorList().get(0).getErrorMessage();
                                currentView.onError(message, 500);
                                break report;
                            }

                            AddressView currentView = viewModel.view;
                            Intrinsics.checkNotNull(currentView);
                            String message = String.valueOf(err.getResponseMessage());
                            currentView.onError(message, 500);
                            break report;
                        }

                        AddressView currentView = viewModel.view;
                        Intrinsics.checkNotNull(currentView);
                        String message = String.valueOf(err.getResponseMessage());
                        currentView.onError(message, 500);
                    }
                }
            } catch (JsonParseException unknownError) {
                AddressView currentView = viewModel.view;
                Intrinsics.checkNotNull(currentView);
                // The view sees the parse exception's own text, or "null" if it has none.
                String message = String.valueOf(unknownError.getMessage());
                currentView.onError(message, 500);
            } catch (IOException e) {
                // onResponse cannot declare IOException, so it is rethrown unchecked and no view
                // callback is made.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onFailure(@NotNull Call<EditAddressResponse> call, @NotNull Throwable t) {
        RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
        // After checkFailure the view is told only to hide progress; a transport failure produces
        // no error callback.
        AddressView currentView = viewModel.view;
        Intrinsics.checkNotNull(currentView);
        currentView.hideProgress();
    }
}
