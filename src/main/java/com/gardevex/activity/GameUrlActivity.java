/*
 * Loads a fixed game URL into a full-screen WebView, with a progress bar that stays visible until
 * a page finishes loading. onCreate inflates the layout, binds the two views, then configures the
 * WebView and starts the load; the WebViewClient's page-finished callback later swaps the progress
 * bar for the page.
 */
package com.gardevex.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.staticdata.URLData;
import com.gardevex.view.LollipopFixedWebView;

public class GameUrlActivity extends BaseActivity {

    LollipopFixedWebView webView;
    ProgressBar progressBar;
    String gameUrl;

    private void findViewByIdAll() {
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress);
    }

    /**
     * The cache is cleared and disabled so every visit fetches the page afresh, and JavaScript and
     * DOM storage are enabled so the page's scripts can run and keep local state.
     */
    private void setWebView() {
        gameUrl = URLData.GAME_URL;
        webView.clearCache(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // An initial scale of 1, combined with overview mode and a wide viewport, lets the page
        // zoom out to fit the screen width.
        webView.setInitialScale(1);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setPadding(0, 0, 0, 0);
        webView.setScrollbarFadingEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        // This later call replaces the style set a few lines above, so inside-overlay scroll bars
        // are what take effect.
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Returning true consumes the long press, so no text-selection or context menu appears
        // over the page.
        webView.setOnLongClickListener(v -> true);
        webView.setLongClickable(false);
        webView.loadUrl(gameUrl);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Fires for every finished page, including later navigations; hiding a progress
                // bar that is already gone has no further effect.
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Defers to the default WebViewClient handling, which cancels the load when the
                // certificate check fails.
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_url);
        findViewByIdAll();
        setWebView();
    }
}
