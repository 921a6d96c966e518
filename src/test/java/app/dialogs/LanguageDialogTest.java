/*
 * Robolectric tests for the language choice in MainActivity's drawer. Each test follows the chosen
 * language through two outputs: the drawer's version line and the languageCode header that
 * HeaderInterceptor adds. version computes the expected line from the app's resources under a
 * given locale. choose opens the dialog fragment tagged "language", taps a choice, checks that the
 * restart intent targets MainActivity and launches that intent. The app starts in "my", which the
 * first assertions of both tests rely on.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import app.network.headers.HeaderInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LanguageDialogTest extends ShopTestBase {

    /** The drawer's version line in the given language, as the resources hold its words. */
    private static String version(String language) {
        // A fresh Configuration carries only the requested locale, so the string is resolved as
        // the app would show it in that language.
        Configuration config = new Configuration();
        config.setLocale(new Locale(language));
        Context localized = RuntimeEnvironment.getApplication().createConfigurationContext(config);
        // The expected line is the localized label followed by "1.1".
        return localized.getString(R.string.str_app_version) + "1.1";
    }

    /**
     * The drawer's version line, which onCreate sets after applying the stored language. (Views
     * inflated before that are not read: under Robolectric the "my" resources cached when the
     * Application started stay in the test runner's en_US.)
     */
    private static String drawerVersion(MainActivity activity) {
        return text(activity, R.id.tv_app_version);
    }

    /** The languageCode header the app's HeaderInterceptor puts on a request. */
    private static String languageHeader() throws Exception {
        // A one-element array lets the lambda hand the captured request back out.
        Request[] sent = new Request[1];
        // The app interceptor runs first, so the second interceptor sees the request with its
        // headers added; it answers 200 with "{}" itself, so nothing reaches the network.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).addInterceptor(chain -> {
            sent[0] = chain.request();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{}", null)).build();
        }).build();
        // Closing the response releases its body; only the captured request matters.
        client.newCall(new Request.Builder().url(server.baseUrl() + "notification/getNotiList").build()).execute().close();
        return sent[0].header("languageCode");
    }

    /** Opens the drawer's language item, taps the given choice and starts the restarted MainActivity. */
    private static MainActivity choose(MainActivity activity, int choiceId) throws Exception {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_change_language, 0);
        // Idling lets the fragment transaction commit, so the dialog can be found by its tag.
        settle();
        LanguageDialog dialog = (LanguageDialog) activity.getSupportFragmentManager().findFragmentByTag("language");
        dialog.getView().findViewById(choiceId).performClick();
        settle();
        // started consumes the intent, so a later call only sees activities started after this
        // one.
        Intent restart = started(activity);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        return launch(MainActivity.class, restart);
    }

    @Test
    public void choosingALanguageRestartsInItAndTheHeaderFollowsEvenAfterLogout() throws Exception {
        // This guards the test: if both languages gave the same text, every version check below
        // would pass regardless of the choice.
        assertNotEquals(version("my"), version("en"));
        MainActivity start = launch(MainActivity.class);
        assertEquals(version("my"), drawerVersion(start));
        assertEquals("my", languageHeader());

        MainActivity english = choose(start, R.id.tv_english);
        assertEquals(version("en"), drawerVersion(english));
        assertEquals("en", languageHeader());

        MainActivity myanmar = choose(english, R.id.tv_myanmar);
        assertEquals(version("my"), drawerVersion(myanmar));
        assertEquals("my", languageHeader());

        // The session is set before launch, so the new MainActivity starts signed in; iv_english
        // is a second view that also picks English.
        signIn();
        MainActivity signedIn = choose(launch(MainActivity.class), R.id.iv_english);
        ((NavigationView) signedIn.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // The logout dialog's OK button confirms the logout; the activity then starts the next
        // MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        MainActivity signedOut = launch(MainActivity.class, started(signedIn));
        // English survives the logout in both the drawer and the header, so logging out does not
        // reset the stored language.
        assertEquals(version("en"), drawerVersion(signedOut));
        assertEquals("en", languageHeader());
    }

    @Test
    public void choosingTheLanguageAlreadyShownKeepsTheScreen() throws Exception {
        MainActivity start = launch(MainActivity.class);
        ((NavigationView) start.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_change_language, 0);
        settle();
        ((LanguageDialog) start.getSupportFragmentManager().findFragmentByTag("language")).getView().findViewById(R.id.tv_myanmar).performClick();
        settle();
        // Picking the current language starts no activity and leaves the screen open.
        assertNull(started(start));
        assertFalse(start.isFinishing());
        assertEquals("my", languageHeader());
    }
}
