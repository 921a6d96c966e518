/*
 * Shows the FAQ page in a WebView. onCreate sets up the toolbar, starts the HelpCenterViewModel
 * request and prepares the WebView, and onHelpCenterLoaded later loads the returned URL. Load
 * progress flows from ProgressWebChromeClient into a progress bar held in a static field, which
 * onDestroy clears when that bar belongs to this instance.
 */
package com.dornetro.onlinestore.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.network.response.HelpCenterResponse;

import java.util.HashMap;

import app.resource.ids.ResourceIds;
import app.ui.listeners.BaseDialogActivity;
import app.network.callback.HelpCenterViewModel;
import app.view.contract.HelpCenterView;

public final class FAQActivity extends BaseDialogActivity implements HelpCenterView {
    public HashMap viewCache;
    public HelpCenterViewModel viewModel;
    /**
     * URL from the last help-center response; empty until one arrives.
     */
    public String faqUrl = "";
    /**
     * Static so the inner WebChromeClient can reach it; it holds the bar of whichever instance ran
     * onCreate last.
     */
    public static ProgressBar progressBar;

    @Override
    public void onHelpCenterLoaded(HelpCenterResponse response) {
        // The URL is kept, and it is loaded only if the WebView is found.
        this.faqUrl = response.getData().getFaqUrl();
        WebView webView = (WebView) this._$_findCachedViewById(ResourceIds.banner_web_view);
        if (webView != null) {
            webView.loadUrl(this.faqUrl);
        }

    }

    @Override
    public void onNetworkFailure() {
    }

    @Override
    public void onUnauthorized(String message, int errorType) {
    }

    @Override
    public void onErrorMessage(String message, int errorType) {
    }

    @Override
    protected void onDestroy() {
        // Cleared only while the static bar still belongs to this activity, so destroying an older
        // instance does not drop a newer instance's bar.
        if (progressBar == this.findViewById(ResourceIds.progress_bar)) {
            progressBar = null;
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_faqs);
        Toolbar mToolbar = (Toolbar) this.findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = (AppCompatTextView) mToolbar.findViewById(R.id.tv_page_title);
        this.setSupportActionBar(mToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        mTitle.setText(this.getResources().getString(R.string.faq));
        ((Toolbar) this._$_findCachedViewById(ResourceIds.toolbarLayout)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FAQActivity.this.finish();
            }
        });
        ViewModel model = new ViewModelProvider(this).get(HelpCenterViewModel.class);
        this.viewModel = (HelpCenterViewModel) model;
        this.viewModel.loadHelpCenter();
        this.viewModel.attachView(this);
        // A max of 100 matches the 0 to 100 range that WebChromeClient reports in
        // onProgressChanged.
        progressBar = (ProgressBar) this._$_findCachedViewById(ResourceIds.progress_bar);
        progressBar.setMax(100);
        WebView webView = (WebView) this._$_findCachedViewById(ResourceIds.banner_web_view);
        WebSettings settings = webView.getSettings();
        // JavaScript is switched on here, before any page loads; loading starts later, in
        // onHelpCenterLoaded.
        settings.setJavaScriptEnabled(true);
        webView = (WebView) this._$_findCachedViewById(ResourceIds.banner_web_view);
        webView.setWebChromeClient(new FAQActivity.ProgressWebChromeClient());
        webView = (WebView) this._$_findCachedViewById(ResourceIds.banner_web_view);
        webView.setWebViewClient(new FAQActivity.FaqWebViewClient());
    }

    /**
     * Same lazy id-to-view cache as the other screens; a null result is looked up again on the
     * next call.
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

    // Shows the page load progress and hides the bar once loading is complete
    public final class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (FAQActivity.progressBar != null) {
                FAQActivity.progressBar.setProgress(newProgress);
                // The bar is hidden at 100 and shown again while a later page loads.
                if (FAQActivity.progressBar.getProgress() == 100) {
                    FAQActivity.progressBar.setVisibility(View.GONE);
                } else {
                    FAQActivity.progressBar.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    public final class FaqWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every link itself instead of handing it to
            // another app.
            return false;
        }
    }
}
