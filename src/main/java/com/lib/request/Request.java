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

import unnamed.ArgumentErrors;
import unnamed.Assertions;
import unnamed.CollectionUtils;
import unnamed.HttpCache;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.IoUtils;
import unnamed.RequestUrl;
import unnamed.ResourceListener;
import unnamed.StringPrefixUtils;
import unnamed.StringUtils;
import unnamed.SvgDocument;
import unnamed.SvgParser;
import unnamed.SvgRenderer;
import unnamed.TaggedHolder;
import unnamed.UrlBuilder;
import unnamed.ViewBox;

public final class Request {
    /**
     * Maps a download URL to the listeners waiting on it, so concurrent requests for one URL share
     * a single network call.
     */
    public static final HashMap pendingCallbacks = new HashMap();

    public static final class Companion {
        /**
         * Builds a Retrofit instance with Gson conversion on the fixed base URL. It returns null
         * if the parsed URL's last path segment is not empty, meaning the base URL does not end in
         * "/".
         */
        public static Retrofit buildRetrofit(HttpClient client) {

            String url = "https://resources.example/";
            if (!StringPrefixUtils.endsWith(url, "/", false)) {
                url = "https://resources.example/" + "/";
            }


            Retrofit.Builder builder = new Retrofit.Builder();
            builder.a = client;

            UrlBuilder httpUrl = new UrlBuilder();
            httpUrl.parse(null, url);
            RequestUrl baseUrl = httpUrl.build();
            String[] pathSegments = (String[]) baseUrl.pathSegments.toArray(new String[0]);
            if ("".equals(pathSegments[pathSegments.length - 1])) {
                builder.b = baseUrl;

                Gson gson = new Gson();

                GsonConverterFactory createTypeAdapterFactory = new GsonConverterFactory(gson);
                builder.c.add(createTypeAdapterFactory);
            } else {
                ArgumentErrors.fail(baseUrl, "baseUrl must end in /: ");
                return null;
            }

            return builder.a();
        }

        /**
         * Copies the defaults of a fresh client into a builder, then adds the cache, timeouts and
         * interceptors.
         */
        public static HttpClient createClient(Context context) {

            //创建一个Cache对象.指定缓存路径
            HttpCache cache = new HttpCache(new File(context.getCacheDir(), "request_cache"));

            final HttpClient client = new HttpClient();
            HttpClientBuilder builder = new HttpClientBuilder();

            builder.a = client.k;
            builder.b = client.l;

            List appInterceptors = builder.interceptors;
            List otherAppInterceptors = client.interceptors;
            CollectionUtils.addAll(appInterceptors, otherAppInterceptors);

            List netInterceptors = builder.networkInterceptors;
            List otherNetInterceptors = client.networkInterceptors;
            CollectionUtils.addAll(netInterceptors, otherNetInterceptors);

            builder.e = client.o;
            builder.f = client.p;
            builder.g = client.q;
            builder.h = client.r;
            builder.i = client.s;
            builder.j = client.t;
            builder.l = client.v;
            builder.m = client.w;
            builder.n = client.x;
            builder.o = client.y;
            builder.p = client.z;
            builder.q = client.A;
            builder.r = client.B;
            builder.s = client.C;
            builder.t = client.D;
            builder.u = client.E;
            builder.v = client.F;
            builder.w = client.G;
            builder.x = client.H;
            builder.y = client.I;
            builder.z = client.J;
            builder.A = client.K;
            builder.cache = cache;

            // The connect and write-side timeouts are 30 s; the middle one is 300 s, which leaves
            // room for large downloads.
            builder.w = IoUtils.toTimeout(30000L);
            builder.y = IoUtils.toTimeout(300000L);
            builder.x = IoUtils.toTimeout(30000L);

            NetInterceptor netInterceptor = new NetInterceptor();
            netInterceptor.context = context.getApplicationContext();

            NoNetInterceptor noNetInterceptor = new NoNetInterceptor();
            noNetInterceptor.context = context.getApplicationContext();

            UnzipInterceptor unzipInterceptor = new UnzipInterceptor();
            unzipInterceptor.context = context.getApplicationContext();

            DecryptInterceptor decryptInterceptor = new DecryptInterceptor();

            // Only the network-state interceptor runs at the network layer. The others run as
            // application interceptors in the order added: no-net, then unzip, then decrypt.
            netInterceptors.add(netInterceptor);

            appInterceptors.add(noNetInterceptor);
            appInterceptors.add(unzipInterceptor);
            appInterceptors.add(decryptInterceptor);


            HttpClient httpClient = new HttpClient(builder);

            return httpClient;
        }

