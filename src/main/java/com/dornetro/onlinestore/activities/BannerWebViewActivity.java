/*
 * Shows the page at the static url in a WebView with JavaScript enabled. A progress bar tracks the
 * load. onCreate stores the bar in a static field. The inner chrome client writes each progress
 * value to that bar and hides it when loading finishes. The view client keeps link navigation
 * inside the WebView.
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

import com.dornetro.onlinestore.R;

import java.util.HashMap;

import app.resource.ids.ResourceIds;
import app.ui.listeners.BaseDialogActivity;

public final class BannerWebViewActivity extends BaseDialogActivity {
    /**
     * Read only once, in onCreate, so it must hold the address before the activity is created.
     * Changing it later does not reload the page.
     */
    public static String url = "";
    /**
     * Static so the inner chrome client can reach it. It holds the bar of the most recently
     * created instance until that instance is destroyed.
     */
    public static ProgressBar progressBar;


    public HashMap _$_findViewCache;

    /**
     * The same per-id view cache as in the other activities: the first lookup for an id calls
     * findViewById, and later calls reuse the stored view.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }


    public final class ProgressWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            ProgressBar progressBar = BannerWebViewActivity.progressBar;
            // The field is null after onDestroy has cleared it, and the check skips progress
            // reports that arrive after that.
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                ProgressBar progressBar2 = BannerWebViewActivity.progressBar;
                // WebView progress runs from 0 to 100, matching setMax(100). At 100 the bar is set
                // to GONE (8), and shown again while a later page loads.
                if (progressBar2.getProgress() == 100) {
                    ProgressBar progressBar3 = BannerWebViewActivity.progressBar;
                    progressBar3.setVisibility(View.GONE);
                } else {
                    progressBar2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public final class BannerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_webview);

        AppCompatTextView mTitle;
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbarLayout);
        mTitle = mToolbar.findViewById(R.id.tv_page_title);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        mTitle.setText(getResources().getString(R.string.website));
        ((Toolbar) _$_findCachedViewById(ResourceIds.toolbarLayout)).setNavigationOnClickListener(v -> {
            finish();
        });
        // Assigned before the chrome client is attached, so the first progress report finds the
        // bar. setMax(100) matches the WebView's 0 to 100 progress range.
        progressBar = (ProgressBar) _$_findCachedViewById(ResourceIds.progress_bar);
        progressBar.setMax(100);
        WebView webView = (WebView) _$_findCachedViewById(ResourceIds.banner_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        WebView webView2 = (WebView) _$_findCachedViewById(ResourceIds.banner_web_view);
        webView2.setWebChromeClient(new ProgressWebChromeClient());
        WebView webView3 = (WebView) _$_findCachedViewById(ResourceIds.banner_web_view);
        webView3.setWebViewClient(new BannerWebViewClient());
        WebView webview = (WebView) _$_findCachedViewById(ResourceIds.banner_web_view);
        if (webview != null) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static field only if it still holds this instance's bar. A newer instance
        // that replaced it keeps its own bar.
        if (progressBar == _$_findCachedViewById(ResourceIds.progress_bar)) {
            progressBar = null;
        }
        super.onDestroy();
    }
}
