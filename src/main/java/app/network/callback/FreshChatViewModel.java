/*
 * Requests a chat identifier from the backend and forwards the result to the FreshChatView held in
 * this view model. fetchFreshChatId builds a new OkHttp client and Retrofit service on every call,
 * then enqueues getFreshChatID. Its anonymous callback routes successful bodies by server code,
 * parses rejected responses' error bodies as a BaseResponse, and sends transport failures to
 * onNetworkFailure. The public view field is shared state read when each result arrives, so
 * callers must set it before the request completes; a null view throws from
 * Intrinsics.checkNotNull, except in the swallowed code-1000 branch.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.dornetro.onlinestore.models.ErrorVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.FreshChatIDRequest;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.FreshChatResponse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import app.network.headers.HeaderInterceptor;
import app.view.contract.BaseView;
import app.view.contract.FreshChatView;
import app.common.util.helper.RetrofitHelper;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class FreshChatViewModel extends AndroidViewModel {

    /**
     * Public and assigned by callers; nothing in this class writes it. Each callback reads it at
     * delivery time, so clearing it while a request is in flight makes that callback throw.
     */
    @Nullable
    public FreshChatView view;

    public FreshChatViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Each call creates its own client and service, so nothing is shared between calls and every
     * call gets its own callback.
     */
    public final void fetchFreshChatId(@NotNull FreshChatIDRequest request) {
        // A null request throws here, before any client is built.
        Intrinsics.checkNotNullParameter(request, "request");
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
        // Added through interceptors(), so OkHttp runs it once per call rather than once per
        // network hop.
        clientBuilder.interceptors().add(interceptor);
        // Read and connect timeouts are each 30 seconds; the write timeout and the overall call
        // timeout keep OkHttp's defaults.
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        ((APIServices) RetrofitHelper.createService(clientBuilder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                APIServices.class, "retrofitCall.create(APIServices::class.java)")).getFreshChatID(request)
                .enqueue(new Callback<FreshChatResponse>() {
            @Override
            public void onResponse(@NotNull Call<FreshChatResponse> call, @NotNull Response<FreshChatResponse> response) {
                // The true branch reads response.body() and the false branch reads errorBody();
                // Retrofit fills only one of them, depending on the HTTP status.
                if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
                    FreshChatResponse freshChatResponse = response.body();
                    Intrinsics.checkNotNull(freshChatResponse);
                    // Server codes map as: 1 to onFreshChatLoaded, 1001 to onUnauthorized, 1000 to
                    // the first listed error with code 1000, and -1 or any other code to
                    // onErrorMessage with that code. For example code 5 with message "Busy" gives
                    // onErrorMessage("Busy", 5).
                    int responseCode = freshChatResponse.getResponseCode();
                    if (responseCode != -1) {
                        if (responseCode != 1) {
                            if (responseCode != 1000) {
                                if (responseCode != 1001) {
                                    BaseView currentView = FreshChatViewModel.this.view;
                                    Intrinsics.checkNotNull(currentView);
                                    String message = freshChatResponse.getResponseMessage();
                                    // A null server message throws here, whereas the 1000 branch
                                    // turns null into the text "null".
                                    Intrinsics.checkNotNull(message);
                                    currentView.onErrorMessage(message, freshChatResponse.getResponseCode());
                                } else {
                                    // The FreshChatView field is used as a BaseView, so
                                    // onUnauthorized and onErrorMessage are called through
                                    // BaseView.
                                    BaseView currentView = FreshChatViewModel.this.view;
                                    Intrinsics.checkNotNull(currentView);
                                    String message = freshChatResponse.getResponseMessage();
                                    Intrinsics.checkNotNull(message);
                                    currentView.onUnauthorized(message, freshChatResponse.getResponseCode());
                                }
                            } else {
                                // Any exception in this branch is caught and dropped, including
                                // one from a null view. A null error list reports the server message.
                                try {
                                    if (freshChatResponse.getErrorList() != null && freshChatResponse.getErrorList().size() > 0) {
                                        BaseView currentView = FreshChatViewModel.this.view;
                                        Intrinsics.checkNotNull(currentView);
                                        // Only the first error is shown; the others are dropped.
                                        String message = freshChatResponse.getErrorList().get(0).getErrorMessage();
                                        currentView.onErrorMessage(message, 1000);
                                    } else {
                                        BaseView currentView = FreshChatViewModel.this.view;
                                        Intrinsics.checkNotNull(currentView);
                                        String message = String.valueOf(freshChatResponse.getResponseMessage());
                                        currentView.onErrorMessage(message, 1000);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            FreshChatView currentView = FreshChatViewModel.this.view;
                            Intrinsics.checkNotNull(currentView);
                            // The whole response object goes to the view; this class does not
                            // extract the identifier.
                            currentView.onFreshChatLoaded(freshChatResponse);
                        }
                    } else {
                        BaseView currentView = FreshChatViewModel.this.view;
                        Intrinsics.checkNotNull(currentView);
                        String message = freshChatResponse.getResponseMessage();
                        Intrinsics.checkNotNull(message);
                        currentView.onErrorMessage(message, freshChatResponse.getResponseCode());
                    }
                } else {
                    // Reached when RetrofitHelper.checkSuccessful rejects the response. The error body
                    // is parsed as a BaseResponse to recover the server code and messages.
                    try {
                        ResponseBody it = response.errorBody();
                        Intrinsics.checkNotNull(it);
                        // string() reads and closes the body in one step, so it can be consumed
                        // only once; a read failure goes to the IOException catch.
                        String errorBody = it.string();
                        // Malformed JSON raises JsonSyntaxException, which is a
                        // JsonParseException, so it ends in the 500 report below.
                        JsonElement parse = JsonParser.parseReader((Reader)(new StringReader(errorBody)));
                        Gson gson = new Gson();

                        BaseResponse err = gson.fromJson(parse, BaseResponse.class);
                        // A JSON null document yields a null object; rethrowing it as
                        // JsonParseException sends it to the same 500 report as bad JSON.
                        if (err == null) {
                            throw new JsonParseException("Empty error body");
                        }
                        // On this path only 1001 keeps its server code; every other code is shown
                        // as 500.
                        if (err.getResponseCode() == 1001) {
                            BaseView currentView = FreshChatViewModel.this.view;
                            Intrinsics.checkNotNull(currentView);
                            String message = err.getResponseMessage();
                            Intrinsics.checkNotNull(message);
                            currentView.onUnauthorized(message, err.getResponseCode());
                        } else {
                            // Three exits: a non-empty list shows its first message, and an empty
                            // or absent list shows String.valueOf of the response message. For
                            // example code 409, no list and no message give onErrorMessage("null",
                            // 500).
                            report: {
                                if (err.getErrorList() != null) {
                                    if (err.getErrorList().size() > 0) {
                                        BaseView currentView = FreshChatViewModel.this.view;
                                        Intrinsics.checkNotNull(currentView);
                                        String message = err.getErrorList().get(0).getErrorMessage();
                                        currentView.onErrorMessage(message, 500);
                                        break report;
                                    }

                                    BaseView currentView = FreshChatViewModel.this.view;
                                    Intrinsics.checkNotNull(currentView);
                                    String message = String.valueOf(err.getResponseMessage());
                                    currentView.onErrorMessage(message, 500);
                                    break report;
                                }

                                BaseView currentView = FreshChatViewModel.this.view;
                                Intrinsics.checkNotNull(currentView);
                                String message = String.valueOf(err.getResponseMessage());
                                currentView.onErrorMessage(message, 500);
                            }
                        }
                    } catch (JsonParseException unknownError) {
                        BaseView currentView = FreshChatViewModel.this.view;
                        Intrinsics.checkNotNull(currentView);
                        // The view shows the parse exception's own text, or "null" if it has none.
                        String message = String.valueOf(unknownError.getMessage());
                        currentView.onErrorMessage(message, 500);
                    } catch (IOException e) {
                        // onResponse cannot declare IOException, so it is rethrown unchecked and
                        // no view method is called.
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<FreshChatResponse> call, @NotNull Throwable t) {
                // Transport failures such as timeouts or lost connections reach here; after
                // checkFailure, only onNetworkFailure is called, with no message or code.
                RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
                BaseView currentView = FreshChatViewModel.this.view;
                Intrinsics.checkNotNull(currentView);
                currentView.onNetworkFailure();
            }
        });
    }
}
