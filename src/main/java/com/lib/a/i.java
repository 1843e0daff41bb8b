package com.lib.a;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import launcher.novel.launcher.app.LauncherApplication;
import launcher.novel.launcher.app.v2.R;

/**
 * HTTP GET of the remote configuration: the URL with the parameters as its query, the reply body
 * as text. The configuration servers the code names are placeholders (hosts on ".example" and the
 * documentation addresses 203.0.113.x); the setting "cfg_server_url" (a default preference, else
 * the string resource of that name, http://127.0.0.1:8687/) gives the address that answers for
 * them, under each placeholder's host name: "http://203.0.113.10/cfg/get_new_cfg.php" is asked of
 * "http://127.0.0.1:8687/203.0.113.10/cfg/get_new_cfg.php". Any other address is asked as it is.
 */
public final class i {
    public static final String PREF_SERVER_URL = "cfg_server_url";

    private i() {
    }

    /** The reply of a GET of url with params; throws on a connection failure or a non-200 reply. */
    public static String a(String url, Bundle params) throws IOException {
        // The URL is resolved before the query is added, so only the host is checked for a
        // placeholder and the parameters travel to the resolved address.
        StringBuilder target = new StringBuilder(resolve(url));
        if (params != null && !params.isEmpty()) {
            // A URL that already has a query gets the parameters after '&'. For example,
            // "…/get?v=1" with a=2 becomes "…/get?v=1&a=2".
            target.append(target.indexOf("?") < 0 ? '?' : '&');
            boolean first = true;
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (!first) {
                    target.append('&');
                }
                first = false;
                // Keys and values are URL-encoded as UTF-8. A null value is sent empty, as "k=".
                target.append(encode(key)).append('=').append(encode(value == null ? "" : String.valueOf(value)));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target.toString()).openConnection();
        // Connecting and each read are limited to 10 seconds, so a stalled server ends in an
        // exception instead of holding the caller's thread.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("GET");
        try {
            int code = connection.getResponseCode();
            // Any code but 200 throws, including 204 and the other 2xx codes, so the body is only
            // read for 200.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + target);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // The body is always decoded as UTF-8, whatever charset the reply declares.
                return out.toString("UTF-8");
            }
        } finally {
            // This runs on the exception paths too, so every connection is released.
            connection.disconnect();
        }
    }

    /** The address that answers for url: the setting's for a placeholder host, else url itself. */
    public static String resolve(String url) {
        int hostStart = url.indexOf("://");
        // A URL without a scheme is never rewritten.
        if (hostStart < 0) {
            return url;
        }
        hostStart += 3;
        int hostEnd = url.indexOf('/', hostStart);
        String host = hostEnd < 0 ? url.substring(hostStart) : url.substring(hostStart, hostEnd);
        if (!host.endsWith(".example") && !host.startsWith("203.0.113.")) {
            return url;
        }
        // appContext may be null. serverUrl then falls back to the built-in address.
        String base = serverUrl(LauncherApplication.appContext);
        return base + host + (hostEnd < 0 ? "/" : url.substring(hostEnd));
    }

    private static String serverUrl(Context context) {
        String url = null;
        if (context != null) {
            url = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_SERVER_URL, null);
            if (TextUtils.isEmpty(url)) {
                url = context.getString(R.string.cfg_server_url);
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = "http://127.0.0.1:8687/";
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
    }
}
