/*
 * Sends two order requests, one for order details and one for an order rating, and turns each
 * reply into calls on the OrderDetailView held in the public view field. Each method builds its
 * own OkHttp client and Retrofit instance, enqueues the call, and handles the result in an
 * anonymous Callback. That callback branches first on HTTP success, then on the responseCode
 * inside the body. A 2xx body is dispatched by code: 1 is success, 1001 is unauthorized, and
 * anything else is an error. A non-2xx error body is parsed as BaseResponse and reported with code
 * 500 unless it says 1001. The view must be assigned before any reply arrives, because every
 * branch passes it to Intrinsics.checkNotNull.
 */
package app.network.callback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.network.headers.HeaderInterceptor;
import app.view.contract.BaseView;
import app.view.contract.OrderDetailView;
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
import com.dornetro.onlinestore.network.request.OrderDetailRequest;
import com.dornetro.onlinestore.network.request.OrderRatingRequest;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.OrderDetailResponse;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.io.StringReader;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * An AndroidViewModel, so the Application passed to the constructor is kept by the superclass;
 * results are pushed to the view field rather than exposed as observable state.
 */
public final class OrderViewModel2 extends AndroidViewModel {

    /**
     * Set by the owner before calling either request method. Both callbacks read it when the reply
     * is delivered, not when the call is enqueued, so the view present at delivery time is the one
     * notified. If it is null at that point, Intrinsics.checkNotNull throws.
     */
    public OrderDetailView view;

    public OrderViewModel2(Application application) {
        super(application);
    }

