/*
 * Requests the state list, and the townships of one state, through APIServices and reports each
 * outcome to the AddressView held in the public view field. Each fetch method builds its own
 * OkHttp client and service, enqueues one asynchronous call, and handles the reply in an anonymous
 * Retrofit Callback. When RetrofitHelper.checkResponse accepts the reply, the parsed body is
 * routed by its response code. Otherwise the raw error body is parsed as a BaseResponse and mapped
 * to onUnauthorized or to onError with code 500. Every branch null-checks view before using it, so
 * view must be assigned before a callback runs.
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
import com.dornetro.onlinestore.models.ErrorVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.TownshipByStateRequest;
import com.dornetro.onlinestore.network.response.BaseResponse;
import com.dornetro.onlinestore.network.response.StatesResponse;
import com.dornetro.onlinestore.network.response.TownshipResponse;

import java.io.IOException;
import java.io.StringReader;
import java.util.concurrent.TimeUnit;

import app.common.util.helper.RetrofitHelper;
import app.view.contract.AddressView;
import app.view.contract.BaseView;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * As an AndroidViewModel it keeps the Application given to its constructor; its only other state
 * is the view field.
 */
public final class LocationViewModel extends AndroidViewModel {
    /**
     * Enqueues one getAllState request and returns at once, before the view has heard anything.
     * Calling it twice builds two clients and two independent calls, and each call reports to view
     * on its own.
     */
    public final void fetchStates() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // It is added through interceptors(), so it runs as an application interceptor once for
        // each call made with this client.
        Interceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
        builder.interceptors().add(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // TimeUnit.SECONDS is a constant enum value, so this parameter check always passes.
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Connect and read timeouts are both 30 seconds. A connection or read that stalls longer
        // makes the call end in onFailure rather than onResponse.
        builder.connectTimeout(30L, unit);
        unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.readTimeout(30L, unit);
        // createService receives the OkHttp builder, a Retrofit builder already set up with the
        // Gson converter, and the base URL. Its result is cast to APIServices, so it must return
        // an instance of that interface.
        APIServices services = (APIServices) RetrofitHelper.createService(builder,
                new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                APIServices.class, "retrofitCall.create(APIServices::class.java)");
        // Retrofit invokes exactly one of onResponse or onFailure for this call.
        services.getAllState().enqueue(new Callback<StatesResponse>() {
            // Handles every HTTP reply. The result of RetrofitHelper.checkResponse picks the
            // branch: true dispatches the parsed StatesResponse by code, and false parses the
            // error body by hand.
            @Override
            public void onResponse(Call<StatesResponse> call, Response<StatesResponse> response) {

                StatesResponse statesResponse;
                AddressView helper;
                if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
                    statesResponse = response.body();
                    // A null body throws here, before any view method is called.
                    Intrinsics.checkNotNull(statesResponse);
                    // Code 1 hands the whole response to onStatesLoaded. 1000 shows one error
                    // message, and 1001 goes to onUnauthorized.
                    switch (statesResponse.getResponseCode()) {
                        case 1:
                            helper = LocationViewModel.this.view;
                            Intrinsics.checkNotNull(helper);
                            helper.onStatesLoaded(statesResponse);
                            break;
                        case 1000:
                            // Only in this case does the view null check sit inside the try. A
                            // null view, or any exception thrown while reporting, is swallowed,
                            // and the view gets no callback for code 1000.
                            try {
                                // For 1000 the first ErrorVO message is used, or the response
                                // message when the list is empty or null.
                                if (statesResponse.getErrorList() != null && statesResponse.getErrorList().size() > 0) {
                                    helper = LocationViewModel.this.view;
                                    Intrinsics.checkNotNull(helper);
                                    helper.onError(statesResponse.getErrorList().get(0).getErrorMessage(), 1000);
                                } else {
                                    helper = LocationViewModel.this.view;
                                    Intrinsics.checkNotNull(helper);
                                    // String.valueOf turns a null response message into the text
                                    // "null" instead of throwing. The -1 and default branch
                                    // instead requires a non-null message.
                                    String message = String.valueOf(statesResponse.getResponseMessage());
                                    helper.onError(message, 1000);
                                }
                            } catch (Exception e) {

                            }
                            break;
                        case 1001:
                            // The view is used through BaseView, a supertype of AddressView. The
                            // code passed on is always 1001 in this case.
                            BaseView baseView = LocationViewModel.this.view;
                            Intrinsics.checkNotNull(baseView);
                            String unauthorizedMessage = statesResponse.getResponseMessage();
                            // A null message throws here instead of reaching the view.
                            Intrinsics.checkNotNull(unauthorizedMessage);
                            baseView.onUnauthorized(unauthorizedMessage, statesResponse.getResponseCode());
                            break;
                        // -1 and any unlisted code land here and are reported with that same code.
                        // For example, a code of 7 calls onError(message, 7).
                        case -1:
                        default:
                            AddressView addressView = LocationViewModel.this.view;
                            Intrinsics.checkNotNull(addressView);
                            String errorMessage = statesResponse.getResponseMessage();
                            Intrinsics.checkNotNull(errorMessage);
                            addressView.onError(errorMessage, statesResponse.getResponseCode());
                    }
                } else {

                    // Error path: the body text is parsed to a JSON tree, then bound to
                    // BaseResponse. Every parse problem ends as a JsonParseException, which is
                    // reported with code 500.
                    try {
                        ResponseBody errorBody = response.errorBody();
                        Intrinsics.checkNotNull(errorBody);
                        // string() reads the whole body into memory, and an OkHttp body can be
                        // read only once, so the text is kept in errorJson.
                        String errorJson = errorBody.string();
                        StringReader reader = new StringReader(errorJson);


                        JsonElement element;
                        try {
                            JsonReader jsonReader = new JsonReader(reader);
                            // parseReader consumes only the first JSON value and leaves the reader
                            // just past it, which the trailing check below depends on.
                            element = JsonParser.parseReader(jsonReader);
                            if (element == null) {
                                // throw null raises a NullPointerException, which neither catch
                                // below handles, so it would propagate out of onResponse.
                                throw null;
                            }

                            // The whole error body must be a single JSON document
                            if (!(element instanceof JsonNull)) {
                                // Trailing text after the first value ends in a
                                // JsonSyntaxException. The error comes either from this check or
                                // from peek rejecting the text as malformed. For example, an error
                                // body of {}{} reaches the view with code 500.
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.END_DOCUMENT) {
                                    throw new JsonSyntaxException("Did not consume the entire document.");
                                }
                            }
                        } catch (MalformedJsonException ex) {
                            // MalformedJsonException and NumberFormatException become
                            // JsonSyntaxException, and IOException becomes JsonIOException. Both
                            // of these extend JsonParseException, so the outer catch reports all
                            // of them to the view.
                            throw new JsonSyntaxException(ex);
                        } catch (IOException ex) {
                            throw new JsonIOException(ex);
                        } catch (NumberFormatException ex) {
                            throw new JsonSyntaxException(ex);
                        }

                        // A tree that is JSON null makes fromJson return null, which the next
                        // check turns into the "Empty error body." error.
                        BaseResponse baseResponse = new Gson().fromJson(element, BaseResponse.class);
                        if (baseResponse == null) {
                            throw new JsonSyntaxException("Empty error body.");
                        }
                        // Only 1001 keeps its own code. Every other error body is reported as 500
                        // whatever the HTTP status was. For example, a body with two listed errors
                        // gives onError(first message, 500).
                        if (baseResponse.getResponseCode() == 1001) {
                            BaseView baseView = LocationViewModel.this.view;
                            Intrinsics.checkNotNull(baseView);
                            String message = baseResponse.getResponseMessage();
                            Intrinsics.checkNotNull(message);
                            baseView.onUnauthorized(message, baseResponse.getResponseCode());
                        } else if (baseResponse.getErrorList() != null) {
                            if (baseResponse.getErrorList().size() > 0) {
                                helper = LocationViewModel.this.view;
                                Intrinsics.checkNotNull(helper);
                                helper.onError(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                            } else {
                                helper = LocationViewModel.this.view;
                                Intrinsics.checkNotNull(helper);
                                helper.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
                            }
                        } else {
                            helper = LocationViewModel.this.view;
                            Intrinsics.checkNotNull(helper);
                            helper.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
                        }
                    } catch (JsonParseException e) {
                        // The exception's own message is shown with code 500, for example "Did not
                        // consume the entire document."; a null message becomes "null".
                        AddressView addressView = LocationViewModel.this.view;
                        Intrinsics.checkNotNull(addressView);
                        addressView.onError(String.valueOf(e.getMessage()), 500);
                    } catch (IOException e) {
                        // A failure to read the error body is not shown to the view; it leaves the
                        // callback as an unchecked exception.
                        throw new RuntimeException(e);
                    }

                }

            }

            // Retrofit calls this for errors such as the 30-second timeout, a lost connection or a
            // body that cannot be converted. The view only has its progress hidden and receives no
            // message.
            @Override
            public void onFailure(Call<StatesResponse> call, Throwable t) {
                RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
                AddressView addressView = LocationViewModel.this.view;
                Intrinsics.checkNotNull(addressView);
                addressView.hideProgress();
            }
        });
    }

    /**
     * Same flow as fetchStates, but it sends the request to getTownshipsByState and delivers code
     * 1 to onTownshipLoaded. A null request throws at the first line, before any client is built.
     */
    public final void fetchTownships(TownshipByStateRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Interceptor interceptor = RetrofitHelper.createInterceptor("interceptor");
        builder.interceptors().add(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.connectTimeout(30L, unit);
        unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.readTimeout(30L, unit);
        // A fresh client and service are built on every call, with the same interceptor and
        // 30-second timeouts as fetchStates.
        APIServices services = (APIServices) RetrofitHelper.createService(builder,
                new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                app.progress.Constants.BASE_URL, "Retrofit.Builder()\n     \u2026\n                .build()",
                APIServices.class, "retrofitCall.create(APIServices::class.java)");
        // The request is passed as given; how it is sent is decided by the APIServices method and
        // the Gson converter.
        services.getTownshipsByState(request).enqueue(new Callback<TownshipResponse>() {
            @Override
            public void onResponse(Call<TownshipResponse> call, Response<TownshipResponse> response) {

                TownshipResponse townshipResponse;
                AddressView addressView;
                if (RetrofitHelper.checkResponse(call, "call", response, "response")) {
                    townshipResponse = response.body();
                    Intrinsics.checkNotNull(townshipResponse);

                    // Routing matches fetchStates: 1 loads the townships, 1000 shows one error,
                    // 1001 goes to onUnauthorized, and -1 or any other code goes to onError with
                    // that code.
                    switch (townshipResponse.getResponseCode()) {
                        case 1:
                            addressView = LocationViewModel.this.view;
                            Intrinsics.checkNotNull(addressView);
                            addressView.onTownshipLoaded(townshipResponse);
                            break;
                        case 1000:
                            // As in fetchStates, any exception here, including a null view, is
                            // dropped without a callback.
                            try {
                                if (townshipResponse.getErrorList() != null && townshipResponse.getErrorList().size() > 0) {
                                    addressView = LocationViewModel.this.view;
                                    Intrinsics.checkNotNull(addressView);
                                    addressView.onError(townshipResponse.getErrorList().get(0).getErrorMessage(), 1000);
                                } else {
                                    addressView = LocationViewModel.this.view;
                                    Intrinsics.checkNotNull(addressView);
                                    String message = String.valueOf(townshipResponse.getResponseMessage());
                                    addressView.onError(message, 1000);
                                }
                            } catch (Exception ignored) {
                            }
                            break;
                        case 1001:
                            BaseView baseView = LocationViewModel.this.view;
                            Intrinsics.checkNotNull(baseView);
                            String unauthorizedMessage = townshipResponse.getResponseMessage();
                            Intrinsics.checkNotNull(unauthorizedMessage);
                            baseView.onUnauthorized(unauthorizedMessage, townshipResponse.getResponseCode());
                            break;
                        case -1:
                        default:
                            addressView = LocationViewModel.this.view;
                            Intrinsics.checkNotNull(addressView);
                            String errorMessage = townshipResponse.getResponseMessage();
                            Intrinsics.checkNotNull(errorMessage);
                            addressView.onError(errorMessage, townshipResponse.getResponseCode());
                    }


                } else {

                    // Parsing and mapping of the error body repeat fetchStates step for step, so
                    // both paths report errors the same way.
                    try {
                        ResponseBody errorBody = response.errorBody();
                        Intrinsics.checkNotNull(errorBody);
                        String errorJson = errorBody.string();
                        StringReader reader = new StringReader(errorJson);


                        JsonElement element;
                        try {
                            JsonReader jsonReader = new JsonReader(reader);
                            element = JsonParser.parseReader(jsonReader);
                            if (element == null) {
                                throw null;
                            }

                            // The whole error body must be a single JSON document
                            if (!(element instanceof JsonNull)) {
                                // Anything after the first JSON value, such as a second object, is
                                // rejected here or by peek and shown with code 500.
                                JsonToken token = jsonReader.peek();
                                if (token != JsonToken.END_DOCUMENT) {
                                    throw new JsonSyntaxException("Did not consume the entire document.");
                                }
                            }
                        } catch (MalformedJsonException ex) {
                            throw new JsonSyntaxException(ex);
                        } catch (IOException ex) {
                            throw new JsonIOException(ex);
                        } catch (NumberFormatException ex) {
                            throw new JsonSyntaxException(ex);
                        }

                        // A null result becomes a JsonSyntaxException with the text "Empty error
                        // body.", which the view then receives as the message.
                        BaseResponse baseResponse = new Gson().fromJson(element, BaseResponse.class);
                        if (baseResponse == null) {
                            throw new JsonSyntaxException("Empty error body.");
                        }
                        // As above, only 1001 keeps its code. A listed error or the response
                        // message is shown with code 500.
                        if (baseResponse.getResponseCode() == 1001) {
                            BaseView baseView = LocationViewModel.this.view;
                            Intrinsics.checkNotNull(baseView);
                            String message = baseResponse.getResponseMessage();
                            Intrinsics.checkNotNull(message);
                            baseView.onUnauthorized(message, baseResponse.getResponseCode());
                        } else if (baseResponse.getErrorList() != null) {
                            if (baseResponse.getErrorList().size() > 0) {
                                addressView = LocationViewModel.this.view;
                                Intrinsics.checkNotNull(addressView);
                                addressView.onError(baseResponse.getErrorList().get(0).getErrorMessage(), 500);
                            } else {
                                addressView = LocationViewModel.this.view;
                                Intrinsics.checkNotNull(addressView);
                                addressView.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
                            }
                        } else {
                            addressView = LocationViewModel.this.view;
                            Intrinsics.checkNotNull(addressView);
                            addressView.onError(String.valueOf(baseResponse.getResponseMessage()), 500);
                        }
                    } catch (JsonParseException e) {
                        AddressView errorView = LocationViewModel.this.view;
                        Intrinsics.checkNotNull(errorView);
                        errorView.onError(String.valueOf(e.getMessage()), 500);
                    } catch (IOException e) {
                        // An IOException while reading the body escapes as a RuntimeException
                        // instead of being shown.
                        throw new RuntimeException(e);
                    }

                }


            }

            // As in fetchStates, a failed call only hides the progress indicator.
            @Override
            public void onFailure(Call<TownshipResponse> call, Throwable t) {
                RetrofitHelper.checkFailure(call, "call", t, "t", "Throwable");
                AddressView addressView = LocationViewModel.this.view;
                Intrinsics.checkNotNull(addressView);
                addressView.hideProgress();
            }
        });
    }

    /**
     * Read on every callback rather than captured when the call starts, so whatever value is
     * current at completion is used. A null value at that point throws from the null checks,
     * except in the 1000 case, where the exception is swallowed.
     */
    public AddressView view;

    /**
     * super runs before the null check, so a null Application reaches the AndroidViewModel
     * constructor first.
     */
    public LocationViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
