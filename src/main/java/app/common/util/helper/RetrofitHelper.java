package app.common.util.helper;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.network.headers.HeaderInterceptor;

/**
 * The steps every screen and callback takes around a request: the header interceptor, the API
 * service on a base URL, and the null checks of Retrofit's callback arguments. The string arguments
 * name the checked value in the NullPointerException.
 */
public final class RetrofitHelper {
    private RetrofitHelper() {
    }

    public static HeaderInterceptor createInterceptor(String name) {
        HeaderInterceptor interceptor = new HeaderInterceptor();
        Intrinsics.checkNotNullParameter(interceptor, name);
        return interceptor;
    }

    /** Builds Retrofit on baseUrl with the client of clientBuilder and creates the service. */
    public static Object createService(OkHttpClient.Builder clientBuilder, Retrofit.Builder retrofitBuilder, String baseUrl,
                                       String retrofitName, Class<?> service, String serviceName) {
        Retrofit retrofit = retrofitBuilder.baseUrl(baseUrl).client(clientBuilder.build()).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, retrofitName);
        Object api = retrofit.create(service);
        Intrinsics.checkNotNullExpressionValue(api, serviceName);
        return api;
    }

    /** True for a 2xx response, whose body the caller reads; otherwise it parses the error body. */
    public static boolean checkResponse(Call<?> call, String callName, Response<?> response, String responseName) {
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(response, responseName);
        return response.isSuccessful();
    }

    public static void checkFailure(Call<?> call, String callName, Throwable t, String throwableName, String tag) {
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(t, throwableName);
        Log.e(tag, t.toString());
    }
}
