/*
 * Builds the Retrofit service for store resources and offers download and preview helpers on top
 * of it. Each download call creates a fresh OkHttpClient with createClient, wraps it with
 * buildRetrofit and enqueues NodeService.download; results reach the Request$Companion$download
 * callback classes, which save the body on a background executor or report errors to a listener
 * list. downloadResource shares one in-flight request per URL through the static pendingCallbacks
 * map. getPreviewBitmap works only on local files: it maps a resource URL and a key to a preview
 * image on external storage and decodes it, drawing SVG files onto a bitmap.
 */
package com.lib.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.google.gson.Gson;
import com.lib.request.interceptor.DecryptInterceptor;
import com.lib.request.interceptor.NetInterceptor;
import com.lib.request.interceptor.NoNetInterceptor;
import com.lib.request.interceptor.UnzipInterceptor;
import com.lib.request.services.NodeService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.welrovan.theme.store.config.StoreServer;

import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import unnamed.Assertions;
import unnamed.ResourceListener;
import unnamed.StringUtils;
import unnamed.SvgDocument;
import unnamed.SvgParser;
import unnamed.SvgRenderer;
import unnamed.TaggedHolder;
import unnamed.ViewBox;

public final class Request {
    /**
     * Maps a URL to the ArrayList of listeners waiting for its download; an entry is created by
     * the first downloadResource call for that URL and removed by
     * Request$Companion$downloadResource$1 on failure.
     */
    public static final HashMap pendingCallbacks = new HashMap();

    public static final class Companion {
        public static Retrofit buildRetrofit(OkHttpClient client) {

            // The placeholder is the address the setting "store_server_url" stands for.
            String url = StoreServer.resolve("https://resources.example/");
            // Retrofit rejects a base URL whose path does not end in '/', so one is appended: a
            // path /api becomes /api/.
            if (!StringsKt.endsWith(url, "/", false)) {
                url = url + "/";
            }


            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(client);

            HttpUrl baseUrl = HttpUrl.get(url);
            String[] pathSegments = (String[]) baseUrl.pathSegments().toArray(new String[0]);
            // A path ending in '/' has an empty last segment, e.g. /api/ gives "api" and "";
            // failing this test throws IllegalArgumentException.
            if ("".equals(pathSegments[pathSegments.length - 1])) {
                builder.baseUrl(baseUrl);

                Gson gson = new Gson();

                GsonConverterFactory createTypeAdapterFactory = GsonConverterFactory.create(gson);
                builder.addConverterFactory(createTypeAdapterFactory);
            } else {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }

            return builder.build();
        }

        public static OkHttpClient createClient(Context context) {

            //创建一个Cache对象.指定缓存路径
            Cache cache = new Cache(new File(context.getCacheDir(), "request_cache"), 10L * 1024 * 1024);

            // The cache, 10 × 1024 × 1024 = 10,485,760 bytes in <cache dir>/request_cache, goes on
            // a builder derived from a new client; each call makes its own client and Cache over
            // that same directory.
            final OkHttpClient client = new OkHttpClient();
            OkHttpClient.Builder builder = client.newBuilder();
            builder.cache(cache);

            // The connect and write timeouts are 30 s; the read timeout is 300 s, which leaves
            // room for large downloads.
            builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
            builder.readTimeout(300000L, TimeUnit.MILLISECONDS);
            builder.writeTimeout(30000L, TimeUnit.MILLISECONDS);

            NetInterceptor netInterceptor = new NetInterceptor();
            // Interceptors get the application context, so the client keeps no reference to the
            // caller's Context, such as an Activity.
            netInterceptor.context = context.getApplicationContext();

            NoNetInterceptor noNetInterceptor = new NoNetInterceptor();
            noNetInterceptor.context = context.getApplicationContext();

            UnzipInterceptor unzipInterceptor = new UnzipInterceptor();
            unzipInterceptor.context = context.getApplicationContext();

            DecryptInterceptor decryptInterceptor = new DecryptInterceptor();

            // A network interceptor runs only for requests that reach the network, not for
            // responses served from the cache.
            builder.addNetworkInterceptor(netInterceptor);

            // Application interceptors run in the order added on the way out, noNet, unzip,
            // decrypt, and in reverse on the way back, so decryptInterceptor is the first of them
            // to see each response.
            builder.addInterceptor(noNetInterceptor);
            builder.addInterceptor(unzipInterceptor);
            builder.addInterceptor(decryptInterceptor);


            OkHttpClient httpClient = builder.build();

            return httpClient;
        }

