package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One choice of a SummaryListDialog: its title, a summary line, the value it stands for and an
 * optional icon.
 */
public final class ListItem {
    public final String title;
    public final String summary;
    public final String value;
    public final Drawable icon;
    /** Whether the choice is ticked in a multiple-choice list. */
    public boolean selected;

    /**
     * The icon may be null, and the list then hides its icon view. The selected flag starts false.
     */
    public ListItem(String title, String summary, String value, Drawable icon) {
        this.title = title;
        this.summary = summary;
        this.value = value;
        this.icon = icon;
    }
}
