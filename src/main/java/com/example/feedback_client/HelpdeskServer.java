package com.example.feedback_client;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.welrovan.theme.store.config.StoreServer;

import launcher.novel.launcher.app.v2.R;

/**
 * Where the feedback server answers. The code names it by a placeholder address
 * (https://helpdesk.example/...); the setting "feedback_server_url" (a default preference, else
 * the string resource of that name, http://127.0.0.1:8687/) gives the address that answers for
 * it. The placeholder is sent there under its host name, so
 * "https://helpdesk.example/feedback.php" becomes "http://127.0.0.1:8687/helpdesk.example/feedback.php".
 */
public final class HelpdeskServer {
    /**
     * Key in the default shared preferences. An empty value counts as unset.
     */
    public static final String PREF_SERVER_URL = "feedback_server_url";
    /** The address last read from the setting, for callers that hold no context. */
    public static volatile String serverUrl;

    private HelpdeskServer() {
    }

    /** The address set for the placeholder host, ending with "/". */
    public static String getServerUrl(Context context) {
        // Read on every call, so a changed setting takes effect without a restart.
        String url = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_SERVER_URL, null);
        if (TextUtils.isEmpty(url)) {
            url = context.getString(R.string.feedback_server_url);
        }
        // Appends the trailing slash so that paths can be added directly; for example, "x" becomes
        // "x/".
        url = url.endsWith("/") ? url : url + "/";
        // Cached for resolve(String). It stays null until this method has run once.
        serverUrl = url;
        return url;
    }

    /** The address that answers for url: the setting's for the placeholder host, else url. */
    public static String resolve(Context context, String url) {
        return StoreServer.resolve(url, getServerUrl(context));
    }

    /** The same with the address last read from the setting. */
    public static String resolve(String url) {
        // Uses the address stored by the last getServerUrl call. A later change to the setting is
        // seen only after another such call.
        return StoreServer.resolve(url, serverUrl);
    }
}
