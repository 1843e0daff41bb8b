// A small working server for the theme store, for tests and local runs. The store's code names its
// servers by placeholder addresses (api.example, bucket.example, resources.example); the setting
// "store_server_url" (StoreServer) points them at this machine, and this server answers there under
// each placeholder's host name, e.g. http://127.0.0.1:8686/api.example/get_themecfg_zip.php. It is
// plain Java (com.sun.net.httpserver) and builds every file it serves itself at start, in a
// temporary folder: the config reply, the theme list (zipped, as the store downloads it), the label
// list, the wallpaper list, preview images, theme packages and widget files. No answer is copied
// from anywhere. Votes are counted in memory.
package com.welrovan.theme.store.localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class LocalStoreServer {
    public static final int DEFAULT_PORT = 8686;

    /** Themes of the catalog: name, first category, prime, badge (0 none, 1 new, 2 hot). */
    private static final Object[][] THEMES = {
            {"Aurora", "latest", false, 1},
            {"Cobalt", "latest", false, 2},
            {"Ember", "latest", true, 0},
            {"Fern", "Cool", false, 0},
            {"Glacier", "Simple", false, 1},
            {"Harbor", "Cartoon", true, 0},
            {"Iris", "Fresh and natural", false, 0},
            {"Juniper", "Realism", false, 2},
    };
    private static final String[] STYLES = {"Minimal", "Neon", "Retro"};
    private static final String[] SHAPES = {"Circle", "Square", "Teardrop"};
    private static final String[] COLORS = {"Blue", "Green", "Red", "Purple"};
    private static final String[] LIFES = {"Sport", "Travel", "Food"};
    /**
     * Wallpapers of the catalog: name, category, prime, and for the latest additions their first
     * category "latest_&lt;version&gt;_&lt;section title&gt;".
     */
    private static final Object[][] WALLPAPERS = {
            {"Dawn", "Nature", false, "latest_1_Spring"},
            {"Dune", "Nature", false, null},
            {"Grid", "Abstract", true, null},
            {"Lagoon", "Nature", false, "latest_2_Summer"},
            {"Prism", "Abstract", false, "latest_2_Summer"},
    };
    /** Apps whose icons each theme package draws, with the drawable name the package uses. */
    private static final String[][] THEMED_APPS = {
            {"ComponentInfo{com.android.camera/com.android.camera.Camera}", "camera"},
            {"ComponentInfo{com.android.gallery/com.android.camera.GalleryPicker}", "gallery"},
            {"ComponentInfo{com.android.calculator2/com.android.calculator2.Calculator}", "calculator"},
            {"ComponentInfo{com.android.contacts/com.android.contacts.activities.PeopleActivity}", "contacts"},
    };

    public final HttpServer server;
    public final File root;
    public final String baseUrl;
    public final int configVersion;
    /** Votes received per "class/name": the sum of the "vote" values. */
    public final Map<String, AtomicInteger> votes = new ConcurrentHashMap<>();
    /** Paths requested, in order, for tests that check what the store asked for. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private LocalStoreServer(HttpServer server, File root, int configVersion) {
        this.server = server;
        this.root = root;
        this.configVersion = configVersion;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Builds the served files and starts answering on 127.0.0.1:port (0 picks a free port). */
    public static LocalStoreServer start(int port) throws IOException {
        return start(port, 1);
    }

    /** The same with the given theme config version (a higher one makes the store take it anew). */
    public static LocalStoreServer start(int port, int configVersion) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        File root = Files.createTempDirectory("local-store").toFile();
        LocalStoreServer store = new LocalStoreServer(http, root, configVersion);
        store.build();
        http.createContext("/", store::handle);
        http.start();
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        LocalStoreServer store = start(port);
        System.out.println("Theme store server at " + store.baseUrl + " serving " + store.root);
    }

    // ---------------------------------------------------------------- answers

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        try {
            if (path.equals("/api.example/get_themecfg_zip.php")) {
                send(exchange, 200, "application/json", configReply().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/api.example/vote.php")) {
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                String key = query.get("class") + "/" + query.get("name");
                int vote = 0;
                try {
                    vote = Integer.parseInt(query.getOrDefault("vote", "0"));
                } catch (NumberFormatException ignored) {
                }
                votes.computeIfAbsent(key, k -> new AtomicInteger()).addAndGet(vote);
                send(exchange, 200, "application/json", "{\"code\":0}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            File file = new File(root, path.substring(1));
            if (!file.getCanonicalPath().startsWith(root.getCanonicalPath()) || !file.isFile()) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json") || name.endsWith(".txt")) {
            return "application/json";
        }
        if (name.endsWith(".zip")) {
            return "application/zip";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".jpg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }

    /** Reply of get_themecfg_zip.php: where the theme list, the wallpaper list and the labels are. */
    private String configReply() {
        return "{\"theme_cfg\":" + quote(url("bucket.example/theme_wallpaper/Themes_cfg_cn.zip"))
                + ",\"wallpaper_cfg\":" + quote(url("bucket.example/theme_wallpaper/wallpaper_cfg.json"))
                + ",\"theme_tag_cfg\":" + quote(url("bucket.example/theme_wallpaper/theme_tag_cfg.json"))
                + ",\"wallpaper_tag_cfg\":" + quote(url("bucket.example/theme_wallpaper/wallpaper_tag_cfg.json"))
                + "}";
    }

    public String url(String path) {
        return baseUrl + path;
    }

    // ---------------------------------------------------------------- the served files

    private void build() throws IOException {
        write("resources.example/test/Theme_test_dir_cfg.json", "{\"theme\":[\"Themes\",\"Themes2\"]}");
        write("bucket.example/theme_wallpaper/theme_tag_cfg.json", "{\"config_version\":" + configVersion
                + ",\"data\":{\"Style\":" + array(STYLES) + ",\"Shape\":" + array(SHAPES)
                + ",\"Color\":" + array(COLORS) + ",\"Life\":" + array(LIFES) + "}}");
        write("bucket.example/theme_wallpaper/wallpaper_tag_cfg.json", "{\"config_version\":" + configVersion
                + ",\"data\":{\"category\":[\"Nature\",\"Abstract\"],\"Style\":" + array(STYLES)
                + ",\"Color\":" + array(COLORS) + ",\"Festival\":[\"Spring\",\"Winter\"],\"Other\":[\"Dark\"]}}");
        write("resources.example/widgets/clock_digital.zip", zip(widgetFiles()));

        StringBuilder themes = new StringBuilder();
        for (int i = 0; i < THEMES.length; i++) {
            String name = (String) THEMES[i][0];
            Color color = themeColor(i);
            String previewBase = "bucket.example/previews/" + name;
            write(previewBase + "_0.png", image(360, 640, color, Color.WHITE, "png"));
            write(previewBase + "_1.png", image(360, 640, color.darker(), Color.WHITE, "png"));
            write(previewBase + "_tall.png", image(360, 760, color.brighter(), Color.WHITE, "png"));
            byte[] pack = zip(themeFiles(i));
            write("bucket.example/themes/" + name + ".zip", pack);
            if (i > 0) {
                themes.append(',');
            }
            themes.append("{\"theme_name\":").append(quote(name))
                    .append(",\"theme_id\":").append(1001 + i)
                    .append(",\"theme_like\":").append(12 + 7 * i)
                    .append(",\"zip_size\":").append(Math.max(0.01, Math.round(pack.length / 10485.76) / 100.0))
                    .append(",\"prime_tag\":").append(((Boolean) THEMES[i][2]) ? 1 : 0)
                    .append(",\"new_hot_tag\":").append(THEMES[i][3])
                    .append(",\"theme_preview\":[").append(quote(url(previewBase + "_0.png"))).append(',')
                    .append(quote(url(previewBase + "_1.png"))).append(']')
                    .append(",\"theme_preview_9-19\":[").append(quote(url(previewBase + "_tall.png"))).append(']')
                    .append(",\"category_name\":[").append(quote((String) THEMES[i][1]));
            if (!"latest".equals(THEMES[i][1])) {
                themes.append(',').append(quote("latest"));
            }
            themes.append("],\"tag_category\":[").append(quote(STYLES[i % STYLES.length])).append(',')
                    .append(quote(SHAPES[i % SHAPES.length])).append(',')
                    .append(quote(COLORS[i % COLORS.length])).append(',')
                    .append(quote(LIFES[i % LIFES.length])).append(']')
                    .append(",\"zip_url\":").append(quote(url("bucket.example/themes/" + name + ".zip")))
                    .append('}');
        }
        String themeList = "{\"config_version\":" + configVersion + ",\"themes\":[" + themes + "]}";
        Map<String, byte[]> configZip = new LinkedHashMap<>();
        configZip.put("Themes_cfg_cn.txt", themeList.getBytes(StandardCharsets.UTF_8));
        write("bucket.example/theme_wallpaper/Themes_cfg_cn.zip", zip(configZip));

        StringBuilder wallpapers = new StringBuilder();
        for (int i = 0; i < WALLPAPERS.length; i++) {
            String name = (String) WALLPAPERS[i][0];
            Color color = themeColor(i + 3);
            write("bucket.example/wallpapers/" + name + ".jpg", image(720, 1280, color, color.darker(), "jpg"));
            write("bucket.example/wallpapers/" + name + "_preview.jpg", image(240, 427, color, color.darker(), "jpg"));
            if (i > 0) {
                wallpapers.append(',');
            }
            wallpapers.append("{\"wallpaper_name\":").append(quote(name))
                    .append(",\"wallpaper_url\":").append(quote(url("bucket.example/wallpapers/" + name + ".jpg")))
                    .append(",\"wallpaper_preview_url\":").append(quote(url("bucket.example/wallpapers/" + name + "_preview.jpg")))
                    .append(",\"describtion\":").append(quote(name + " wallpaper"))
                    .append(",\"stat\":").append(i % 2)
                    .append(",\"wallpaper_like\":").append(5 + 3 * i)
                    .append(",\"prime_tag\":").append(((Boolean) WALLPAPERS[i][2]) ? 1 : 0)
                    .append(",\"category_name\":[").append(WALLPAPERS[i][3] == null ? "" : quote((String) WALLPAPERS[i][3]) + ",")
                    .append(quote((String) WALLPAPERS[i][1])).append("]}");
        }
        write("bucket.example/theme_wallpaper/wallpaper_cfg.json",
                "{\"config_version\":" + configVersion + ",\"wallpapers\":[" + wallpapers + "]}");
        buildLiveWallpapers();
    }

    /**
     * Live wallpapers of the catalog: name, category, prime, and the effect it runs (a particle
     * effect with its picture count, or "rgbLight"). Each is a zip of the folder the app unpacks:
     * cfg.txt (the effects, as the app's editor writes it), back.jpg and the particle pictures.
     */
    private static final Object[][] LIVE_WALLPAPERS = {
            {"Firefly_Night", "Nature", false, "particle", 24},
            {"Snow_Hill", "Nature", false, "particle", 30},
            {"Neon_Frame", "Light", false, "rgbLight", 0},
            {"Petal_Rain", "Flower", true, "particle", 15},
    };

    private void buildLiveWallpapers() throws IOException {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < LIVE_WALLPAPERS.length; i++) {
            String name = (String) LIVE_WALLPAPERS[i][0];
            String category = (String) LIVE_WALLPAPERS[i][1];
            boolean prime = (Boolean) LIVE_WALLPAPERS[i][2];
            String effect = (String) LIVE_WALLPAPERS[i][3];
            int count = (Integer) LIVE_WALLPAPERS[i][4];
            Color color = themeColor(i + 5);
            Map<String, byte[]> files = new LinkedHashMap<>();
            files.put("back.jpg", image(720, 1280, color.darker(), color, "jpg"));
            String cfg;
            if ("rgbLight".equals(effect)) {
                cfg = "{\"effects\":[{\"effectClass\":\"rgbLight\",\"effectInstanceName\":\"marquee\","
                        + "\"colors\":[-196608,-255,-16646399,-16646145,-16711170,-65026,-196608],\"cycleTime\":2500,"
                        + "\"borderType\":0,\"borderWidth\":10,\"topRadius\":30,\"bottomRadius\":30,\"enableNotch\":false}],"
                        + "\"bgEffect\":0}";
            } else {
                files.put("000.png", image(32, 32, new Color(255, 255, 255, 0), Color.WHITE, "png"));
                files.put("001.png", image(32, 32, new Color(255, 255, 255, 0), color.brighter(), "png"));
                cfg = "{\"effects\":[{\"effectClass\":\"particle\",\"effectInstanceName\":\"" + name.toLowerCase() + "\","
                        + "\"effectClassResourceList\":[\"000.png\",\"001.png\"],\"particleInstanceResourceNumList\":[" + count + "],"
                        + "\"blendFunc\":0}],\"bgEffect\":1}";
            }
            files.put("cfg.txt", cfg.getBytes(StandardCharsets.UTF_8));
            byte[] pack = zip(files);
            String base = "resources.example/live_wallpaper/" + name;
            write(base + ".zip", pack);
            write(base + "_preview.jpg", image(360, 640, color.darker(), color, "jpg"));
            write(base + "_thumb.jpg", image(180, 320, color.darker(), color, "jpg"));
            if (i > 0) {
                list.append(',');
            }
            list.append("{\"name\":").append(quote(name))
                    .append(",\"url\":").append(quote(url(base + ".zip")))
                    .append(",\"preview\":").append(quote(url(base + "_preview.jpg")))
                    .append(",\"thumb_url\":").append(quote(url(base + "_thumb.jpg")))
                    .append(",\"version\":1,\"size\":").append(pack.length)
                    .append(",\"likes\":").append(40 - 7 * i)
                    .append(",\"downloads\":").append(100 + 13 * i)
                    .append(",\"type\":0,\"category\":").append(quote(category))
                    .append(",\"category_cn\":").append(quote(category))
                    .append(",\"tab\":[").append(quote(category)).append("],\"is_diy\":false")
                    .append(",\"prime\":").append(prime)
                    .append('}');
        }
        write("resources.example/live_wallpaper/live_wallpaper_cfg.json", "{\"wallpapers\":[" + list + "],\"categories\":["
                + "{\"key\":\"Nature\",\"title\":\"Nature\",\"title_cn\":\"Nature\",\"image_url\":" + quote(url("resources.example/live_wallpaper/Firefly_Night_thumb.jpg")) + "},"
                + "{\"key\":\"Light\",\"title\":\"Light\",\"title_cn\":\"Light\",\"image_url\":" + quote(url("resources.example/live_wallpaper/Neon_Frame_thumb.jpg")) + "},"
                + "{\"key\":\"Flower\",\"title\":\"Flower\",\"title_cn\":\"Flower\",\"image_url\":" + quote(url("resources.example/live_wallpaper/Petal_Rain_thumb.jpg")) + "}]}");
    }

    /**
     * Files of one theme package, unpacked by the store into .ThemePlay/&lt;name&gt;/: the wallpaper,
     * the icon-pack config with its icon back, mask and overlay and the icons of a few apps, and, in
     * every second theme, the widgets the theme brings (icon_color_adapter.json: the app takes a
     * theme with that file for an icon-colour theme, the others for icon-pack themes).
     */
    private Map<String, byte[]> themeFiles(int index) throws IOException {
        Color color = themeColor(index);
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("wallpaper.jpg", image(720, 1280, color, color.darker(), "jpg"));
        files.put("iconback_1.png", image(192, 192, color, color, "png"));
        files.put("iconmask.png", image(192, 192, Color.BLACK, Color.BLACK, "png"));
        files.put("iconupon.png", image(192, 192, new Color(255, 255, 255, 0), new Color(255, 255, 255, 0), "png"));
        StringBuilder config = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                + "    <iconback img1=\"iconback_1\" />\n    <iconmask img1=\"iconmask\" />\n"
                + "    <iconupon img1=\"iconupon\" />\n    <scale factor=\"0.8\" />\n");
        for (int i = 0; i < THEMED_APPS.length; i++) {
            config.append("    <item component=\"").append(THEMED_APPS[i][0]).append("\" drawable=\"")
                    .append(THEMED_APPS[i][1]).append("\" />\n");
            files.put(THEMED_APPS[i][1] + ".png", image(192, 192, themeColor(index + i + 1), Color.WHITE, "png"));
        }
        config.append("</resources>\n");
        files.put("icon_pack_cfg.xml", config.toString().getBytes(StandardCharsets.UTF_8));
        if (index % 2 == 1) {
            String widgets = "[{\"widgetType\":\"CLOCK\",\"widgetName\":\"clock_digital\",\"download_url\":"
                    + quote(url("resources.example/widgets/clock_digital.zip")) + "}]";
            files.put("icon_color_adapter.json", ("{\"widget_cfgs\":" + quote(widgets) + "}").getBytes(StandardCharsets.UTF_8));
        }
        return files;
    }

    /** Files of a widget resource package: its layout config and its background image. */
    private Map<String, byte[]> widgetFiles() throws IOException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("config.json", "{\"name\":\"clock_digital\",\"type\":\"CLOCK\",\"gravity\":\"CENTER\"}"
                .getBytes(StandardCharsets.UTF_8));
        files.put("background.png", image(400, 200, new Color(0x26, 0x32, 0x38), Color.WHITE, "png"));
        return files;
    }

    // ---------------------------------------------------------------- building blocks

    private static Color themeColor(int index) {
        float hue = (index * 0.137f) % 1f;
        return Color.getHSBColor(hue, 0.55f, 0.85f);
    }

    /** An image of the given size: a background colour with a band of a second colour. */
    private static byte[] image(int width, int height, Color background, Color band, String format) throws IOException {
        boolean alpha = "png".equals(format);
        BufferedImage picture = new BufferedImage(width, height, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, width, height);
        g.setColor(band);
        g.fillRect(0, height * 2 / 5, width, Math.max(1, height / 5));
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, format, out);
        return out.toByteArray();
    }

    private static byte[] zip(Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> entry : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                zip.write(entry.getValue());
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private void write(String path, String text) throws IOException {
        write(path, text.getBytes(StandardCharsets.UTF_8));
    }

    private void write(String path, byte[] bytes) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    private static String array(String[] values) {
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(quote(values[i]));
        }
        return builder.append(']').toString();
    }

    private static String quote(String value) {
        StringBuilder builder = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                builder.append('\\');
            }
            builder.append(c);
        }
        return builder.append('"').toString();
    }
}
