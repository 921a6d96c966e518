/*
 * Loads the delivery address list over Retrofit and reports each outcome to deliveryView.
 * fetchDeliveryAddresses builds an OkHttp client with an interceptor and 30-second timeouts, gets
 * the API service from RetrofitHelper, and enqueues the request. The anonymous callback then
 * either switches on the body code or decodes the error body, using the same routing as
 * BaseCallback but calling onAddressesLoaded, onErrorMessage and onNetworkFailure. deliveryView
 * must be set before a response arrives, because each path null-checks it and throws
 * NullPointerException otherwise.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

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
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.GetDeliveryAddressRequest;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.GetAllDeliveryAddressResponse;

import java.io.IOException;
import java.io.StringReader;
import java.util.concurrent.TimeUnit;

import app.network.headers.HeaderInterceptor;
import app.common.util.helper.RetrofitHelper;
import app.view.contract.DeliveryAddressView;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * View model that loads the delivery address list and reports the results to its view.
 */
public final class DeliveryAddressViewModel extends AndroidViewModel {
    /**
     * The caller assigns this field, and it is read only when a callback runs, so replacing it
     * between the request and the response sends the result to the new view.
     */
    public DeliveryAddressView deliveryView;

    public DeliveryAddressViewModel(Application application) {
        super(application);
    }

