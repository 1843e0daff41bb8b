package unnamed;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import com.welrovan.theme.ThemeLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler of a theme file's icon_pack_cfg.xml, which sets the icon backs, overlays, mask,
 * scale and icon names of a theme kept as files on storage. Kind 0 fills an
 * {@link IconPackManager}, kind 1 a {@link ThemeLoader}. Every attribute of iconback and iconupon
 * names one image of the theme folder; iconmask and scale read their first attribute.
 */
public final class IconPackXmlHandler extends DefaultHandler {
    public final int kind;
    public final Object target;

    public IconPackXmlHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The folder name of the theme file in use. */
    public final String getThemeFileName() {
        if (kind == 0) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(((IconPackManager) target).themeContext);
            // Read from preferences on every call, so a change of theme file is seen by the next
            // element parsed.
            return sp.getString("theme_file_name", "");
        }
        return ThemeLoader.getThemeFileName(((ThemeLoader) target).hostContext);
    }

    /** The images named by the attributes, leaving out those the theme folder lacks. */
    public final ArrayList loadAll(Attributes attributes) {
        // Looked up once per element, not once for each attribute.
        String themeFile = getThemeFileName();
        // Images the folder lacks are dropped, so the list can be shorter than the attributes and
        // the positions can shift.
        ArrayList list = new ArrayList(attributes.getLength());
        for (int i = 0; i < attributes.getLength(); i++) {
            Drawable drawable = BitmapUtil.loadThemeDrawable(attributes.getValue(i), themeFile);
            if (drawable != null) {
                list.add(drawable);
            }
        }
        return list;
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        // A parser that is not namespace-aware gives an empty localName, and qName is used
        // instead.
        String name = localName != null && localName.length() > 0 ? localName : qName;
        if (name == null) {
            return;
        }
        if (kind == 0) {
            IconPackManager manager = (IconPackManager) target;
            if (name.equals("iconback")) {
                // Each iconback element replaces the list, so a second one discards the images of
                // the first.
                manager.iconBacks = loadAll(attributes);
            } else if (name.equals("iconupon")) {
                manager.iconUpons = loadAll(attributes);
            } else if (name.equals("iconmask")) {
                if (attributes.getLength() > 0) {
                    // Only the first attribute is read. A later iconmask element replaces an
                    // earlier mask.
                    manager.iconMask = BitmapUtil.loadThemeDrawable(attributes.getValue(0), getThemeFileName());
                }
            } else if (name.equals("scale")) {
                if (attributes.getLength() > 0) {
                    try {
                        // A value that does not parse keeps the previous scale.
                        manager.scale = Float.parseFloat(attributes.getValue(0));
                    } catch (NumberFormatException ignored) {
                    }
                }
            } else if (name.equals("item")) {
                String component = attributes.getValue("component");
                String drawable = attributes.getValue("drawable");
                if (component != null && drawable != null) {
                    // The map is created on the first item, so it stays null when the file has no
                    // items.
                    if (manager.componentToDrawable == null) {
                        manager.componentToDrawable = new HashMap(20);
                    }
                    // keyByComponent sets the direction. Keyed by drawable, a drawable used by
                    // several components keeps only the last of them.
                    if (manager.keyByComponent) {
                        manager.componentToDrawable.put(component, drawable);
                    } else {
                        manager.componentToDrawable.put(drawable, component);
                    }
                }
            }
        } else {
            ThemeLoader loader = (ThemeLoader) target;
            if (name.equals("iconback")) {
                loader.backs = loadAll(attributes);
            } else if (name.equals("iconupon")) {
                loader.upons = loadAll(attributes);
            } else if (name.equals("iconmask")) {
                if (attributes.getLength() > 0) {
                    loader.mask = BitmapUtil.loadThemeDrawable(attributes.getValue(0), getThemeFileName());
                }
            } else if (name.equals("item")) {
                String component = attributes.getValue("component");
                String drawable = attributes.getValue("drawable");
                if (component != null && drawable != null) {
                    if (loader.drawableToComponent == null) {
                        loader.drawableToComponent = new HashMap(20);
                    }
                    // Keyed by drawable name, so when several components share a drawable only the
                    // last one read is kept.
                    loader.drawableToComponent.put(drawable, component);
                }
            }
        }
    }
}
