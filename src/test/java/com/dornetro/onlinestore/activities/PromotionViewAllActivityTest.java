/*
 * Tests the list of all promotions and its heart icon. A guest's tap on the heart leads to
 * sign-in. For a signed-in user, a wish added directly through the API shows as a filled heart,
 * and tapping it removes the wish on the server. A stopped server shows the error block, and retry
 * reloads the list once the server is back on the same port.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.dornetro.onlinestore.models.PromotionAllVO;
import com.dornetro.onlinestore.network.request.WishAddRequest;

import org.junit.Test;

import java.util.List;

import stub.server.ShopServer;

public class PromotionViewAllActivityTest extends ShopTestBase {
    /**
     * Lays out the decor view so the first row has a view holder, then returns that row's heart
     * icon.
     */
    private static ImageView heartOfFirstOffer(PromotionViewAllActivity activity) {
        layout(activity.getWindow().getDecorView());
        return ((RecyclerView) activity.findViewById(R.id.rv_promotion_viewAll)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_favourite);
    }

    /**
     * Returns -1 while the adapter is still empty, so await conditions can run before the data
     * arrives without an index error; otherwise it returns the first offer's wished flag, 0 or 1.
     */
    private static int firstWished(PromotionViewAllActivity activity) {
        return activity.promotionAdapter.items.isEmpty() ? -1 : ((PromotionAllVO) activity.promotionAdapter.items.get(0)).getAlreadyWished();
    }

    @Test
    public void guestGoesToSignInAndTheHeartOfAWishedOfferRemovesTheWish() throws Exception {
        PromotionViewAllActivity guest = launch(PromotionViewAllActivity.class);
        // Waiting for a loaded, unwished first offer makes sure the tap below reaches a bound row.
        await(() -> firstWished(guest) == 0);
        heartOfFirstOffer(guest).performClick();
        assertEquals(SignInActivity.class.getName(), started(guest).getComponent().getClassName());

        signIn();
        WishAddRequest wish = new WishAddRequest();
        // Product 105 is the first offer, which is why the later launch shows it as wished.
        wish.setProductId(105);
        api().addWishList(wish).execute();
        PromotionViewAllActivity activity = launch(PromotionViewAllActivity.class);
        await(() -> firstWished(activity) == 1);
        // getCreatedFromResId shows which drawable resource the heart was built from, filled for a
        // wished offer.
        assertEquals(R.drawable.ic_favourite, shadowOf(heartOfFirstOffer(activity).getDrawable()).getCreatedFromResId());
        heartOfFirstOffer(activity).performClick();
        await(() -> firstWished(activity) == 0);
        // The server's wish list must be empty after the tap, so the heart removed the wish and
        // did not only change the icon.
        assertEquals(List.of(), api().getWishList().execute().body().getData().getWishItemList());
        assertEquals(R.drawable.ic_not_favorite, shadowOf(heartOfFirstOffer(activity).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void stoppedServerShowsTheErrorBlockAndRetryReloads() throws Exception {
        int port = server.port();
        server.stop();
        PromotionViewAllActivity activity = launch(PromotionViewAllActivity.class);
        await(() -> activity.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.str_network_error), text(activity, R.id.tv_error_title));

        server = ShopServer.start(port);
        activity.findViewById(R.id.btn_retry).performClick();
        // After retry all four offers load, and the list is shown again in place of the error
        // block.
        await(() -> count(activity.getWindow().getDecorView(), R.id.rv_promotion_viewAll) == 4);
        assertEquals(View.GONE, activity.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_promotion_viewAll).getVisibility());
    }
}
