/*
 * Shows one bundled HTML page from the app assets in a JavaScript-enabled WebView. The page is
 * chosen by the int extra "switch_webview_select": 201 (also the default) is help, 202 about, 203
 * licenses, 205 privacy policy and 206 terms, and each case except 201 also sets the title. The
 * back key steps through the WebView's history before leaving, and onDestroy destroys the WebView.
 */
package launcher.novel.launcher.app.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import launcher.novel.launcher.app.v2.R;

import unnamed.FaqWebViewClient;

public class HelpActivity extends BaseCompatActivity {

    public WebView webView = null;
    public ProgressDialog progressDialog;

    public final FaqWebViewClient webViewClient = new FaqWebViewClient(1, this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_view);

        webView = findViewById(R.id.webview);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(webViewClient);

        String externalurl;

        Intent intent = getIntent();
        String start = null;
        // When the extra is absent, 201 is used. A value with no matching case leaves start as
        // null when it reaches loadUrl.
        int switchNumber = intent.getIntExtra("switch_webview_select", 201);
        switch(switchNumber) {
            // The help page keeps the activity's existing title.
            case 201:
                start = "file:///android_asset/help.html";
                break;
            case 202:
                setTitle(R.string.pref_about);
                externalurl = "file:///android_asset/about.html";
                start = externalurl;
                break;
            case 203:
                setTitle(R.string.pref_notice_licenses);
                externalurl = "file:///android_asset/licenses.html";
                start = externalurl;
                break;
            case 205:
                setTitle(R.string.pref_privacy_policy);
                externalurl = "file:///android_asset/privacy.html";
                start = externalurl;
                break;
            case 206:
                setTitle(R.string.pref_terms_of_service);
                externalurl = "file:///android_asset/terms.html";
                start = externalurl;
                break;
            default:
                break;
        }

        webView.loadUrl(start);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is destroyed and then the field is cleared.
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK && webView.canGoBack()){
            //뒤로 갈수 있다면 뒤로 간다
            webView.goBack();
            return true;
        }
        // When there is no page history, or the key is not back, the default key handling applies.
        return super.onKeyDown(keyCode, event);
    }

}
