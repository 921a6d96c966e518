/*
 * Checks the promotion detail screen, which loads its promotion by a static id set before launch.
 * One test covers the add-to-cart button for a guest and for a session the server no longer
 * accepts. The other covers the error block for an unknown promotion and for a stopped server, and
 * a retry after the server comes back on the same port.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.models.UserVO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.progress.SessionPrefs;
import stub.server.ShopServer;

public class PromotionDetailActivityTest extends ShopTestBase {
    /**
     * Laying out the decor view first makes the RecyclerView bind its first row; without a layout
     * pass, findViewHolderForAdapterPosition returns null.
     */
    private static View addButtonOfFirstItem(PromotionDetailActivity activity) {
        layout(activity.getWindow().getDecorView());
        return ((RecyclerView) activity.findViewById(R.id.rv_products)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.btn_add_to_cart);
    }

    @Test
    public void guestIsSentToSignInAndAnEndedSessionIsReported() throws Exception {
        // The id is static, so it must be set before each launch and stays set for later launches
        // in the same test.
        PromotionDetailActivity.promotionId = 2L;
        PromotionDetailActivity activity = launch(PromotionDetailActivity.class);
        await(() -> count(activity.getWindow().getDecorView(), R.id.rv_products) == 2);
        addButtonOfFirstItem(activity).performClick();
        // A guest's tap does not reach the cart; it only starts sign-in.
        assertEquals(SignInActivity.class.getName(), started(activity).getComponent().getClassName());

        UserVO user = signIn();
        // Overwriting the stored session id makes the next cart request use a session the server
        // treats as ended.
        user.setSessionId("ended");
        SessionPrefs.INSTANCE.saveUser(user);
        addButtonOfFirstItem(activity).performClick();
        // The error dialog is checked only after the loading indicator closes.
        await(() -> !activity.loadingIndicator.getDialog().isShowing());
        // The dialog's root view is found through its title view, so both texts can be read from
        // one view.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_error_title).getRootView();
        assertEquals(activity.getString(R.string.str_invalid_session), text(dialog, R.id.tv_dialog_error_title));
        assertEquals("Your session has expired. Please sign in again.", text(dialog, R.id.tv_dialog_error_message));
    }

    @Test
    public void unknownPromotionAndStoppedServerShowTheErrorBlockAndRetryReloads() throws Exception {
        PromotionDetailActivity.promotionId = 9L;
        PromotionDetailActivity unknown = launch(PromotionDetailActivity.class);
        await(() -> unknown.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        // For an unknown id the server's own message fills the error description.
        assertEquals("Promotion not found.", text(unknown, R.id.tv_error_description));

        PromotionDetailActivity.promotionId = 1L;
        // The port is kept so the server can be restarted where the app's client still points.
        int port = server.port();
        server.stop();
        PromotionDetailActivity activity = launch(PromotionDetailActivity.class);
        await(() -> activity.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.str_network_error), text(activity, R.id.tv_error_title));
        // While the error block shows, the promotion content is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.constraint_promo_detail).getVisibility());

        server = ShopServer.start(port);
        activity.findViewById(R.id.btn_retry).performClick();
        // Retry fetches again; the two products, hidden content and promotion name show that the
        // reload replaced the error state.
        await(() -> count(activity.getWindow().getDecorView(), R.id.rv_products) == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraint_promo_detail).getVisibility());
        assertEquals("Mid-Year Phone Fest", text(activity, R.id.tv_promotion_name));
    }
}