        /**
         * Downloads without deduplication: an existing file is deleted first, and the listener
         * list holds only this callback, which is also passed on by itself. Returns at once;
         * results arrive through Request$Companion$downloadRes$1.
         */
        public static void downloadRes(Context context, String url, File saveFile, DownloadCallback callback) {
            OkHttpClient client = createClient(context);
            Retrofit retrofit = buildRetrofit(client);

            NodeService service = retrofit.create(NodeService.class);
            ArrayList callbackList = new ArrayList();
            boolean isSave = !saveFile.exists();
            if (!isSave) {
                saveFile.delete();
            }
            callbackList.add(callback);
            Call call = service.download(url);
            retrofit2.Callback callback2 = new Request$Companion$downloadRes$1(saveFile, callbackList, callback);
            call.enqueue(callback2);
        }

        /**
         * An empty URL returns without calling the listener. A file that exists with a non-zero
         * length counts as done, and onReady is called synchronously with no request. Otherwise
         * calls for the same URL share one request: only the first creates the list, stores it
         * under url and enqueues the download, and every caller, the first included, is then
         * appended to that list.
         */
        public static void downloadResource(Context context, String url, File saveFile, ResourceListener callback) {
            if (url.length() == 0) {
                return;
            } else if (saveFile.exists() && saveFile.length() > 0L) {
                callback.onReady();
            } else {
                OkHttpClient client = createClient(context);
                Retrofit retrofit = buildRetrofit(client);
                NodeService service = retrofit.create(NodeService.class);

                if (!pendingCallbacks.containsKey(url)) {
                    ArrayList callbackList = new ArrayList();
                    pendingCallbacks.put(url, callbackList);
                    Call call = service.download(url);
                    retrofit2.Callback callback1 = new Request$Companion$downloadResource$1(saveFile, callbackList, url, callback);
                    call.enqueue(callback1);
                }
                if (pendingCallbacks.get(url) != null) {
                    ArrayList list = (ArrayList) pendingCallbacks.get(url);
                    list.add(callback);
                }
            }
        }

