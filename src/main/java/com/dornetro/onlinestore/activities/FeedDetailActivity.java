/*
 * Shows a feed article. The FeedDetailViewModel's live data drives the text views through
 * detailObserver, while both images are fixed local drawables. The observer is registered with
 * this activity as its lifecycle owner, so it gets updates only while the activity is active and
 * is removed when the activity is destroyed.
 */
package com.dornetro.onlinestore.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.models.FeedDetailVO;

import java.util.HashMap;

import app.resource.ids.ResourceIds;
import app.ui.listeners.BaseDialogActivity;
import app.network.callback.FeedDetailViewModel;

public final class FeedDetailActivity extends BaseDialogActivity {
    public HashMap viewCache;
    public FeedDetailViewModel viewModel;
    /**
     * On each emitted detail, writes the product name, the posted date and the descriptionMM text
     * into their views.
     */
    public Observer<FeedDetailVO> detailObserver = new Observer<FeedDetailVO>() {
        @Override
        public void onChanged(FeedDetailVO it) {
            AppCompatTextView textView = (AppCompatTextView) FeedDetailActivity.this._$_findCachedViewById(ResourceIds.tv_product_name);
            textView.setText(it.getProductName());
            textView = (AppCompatTextView) FeedDetailActivity.this._$_findCachedViewById(ResourceIds.tv_posted_date);
            textView.setText(it.getPostedDate());
            textView = (AppCompatTextView) FeedDetailActivity.this._$_findCachedViewById(ResourceIds.tv_description);
            textView.setText(it.getDescriptionMM());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feed_detail);
        Toolbar mToolbar = (Toolbar) this.findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = (AppCompatTextView) mToolbar.findViewById(R.id.tv_page_title);
        this.setSupportActionBar(mToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        mTitle.setText(this.getResources().getString(R.string.str_article_detail));
        ((Toolbar) this._$_findCachedViewById(ResourceIds.toolbarLayout)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FeedDetailActivity.this.finish();
            }
        });
        // The view model is scoped to this activity, so it and its live data survive configuration
        // changes.
        ViewModel model = new ViewModelProvider(this).get(FeedDetailViewModel.class);
        this.viewModel = (FeedDetailViewModel) model;
        ((ImageView) this._$_findCachedViewById(ResourceIds.iv_item)).setImageResource(R.drawable.sample_feed_1);
        ((ImageView) this._$_findCachedViewById(ResourceIds.iv_product_logo)).setImageResource(R.drawable.sample_product_logo);

        // Observation is skipped when the view model has no live data, which leaves the text views
        // as the layout defines them.
        LiveData liveData = this.viewModel.feedDetailLiveData;
        if (liveData != null) {
            liveData.observe(this, this.detailObserver);
        }

    }

    /**
     * Lazy id-to-view cache; lookups must follow setContentView for findViewById to find the
     * views.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }
}
