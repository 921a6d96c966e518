/*
 * Delivers the result of a Retrofit notification request to the NotificationView held by a
 * NotificationViewModel. For a successful HTTP response, the body's response code decides the
 * route: code 1 passes the body to onNotificationsLoaded, 1001 goes to onUnauthorized, and all
 * other codes go to onErrorMessage. For a non-successful response, the error body is read, checked
 * to hold exactly one JSON value, and mapped to a BaseResponse, whose fields again pick
 * onUnauthorized or onErrorMessage with code 500. A failed call reaches onNetworkFailure.
 * notificationView is read at callback time without a null check, so it must be set first.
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
import com.dornetro.onlinestore.network.response.NotificationResponse;

import java.io.IOException;
import java.io.StringReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationCallback implements Callback<NotificationResponse> {
    /**
     * Only its notificationView field is used; it is dereferenced on every path.
     */
    public final NotificationViewModel viewModel;

    public NotificationCallback(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
        if (response.isSuccessful()) {
            NotificationResponse res = response.body();
            // The switch below dereferences res, so a successful response must carry a body; the
            // assert only runs with Java assertions enabled.
            assert res != null;
            switch (res.getResponseCode()) {
                case 1: {
                    // Only code 1 delivers the full response object; every other branch passes
                    // just a message and a code.
                    viewModel.notificationView.onNotificationsLoaded(res);
                    break;
                }
                case -1: {
                    // Code -1 and the default branch behave alike, passing the body's message and
                    // its own code.
                    viewModel.notificationView.onErrorMessage(res.getResponseMessage(), res.getResponseCode());
                    break;
                }

                case 1001: {
                    viewModel.notificationView.onUnauthorized(res.getResponseMessage(), res.getResponseCode());
                    break;
                }

                // For 1000, the first error entry's message is shown, or the response message when
                // the error list is empty or absent.
                case 1000: {
                    try {
                        if (res.getErrorList() != null && res.getErrorList().size() > 0) {
                            viewModel.notificationView.onErrorMessage(res.getErrorList().get(0).getErrorMessage(), 1000);
                        } else {
                            viewModel.notificationView.onErrorMessage(String.valueOf(res.getResponseMessage()), 1000);
                        }
                    } catch (Exception e) {
                        // If reading the error list throws, the response message is shown instead,
                        // so the view still gets an error callback for code 1000.
                        viewModel.notificationView.onErrorMessage(String.valueOf(res.getResponseMessage()), 1000);
                    }
                    break;
                }

                default: {
                    viewModel.notificationView.onErrorMessage(res.getResponseMessage(), res.getResponseCode());
                    break;
                }
            }
        } else {
            try {
                // errorBody().string() can throw IOException, which the outermost catch reports as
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
                    // The catch order matters: MalformedJsonException extends IOException, so
                    // listing it first is what makes it a JsonSyntaxException.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    // JsonIOException extends JsonParseException, so this rethrow lands in the
                    // outer JsonParseException catch, not the outer IOException catch.
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }

                // fromJson returns null for a JsonNull element, for example an error body of
                // literal null, which the next branch handles.
                BaseResponse res = new Gson().fromJson(json, BaseResponse.class);
                if (res == null) {
                    // response.message() is the HTTP reason phrase; code 500 is passed regardless
                    // of the real status.
                    viewModel.notificationView.onErrorMessage(String.valueOf(response.message()), 500);
                } else if (res.getResponseCode() == 1001) {
                    viewModel.notificationView.onUnauthorized(res.getResponseMessage(), res.getResponseCode());
                } else {
                    // With an error list, the first entry wins, e.g. two entries show only the
                    // first entry's message; an empty or absent list falls back to the response
                    // message.
                    if (res.getErrorList() != null) {
                        if (res.getErrorList().size() > 0) {
                            viewModel.notificationView.onErrorMessage(res.getErrorList().get(0).getErrorMessage(), 500);
                        } else {
                            viewModel.notificationView.onErrorMessage(String.valueOf(res.getResponseMessage()), 500);
                        }
                    } else {
                        viewModel.notificationView.onErrorMessage(String.valueOf(res.getResponseMessage()), 500);
                    }
                }
            } catch (JsonParseException e) {
                // Also reached when fromJson meets JSON that does not fit BaseResponse, such as an
                // array; a null exception message shows as the text null.
                viewModel.notificationView.onErrorMessage(String.valueOf(e.getMessage()), 500);
            } catch (IOException e) {
                viewModel.notificationView.onErrorMessage(String.valueOf(e.getMessage()), 500);
            }
        }
    }

    @Override
    public void onFailure(Call<NotificationResponse> call, Throwable t) {
        // The Throwable is not used, so no error text reaches the view.
        viewModel.notificationView.onNetworkFailure();
    }
}
