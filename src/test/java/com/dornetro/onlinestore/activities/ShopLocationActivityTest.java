/*
 * Opens shop locations from the account tab and checks that the two branches appear both as map
 * markers and as pager pages, and that the two stay in step. Moving the pager centres the camera
 * on that branch, and clicking a marker selects the matching page. Get directions asks for
 * confirmation, then starts a view intent whose destination holds the branch's coordinates and
 * label.
 */
package com.dornetro.onlinestore.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.ShopTestBase;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ShopLocationActivityTest extends ShopTestBase {
    @Test
    public void branchesShowOnMapAndPagerAndGetDirectionsOpensMaps() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // Navigating straight to the account destination, then settling, lets the fragment be
        // created before it is looked up.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.nav_account);
        settle();
        // The account fragment is the first child of the navigation host, which is the primary
        // navigation fragment.
        Fragment account = main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
        account.getView().findViewById(R.id.tv_shop_locations).performClick();
        ShopLocationActivity activity = launch(ShopLocationActivity.class, started(main));
        settle();

        GoogleMap map = activity.getMap();
        ViewPager2 pager = activity.findViewById(R.id.rv_branch_list);
        // Each branch gets one marker and one page, so the two counts must match.
        assertEquals(2, map.getMarkers().size());
        assertEquals(2, pager.getAdapter().getItemCount());

        // false turns off smooth scrolling, so the page changes at once and settle only has the
        // callbacks left to run.
        pager.setCurrentItem(1, false);
        settle();
        // The camera follows the selected page to its branch's coordinates.
        assertEquals(new LatLng(19.747153, 96.118172), map.getCameraPosition().target);

        map.performMarkerClick(map.getMarkers().get(0));
        settle();
        // Markers and pages share an order: marker 0 selects page 0 and marker 1 selects page 1.
        assertEquals(0, pager.getCurrentItem());

        map.performMarkerClick(map.getMarkers().get(1));
        settle();
        assertEquals(1, pager.getCurrentItem());
        layout(activity.getWindow().getDecorView());
        // ViewPager2's first child is its internal RecyclerView, whose layout manager gives the
        // view of page 1 after the layout pass.
        View page = ((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(1);
        page.findViewById(R.id.tv_get_direction).performClick();
        // Directions open only after the user confirms the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent maps = started(activity);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The destination ends the URI as "daddr=" plus latitude and longitude and the branch's
        // label in brackets; the full URI is the assertion message.
        assertTrue(maps.getDataString(), maps.getDataString().endsWith("daddr=19.747153,96.118172 (Office - 1)"));
    }
}
