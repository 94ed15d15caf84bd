/*
 * Hosts one web-based game in a WebView. onCreate reads the game link and orientation from the
 * launching Intent, locks the screen orientation, then configures the WebView and loads the page,
 * with a progress overlay showing the percent loaded until the page finishes. Back opens a dialog
 * whose exit, resume and retry buttons share one click-time guard, and retry reloads the same
 * link. The WebView's state is saved to and restored from the activity bundle, and the view is
 * destroyed on exit and in onDestroy.
 */
package com.gardevex.gamezone.Activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.base_module.PreferenceManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.analytics.GoogleAnalytics;
import com.yalantis.ucrop.BaseActivity;

@SuppressLint("All")
public class GameWebViewActivity extends BaseActivity {

    private final String TAG = GameWebViewActivity.class.getSimpleName() + "++++++";
    /**
     * Time of the last accepted dialog button click, in SystemClock.elapsedRealtime milliseconds;
     * all three dialog buttons read and write it, so one click also blocks the other buttons for
     * their window.
     */
    private long lastTimeClicked = 0;

    ProgressBar progressBar;
    RelativeLayout progressView;
    TextView progressText;
    String screenOrientation, gameLink;
    /**
     * Static and overwritten on every launch with the "orientation" extra, so it holds the value
     * of the most recently opened game; the initial text only lasts until the first onCreate.
     */
    public static String gameOrientation = "orientation";

    WebView webView;
    /**
     * Set by setScreenOrientation: true for a landscape game, false otherwise, and kept in a
     * static so it can be read without an instance.
     */
    public static boolean noAD = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_view);


        // Order matters: extras come first because setScreenOrientation and LoadGame read
        // screenOrientation and gameLink, and views must be found before LoadGame touches webView,
        // progressView and the progress widgets.
        getIntentExtra();
        findViewByIds();

        setScreenOrientation();

        LoadGame(gameLink);

    }


    private void getIntentExtra() {
        gameLink = getIntent().getStringExtra("gamelink");
        // The launching Intent must carry this extra, since setScreenOrientation calls
        // equalsIgnoreCase on it directly and a null value throws there.
        screenOrientation = getIntent().getStringExtra("orientation");
        gameOrientation = screenOrientation;
        Log.w(TAG, "Games_Link--->" + gameLink + "" + "Orientation--->" + screenOrientation);
    }

    private void setScreenOrientation() {
        // Case is ignored, so "Landscape" also locks landscape; any other value, for example
        // "portrait" or "auto", falls through to portrait.
        if (screenOrientation.equalsIgnoreCase("landscape")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            noAD = true;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            noAD = false;
        }
    }


    private void findViewByIds() {
        progressBar = findViewById(R.id.simpleProgressBar);
        progressView = findViewById(R.id.progress_view);
        progressText = findViewById(R.id.progress);
        webView = findViewById(R.id.webview);

    }

    /**
     * Applies all WebView settings, starts the load and attaches fresh clients; retry calls it
     * again on the same WebView, so every setting here must be safe to apply twice.
     */
    private void LoadGame(String Games_Link) {

        // Clearing the cache together with LOAD_NO_CACHE below makes every load, retries included,
        // fetch the game from the network.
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
        // With wide viewport and overview mode, a very small initial scale makes the page open
        // zoomed out to fit the screen width.
        webView.setInitialScale(1);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setPadding(0, 0, 0, 0);
        webView.setScrollbarFadingEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setAllowContentAccess(true);

        webView.getSettings().setJavaScriptEnabled(true);
        // Consuming long presses and disabling long-click keeps the WebView's text selection and
        // context menu from appearing during play.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);
        // The load starts before the clients below are attached; both are set in this same
        // main-thread call, so they are in place before the page's callbacks arrive.
        webView.loadUrl(Games_Link);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                // The overlay stays over the game until the first page load finishes.
                view.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient handling cancels the load on a certificate error, so
                // such a page does not open and only this log line records it.
                super.onReceivedSslError(view, handler, error);
                Log.v("GameError", "GameError");
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView mWebView, int newProgress) {

                // newProgress runs from 0 to 100; at 45 the bar is set to 45 and the label reads
                // "45 %".
                progressBar.setProgress(newProgress);

                progressText.setText(newProgress + " %");
            }
        });
    }

    @Override
    public void onBackPressed() {


        // No dialog is built once the activity is finishing, since showing one on a finishing
        // activity can fail.
        if (!isFinishing()) {
            // The "SystemDialogOpened" preference is written as true before the dialog appears;
            // the exit button writes it again.
            PreferenceManager.saveData(getApplicationContext(), "SystemDialogOpened", true);
            AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
            AlertDialog address_selection_dialog = alertbox.create();
            address_selection_dialog.setTitle(R.string.exit);
            address_selection_dialog.setMessage(getString(R.string.exit_message));
            //buttons


            address_selection_dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.exit), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // Exit uses a 1000 ms window, the other buttons 1500 ms. Example: Resume
                    // accepted at 10000 ms sets lastTimeClicked, so Exit at 10800 ms gives 800 <
                    // 1000 and is ignored.
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 1000)
                        return;

                    lastTimeClicked = SystemClock.elapsedRealtime();

                    PreferenceManager.saveData(getApplicationContext(), "SystemDialogOpened", true);
                    GoogleAnalytics.passEventWithLabel_forActivity(GameWebViewActivity.this, GoogleAnalytics.GameZone, GoogleAnalytics.Dialog_Exit, gameLink);
                    // The WebView is destroyed before finish(); onDestroy will call destroy on it
                    // again.
                    webView.destroy();
                    finish();
                }

            });
            address_selection_dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.resume), new AlertDialog.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {


                    // Example: Retry accepted at 20000 ms, then Resume at 21200 ms gives 1200 <
                    // 1500, so this tap is dropped.
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500)
                        return;

                    lastTimeClicked = SystemClock.elapsedRealtime();

                    GoogleAnalytics.passEventWithLabel_forActivity(GameWebViewActivity.this, GoogleAnalytics.GameZone, GoogleAnalytics.Dialog_Resume, gameLink);
                    dialog.dismiss();
                }
            });

            address_selection_dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.retry), new AlertDialog.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {


                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500)
                        return;

                    lastTimeClicked = SystemClock.elapsedRealtime();

                    dialog.dismiss();
                    // Reloads the link from the Intent through LoadGame, which clears the cache
                    // again and attaches new clients.
                    LoadGame(gameLink);
                    GoogleAnalytics.passEventWithLabel_forActivity(GameWebViewActivity.this, GoogleAnalytics.GameZone, GoogleAnalytics.Dialog_Retry, gameLink);
                }
            });
            address_selection_dialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.w(TAG, "-onResumeApp--------");

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // webView was already assigned in onCreate, which runs before this callback, so the saved
        // page history can be restored into it.
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {

        // Destroyed before super.onDestroy so the WebView is released while the activity still
        // exists.
        webView.destroy();

        super.onDestroy();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Writes the WebView's history into the same bundle that onRestoreInstanceState reads
        // back.
        webView.saveState(outState);
    }

}
