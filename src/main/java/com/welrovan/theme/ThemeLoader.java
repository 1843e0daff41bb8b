/*
 * Loads an icon theme, either from another installed package or from files in a local theme
 * directory, and also offers static helpers that store theme choices and like counts in shared
 * preferences, send votes and save bitmaps. changeTheme is the entry point. It sets hostContext,
 * themePackage, themeContext and fallbackMode, and every loader below reads those fields, so it
 * must run first. It then reads the drawable list and, only when that list is empty, the appfilter
 * mapping, which fills drawableToComponent, componentToPrefix, backs, upons and mask. After the
 * appfilter mapping it reads calendarConfig from JSON, and changeTheme finishes with the icon pack
 * config. Back, upon and mask drawables are loaded only while their field is still null, so
 * drawables from an earlier theme stay in place.
 */
package com.welrovan.theme;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.ProtoUtil;
import unnamed.StorageHelper;
import unnamed.ThemeItem;
import unnamed.Preconditions;
import unnamed.IconPackXmlHandler;
import unnamed.FileUtils2;
import unnamed.AdIdHelper;
import unnamed.BitmapUtil;
import unnamed.DensityUtils;

public final class ThemeLoader {

    /**
     * Start index for every node, attribute and event loop below.
     */
    public static final int ZERO = 0;
    /**
     * DOM parser used only when loadAppFilter falls back from pull parsing; it must be set before
     * that path runs.
     */
    public DocumentBuilder documentBuilder;
    /**
     * Context last passed to changeTheme; it is used to read the saved theme file name that
     * locates fallback files and the calendar config.
     */
    public Context hostContext;
    /**
     * Built by loadCalendarConfig from calendar_cfg.json; it is replaced only when that file
     * parses as JSON.
     */
    public CalendarCfg calendarConfig;
    /**
     * True when the requested package is not installed. Resources then come from the host's own
     * package, and drawables may also be loaded from theme files through BitmapUtil.
     */
    public boolean fallbackMode;
    /**
     * Package asked for in the last changeTheme call; asking again for the same name reloads
     * nothing.
     */
    public String requestedPackage;
    public Context themeContext;
    /**
     * Package whose resources are searched for drawables and XML; in fallback mode this is the
     * host package itself.
     */
    public String themePackage;
    /**
     * Appfilter resource name: "appfilter" normally, or "appfilter_android_l" in fallback mode.
     */
    public String configName;
    /**
     * Icon back drawables in attribute order; created once and never cleared here.
     */
    public ArrayList backs;
    /**
     * Maps a calendar component to its drawable prefix.
     */
    public HashMap componentToPrefix;
    /**
     * Keyed by drawable name, so when two items share a drawable only the later component is kept.
     */
    public HashMap drawableToComponent;
    /**
     * Names from the theme's drawable.xml; category titles are stored with a "<>" prefix so they
     * can be told apart from drawable names.
     */
    public ArrayList drawableNames;
    /**
     * Icon upon drawables, filled once in the same way as backs.
     */
    public ArrayList upons;
    /**
     * Single mask drawable taken from the first iconmask attribute; it stays null if none
     * resolves.
     */
    public Drawable mask;

    static {
        // a Canvas is created once when the class is loaded
        new Canvas();
    }

    /**
     * Builds a down-vote bundle ("vote" is "-1") with the same product, class and name fields as
     * voteUp, then hands it to Preconditions.sendVote.
     */
    public static void voteDown(Context context, ThemeItem themeItem) {
        Bundle bundle = new Bundle();
        // A theme not from the store (remote false) is a third-party theme, identified by its
        // package name. Otherwise the theme name is sent. In this method the third-party branch carries no gaid, unlike
        // voteUp.
        if (!themeItem.remote) {
            bundle.putString("product", "Themes");
            bundle.putString("class", "third_party_themes");
            bundle.putString("name", themeItem.packageName);
            bundle.putString("vote", "-1");
        } else {
            bundle.putString("product", "Themes");
            bundle.putString("gaid", AdIdHelper.getAdvertisingId(context));
            bundle.putString("class", "theme");
            bundle.putString("name", themeItem.name);
            bundle.putString("vote", "-1");
        }
        Preconditions.sendVote(bundle);
    }

