package com.welrovan.theme.store.config;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import launcher.novel.launcher.app.v2.R;

/**
 * Where the store's server answers. The code names its servers by placeholder addresses on
 * ".example" hosts; the setting "store_server_url" (a default preference, else the string resource
 * of that name, http://127.0.0.1:8686/) gives the address that answers for them. A placeholder is
 * sent there under its host name, so "https://api.example/get_themecfg_zip.php" becomes
 * "http://127.0.0.1:8686/api.example/get_themecfg_zip.php". Any other address is kept as it is.
 */
public final class StoreServer {
    public static final String PREF_SERVER_URL = "store_server_url";
    private static final String PLACEHOLDER_SUFFIX = ".example";
    /** The address last read from the setting, for callers that hold no context. */
    public static volatile String serverUrl;

    private StoreServer() {
    }

    /** The address set for the placeholder hosts, ending with "/". */
    public static String getServerUrl(Context context) {
        String url = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_SERVER_URL, null);
        if (TextUtils.isEmpty(url)) {
            url = context.getString(R.string.store_server_url);
        }
        // The trailing "/" lets resolve join base and host name directly, as in base +
        // "api.example".
        url = url.endsWith("/") ? url : url + "/";
        // Cached for resolve(String), which has no context to read the setting with.
        serverUrl = url;
        return url;
    }

    /** The address that answers for {@code url}: the setting's for a placeholder host, else url. */
    public static String resolve(Context context, String url) {
        // With no context the cached address is used. If it was never read it is null, and a
        // placeholder url comes back unchanged.
        return resolve(url, context != null ? getServerUrl(context) : serverUrl);
    }

    /** The same with the address last read from the setting; a placeholder stays as it is before. */
    public static String resolve(String url) {
        return resolve(url, serverUrl);
    }

    /** url with a placeholder host sent to base under that host's name; any other url as it is. */
    public static String resolve(String url, String base) {
        if (url == null) {
            return null;
        }
        int hostStart = url.indexOf("://");
        // A url without "://" has no host to test and is returned as it is.
        if (hostStart < 0) {
            return url;
        }
        hostStart += 3;
        int hostEnd = url.indexOf('/', hostStart);
        String host = hostEnd < 0 ? url.substring(hostStart) : url.substring(hostStart, hostEnd);
        if (!host.endsWith(PLACEHOLDER_SUFFIX)) {
            return url;
        }
        String rest = hostEnd < 0 ? "/" : url.substring(hostEnd);
        // With no base known, the placeholder url is returned unresolved.
        return base == null ? url : base + host + rest;
    }
}
