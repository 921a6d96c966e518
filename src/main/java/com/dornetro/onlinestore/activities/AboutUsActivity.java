/*
 * Shows an about-us web page under a custom toolbar. onCreate sets up the WebView and asks
 * HelpCenterViewModel for help-center data, and onHelpCenterLoaded loads the returned about-us URL
 * into that WebView. ProgressChromeClient feeds load progress into a static ProgressBar, and
 * getCachedView memoizes the view lookups that every step relies on. The network-failure,
 * unauthorized and error callbacks leave the screen unchanged.
 */
package com.dornetro.onlinestore.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.resource.ids.ResourceIds;
import app.network.callback.HelpCenterViewModel;
import app.ui.listeners.BaseDialogActivity;
import app.view.contract.HelpCenterView;

import com.dornetro.onlinestore.R;
import com.dornetro.onlinestore.network.response.HelpCenterResponse;

import java.util.HashMap;
import java.util.Objects;

public final class AboutUsActivity extends BaseDialogActivity implements HelpCenterView {

    /**
     * Static so the inner chrome client can reach it; onDestroy clears it only while it still
     * holds this instance's bar.
     */
    public static ProgressBar progressBar;

    public HelpCenterViewModel mViewModel;
    public HashMap<Integer, View> viewCache;
    public String aboutUsUrl = "";

    @Override
    public void onNetworkFailure() {

    }

    @Override
    public void onHelpCenterLoaded(HelpCenterResponse response) {
        // requireNonNull throws a NullPointerException when the response has no about-us URL,
        // before the field or the WebView is touched.
        String url = Objects.requireNonNull(response.getData().getAboutUsUrl());
        aboutUsUrl = url;
        WebView webView = (WebView) getCachedView(ResourceIds.banner_web_view);
        if (webView != null) {
            webView.loadUrl(aboutUsUrl);
        }
    }

    @Override
    public void onUnauthorized(String message, int code) {
        // UnAuthorized

    }

    @Override
    public void onErrorMessage(String message, int code) {

    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        Toolbar mToolbar = findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = mToolbar.findViewById(R.id.tv_page_title);

        setSupportActionBar(mToolbar);

        // Non-null because setSupportActionBar just installed the toolbar; the built-in title is
        // hidden since the custom tv_page_title view shows the page name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mToolbar.setTitle("");
        mToolbar.setSubtitle("");

        mTitle.setText(this.getResources().getString(R.string.about_us));

        ((Toolbar) getCachedView(ResourceIds.toolbarLayout)).setNavigationOnClickListener(v -> finish());

        mViewModel = new ViewModelProvider(this).get(HelpCenterViewModel.class);

        mViewModel.loadHelpCenter();
        mViewModel.attachView(this);

        progressBar = (ProgressBar) getCachedView(ResourceIds.progress_bar);
        // WebChromeClient reports progress from 0 to 100, so a maximum of 100 lets the reported
        // values be used directly.
        progressBar.setMax(100);

        WebView webView = (WebView) getCachedView(ResourceIds.banner_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new PageWebViewClient());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Comparing with the cached bar leaves the static alone if a bar from another instance was
        // assigned to it since.
        if (viewCache != null && progressBar == viewCache.get(ResourceIds.progress_bar)) {
            progressBar = null;
        }
    }

    // Looks up a view by id once and keeps it for later calls
    public View getCachedView(int id) {
        // The map is created lazily, so the first lookup can happen from any callback. A found
        // view is fetched with findViewById only once; a null result is stored, but the next call
        // sees null and searches again.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                // Hidden once loading reaches 100 and shown again while a later page loads.
                if (progressBar.getProgress() == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public final class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false lets the WebView load every clicked link itself instead of handing
            // it to another app.
            return false
                    ;
        }

    }
}