    /**
     * Each call creates a new client builder and a new service. The method returns at once, and
     * results arrive later through the enqueued callback.
     */
    public final void fetchDeliveryAddresses(GetDeliveryAddressRequest request) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HeaderInterceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
        // Connect and read each get a 30-second limit; a timeout surfaces through onFailure and so
        // as onNetworkFailure.
        httpClient.addInterceptor(interceptor).connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
        // The helper receives the client builder, a Retrofit builder carrying the Gson converter,
        // the base URL and the service interface, and its result is cast to APIServices. That
        // converter decodes successful bodies into GetAllDeliveryAddressResponse.
        APIServices service = (APIServices) RetrofitHelper.createService(httpClient,
                new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                APIServices.class, "retrofitCall.create(APIServices::class.java)");
        // enqueue sends the request asynchronously, so the two methods below run after
        // fetchDeliveryAddresses has returned.
        service.getDeliveryAddressList(request).enqueue(new Callback<GetAllDeliveryAddressResponse>() {
            @Override
            public void onFailure(Call<GetAllDeliveryAddressResponse> call, Throwable t) {
                // The throwable is not forwarded; the view only learns that the request failed.
                RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
                Intrinsics.checkNotNull(DeliveryAddressViewModel.this.deliveryView);
                DeliveryAddressViewModel.this.deliveryView.onNetworkFailure();
            }

            @Override
            public void onResponse(Call<GetAllDeliveryAddressResponse> call, Response<GetAllDeliveryAddressResponse> response) {
                // A true result reads the decoded body; otherwise the raw error body is parsed by
                // hand below.
                if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
                    GetAllDeliveryAddressResponse result = response.body();
                    Intrinsics.checkNotNull(result);
                    // Code 1 hands the whole response to onAddressesLoaded and 1001 goes to
                    // onUnauthorized. Code 1000 and all other codes go to onErrorMessage with
                    // their own code, so a body code of 42 reaches the default case and is
                    // reported with its message and 42.
                    switch (result.getResponseCode()) {
                        case 1:
                            Intrinsics.checkNotNull(DeliveryAddressViewModel.this.deliveryView);
                            DeliveryAddressViewModel.this.deliveryView.onAddressesLoaded(result);
                            break;

                        case 1001: {
                            Intrinsics.checkNotNull(DeliveryAddressViewModel.this.deliveryView);
                            String responseMessage = result.getResponseMessage();
                            // A null message throws NullPointerException here, whereas case 1000
                            // turns a null message into the text "null" through String.valueOf.
                            Intrinsics.checkNotNull(responseMessage);
                            DeliveryAddressViewModel.this.deliveryView.onUnauthorized(responseMessage, result.getResponseCode());
                            break;
                        }

                        // Only the first error-list entry is shown. An empty or null list falls
                        // back to the response message. Exceptions while
                        // reporting are dropped.
                        case 1000:
                            try {
                                if (result.getErrorList() != null && result.getErrorList().size() > 0) {
                                    Intrinsics.checkNotNull(DeliveryAddressViewModel.this.deliveryView);
                                    DeliveryAddressViewModel.this.deliveryView.onErrorMessage(result.getErrorList().get(0).getErrorMessage(), 1000);
                                } else {
                                    Intrinsics.checkNotNull(DeliveryAddressViewModel.this.deliveryView);
                                    DeliveryAddressViewModel.this.deliveryView.onErrorMessage(String.valueOf(result.getResponseMessage()), 1000);
                                }
                            } catch (Exception ignored) {

                            }

                            break;

                        default: {
                            Intrinsics.checkNotNull(DeliveryAddressViewModel.this.deliveryView);
                            String responseMessage = result.getResponseMessage();
                            Intrinsics.checkNotNull(responseMessage);
                            DeliveryAddressViewModel.this.deliveryView.onErrorMessage(responseMessage, result.getResponseCode());
                            break;
                        }
                    }
                } else {
                    try {
                        ResponseBody errorBody = response.errorBody();
                        Intrinsics.checkNotNull(errorBody);
                        // Reads the whole error body into a string; an IOException here is
                        // rethrown as RuntimeException by the last catch.
                        String errorStr = errorBody.string();
                        // Parse the error body as a single JSON document
                        StringReader reader = new StringReader(errorStr);
                        JsonElement element;
                        try {
                            JsonReader jsonReader = new JsonReader(reader);
                            element = JsonParser.parseReader(jsonReader);
                            // Trailing content after the first JSON value fails here or as a
                            // MalformedJsonException from peek, so a body such as [1] [2] ends as
                            // a syntax error reported with code 500.
                            if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                                throw new JsonSyntaxException("Did not consume the entire document.");
                            }
                        } catch (MalformedJsonException e) {
                            throw new JsonSyntaxException(e);
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                        Gson gson = new Gson();
                        // Error bodies are always decoded as BaseResponse, never as
                        // GetAllDeliveryAddressResponse. An empty body parses to JsonNull, which
                        // yields null and the "Empty error body" error.
                        BaseResponse result = gson.fromJson(element, BaseResponse.class);
                        if (result == null) {
                            throw new JsonSyntaxException("Empty error body");
                        }
                        // Every error-body outcome is reported with code 500, except a body code
                        // of 1001, which still goes to onUnauthorized with that code.
                        if (result.getResponseCode() == 1001) {
                            Intrinsics.checkNotNull(DeliveryAddressViewModel.this.deliveryView);
                            String responseMessage = result.getResponseMessage();
                            Intrinsics.checkNotNull(responseMessage);
                            DeliveryAddressViewModel.this.deliveryView.onUnauthorized(responseMessage, result.getResponseCode());
                        } else {
                            if (result.getErrorList() != null) {
                                // Only the first list entry is shown; a null or empty list falls
                                // back to the response message.
                                if (result.getErrorList().size() > 0) {
                                    Intrinsics.checkNotNull(DeliveryAddressViewModel.this.deliveryView);
                                    DeliveryAddressViewModel.this.deliveryView.onErrorMessage(result.getErrorList().get(0).getErrorMessage(), 500);
                                } else {
                                    Intrinsics.checkNotNull(DeliveryAddressViewModel.this.deliveryView);
                                    DeliveryAddressViewModel.this.deliveryView.onErrorMessage(String.valueOf(result.getResponseMessage()), 500);
                                }
                            } else {
                                Intrinsics.checkNotNull(DeliveryAddressViewModel.this.deliveryView);
                                DeliveryAddressViewModel.this.deliveryView.onErrorMessage(String.valueOf(result.getResponseMessage()), 500);
                            }
                        }
                    } catch (JsonParseException e) {
                        Intrinsics.checkNotNull(DeliveryAddressViewModel.this.deliveryView);
                        // The parser's message is passed on, so an empty error body results in
                        // onErrorMessage("Empty error body", 500).
                        DeliveryAddressViewModel.this.deliveryView.onErrorMessage(String.valueOf(e.getMessage()), 500);
                    } catch (IOException e) {
                        // Reading the error body failed
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }
}
