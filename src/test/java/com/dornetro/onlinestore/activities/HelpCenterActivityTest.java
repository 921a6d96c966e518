/*
 * Opens the help centre, FAQ, about-us and banner pages from `MainActivity`'s drawer and banner
 * pager. It checks the intents they start for phone, Facebook and Messenger, and the URLs their
 * web views load from the server's origin. `fromDrawer` launches a fresh `MainActivity` for each
 * item and returns the intent its menu action started, and `loaded` reads the last URL a web view
 * was given. The second test turns on Robolectric's activity checking, so an intent nothing can
 * handle fails and the Facebook card falls back to its in-app web page.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HelpCenterActivityTest extends ShopTestBase {

    /** Taps a drawer item of MainActivity and returns the screen it starts. */
    private static Intent fromDrawer(int itemId) {
        MainActivity main = launch(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        // Returns the intent the menu action started. It is null if the item opened no activity.
        return started(main);
    }

    private static String loaded(android.app.Activity activity) {
        // The shadow keeps the last URL passed to the web view; it is null until one is loaded,
        // which is why callers wait on it.
        return shadowOf((WebView) activity.findViewById(R.id.banner_web_view)).getLastLoadedUrl();
    }

    @Test
    public void helpCentreFaqAboutUsAndBannerPageShowTheServersContacts() throws Exception {
        HelpCenterActivity help = launch(HelpCenterActivity.class, fromDrawer(R.id.nav_help));
        await(() -> count(help.getWindow().getDecorView(), R.id.rv_phone) == 2);
        // Laying out first lets `findViewByPosition` return the second phone row.
        layout(help.getWindow().getDecorView());
        RecyclerView phones = help.findViewById(R.id.rv_phone);
        assertEquals("09 444 555 666", text(phones.getLayoutManager().findViewByPosition(1), R.id.tv_phone));
        phones.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_phone).performClick();
        Intent dial = started(help);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number goes into the tel: URI with its spaces kept.
        assertEquals("tel:09 444 555 666", dial.getData().toString());

        help.findViewById(R.id.cv_facebook).performClick();
        assertEquals("fb://page/100012345678901", started(help).getData().toString());
        help.findViewById(R.id.cv_messenger).performClick();
        assertEquals("https://www.messenger.com/t/shopexample", started(help).getData().toString());

        FAQActivity faq = launch(FAQActivity.class, fromDrawer(R.id.nav_faq));
        await(() -> loaded(faq) != null);
        assertEquals(server.origin() + "/pages/faq.html", loaded(faq));
        AboutUsActivity about = launch(AboutUsActivity.class, fromDrawer(R.id.nav_about_us));
        await(() -> loaded(about) != null);
        assertEquals(server.origin() + "/pages/about-us.html", loaded(about));

        MainActivity main = launch(MainActivity.class);
        // The pager may not exist or have pages until the home screen has loaded banners, hence
        // both checks.
        await(() -> {
            ViewPager banners = main.findViewById(R.id.vp_item);
            return banners != null && banners.getChildCount() > 0;
        });
        ((ViewPager) main.findViewById(R.id.vp_item)).getChildAt(0).findViewById(R.id.iv_item).performClick();
        Intent page = started(main);
        assertEquals(BannerWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.origin() + "/pages/mid-year-sale.html", loaded(launch(BannerWebViewActivity.class, page)));
    }

    @Test
    public void withoutAFacebookAppTheFacebookCardOpensThePageInTheWebView() throws Exception {
        HelpCenterActivity help = launch(HelpCenterActivity.class);
        await(() -> count(help.getWindow().getDecorView(), R.id.rv_phone) == 2);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        help.findViewById(R.id.cv_facebook).performClick();
        Intent web = started(help);
        assertEquals(HelpCenterWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.origin() + "/pages/facebook.html", loaded(launch(HelpCenterWebActivity.class, web)));
    }
}
