/*
 * Requests help-center data through APIServices.getHelpCenter and forwards the result to a
 * HelpCenterView. attachView stores the view. loadHelpCenter builds a new OkHttp client and
 * Retrofit service per call and enqueues the request. Its anonymous callback routes successful
 * bodies by server code, parses rejected responses' error bodies as a BaseResponse, and sends
 * transport failures and error-body read failures to onNetworkFailure. The view must be attached
 * before a result arrives, because each branch reads it then and a null view throws, except in the
 * swallowed code-1000 branch.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.dornetro.onlinestore.models.ErrorVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.HelpCenterResponse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import app.network.headers.HeaderInterceptor;
import app.view.contract.BaseView;
import app.view.contract.HelpCenterView;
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

public final class HelpCenterViewModel extends AndroidViewModel {
    /**
     * Null until attachView runs or a caller writes the public field; read at each callback, not
     * captured when the request starts.
     */
    @Nullable
    public HelpCenterView view;

    /**
     * Takes no arguments; each call builds its own client and service and enqueues a separate
     * request, so two calls produce two callbacks.
     */
    public final void loadHelpCenter() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
        // Registered as an application interceptor, so OkHttp runs it once per call.
        clientBuilder.interceptors().add(interceptor);
        // Read and connect each wait up to 30 seconds; the other timeouts stay at OkHttp's
        // defaults.
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        ((APIServices) RetrofitHelper.createService(clientBuilder, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                APIServices.class, "retrofitCall.create(APIServices::class.java)")).getHelpCenter()
                .enqueue(new Callback<HelpCenterResponse>() {
            @Override
            public void onResponse(@NotNull Call<HelpCenterResponse> call, @NotNull Response<HelpCenterResponse> response) {
                // The true branch reads response.body() and the false branch reads errorBody();
                // Retrofit fills only one of them, depending on the HTTP status.
                if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
                    HelpCenterResponse helpCenterResponse = response.body();
                    Intrinsics.checkNotNull(helpCenterResponse);
                    // Server codes map as: 1 to onHelpCenterLoaded, 1001 to onUnauthorized, 1000
                    // to the first listed error with code 1000, and -1 or any other code to
                    // onErrorMessage with that code. For example code 3 with message "Closed"
                    // gives onErrorMessage("Closed", 3).
                    int responseCode = helpCenterResponse.getResponseCode();
                    if (responseCode != -1) {
                        if (responseCode != 1) {
                            if (responseCode != 1000) {
                                if (responseCode != 1001) {
                                    BaseView currentView = HelpCenterViewModel.this.view;
                                    Intrinsics.checkNotNull(currentView);
                                    String message = helpCenterResponse.getResponseMessage();
                                    // A null server message throws here, whereas the 1000 branch
                                    // turns null into the text "null".
                                    Intrinsics.checkNotNull(message);
                                    currentView.onErrorMessage(message, helpCenterResponse.getResponseCode());
                                } else {
                                    // The HelpCenterView field is used as a BaseView, so
                                    // onUnauthorized and onErrorMessage are called through
                                    // BaseView.
                                    BaseView currentView = HelpCenterViewModel.this.view;
                                    Intrinsics.checkNotNull(currentView);
                                    String message = helpCenterResponse.getResponseMessage();
                                    Intrinsics.checkNotNull(message);
                                    currentView.onUnauthorized(message, helpCenterResponse.getResponseCode());
                                }
                            } else {
                                // Any exception in this branch, including from a null view, is
                                // caught and dropped. A null error list falls back to the
                                // response message.
                                try {
                                    if (helpCenterResponse.getErrorList() != null && helpCenterResponse.getErrorList().size() > 0) {
                                        BaseView currentView = HelpCenterViewModel.this.view;
                                        Intrinsics.checkNotNull(currentView);
                                        // Only the first listed error reaches the view.
                                        String message = helpCenterResponse.getErrorList().get(0).getErrorMessage();
                                        currentView.onErrorMessage(message, 1000);
                                    } else {
                                        BaseView currentView = HelpCenterViewModel.this.view;
                                        Intrinsics.checkNotNull(currentView);
                                        String message = String.valueOf(helpCenterResponse.getResponseMessage());
                                        currentView.onErrorMessage(message, 1000);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            HelpCenterView currentView = HelpCenterViewModel.this.view;
                            Intrinsics.checkNotNull(currentView);
                            // The whole response object is passed on, with no message or code.
                            currentView.onHelpCenterLoaded(helpCenterResponse);
                        }
                    } else {
                        BaseView currentView = HelpCenterViewModel.this.view;
                        Intrinsics.checkNotNull(currentView);
                        String message = helpCenterResponse.getResponseMessage();
                        Intrinsics.checkNotNull(message);
                        currentView.onErrorMessage(message, helpCenterResponse.getResponseCode());
                    }
                } else {
                    // Handles responses that RetrofitHelper.checkSuccessful rejects by parsing the error
                    // body for the server code and messages.
                    try {
                        ResponseBody it = response.errorBody();
                        Intrinsics.checkNotNull(it);
                        // string() reads and closes the body in one step, so it can be consumed
                        // only once.
                        String errorBody = it.string();
                        // Malformed JSON raises JsonSyntaxException, a JsonParseException
                        // subclass, so it ends in the 500 report below.
                        JsonElement parse = JsonParser.parseReader((Reader)(new StringReader(errorBody)));
                        Gson gson = new Gson();

                        BaseResponse err = gson.fromJson(parse, BaseResponse.class);
                        // A JSON null document yields a null object; rethrowing it sends the text
                        // "Error body has no content" to the view with code 500.
                        if (err == null) {
                            throw new JsonParseException("Error body has no content");
                        }
                        // On this path only 1001 keeps its server code; every other code is shown
                        // as 500.
                        if (err.getResponseCode() == 1001) {
                            BaseView currentView = HelpCenterViewModel.this.view;
                            Intrinsics.checkNotNull(currentView);
                            String message = err.getResponseMessage();
                            Intrinsics.checkNotNull(message);
                            currentView.onUnauthorized(message, err.getResponseCode());
                        } else {
                            // Three exits: a non-empty list shows its first message, and an empty
                            // or absent list shows String.valueOf of the response message. For
                            // example code 404, an empty list and message "Gone" give
                            // onErrorMessage("Gone", 500).
                            report: {
                                if (err.getErrorList() != null) {
                                    if (err.getErrorList().size() > 0) {
                                        BaseView currentView = HelpCenterViewModel.this.view;
                                        Intrinsics.checkNotNull(currentView);
                                        String message = err.getErrorList().get(0).getErrorMessage();
                                        currentView.onErrorMessage(message, 500);
                                        break report;
                                    }

                                    BaseView currentView = HelpCenterViewModel.this.view;
                                    Intrinsics.checkNotNull(currentView);
                                    String message = String.valueOf(err.getResponseMessage());
                                    currentView.onErrorMessage(message, 500);
                                    break report;
                                }

                                BaseView currentView = HelpCenterViewModel.this.view;
                                Intrinsics.checkNotNull(currentView);
                                String message = String.valueOf(err.getResponseMessage());
                                currentView.onErrorMessage(message, 500);
                            }
                        }
                    } catch (JsonParseException unknownError) {
                        BaseView currentView = HelpCenterViewModel.this.view;
                        Intrinsics.checkNotNull(currentView);
                        // The view shows the parse exception's own text, or "null" if it has none.
                        String message = String.valueOf(unknownError.getMessage());
                        currentView.onErrorMessage(message, 500);
                    } catch (IOException e) {
                        // An I/O failure reading the error body is reported as a network failure.
                        BaseView currentView = HelpCenterViewModel.this.view;
                        Intrinsics.checkNotNull(currentView);
                        currentView.onNetworkFailure();
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<HelpCenterResponse> call, @NotNull Throwable t) {
                // Transport failures such as timeouts reach here; after checkFailure, only
                // onNetworkFailure is called, so the same view method also covers error-body read
                // failures above.
                RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
                BaseView currentView = HelpCenterViewModel.this.view;
                Intrinsics.checkNotNull(currentView);
                currentView.onNetworkFailure();
            }
        });
    }

    /**
     * Rejects null, so this method cannot clear the view; only a direct write to the public field
     * can. Call it before loadHelpCenter, or at least before the result arrives.
     */
    public final void attachView(@NotNull HelpCenterView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    /**
     * Only passes the Application to AndroidViewModel; no request starts until loadHelpCenter is
     * called.
     */
    public HelpCenterViewModel(@NotNull Application application) {
        super(application);
    }

}
