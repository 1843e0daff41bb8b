package unnamed;

import java.util.ArrayList;

/**
 * One row of the widget list: an app package and its widgets, with the section name the list
 * sorts and indexes it by.
 */
public class WidgetRowEntry {
    public final PackageItem packageItem;
    public final ArrayList widgets;
    /**
     * Empty, not null, until it is set.
     */
    public String sectionName = "";

    public WidgetRowEntry(PackageItem packageItem, ArrayList widgets) {
        this.packageItem = packageItem;
        this.widgets = widgets;
    }
}
