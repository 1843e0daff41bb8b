package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.util.ColorSubScheme;
import com.android.wallpaper.util.IconColorOptionBean;
import com.android.wallpaper.util.IconColorPackBean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * The icon colour config of a theme that ships icon_color_adapter.json: the icon pack whose
 * foreground drawings it uses (iconPackName, read from the pack's appfilter into entryMap), the
 * colour schemes icons are painted with (colorPack, also built from an option-layout config),
 * the shapes to cut them to and the extra options (back, mask, decoration, stroke, shadow).
 */
public final class IconPackConfig {
    /** Builds the variants of a colour option. */
    public static final OptionBuilder optionBuilder = new OptionBuilder();

    /**
     * context, entries and entryMap must be set before load or process, because both methods use
     * them without null checks.
     */
    public Context context;
    public ArrayList iconShapes;
    public String iconPackName;
    /** The drawable names of the icon pack, in appfilter order. */
    public ArrayList entries;
    public String currentKey;
    /** Component (as ComponentName.toString()) to the icon pack's drawable name. */
    public HashMap entryMap;
    public IconColorPackBean colorPack;
    public IconColorOptionBean colorOptionBean;
    public ArrayList backOptions;
    public IconMaskOption maskOption;
    public ArrayList decOptions;
    public IconStrokeOption strokeOption;
    public IconShadowOption shadowOption;
    /** Generic foreground drawings used for apps the icon pack has none for. */
    public final ArrayList monoDrawables = new ArrayList();
    public Drawable defaultDrawable;
    private final Random random = new Random();

    /**
     * Reads the icon pack's appfilter (res/xml/appfilter): each item maps a component to a
     * drawable of the pack. Without an icon pack, or when it is not installed, the maps stay empty.
     */
    public void load() {
        // Cleared first so that reloading after iconPackName changes does not keep the previous
        // pack's entries.
        entries.clear();
        entryMap.clear();
        if (TextUtils.isEmpty(iconPackName)) {
            return;
        }
        try {
            Resources resources = context.getPackageManager().getResourcesForApplication(iconPackName);
            int id = resources.getIdentifier("appfilter", "xml", iconPackName);
            // A pack without res/xml/appfilter leaves both maps empty.
            if (id == 0) {
                return;
            }
            XmlPullParser parser = resources.getXml(id);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    String component = parser.getAttributeValue(null, "component");
                    String drawable = parser.getAttributeValue(null, "drawable");
                    if (component == null || drawable == null) {
                        continue;
                    }
                    // appfilter writes ComponentInfo{package/class}, as ComponentName.toString().
                    entryMap.put(component, drawable);
                    if (!entries.contains(drawable)) {
                        entries.add(drawable);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
            // Items read before the error stay in the maps.
            Log.w("IconPackConfig", "icon pack " + iconPackName + " not readable", e);
        }
    }

    /**
     * Turns an option-layout config into colour schemes: each option and each of its children
     * becomes one scheme of its foreground and background colours.
     */
    public void applyColorOptionBean(IconColorOptionBean bean) {
        // A fresh pack replaces colorPack completely, so schemes from an earlier config are not
        // kept.
        IconColorPackBean pack = new IconColorPackBean();
        for (ColorCustomOption option : bean.getIcon_colors()) {
            addScheme(pack, option);
            // Only one level of children is added, in order. An option A with children A1 and A2
            // gives the schemes A, A1, A2.
            if (option.getColorOptionsChilds() != null) {
                for (ColorCustomOption child : option.getColorOptionsChilds()) {
                    addScheme(pack, child);
                }
            }
        }
        colorPack = pack;
    }

    private static void addScheme(IconColorPackBean pack, ColorCustomOption option) {
        ColorSubScheme scheme = new ColorSubScheme();
        // A missing colour list leaves that side of the scheme empty.
        if (option.getForegroundColors() != null) {
            scheme.getFgColors().addAll(option.getForegroundColors());
        }
        if (option.getBackgroundColors() != null) {
            scheme.getBgColors().addAll(option.getBackgroundColors());
        }
        pack.getIcon_colors().add(scheme);
    }

    /**
     * The parts one app icon is composed of: the icon pack's drawing for the component (when the
     * pack has one) and the colours of a scheme picked at random, added to fgColors and bgColors.
     * Without foreground colours the icon keeps the source colours.
     */
    public ProcessedForeground process(Context context, BitmapDrawable drawable, ComponentName component,
            ArrayList fgColors, ArrayList bgColors) {
        ArrayList foregrounds = new ArrayList();
        // component.toString() gives "ComponentInfo{pkg/cls}", the same form appfilter writes, so
        // it can key entryMap directly.
        String name = component != null ? (String) entryMap.get(component.toString()) : null;
        if (name != null) {
            try {
                // The pack's Resources are looked up again on every call.
                Resources resources = context.getPackageManager().getResourcesForApplication(iconPackName);
                int id = resources.getIdentifier(name, "drawable", iconPackName);
                if (id != 0) {
                    Bitmap bitmap = DensityUtils.drawableToBitmap(resources.getDrawable(id, null), context);
                    if (bitmap != null) {
                        foregrounds.add(bitmap);
                    }
                }
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                Log.w("IconPackConfig", "no drawable " + name + " in " + iconPackName, e);
            }
        }
        // The colours are appended to the caller's lists. Callers must pass fresh lists, or
        // colours from earlier calls stay in them.
        if (colorPack != null && !colorPack.getIcon_colors().isEmpty()) {
            ArrayList<ColorSubScheme> schemes = colorPack.getIcon_colors();
            // A scheme is picked at random on every call, so the same app can get different
            // colours each time.
            ColorSubScheme scheme = schemes.get(random.nextInt(schemes.size()));
            fgColors.addAll(scheme.getFgColors());
            bgColors.addAll(scheme.getBgColors());
        }
        // The last flag is true only when no foreground colours were collected, so the icon keeps
        // its source colours.
        return new ProcessedForeground(foregrounds, fgColors, bgColors, false, fgColors.isEmpty());
    }

    /**
     * Builds the variants of a colour option: the option itself, and for an option with several
     * background colours one child for each, with the option's foreground colours. preMethod is
     * how the icons of the config are prepared; the children share it.
     */
    public static final class OptionBuilder {
        public ArrayList buildChildOptions(Context context, ColorCustomOption option, String preMethod) {
            ArrayList options = new ArrayList();
            options.add(option);
            // An option with backgrounds [B1, B2] gives [option, child(fg, B1), child(fg, B2)]. An
            // option with one background or none gives [option] alone.
            if (option.getBackgroundColors() != null && option.getBackgroundColors().size() > 1) {
                for (ColorCustomOption.ColorCustomInfo background : option.getBackgroundColors()) {
                    ColorCustomOption child = new ColorCustomOption();
                    child.setForegroundColors(option.getForegroundColors());
                    ArrayList single = new ArrayList();
                    single.add(background);
                    child.setBackgroundColors(single);
                    options.add(child);
                }
            }
            return options;
        }
    }
}