        /**
         * Any existing target file is deleted before a new download starts. A new client is built
         * on every call, and concurrent calls are not deduplicated.
         */
        public static void downloadRes(Context context, String url, File saveFile, DownloadCallback callback) {
            HttpClient client = createClient(context);
            Retrofit retrofit = buildRetrofit(client);

            NodeService service = (NodeService) retrofit.b();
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
         * An empty URL is ignored, and a non-empty existing file reports ready at once. Otherwise
         * the first caller for a URL starts the download, and every caller, including the first,
         * is appended to that URL's waiting list.
         */
        public static void downloadResource(Context context, String url, File saveFile, ResourceListener callback) {
            if (url.length() == 0) {
                return;
            } else if (saveFile.exists() && saveFile.length() > 0L) {
                callback.onReady();
            } else {
                HttpClient client = createClient(context);
                Retrofit retrofit = buildRetrofit(client);
                NodeService service = (NodeService) retrofit.b();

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
         * Finds a cached preview image for key under res/preview/<folder>. Extensions are tried in
         * the order png, 9.png, jpg, jpeg, svg, and null is returned if none exists.
         */
        public static Bitmap getPreviewBitmap(Context context, String key, String url) {
            try {
                Number defaultSize = 400;
                File newLocalPreviewFile;
                // The literal string "null" is treated like an empty URL.
                if (url.length() != 0 && !url.equals("null")) {
                    File file = new File(context.getExternalFilesDir(null), "res");
                    int queryIndex = StringUtils.lastIndexOf(url, "?");
                    if (queryIndex == -1) {
                        queryIndex = url.length();
                    }
                    // The folder name is the last path segment without its query. For example,
                    // ".../pack.zip?v=12345678" gives "pack" plus the seven query characters
                    // "v=12345", i.e. "packv=12345".
                    CharSequence fileName = url.subSequence(StringUtils.lastIndexOf(url, "/") + 1, queryIndex);
                    Pattern zipPattern = Pattern.compile(".zip");
                    String type = zipPattern.matcher(fileName).replaceAll("");
                    // a query string adds up to seven of its characters to the folder name
                    if (queryIndex < url.length()) {
                        int start = queryIndex + 1;
                        int end = queryIndex + 8;
                        int length = url.length();
                        type = type + url.subSequence(start, end > length ? length : end);
                    }
                    File expandFile = new File(new File(file, "preview"), type);
                    newLocalPreviewFile = new File(expandFile, key.concat(".png"));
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
                // SVG files are rendered to a bitmap. Width and height fall back to 400 px when
                // the document does not declare a positive size.
                if (StringPrefixUtils.endsWith(name, "svg", false)) {
                    FileInputStream stream = new FileInputStream(newLocalPreviewFile);
                    SvgDocument document = new SvgParser().parse(stream);
                    if (document.root != null) {
                        Number width;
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
                    Assertions.fail("SVG document is empty");
                    return null;
                }

                FileInputStream bitmapStream = new FileInputStream(newLocalPreviewFile);
                return BitmapFactory.decodeStream(bitmapStream);
            } catch (Throwable thrown) {
                // Rethrows the original throwable unchanged, including checked I/O errors, without
                // wrapping it.
                throw sneakyThrow(thrown);
            }
        }

        // rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public interface OnPreviewDownloadListener {
        }

        public interface NewCallback {
        }
    }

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
