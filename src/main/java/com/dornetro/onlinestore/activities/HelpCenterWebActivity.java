/*
 * Displays a web page inside the app, with JavaScript enabled and a progress bar that tracks
 * loading. The page address is read from the static bannerUrl, so a caller such as
 * HelpCenterActivity.openFacebookPage must set it before starting this activity. The bar is
 * published through the static progressBar field: ProgressChromeClient updates it as pages load,
 * and onDestroy clears it. PageViewClient keeps followed links inside the same WebView.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.dornetro.onlinestore.R;

import java.util.HashMap;

import app.resource.ids.ResourceIds;
import app.ui.listeners.BaseDialogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HelpCenterWebActivity extends BaseDialogActivity {

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_webview);
        Toolbar mToolbar = (Toolbar) this.findViewById(R.id.toolbarLayout);
        AppCompatTextView mTitle = (AppCompatTextView) mToolbar.findViewById(R.id.tv_page_title);
        this.setSupportActionBar(mToolbar);
        androidx.appcompat.app.ActionBar supportBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(supportBar);
        supportBar.setDisplayShowTitleEnabled(false);
        Intrinsics.checkNotNullExpressionValue(mToolbar, "mToolbar");
        mToolbar.setTitle("");
        mToolbar.setSubtitle("");
        Intrinsics.checkNotNullExpressionValue(mTitle, "mTitle");
        mTitle.setText(this.getResources().getString(R.string.help_center));
        ((Toolbar) this._$_findCachedViewById(ResourceIds.toolbarLayout)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        ProgressBar bar = (ProgressBar) this._$_findCachedViewById(ResourceIds.progress_bar);
        // Stored in the static field that ProgressChromeClient reads, rather than passed to the
        // client.
        HelpCenterWebActivity.progressBar = bar;
        Intrinsics.checkNotNull(bar);
        // WebChromeClient reports progress from 0 to 100, so a maximum of 100 lets the value be
        // used as is.
        bar.setMax(100);
        WebView webView = (WebView) _$_findCachedViewById(ResourceIds.banner_web_view);
        Intrinsics.checkNotNullExpressionValue(webView, "banner_web_view");
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "banner_web_view.settings");
        settings.setJavaScriptEnabled(true);
        webView = (WebView) _$_findCachedViewById(ResourceIds.banner_web_view);
        Intrinsics.checkNotNullExpressionValue(webView, "banner_web_view");
        webView.setWebChromeClient(new ProgressChromeClient());
        webView = (WebView) _$_findCachedViewById(ResourceIds.banner_web_view);
        Intrinsics.checkNotNullExpressionValue(webView, "banner_web_view");
        webView.setWebViewClient(new PageViewClient());
        WebView pageView = (WebView) this._$_findCachedViewById(ResourceIds.banner_web_view);
        // loadUrl is called only if the web view was found. The address is whatever bannerUrl held
        // when this screen was created.
        if (pageView != null) {
            pageView.loadUrl(bannerUrl);
        }

    }

    @Override
    public void onDestroy() {
        // Another instance may have replaced the static bar with its own since this screen was
        // created, so the field is cleared only while it still points to this activity's bar.
        if (progressBar == _$_findCachedViewById(ResourceIds.progress_bar)) {
            progressBar = null;
        }
        super.onDestroy();
    }

    public final class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onProgressChanged(view, newProgress);
            ProgressBar bar = progressBar;
            if (bar != null) {
                Intrinsics.checkNotNull(bar);
                bar.setProgress(newProgress);
                bar = progressBar;
                Intrinsics.checkNotNull(bar);
                // The bar is hidden once progress reaches 100 and shown again while a later
                // page loads in this screen.
                if (bar.getProgress() == 100) {
                    bar = progressBar;
                    Intrinsics.checkNotNull(bar);
                    bar.setVisibility(View.GONE);
                } else {
                    bar.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    public final class PageViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            return false;
        }
    }

    /**
     * The URL handed over by the starting activity. Each onCreate loads the value set most
     * recently.
     */
    public static String bannerUrl = "";
    /**
     * Shared with ProgressChromeClient. It is null before onCreate runs and after onDestroy clears
     * it, and the client skips updates while it is null.
     */
    public static ProgressBar progressBar;

    public HashMap viewIdCache;

    /**
     * Id-to-view cache, created on first use. An id that resolved to null is looked up again on
     * the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewIdCache == null) {
            this.viewIdCache = new HashMap();
        }

        Object view = this.viewIdCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewIdCache.put(id, view);
        }

        return (View) view;
    }
}
