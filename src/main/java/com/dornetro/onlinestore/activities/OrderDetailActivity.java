/*
 * Hosts an order-detail screen whose content is a fragment swapped into the fl_order_detail
 * container. onCreate maps the static detailMode to a status string and calls
 * replaceDetailFragment. That method builds a fragment only for status "0"; for any other status
 * the container stays empty unless detailFragment was set earlier on the same instance. The order
 * id travels through static fields rather than the intent.
 */
package com.dornetro.onlinestore.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dornetro.onlinestore.R;

import java.util.HashMap;

import app.resource.ids.ResourceIds;
import app.ui.listeners.BaseDialogActivity;
import app.ui.handlers.OrderDetailConfirmFragment;

public final class OrderDetailActivity extends BaseDialogActivity {
    /**
     * Static mode read in onCreate: 1 selects status "0", 2 selects "1", and anything else,
     * including null, selects "2".
     */
    public static Integer detailMode = 0;
    public static Long orderId = 0L;
    public Fragment detailFragment;
    public HashMap viewCache;

    /**
     * Switches on hashCode first and confirms with equals, because distinct strings can share a
     * hash; "0" hashes to 48 and "1" to 49. For example, detailMode 1 arrives here with "0", the
     * 48 case matches, and a confirm fragment replaces the container.
     */
    public final void replaceDetailFragment(String orderStatus, Long newOrderId) {
        switch (orderStatus.hashCode()) {
            case 48:
                if (orderStatus.equals("0")) {
                    OrderDetailConfirmFragment instance = OrderDetailConfirmFragment.emptyInstance;
                    // The id reaches the fragment through its static field, which is set before
                    // the instance is created.
                    OrderDetailConfirmFragment.orderId = newOrderId;
                    this.detailFragment = new OrderDetailConfirmFragment();
                    break;
                }
                break;
            case 49:
                orderStatus.equals("1");
                break;
        }
        // No transaction is made when no fragment has been built, which is the case for statuses
        // "1" and "2" on a fresh instance.
        if (this.detailFragment == null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction aT = supportFragmentManager.beginTransaction();
        Fragment fragment = this.detailFragment;
        aT.replace(R.id.fl_order_detail, fragment);
        aT.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = (AppCompatTextView) mToolbar.findViewById(R.id.tv_page_title);
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        mTitle.setText(getResources().getString(R.string.str_order_detail));
        int toolbarLayout = ResourceIds.toolbarLayout;
        // The same lazy id-to-view caching as a findCachedView helper, written inline for the
        // toolbar.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View toolbarView = (View) this.viewCache.get(Integer.valueOf(toolbarLayout));
        if (toolbarView == null) {
            toolbarView = findViewById(toolbarLayout);
            this.viewCache.put(Integer.valueOf(toolbarLayout), toolbarView);
        }
        ((Toolbar) toolbarView).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OrderDetailActivity.this.finish();
            }
        });
        Integer num = detailMode;
        if (num == null || num.intValue() != 1) {
            Integer num2 = detailMode;
            if (num2 == null || num2.intValue() != 2) {
                replaceDetailFragment("2", orderId);
                return;
            } else {
                replaceDetailFragment("1", orderId);
                return;
            }
        }
        replaceDetailFragment("0", orderId);
    }
}