    /**
     * Fires an asynchronous order-detail request and returns at once. The outcome reaches the view
     * later through the anonymous Callback, and nothing is returned to the caller.
     */
    public final void fetchOrderDetails(OrderDetailRequest request) {
        // A fresh OkHttpClient is built for each call, with HeaderInterceptor added so that it
        // runs on every request this client sends.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new HeaderInterceptor());
        // The read timeout and the connect timeout are both 30 seconds; exceeding either ends the
        // call in onFailure rather than onResponse.
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        // The Gson converter maps the JSON body to OrderDetailResponse, and the base URL comes
        // from Constants.BASE_URL; the endpoint path is defined on APIServices.
        Retrofit retrofitCall = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(app.progress.Constants.BASE_URL)
                .client(clientBuilder.build())
                .build();
        // enqueue runs the request on OkHttp's background threads, and the result arrives in
        // either onResponse or onFailure.
        retrofitCall.create(APIServices.class).getOrderDetails(request).enqueue(new Callback<OrderDetailResponse>() {
            @Override
            public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {

                // isSuccessful is true for HTTP 200 to 299. Only then is the body parsed as
                // OrderDetailResponse; any other status takes the raw error body path below.
                if (response.isSuccessful()) {

                    // A 2xx reply can still have a null body, for example HTTP 204, and the null
                    // check then throws.
                    OrderDetailResponse response2 = response.body();
                    Intrinsics.checkNotNull(response2);

                    // The HTTP status only shows that the request went through. The application
                    // outcome is the responseCode inside the body, and that code picks the view
                    // callback.
                    switch (response2.getResponseCode()) {

                        // The code -1 is passed through to onError along with the server's
                        // message. A null message makes the check throw before onError runs.
                        case -1:
                            OrderDetailView orderDetailView1 = view;
                            Intrinsics.checkNotNull(orderDetailView1);
                            String str2 = response2.getResponseMessage();
                            Intrinsics.checkNotNull(str2);
                            orderDetailView1.onError(str2, response2.getResponseCode());
                            break;

                        // Code 1 is the only success case; the whole response goes to
                        // onOrderDetailLoaded.
                        case 1:
                            OrderDetailView orderDetailView4 = view;
                            Intrinsics.checkNotNull(orderDetailView4);
                            orderDetailView4.onOrderDetailLoaded(response2);
                            break;

                        // 1000 shows the first entry of the error list, or responseMessage when
                        // the list is empty or missing. String.valueOf turns a null message into "null".
                        case 1000:
                            try {
                                if (response2.getErrorList() != null && response2.getErrorList().size() > 0) {

                                    OrderDetailView orderDetailView2 = view;
                                    Intrinsics.checkNotNull(orderDetailView2);
                                    orderDetailView2.onError(
                                            response2.getErrorList().get(0).getErrorMessage(),
                                            1000
                                    );

                                } else {
                                    OrderDetailView orderDetailView2 = view;
                                    Intrinsics.checkNotNull(orderDetailView2);
                                    orderDetailView2.onError(
                                            String.valueOf(response2.getResponseMessage()),
                                            1000
                                    );
                                }
                            } catch (Exception ignored) {}

                            break;

                        // Code 1001 goes to onUnauthorized, which is declared on BaseView, so the
                        // view is read through that supertype here.
                        case 1001:
                            BaseView baseView4 = view;
                            Intrinsics.checkNotNull(baseView4);
                            String str6 = response2.getResponseMessage();
                            Intrinsics.checkNotNull(str6);
                            baseView4.onUnauthorized(str6, response2.getResponseCode());
                            break;

                        // Any other code, such as 0 or 500, is reported with the server's message
                        // and that same code.
                        default:
                            OrderDetailView orderDetailView5 = view;
                            Intrinsics.checkNotNull(orderDetailView5);
                            String str8 = response2.getResponseMessage();
                            Intrinsics.checkNotNull(str8);
                            orderDetailView5.onError(str8, response2.getResponseCode());
                            break;
                    }

                } else {
                    // For a non-2xx reply, the error body is expected to be a BaseResponse. Its
                    // responseCode, not the HTTP status, decides between onUnauthorized and
                    // onError.
                    try {
                        // string() reads the whole error body and closes it; it is the only call
                        // here whose IOException reaches the outer catch.
                        String errorJson = response.errorBody().string();
                        StringReader reader = new StringReader(errorJson);
                        JsonElement element;
                        // the error body has to be one complete JSON document
                        try {
                            JsonReader jsonReader = new JsonReader(reader);
                            // parseReader reads a single value leniently, and an empty body yields
                            // JsonNull instead of failing.
                            element = JsonParser.parseReader(jsonReader);
                            // After the first value the reader must be at END_DOCUMENT, so extra
                            // text such as two objects back to back is rejected; a JsonNull result
                            // skips this check.
                            if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                                throw new JsonSyntaxException("Did not consume the entire document.");
                            }
                        } catch (MalformedJsonException e) {
                            // Every parse failure is rethrown as a JsonParseException subclass so
                            // that the single JsonParseException catch reports it.
                            // MalformedJsonException and NumberFormatException become syntax
                            // errors, and other IOExceptions become I/O errors.
                            throw new JsonSyntaxException(e);
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                        // Binds the parsed tree to BaseResponse; a JsonNull tree gives null
                        // instead of an object.
                        BaseResponse error = new Gson().fromJson(element, BaseResponse.class);
                        // Worked case: an empty error body parses to JsonNull and fromJson returns
                        // null. This line then throws, so the view gets onError("Empty response
                        // body", 500).
                        if (error == null) {
                            throw new JsonSyntaxException("Empty response body");
                        }
                        // Only an explicit 1001 in the error body counts as unauthorized; an HTTP
                        // status such as 401 is not consulted.
                        if (error.getResponseCode() == 1001) {
                            BaseView baseView5 = view;
                            Intrinsics.checkNotNull(baseView5);
                            String str9 = error.getResponseMessage();
                            Intrinsics.checkNotNull(str9);
                            baseView5.onUnauthorized(str9, error.getResponseCode());
                        } else if (error.getErrorList() != null) {
                            if (error.getErrorList().size() > 0) {
                                OrderDetailView orderDetailView6 = view;
                                Intrinsics.checkNotNull(orderDetailView6);
                                orderDetailView6.onError(
                                        error.getErrorList().get(0).getErrorMessage(),
                                        500
                                );

                            } else {
                                OrderDetailView orderDetailView6 = view;
                                Intrinsics.checkNotNull(orderDetailView6);
                                orderDetailView6.onError(
                                        String.valueOf(error.getResponseMessage()),
                                        500
                                );
                            }

                        } else {
                            // With no error list at all, the same fallback to responseMessage
                            // applies, with code 500.
                            OrderDetailView orderDetailView6 = view;
                            Intrinsics.checkNotNull(orderDetailView6);
                            orderDetailView6.onError(
                                    String.valueOf(error.getResponseMessage()),
                                    500);
                        }
                    } catch (JsonParseException e) {
                        // Syntax failures, I/O failures and the empty-body case all reach the view
                        // as the exception's message with code 500.
                        OrderDetailView orderDetailView8 = view;
                        Intrinsics.checkNotNull(orderDetailView8);
                        orderDetailView8.onError(String.valueOf(e.getMessage()), 500);
                    } catch (IOException e) {
                        // The IOException from reading the error body is rethrown unchecked
                        // instead of going to the view.
                        throw new RuntimeException(e);
                    }
                }
            }

            // Called when no HTTP response was obtained, for example on a timeout or with no
            // connection. The view's progress indicator is hidden, and no onError call is made.
            @Override
            public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
                OrderDetailView orderDetailView2 = view;
                Intrinsics.checkNotNull(orderDetailView2);
                orderDetailView2.hideProgress();
            }
        });
    }

    /**
     * Same flow as fetchOrderDetails, with its own client and Retrofit instance, but it sends the
     * rating request and expects a plain BaseResponse. Success is reported through
     * onOrderActionResult instead of onOrderDetailLoaded.
     */
    public final void submitRating(OrderRatingRequest request) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new HeaderInterceptor());
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        Retrofit retrofitCall = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(app.progress.Constants.BASE_URL)
                .client(clientBuilder.build())
                .build();
        // orderRating is enqueued the same way, and the view field is read when the reply arrives.
        retrofitCall.create(APIServices.class).orderRating(request).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if (response.isSuccessful()) {

                    BaseResponse response2 = response.body();
                    Intrinsics.checkNotNull(response2);

                    // Uses the same code table as the detail request. -1 and unknown codes go to
                    // onError with the server's code, 1000 goes to onError with the first list
                    // message or responseMessage, and 1001 goes to onUnauthorized.
                    switch (response2.getResponseCode()) {

                        case -1:
                            OrderDetailView orderDetailView1 = view;
                            Intrinsics.checkNotNull(orderDetailView1);
                            String str2 = response2.getResponseMessage();
                            Intrinsics.checkNotNull(str2);
                            orderDetailView1.onError(str2, response2.getResponseCode());
                            break;

                        // Code 1 hands the whole BaseResponse to onOrderActionResult.
                        case 1:
                            OrderDetailView orderDetailView4 = view;
                            Intrinsics.checkNotNull(orderDetailView4);
                            orderDetailView4.onOrderActionResult(response2);
                            break;

                        case 1000:
                            try {
                                if (response2.getErrorList() != null && response2.getErrorList().size() > 0) {

                                    OrderDetailView orderDetailView2 = view;
                                    Intrinsics.checkNotNull(orderDetailView2);
                                    orderDetailView2.onError(
                                            response2.getErrorList().get(0).getErrorMessage(),
                                            1000
                                    );

                                } else {
                                    OrderDetailView orderDetailView2 = view;
                                    Intrinsics.checkNotNull(orderDetailView2);
                                    orderDetailView2.onError(
                                            String.valueOf(response2.getResponseMessage()),
                                            1000
                                    );
                                }
                            } catch (Exception ignored) {}

                            break;

                        case 1001:
                            BaseView baseView4 = view;
                            Intrinsics.checkNotNull(baseView4);
                            String str6 = response2.getResponseMessage();
                            Intrinsics.checkNotNull(str6);
                            baseView4.onUnauthorized(str6, response2.getResponseCode());
                            break;

                        default:
                            OrderDetailView orderDetailView5 = view;
                            Intrinsics.checkNotNull(orderDetailView5);
                            String str8 = response2.getResponseMessage();
                            Intrinsics.checkNotNull(str8);
                            orderDetailView5.onError(str8, response2.getResponseCode());
                            break;
                    }

                } else {
                    // Error bodies go through the same steps as in the detail request: a
                    // whole-document JSON check, binding to BaseResponse, then either 1001 or an
                    // error reported with code 500.
                    try {
                        String errorJson = response.errorBody().string();
                        StringReader reader = new StringReader(errorJson);
                        JsonElement element;
                        // the error body has to be one complete JSON document
                        try {
                            JsonReader jsonReader = new JsonReader(reader);
                            element = JsonParser.parseReader(jsonReader);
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
                        BaseResponse error = new Gson().fromJson(element, BaseResponse.class);
                        // An empty body gives null here and is reported as "Empty response body"
                        // with code 500.
                        if (error == null) {
                            throw new JsonSyntaxException("Empty response body");
                        }
                        if (error.getResponseCode() == 1001) {
                            BaseView baseView5 = view;
                            Intrinsics.checkNotNull(baseView5);
                            String str9 = error.getResponseMessage();
                            Intrinsics.checkNotNull(str9);
                            baseView5.onUnauthorized(str9, error.getResponseCode());
                        } else if (error.getErrorList() != null) {
                            if (error.getErrorList().size() > 0) {
                                OrderDetailView orderDetailView8 = view;
                                Intrinsics.checkNotNull(orderDetailView8);
                                orderDetailView8.onError(
                                        error.getErrorList().get(0).getErrorMessage(),
                                        500
                                );

                            } else {
                                OrderDetailView orderDetailView8 = view;
                                Intrinsics.checkNotNull(orderDetailView8);
                                orderDetailView8.onError(
                                        String.valueOf(error.getResponseMessage()),
                                        500
                                );
                            }

                        } else {
                            OrderDetailView orderDetailView8 = view;
                            Intrinsics.checkNotNull(orderDetailView8);
                            orderDetailView8.onError(
                                    String.valueOf(error.getResponseMessage()),
                                    500);
                        }
                    } catch (JsonParseException e) {
                        // Covers JSON syntax failures, I/O failures and the empty-body case alike,
                        // all reported with code 500.
                        OrderDetailView orderDetailView10 = view;
                        Intrinsics.checkNotNull(orderDetailView10);
                        orderDetailView10.onError(String.valueOf(e.getMessage()), 500);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // As in the detail request, a transport failure only hides the progress indicator.
                OrderDetailView orderDetailView2 = view;
                Intrinsics.checkNotNull(orderDetailView2);
                orderDetailView2.hideProgress();
            }
        });
    }
}
