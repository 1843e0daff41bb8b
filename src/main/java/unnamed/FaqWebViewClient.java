package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.feedback_client.FeedbackFAQActivity;

import launcher.novel.launcher.app.setting.HelpActivity;

/**
 * Web view client of the bundled help pages (kind 0: the feedback FAQ, kind 1: the help and legal
 * pages): a progress dialog shows while a page loads, and links to other sites open in the browser.
 */
public final class FaqWebViewClient extends WebViewClient {
    public final int kind;
    public final Activity activity;

    public FaqWebViewClient(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public final ProgressDialog getDialog() {
        // The dialog is kept on the activity, one per activity; any kind other than 0 expects a
        // HelpActivity.
        return kind == 0 ? ((FeedbackFAQActivity) activity).progressDialog : ((HelpActivity) activity).progressDialog;
    }

    public final void setDialog(ProgressDialog dialog) {
        if (kind == 0) {
            ((FeedbackFAQActivity) activity).progressDialog = dialog;
        } else {
            ((HelpActivity) activity).progressDialog = dialog;
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // No new dialog while one exists or while the activity is finishing.
        if (getDialog() == null && !activity.isFinishing()) {
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setIndeterminate(true);
            // Cancelable, so the user can close it with back while the page still loads.
            dialog.setCancelable(true);
            setDialog(dialog);
            dialog.show();
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ProgressDialog dialog = getDialog();
        if (dialog != null) {
            // Dismisses only while it is showing and the activity is alive; the reference is
            // cleared either way, so the next page gets a new dialog.
            if (dialog.isShowing() && !activity.isFinishing()) {
                dialog.dismiss();
            }
            setDialog(null);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Null URLs and bundled asset pages load in this web view.
        if (url == null || url.startsWith("file:///android_asset/")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No browser: the link stays unopened.
        }
        // Returns true even when no app opened the link, so the web view never loads outside
        // pages.
        return true;
    }
}