        /**
         * Returns null when url is empty or the text "null", or when no preview file exists; any
         * Throwable, checked ones included, is rethrown unchanged through sneakyThrow.
         */
        public static Bitmap getPreviewBitmap(Context context, String key, String url) {
            try {
                Number defaultSize = 400;
                File newLocalPreviewFile;
                if (url.length() != 0 && !url.equals("null")) {
                    File file = new File(context.getExternalFilesDir(null), "res");
                    int queryIndex = StringUtils.lastIndexOf(url, "?");
                    if (queryIndex == -1) {
                        queryIndex = url.length();
                    }
                    CharSequence fileName = url.subSequence(StringUtils.lastIndexOf(url, "/") + 1, queryIndex);
                    Pattern zipPattern = Pattern.compile(".zip");
                    String type = zipPattern.matcher(fileName).replaceAll("");
                    // a query string adds up to seven of its characters to the folder name
                    if (queryIndex < url.length()) {
                        // start skips the '?' and end is exclusive, so at most seven characters
                        // are taken: theme.zip?v=1234567890 gives the folder
                        // res/preview/themev=12345, and a shorter query is taken whole.
                        int start = queryIndex + 1;
                        int end = queryIndex + 8;
                        int length = url.length();
                        type = type + url.subSequence(start, end > length ? length : end);
                    }
                    File expandFile = new File(new File(file, "preview"), type);
                    newLocalPreviewFile = new File(expandFile, key.concat(".png"));
                    // Extensions are tried in the order .png, .9.png, .jpg, .jpeg, .svg, and the
                    // first existing file wins, so key.png hides a key.svg in the same folder.
                    if (!newLocalPreviewFile.exists()) {
                        newLocalPreviewFile = new File(expandFile, key.concat(".9.png"));
                    }
                    if (!newLocalPreviewFile.exists()) {
                        newLocalPreviewFile = new File(expandFile, key.concat(".jpg"));
                    }
                    if (!newLocalPreviewFile.exists()) {
                        newLocalPreviewFile = new File(expandFile, key.concat(".jpeg"));
                    }
                    if (!newLocalPreviewFile.exists()) {
                        newLocalPreviewFile = new File(expandFile, key.concat(".svg"));
                    }
                    if (!newLocalPreviewFile.exists()) {
                        newLocalPreviewFile = null;
                    }
                } else {
                    newLocalPreviewFile = null;
                }

                if (newLocalPreviewFile == null) {
                    return null;
                }

                String name = newLocalPreviewFile.getName();
                // A name ending in "svg", checked case-sensitively, is parsed as SVG; every other
                // file goes to BitmapFactory.
                if (StringsKt.endsWith(name, "svg", false)) {
                    SvgDocument document;
                    try (FileInputStream stream = new FileInputStream(newLocalPreviewFile)) {
                        document = new SvgParser().parse(stream);
                    }
                    if (document.root != null) {
                        Number width;
                        // A document without a positive width gets the 400 px default, and the
                        // same holds for height; float sizes are cut by intValue, so 120.7 becomes
                        // 120.
                        if (document.documentSize().width > 0.0F) {
                            if (document.root == null) {
                                Assertions.fail("SVG document is empty");
                                return null;
                            }
                            width = document.documentSize().width;
                        } else {
                            width = defaultSize;
                        }
                        if (document.root != null) {
                            Number height = defaultSize;
                            if (document.documentSize().height > 0.0F) {
                                if (document.root == null) {
                                    Assertions.fail("SVG document is empty");
                                    return null;
                                }
                                height = document.documentSize().height;
                            }
                            Bitmap bitmap = Bitmap.createBitmap(width.intValue(), height.intValue(),
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            TaggedHolder renderOptions = new TaggedHolder(29);
                            renderOptions.secondary = new ViewBox(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight());
                            SvgRenderer renderer = new SvgRenderer(canvas);

                            renderer.render(document, renderOptions);
                            return bitmap;
                        }
                        Assertions.fail("SVG document is empty");
                        return null;
                    }
                    // Without a root element, Assertions.fail is called and, if it returns, null
                    // is returned.
                    Assertions.fail("SVG document is empty");
                    return null;
                }

                try (FileInputStream bitmapStream = new FileInputStream(newLocalPreviewFile)) {
                    // decodeStream returns null for data it cannot decode; try-with-resources
                    // closes the stream either way.
                    return BitmapFactory.decodeStream(bitmapStream);
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site, so no throws clause is needed,
            // and the unchecked cast has no effect at runtime, so the original object is thrown.
            // The return type lets callers write throw sneakyThrow(...), so the compiler treats
            // that branch as ending.
            throw (T) thrown;
        }

        public interface OnPreviewDownloadListener {
        }

        public interface NewCallback {
        }
    }

    /**
     * Listener used by downloadRes; onError is called on failure or a missing body, and onSuccess
     * may throw IOException.
     */
    public interface DownloadCallback {
        void onSuccess() throws IOException;

        void onError();

        void onComplete();
    }

    public interface Callback<T> {
        final class DefaultImpls {
        }
    }
}
