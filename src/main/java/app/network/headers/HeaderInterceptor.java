/*
 * Adds identity and language headers to each request that passes through this OkHttp interceptor.
 * The customer id and session id come from the user saved in SessionPrefs, or are 0 and an empty
 * string when no user is saved. The language code comes from the language_code preference, or is
 * "my" when that preference is empty. The request is rebuilt with its own URL, method, body and
 * tags plus these headers, then passed down the chain.
 */
package app.network.headers;

import com.dornetro.onlinestore.models.UserVO;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.progress.SessionPrefs;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response;
        int customerIdValue;
        String sessionId;
        // getUser parses the stored JSON again on each call. A saved user whose customer id or
        // session id is null makes requireNonNull throw NullPointerException, which propagates out
        // of intercept and fails the request.
        if (SessionPrefs.INSTANCE.getUser() != null) {
            UserVO user = SessionPrefs.INSTANCE.getUser();
            Objects.requireNonNull(user);
            Integer customerId = user.getCustomerId();
            Objects.requireNonNull(customerId);
            customerIdValue = customerId;
            UserVO currentUser = SessionPrefs.INSTANCE.getUser();
            Objects.requireNonNull(currentUser);
            sessionId = currentUser.getSessionId();
            Objects.requireNonNull(sessionId);
        } else {
            // With no saved user the customerId header is sent as "0" and sessionId as an empty
            // value.
            customerIdValue = 0;
            sessionId = "";
        }
        String languageCode;
        // A missing key and an empty stored value both read as "", so either case falls back to
        // "my".
        if (!Objects.equals(SessionPrefs.prefs.getString("language_code", ""), "")) {
            languageCode = SessionPrefs.prefs.getString("language_code", "");
            Objects.requireNonNull(languageCode);
        } else {
            languageCode = "my";
        }
        Request request = chain.request();
        if (request != null) {
            // Copies the request and adds the session headers
            HttpUrl url = request.url();
            String method = request.method();
            RequestBody body = request.body();
            // The tags are copied into a fresh LinkedHashMap, and toImmutableMap below freezes
            // that copy for the new request.
            Map<Class<?>, Object> tags = request.getTags$okhttp().isEmpty()
                    ? new LinkedHashMap<>()
                    : new LinkedHashMap<>(request.getTags$okhttp());
            Headers.Builder newBuilder = request.headers().newBuilder();
            // Headers.Builder.add appends rather than replaces, so a header the request already
            // carries keeps its old value alongside the new one.
            newBuilder.add("Content-Type", "application/json");
            newBuilder.add("Accept", "application/json");
            String valueOf = String.valueOf(customerIdValue);
            newBuilder.add("customerId", valueOf);
            newBuilder.add("sessionId", sessionId);
            newBuilder.add("languageCode", languageCode);
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            Headers build = newBuilder.build();
            Map<Class<?>, Object> map = Util.toImmutableMap(tags);
            // proceed hands the rebuilt request to the next interceptor or the network and returns
            // the response it gets back.
            response = chain.proceed(new Request(url, method, build, body, map));
        } else {
            throw new NullPointerException();
        }
        return response;
    }
}
