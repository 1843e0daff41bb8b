package launcher.novel.launcher.app.index;

import android.content.Context;

import launcher.novel.launcher.app.compat.AlphabeticIndexCompat;

/**
 * The paged drawer's shared section namer: the same sections as the vertical list's
 * AlphabeticIndexCompat, for the language of the context it was first asked with.
 */
public class SectionIndexer {
    private static SectionIndexer instance;

    private final AlphabeticIndexCompat indexCompat;

    private SectionIndexer(Context context) {
        this.indexCompat = new AlphabeticIndexCompat(context);
    }

    public static SectionIndexer getInstance(Context context) {
        // The check is not synchronized, so callers must stay on one thread.
        if (instance == null) {
            // Holds the application context so no activity is kept alive. Later contexts are
            // ignored, so a language change is not picked up.
            instance = new SectionIndexer(context.getApplicationContext());
        }
        return instance;
    }

    public String getSectionName(String title) {
        return indexCompat.computeSectionName(title);
    }
}
