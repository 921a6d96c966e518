/*
 * Covers the shell around `MainActivity`: the guest drawer header, each bottom tab's fragment, the
 * drawer entries and the screens they open, and the language dialog. It then signs in to check the
 * signed-in header and cart badge, and logs out. `shown` reads the fragment under the primary
 * navigation fragment, `tapBottom` settles after each tap so fragment changes have run, and
 * `tapDrawer` returns whatever the drawer item started. Intents left by tab taps are drained
 * before drawer taps, so each `started()` result belongs to the tap just made.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dornetro.onlinestore.DorneTroApp;
import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.fragments.AccountFragment;
import com.dornetro.onlinestore.fragments.CartFragment;
import com.dornetro.onlinestore.fragments.HomeFragment;
import com.dornetro.onlinestore.fragments.PromotionsFragment;
import com.dornetro.onlinestore.fragments.WishListFragment;
import com.dornetro.onlinestore.models.UserVO;
import com.dornetro.onlinestore.network.request.AddToCartRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialogs.LanguageDialog;
import app.progress.SessionPrefs;

public class MainActivityTest extends ShopTestBase {

    private static View header(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
    }

    private static boolean guestHeader(MainActivity activity) {
        // A guest sees the non-profile block and not the profile block; both conditions must hold.
        return header(activity).findViewById(R.id.cl_non_profile_layout).getVisibility() == View.VISIBLE
                && header(activity).findViewById(R.id.cl_profile_layout).getVisibility() == View.GONE;
    }

    private static Fragment shown(MainActivity activity) {
        // The first child of the primary navigation fragment's manager is the tab fragment
        // currently on screen.
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0);
    }

    /** Taps a bottom-bar item as a user does. */
    private static void tapBottom(MainActivity activity, int itemId) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).findViewById(itemId).performClick();
        settle();
    }

    /** Taps a drawer item and returns the screen it started. */
    private static Intent tapDrawer(MainActivity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        return started(activity);
    }

    private static void addToCart(int itemId, int price) throws Exception {
        AddToCartRequest request = new AddToCartRequest();
        request.setItemId(itemId);
        // A unit price is sent with each line.
        request.setUnitPrice(price);
        request.setTotalQuantity(1);
        api().addToCart(request).execute();
    }

    @Test
    public void guestShellSignedInHeaderCartBadgeAndLogout() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DorneTroApp);
        // The package's launch intent opens `MainActivity` as the launcher would, here with no
        // user signed in.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity guest = launch(MainActivity.class, launcher);
        settle();
        assertTrue(guestHeader(guest));
        assertTrue(shown(guest) instanceof HomeFragment);

        tapBottom(guest, R.id.nav_promotions);
        assertTrue(shown(guest) instanceof PromotionsFragment);
        tapBottom(guest, R.id.nav_wishlist);
        assertTrue(shown(guest) instanceof WishListFragment);
        tapBottom(guest, R.id.nav_cart);
        assertTrue(shown(guest) instanceof CartFragment);
        tapBottom(guest, R.id.nav_account);
        assertTrue(shown(guest) instanceof AccountFragment);
        tapBottom(guest, R.id.nav_home);
        assertTrue(shown(guest) instanceof HomeFragment);
        while (started(guest) != null) ; // guest redirects of the tabs

        assertEquals(NotificationActivity.class.getName(), tapDrawer(guest, R.id.nav_notification).getComponent().getClassName());
        assertEquals(HelpCenterActivity.class.getName(), tapDrawer(guest, R.id.nav_help).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), tapDrawer(guest, R.id.nav_about_us).getComponent().getClassName());
        assertEquals(FAQActivity.class.getName(), tapDrawer(guest, R.id.nav_faq).getComponent().getClassName());
        // Change-language starts no activity and instead shows a dialog tagged "language", found
        // once the main looper settles.
        assertNull(tapDrawer(guest, R.id.nav_change_language));
        settle();
        assertTrue(guest.getSupportFragmentManager().findFragmentByTag("language") instanceof LanguageDialog);

        UserVO user = signIn();
        // Two distinct lines are added, so the cart badge must read 2.
        addToCart(1021, 380000);
        addToCart(1041, 45000);
        // Relaunching with the same launcher intent after `signIn()` gives a signed-in header.
        MainActivity signedIn = launch(MainActivity.class, launcher);
        settle();
        assertEquals(user.getName(), text(header(signedIn), R.id.tv_user_name));
        assertEquals(PHONE, text(header(signedIn), R.id.tv_phone_no));
        assertTrue(header(signedIn).findViewById(R.id.cl_profile_layout).getVisibility() == View.VISIBLE);
        tapBottom(signedIn, R.id.nav_cart);
        await(() -> ((BottomNavigationView) signedIn.findViewById(R.id.bottomNavigationView)).getBadge(R.id.nav_cart) != null);
        assertEquals(2, ((BottomNavigationView) signedIn.findViewById(R.id.bottomNavigationView)).getBadge(R.id.nav_cart).getNumber());

        while (started(signedIn) != null) ;
        assertNull(tapDrawer(signedIn, R.id.nav_logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        // Confirming clears the stored user and restarts `MainActivity`, which then shows the
        // guest header again.
        assertNull(SessionPrefs.INSTANCE.getUser());
        Intent restart = started(signedIn);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(guestHeader(launch(MainActivity.class, restart)));
    }
}