    /**
     * Builds an up-vote bundle ("vote" is "1"). Both branches include the advertising id, and they
     * differ only in class and in whether the package name or the theme name is sent.
     */
    public static void voteUp(Context context, ThemeItem themeItem) {
        Bundle bundle = new Bundle();
        if (!themeItem.remote) {
            bundle.putString("product", "Themes");
            bundle.putString("gaid", AdIdHelper.getAdvertisingId(context));
            bundle.putString("class", "third_party_themes");
            bundle.putString("name", themeItem.packageName);
            bundle.putString("vote", "1");
        } else {
            bundle.putString("product", "Themes");
            bundle.putString("gaid", AdIdHelper.getAdvertisingId(context));
            bundle.putString("class", "theme");
            bundle.putString("name", themeItem.name);
            bundle.putString("vote", "1");
        }
        Preconditions.sendVote(bundle);
    }

    /**
     * Stores the file name under two keys in the "<package>_preferences" file, which is the
     * default shared preferences file, so getThemeFileName reads it back. On API 24 and above it
     * also writes to the context from StorageHelper.getTargetContext when that is non-null.
     */
    public static void saveThemeFileName(final Context context, String fileName) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String prefsName = context.getPackageName() + "_preferences";
        Context targetContext = null;
        if (Build.VERSION.SDK_INT >= 24) {
            targetContext = StorageHelper.getTargetContext(context);
        }
        if (targetContext != null) {
            targetContext.getSharedPreferences(prefsName, 0).edit().putString("theme_file_name", fileName).putString("theme_file_nametest", fileName).commit();
        }
        // Mode 4 is MODE_MULTI_PROCESS; commit writes synchronously, so the value is on disk
        // before this returns.
        context.getSharedPreferences(prefsName, 4).edit().putString("theme_file_name", fileName).putString("theme_file_nametest", fileName).commit();
    }

    /**
     * Key is name + "_is_like"; isLiked reads the same key.
     */
    public static void setLiked(Context context, String name, boolean liked) {

        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(name+"_is_like", liked).commit();
    }

    /**
     * Key is name + "_like_num"; getLikeNum reads the same key.
     */
    public static void setLikeNum(Context context, int likeNum, String name) {

        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(name+"_like_num", likeNum).commit();
    }

    /**
     * Returns "" when no theme file name was saved; loadCalendarConfig then skips loading.
     */
    public static String getThemeFileName(Context context) {
    	SharedPreferences theSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return theSharedPreferences.getString("theme_file_name", "");
    }

    /**
     * Falls back to the default package name, which changeTheme treats specially when it is not
     * installed.
     */
    public static String getThemePackageName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_theme_package_name", "com.oro.launcher.Native");
    }

    /**
     * Returns true at the first network whose state is CONNECTED. It returns false when the
     * connectivity service is missing or reports no networks, and it prints each network's state
     * and type while scanning.
     */
    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connectivity) {
            return false;

        }
        NetworkInfo[] info = connectivity.getAllNetworkInfo();
        if (null != info && info.length > 0) {
            for (int i = 0; i < info.length; i++) {
                System.out.println(i + "===状态===" + info[i].getState());
                System.out.println(i + "===类型===" + info[i].getTypeName());
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes the bitmap as PNG at quality 100. A null bitmap or an empty path returns without
     * writing, and any failure while writing is swallowed, so callers get no signal.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        if (bitmap == null || path.equals("")) {
            return;
        }
        try {
            File file = new File(path);
            // An existing file is kept, and the FileOutputStream below truncates it before
            // writing.
            file.createNewFile();
            FileOutputStream fileStream = new FileOutputStream(file);
            BufferedOutputStream bufferedStream = new BufferedOutputStream(fileStream);
            bitmap.compress(format, 100, bufferedStream);
            bufferedStream.flush();
            bufferedStream.close();
            fileStream.flush();
            fileStream.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns false for a name that was never marked.
     */
    public static boolean isLiked(Context context, String name) {

        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(name+"_is_like", false);
    }

    /**
     * Returns defaultNum until setLikeNum has stored a count for this name.
     */
    public static int getLikeNum(Context context, int defaultNum, String name) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(name+"_like_num", defaultNum)  ;
    }

    /**
     * Fills the appfilter maps and drawables. It first tries the XML resource through
     * parseAppFilter; if that throws, for example because getXml(0) throws NotFoundException when
     * the resource is missing, it parses appfilter.xml from assets or raw resources with DOM
     * instead. The calendar config is loaded afterwards on both paths.
     */
    public final void loadAppFilter(String fileName)
            throws IOException, SAXException {

        // Maps are cleared rather than replaced, so holders of the old map instances see the new
        // entries.
        if (drawableToComponent == null) {
            drawableToComponent = new HashMap(20);
        } else {
            drawableToComponent.clear();
        }
        if (componentToPrefix == null) {
            componentToPrefix = new HashMap(20);
        } else {
            componentToPrefix.clear();
        }
        try {

            parseAppFilter(fileName);
        } catch (Exception e) {
            // value and source are reused Object holders whose type changes from step to step
            // (Context, stream, PackageManager, Resources, String, Drawable), so each use casts
            // them.
            Object value = themeContext;
            Object source = null;
            try {
                // Assets come first. When the theme has no appfilter.xml asset, the raw resource
                // appfilter is read instead.
                source = ((Context) value).getAssets().open("appfilter.xml");
            } catch (Exception exception) {
                try {
                    int i = ((Context) value).getResources().getIdentifier("appfilter", "raw", themePackage);
                    source = ((Context) value).getResources().openRawResource(i);
                } catch (Exception rawException) {
                }
            }
            // If neither the asset nor the raw resource opened, source is null and parse throws,
            // which leaves this method before loadCalendarConfig runs.
            Element root = documentBuilder.parse((InputStream) source).getDocumentElement();
            NodeList items = root.getElementsByTagName("item");

            // Every item element is mapped drawable to component; a missing attribute gives ""
            // from getAttribute.
            for (int j = ZERO; j < items.getLength(); j++) {
                Element item = (Element) items.item(j);
                String component = item.getAttribute("component");
                String drawableName = item.getAttribute("drawable");
                drawableToComponent.put(drawableName, component);
            }
            // Only the first calendar element counts. Its prefix yields 31 keys, for example
            // prefix "cal_" maps "cal_1" through "cal_31" to the same component.
            if (root.getElementsByTagName("calendar").getLength() > 0) {
                Element calendarElement = (Element) root.getElementsByTagName("calendar").item(ZERO);
                String component = calendarElement.getAttribute("component");
                String prefix = calendarElement.getAttribute("prefix");
                componentToPrefix.put(component, prefix);
                int i=1;
                while (i <= 31) {
                    drawableToComponent.put(prefix + i, component);
                    i++;
                }
            }
            NodeList iconbacks = root.getElementsByTagName("iconback");
            // Backs are loaded only when the field is still null, so a list filled by an earlier
            // load is kept.
            if (iconbacks.getLength() > 0 && backs == null) {
                backs = new ArrayList(4);

                source = themeContext.getPackageManager();
                try {
                    source = ((PackageManager) source).getResourcesForApplication(themePackage);
                } catch (PackageManager.NameNotFoundException e1) {
                    source = null;
                }
                Element iconback = (Element) iconbacks.item(ZERO);

                NamedNodeMap attributes = iconback.getAttributes();
                // Each attribute of the first iconback names a drawable, for example img1="back_a"
                // img2="back_b". Names that resolve are added in attribute order, and names whose
                // getDrawable throws NotFoundException are skipped.
                for (int i = ZERO; i < attributes.getLength(); i++) {
                    value = iconback.getAttribute(attributes.item(i).getNodeName());
                    int j = ((Resources) source).getIdentifier((String) value, "drawable", themePackage);
                    value = null;
                    try {
                        value = ((Resources) source).getDrawable(j);
                    } catch (Resources.NotFoundException notFound) {

                    }
                    if (value != null) {
                        backs.add(value);
                    }
                }

            }

            NodeList iconupon = root.getElementsByTagName("iconupon");
            // Upons follow the same rules as backs: first element, every attribute, unresolved
            // names skipped.
            if (iconupon.getLength() > 0 && upons == null) {
                upons = new ArrayList(4);

                source = themeContext.getPackageManager();
                try {
                    source = ((PackageManager) source).getResourcesForApplication(themePackage);
                } catch (PackageManager.NameNotFoundException e1) {
                    source = null;
                }
                Element uponElement = (Element) iconupon.item(ZERO);

                NamedNodeMap attributes = uponElement.getAttributes();
                for (int i = ZERO; i < attributes.getLength(); i++) {
                    value = uponElement.getAttribute(attributes.item(i).getNodeName());
                    int j = ((Resources) source).getIdentifier((String) value, "drawable", themePackage);
                    value = null;
                    try {
                        value = ((Resources) source).getDrawable(j);
                    } catch (Resources.NotFoundException notFound) {

                    }
                    if (value != null) {
                        upons.add(value);
                    }
                }

            }

            NodeList imasks = root.getElementsByTagName("iconmask");
            // The mask is taken only from the first attribute of the first iconmask, and only
            // while no mask is set.
            if (imasks.getLength() > 0 && this.mask == null) {
                source = themeContext.getPackageManager();
                try {
                    source = ((PackageManager) source).getResourcesForApplication(themePackage);
                } catch (PackageManager.NameNotFoundException e1) {
                    source = null;
                }
                Element mask = (Element) imasks.item(ZERO);


                NamedNodeMap attributes = mask.getAttributes();

                // A lookup that throws NotFoundException leaves mask null, so a later load can try
                // again.
                value = mask.getAttribute(attributes.item(ZERO).getNodeName());
                int j = ((Resources) source).getIdentifier((String) value, "drawable", themePackage);
                try {
                    value = ((Resources) source).getDrawable(j);
                } catch (Resources.NotFoundException notFound) {
                    value = null;
                }
                this.mask = ((Drawable) value);
            }
            NodeList scales = root.getElementsByTagName("scale");
            if (scales != null) {
                try {
                    Element scale = (Element) iconupon.item(ZERO);
                    NamedNodeMap attributes = scale.getAttributes();
                    String scaleValue = scale.getAttribute(attributes.item(ZERO).getNodeName());
                    Float.parseFloat(scaleValue);
                } catch (Exception scaleException) {
                }
            }
        }
        try {
            // Calendar failures are only printed, so the icon mapping above stays usable without
            // calendar styling.
            loadCalendarConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Walks the named XML resource of themePackage with a pull parser. Event 0 is START_DOCUMENT,
     * 1 is END_DOCUMENT and 2 is START_TAG, and only start tags are handled. It fills the same
     * fields as the DOM path in loadAppFilter.
     */
    public final void parseAppFilter(String fileName) {
        Resources resources = themeContext.getResources();
        // getIdentifier returns 0 for a missing resource, and getXml then throws outside any try
        // here; loadAppFilter catches that and switches to its DOM fallback.
        int xmlId = resources.getIdentifier(fileName, "xml", themePackage);
        XmlPullParser parser = themeContext.getResources().getXml(xmlId);
        int eventType;
        try {
            parser.next();
            eventType = parser.getEventType();
        } catch (XmlPullParserException e) {

            e.printStackTrace();
            return;
        } catch (IOException e) {

            e.printStackTrace();
            return;
        }
        // Runs until END_DOCUMENT; any exception inside the loop ends parsing and keeps the
        // entries read so far.
        while (eventType != 1) {
            try {
                String nodeName = parser.getName();
                if (eventType != 0) {
                    if (eventType == 2) {
                        if (nodeName == null) {
                            eventType = parser.next();
                            continue;
                        }
                        if (nodeName.equals("item")) {
                            String component = parser.getAttributeValue(null, "component");
                            String drawableName = parser.getAttributeValue(null, "drawable");
                            // Same map rule as the DOM path: the drawable name is the key, and a
                            // later duplicate drawable replaces the component.
                            this.drawableToComponent.put(drawableName, component);
                        } else {
                            if (nodeName.equals("iconback")) {
                                // Backs are read once, at the first iconback tag, while the field
                                // is null; the list is sized to the attribute count.
                                if (this.backs == null) {
                                    int count = parser.getAttributeCount();
                                    this.backs = new ArrayList(count);
                                    for (int k = ZERO; k < count; k++) {

                                        nodeName = parser.getAttributeValue(k);

                                        int drawableId = resources.getIdentifier(nodeName, "drawable", themePackage);


                                        Drawable drawable = null;
                                        // In fallback mode the theme file is tried first, and the
                                        // resource is used only when no file drawable was found
                                        // and the id is nonzero.
                                        if (this.fallbackMode) {
                                            drawable = BitmapUtil.loadThemeDrawable(nodeName, getThemeFileName(hostContext));
                                        }
                                        if ((drawable == null) && (drawableId != 0)) {
                                            try {
                                                drawable = resources.getDrawable(drawableId);
                                            } catch (Resources.NotFoundException notFound) {
                                                drawable = null;
                                            }
                                        }
                                        if (drawable != null) {
                                            this.backs.add(drawable);
                                        }
                                    }
                                }
                            } else if (nodeName.equals("iconupon")) {
                                if (this.upons == null) {
                                    int count = parser.getAttributeCount();
                                    this.upons = new ArrayList(count);
                                    for (int k = ZERO; k < count; k++) {


                                        nodeName = parser.getAttributeValue(k);
                                        int drawableId = resources.getIdentifier(nodeName, "drawable", themePackage);
                                        Drawable drawable = null;
                                        // Unlike backs, the file is tried only when the resource
                                        // id is 0 in fallback mode. Otherwise getDrawable is
                                        // called, and for id 0 it throws NotFoundException, which
                                        // leaves the drawable null and skipped.
                                        if ((drawableId == 0) && (this.fallbackMode)) {
                                            drawable = BitmapUtil.loadThemeDrawable(nodeName, getThemeFileName(hostContext));
                                        } else {
                                            try {
                                                drawable = resources.getDrawable(drawableId);
                                            } catch (Resources.NotFoundException notFound) {
                                                drawable = null;
                                            }
                                        }
                                        if (drawable != null) {
                                            this.upons.add(drawable);
                                        }
                                    }
                                }
                            } else if (nodeName.equals("iconmask")) {
                                if (this.mask == null) {


                                    // Only the first attribute names the mask; in fallback mode
                                    // with no matching resource, the file result, possibly null,
                                    // becomes the mask.
                                    nodeName = parser.getAttributeValue(ZERO);
                                    int drawableId = resources.getIdentifier(nodeName, "drawable", themePackage);
                                    Drawable drawable = null;
                                    if ((drawableId == 0) && (this.fallbackMode)) {
                                        drawable = BitmapUtil.loadThemeDrawable(nodeName, getThemeFileName(hostContext));
                                        this.mask = drawable;
                                    } else {
                                        try {
                                            drawable = resources.getDrawable(drawableId);
                                        } catch (Resources.NotFoundException notFound) {

                                        }
                                        this.mask = drawable;

                                    }
                                }
                            } else if (nodeName.equals("scale")) {

                                nodeName = parser.getAttributeValue(ZERO);
                                try {
                                    Float.parseFloat(nodeName);
                                } catch (Exception scaleException) {
                                }
                            } else if (nodeName.equals("calendar")) {
                                // Calendar handling matches the DOM path: one component gets
                                // prefix1 through prefix31 as drawable keys.
                                String component = parser.getAttributeValue(null, "component");
                                String prefix = parser.getAttributeValue(null, "prefix");
                                this.componentToPrefix.put(component, prefix);
                                int day=1;
                                while (day <= 31) {
                                    this.drawableToComponent.put(prefix + day, component);
                                    day++;
                                }
                            }
                        }
                    }
                }
                // Advancing here, including after non-start events, is what moves the loop toward
                // END_DOCUMENT.
                eventType = parser.next();
            } catch (Exception ex) {
                // stop instead of retrying the same event forever
                return;
            }
        }
    }

    /**
     * Reads the theme's xml/drawable resource into drawableNames, which changeTheme must allocate
     * first. Item tags add their drawable attribute, or null when it is absent, and category tags
     * add "<>" plus the title, so a title "Tools" becomes "<>Tools". A missing resource makes
     * getXml throw out of this method.
     */
    public final void loadDrawableList() {
        int xmlId = themeContext.getResources().getIdentifier("drawable", "xml", themePackage);
        XmlPullParser parser = themeContext.getResources().getXml(xmlId);
        int eventType;
        try {
            parser.next();
            eventType = parser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        while (eventType != 1) {
            try {
                String name = parser.getName();

                // Every event except START_TAG (2) is passed over and only advanced.
                if (eventType == 0 || eventType != 2) {

                } else {
                    if (name == null) {
                        eventType = parser.next();
                        continue;
                    } else if (name.equals("item")) {

                        name = parser.getAttributeValue(null, "drawable");
                        this.drawableNames.add(name);
                    } else if (name.equals("category")) {

                        name = parser.getAttributeValue(null, "title");
                        StringBuilder sbBuilder = new StringBuilder();
                        sbBuilder.append("<>");
                        sbBuilder.append(name);
                        this.drawableNames.add(sbBuilder.toString());
                    }
                }
                eventType = parser.next();
            } catch (Exception e) {
                return;
            }
        }
    };

    /**
     * Does nothing unless fallbackMode is set. It then parses themePlayDir + saved file name +
     * separator + "icon_pack_cfg.xml" with SAX when that file exists, handing this loader to
     * IconPackXmlHandler.
     */
    public final void loadIconPackConfig()
            throws IOException, ParserConfigurationException, SAXException {
        if (this.fallbackMode) {
            String themeFile = getThemeFileName(hostContext);
            StringBuilder sbBuilder = new StringBuilder();
            sbBuilder.append(FileUtils2.themePlayDir);
            sbBuilder.append(themeFile);
            String configPath = ProtoUtil.appendToString(sbBuilder, File.separator, "icon_pack_cfg.xml");
            if (FileUtils2.exists(configPath)) {
                FileInputStream fileInputStream = new FileInputStream(new File(configPath));
                SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
                SAXParser saxParser = saxParserFactory.newSAXParser();
                saxParser.parse(fileInputStream, new IconPackXmlHandler(1, this));
            }
        }
    }

    /**
     * Switches to a theme package. It records the request, resolves which package supplies
     * resources, creates its context, reads the drawable list, falls back to the appfilter when
     * the list is empty, and finally reads the icon pack config. Nothing is reloaded when
     * packageName equals the previous request; TextUtils.equals also handles the first call, when
     * requestedPackage is null.
     */
    public final void changeTheme(Context context, String packageName) throws PackageManager.NameNotFoundException, IOException, SAXException {
        hostContext = context;
        if (!TextUtils.equals(requestedPackage, packageName)) {
            // The request is recorded before loading, so a later call with the same name returns
            // early even if this load throws.
            requestedPackage = packageName;
            configName = "appfilter";
            boolean atLeastLollipop = BitmapUtil.ATLEAST_LOLLIPOP;
            // Labeled block: a missing package other than the default name switches to fallback
            // mode on the host package and breaks out, skipping the assignment below.
            resolve: {
                try {
                    // Flag 1 is GET_ACTIVITIES; the call only serves to test whether the package
                    // is installed.
                    context.getPackageManager().getPackageInfo(packageName, 1);
                } catch (Exception e) {
                    if (!TextUtils.equals(packageName, "com.oro.launcher.Native")) {
                        themePackage = context.getPackageName();
                        configName = "appfilter_android_l";
                        fallbackMode = true;
                        break resolve;
                    }
                }
                // Reached when the package exists, or when it is missing but is the default name.
                // In the latter case createPackageContext below throws NameNotFoundException to
                // the caller.
                themePackage = packageName;
            }
            // Flag 2 is CONTEXT_IGNORE_SECURITY, which lets this context read another package's
            // resources.
            themeContext = context.createPackageContext(themePackage, 2);
            if (themeContext == null) {
                themeContext = context;
            }
            // The list is emptied before loading so names from the previous theme do not remain.
            if (drawableNames == null) {
                drawableNames = new ArrayList();
            } else {
                drawableNames.clear();
            }
            try {
                loadDrawableList();
            } catch (Exception e) {
            }
            // The appfilter, and with it the mapping, backs, upons, mask and calendar config,
            // loads only when the drawable list came back empty. A theme whose drawable.xml lists
            // entries skips all of those.
            if (drawableNames == null || drawableNames.size() == 0) {
                loadAppFilter(configName);
            }
            try {
                loadIconPackConfig();
            } catch (Exception ex) {
                ex.printStackTrace();

            }
        }
    }

    /**
     * Reads themePlayDir + saved theme file name + separator + "calendar_cfg.json" into
     * calendarConfig, with optional "day" and "week" objects. hostContext must already be set.
     * With no saved name or no file, nothing changes.
     */
    public final void loadCalendarConfig() {
        String theme = "";

        // theme always starts empty, so the saved file name is always read here.
        if (TextUtils.isEmpty(theme)) {
            theme = getThemeFileName(hostContext);
        }
        if (!TextUtils.isEmpty(theme)) {
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(FileUtils2.themePlayDir);
            pathBuilder.append(theme);
            String configPath = ProtoUtil.appendToString(pathBuilder, File.separator, "calendar_cfg.json");
            if (FileUtils2.exists(configPath)) {
                try {
                    File configFile = new File(configPath);
                    Reader reader = new FileReader(configFile);
                    int i = 1024;
                    char[] buffer = new char[i];
                    StringBuilder add = new StringBuilder();
                    while (reader.read(buffer, 0, i) > 0) {
                        add.append(buffer);
                    }

                    String jsonText = add.toString();

                    JSONObject theme_json = new JSONObject(jsonText);
                    // The config is replaced only after the JSON has parsed, so unreadable JSON
                    // keeps the previous config.
                    calendarConfig = new CalendarCfg();

                    JSONObject dayJson = theme_json.optJSONObject("day");
                    if (dayJson != null) {
                        // Missing keys fall back to text size 18, center flags false and an empty
                        // font. optDouble gives NaN for a missing x or y, and the float cast keeps
                        // NaN.
                        int textSize = dayJson.optInt("text_size", 18);

                        // -1 is the colour kept when parseColor throws.
                        int textColor = -1;
                        try {
                            textColor = Color.parseColor(dayJson.optString("text_color", "0xFFFFFFFF"));
                        } catch (Exception colorException) {
                        }
                        double x = dayJson.optDouble("x");
                        double y = dayJson.optDouble("y");
                        boolean centerX = dayJson.optBoolean("center_x", false);
                        boolean centerY = dayJson.optBoolean("center_y", false);
                        String textFont = dayJson.optString("text_font");
                        calendarConfig.setDay(new CalendarCfg.Cfg(textSize, textColor, textFont, centerX, centerY, (float) x, (float) y));
                    }
                    JSONObject weekJson = theme_json.optJSONObject("week");
                    if (weekJson != null) {
                        int textSize = weekJson.optInt("text_size", 18);

                        // Unlike day, a bad week colour is not caught here. It ends the load in
                        // the outer catch, and the day settings already set on the new config are
                        // kept.
                        int textColor = Color.parseColor(weekJson.optString("text_color", "#FFFFFFFF"));
                        String textFont = weekJson.optString("text_font");
                        double x = weekJson.optDouble("x");
                        double y = weekJson.optDouble("y");
                        boolean centerX = weekJson.optBoolean("center_x", false);
                        boolean centerY = weekJson.optBoolean("center_y", false);
                        calendarConfig.setWeek(new CalendarCfg.Cfg(textSize, textColor, textFont, centerX, centerY, (float) x, (float) y));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
