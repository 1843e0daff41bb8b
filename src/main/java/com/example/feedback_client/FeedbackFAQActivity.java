/*
 * Shows the help FAQ page in a WebView inside a themed toolbar activity. onCreate picks the
 * Chinese or English page from the default locale's language and loads it through
 * HelpdeskServer.resolve. While the page has history, the back key walks back through it before
 * leaving the screen. The toolbar home button closes the activity, and onDestroy releases the
 * WebView. webView is null until onCreate assigns it, so onKeyDown relies on onCreate having run
 * first.
 */
package com.example.feedback_client;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import launcher.novel.launcher.app.v2.R;

import unnamed.ThemeHelper;
import unnamed.SystemFlags;
import unnamed.FaqWebViewClient;

public class FeedbackFAQActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public WebView webView = null;
    public final FaqWebViewClient webViewClient = new FaqWebViewClient(0, this);

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while history exists; otherwise, and for every other key,
        // the default handling runs.
        if (keyCode != KeyEvent.KEYCODE_BACK || !webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        webView.goBack();
        return true;
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        unnamed.ThemeHelper.applyTheme(this);
        setContentView(R.layout.feedback_faq_view);
        unnamed.SystemFlags.setDecorFlag(getWindow().getDecorView(), true);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayUseLogoEnabled(false);
            supportActionBar.setDisplayShowHomeEnabled(false);
            supportActionBar.setHomeButtonEnabled(true);
        }
        webView = (WebView) findViewById(R.id.feedback_faq_view);
        webView.setVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();
        // JavaScript is switched on before the page loads, so the FAQ page's scripts run.
        settings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(0);
        webView.setWebViewClient(webViewClient);
        // Only the language is compared and the country is ignored, so "zh" from any region gets
        // the cn page; every other language, not just English, gets the en page.
        String country_and_language = Locale.getDefault().getLanguage();
        String url = "https://helpdesk.example/faqen.html";
        if (TextUtils.equals(country_and_language, Locale.CHINESE.getLanguage())) {
            url = "https://helpdesk.example/faqcn.html";
        }
        // The placeholder server is reached where the feedback server setting points.
        webView.loadUrl(HelpdeskServer.resolve(this, url));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check makes a repeated destroy harmless, and clearing the field drops the
        // reference to the destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
