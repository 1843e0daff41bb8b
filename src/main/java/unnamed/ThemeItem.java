package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One theme of the theme store or of the installed themes, passed between screens as the
 * "theme_data" extra. Online themes are read from the theme config JSON ("theme_name",
 * "theme_id", "theme_like", "zip_size", "prime_tag", "theme_preview", "theme_preview_9-19",
 * "tag_category", "category_name", "zip_url").
 */
public class ThemeItem implements Serializable {
    /**
     * Fixed, so that an item passed as an extra still reads back after fields change. Every field,
     * and every list element, must stay serializable, since the item travels in an Intent.
     */
    private static final long serialVersionUID = 1L;

    /** Display name of the theme. */
    public String name;
    /** Package name the theme is applied under, e.g. "com.welrovan.theme.Neon". */
    public String packageName;
    /** Theme id given to the theme utility when the theme is applied. */
    public String themeId;
    /** Package of a built-in theme (for the ".ios" and ".androidL" looks). */
    public String themePackage;
    /** Numeric id from the theme config. */
    public int id;
    /** Like count shown for the theme. */
    public int likeCount;
    /** Whether the user liked the theme. */
    public boolean liked;
    /** File name under which a local theme's like count, liked flag and choice are saved. */
    public String fileName;
    /** Whether the theme is the one applied now. */
    public boolean isApplied;
    /** Folder that holds the downloaded theme packages. */
    public String path;
    /** Size of the theme zip in megabytes. */
    public double zipSize;
    /** Whether the theme is for prime users only. */
    public boolean isPrime;
    /** Download address of the theme zip. */
    public String zipUrl;
    /** Whether the item came from the online config rather than from a local package. */
    public boolean remote;
    /** Image shown for the theme in lists: the first tall preview, else the first preview. */
    public String coverUrl;
    /** Preview image addresses. */
    public ArrayList previewUrls = new ArrayList();
    /** Tall (9:19) preview image addresses. */
    public ArrayList longPreviewUrls = new ArrayList();
    /** Tags and category names of the theme. */
    public ArrayList categories = new ArrayList();
    /** The primary category name. */
    public String category;
    /** Style, shape, colour and life tags of the theme ("tag_category"). */
    public ArrayList tags = new ArrayList();
    /** Whether the theme's folder exists under the theme folder, i.e. it was downloaded. */
    public boolean downloaded;
    /** Place of the theme in the order of the config file. */
    public int position;
    /** Badge of the theme ("new_hot_tag"): 1 new, 2 hot, 0 none. */
    public int newHotTag;
    /** Time the theme's folder was last changed; the Mine page lists the newest first. */
    public long lastModified;
    /** Path of a preview image file of an installed theme package, when it has one. */
    public String previewPath;
    /** Whether the item is one added by the host (built-in looks) rather than a theme. */
    public boolean isExtra;
    /** Name of a drawable of this app shown as the preview of a built-in theme. */
    public String drawableName;
    /** Whether a list shows the preview from the theme's address even when a local file exists. */
    public boolean ignoreLocalPreview;

    /** Lets go of the item's lists when a list of themes is dropped. */
    public void recycle() {
        // The lists are cleared rather than set to null, so later reads see empty lists. Any other
        // holder of these same list objects also sees them empty.
        previewUrls.clear();
        longPreviewUrls.clear();
        categories.clear();
        tags.clear();
    }
}
