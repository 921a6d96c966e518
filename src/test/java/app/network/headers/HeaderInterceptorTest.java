/*
 * Checks the headers the app's interceptor puts on requests: customerId "0", an empty sessionId
 * and languageCode "my" for a guest, then the seeded customer's id "1", its session id and the
 * stored language once signed in. sent runs a real OkHttp call whose last interceptor captures the
 * request and answers it locally.
 */
package app.network.headers;

import static org.junit.Assert.assertEquals;

import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.models.UserVO;

import org.junit.Test;

import app.common.util.helper.RetrofitHelper;
import app.progress.SessionPrefs;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HeaderInterceptorTest extends ShopTestBase {
    @Test
    public void guestAndSignedInUserSendTheirIdsAndLanguage() throws Exception {
        Request guest = sent();
        assertEquals("0", guest.header("customerId"));
        assertEquals("", guest.header("sessionId"));
        assertEquals("my", guest.header("languageCode"));

        UserVO user = signIn();
        // The language is written straight to the preferences after sign-in, and the next request
        // carries it, so the interceptor reads it per request.
        SessionPrefs.editor.putString("language_code", "en").apply();
        Request signedIn = sent();
        assertEquals("1", signedIn.header("customerId"));
        assertEquals(user.getSessionId(), signedIn.header("sessionId"));
        assertEquals("en", signedIn.header("languageCode"));
    }

    /** The request as it leaves the app's interceptor (answered here, not sent). */
    private static Request sent() throws Exception {
        Request[] seen = new Request[1];
        // The app interceptor is added first, so the captured request already carries its headers.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(RetrofitHelper.createInterceptor("interceptor"))
                .addInterceptor(chain -> {
                    seen[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
                }).build();
        client.newCall(new Request.Builder().url(server.baseUrl() + "address/list").build()).execute().close();
        return seen[0];
    }
}
