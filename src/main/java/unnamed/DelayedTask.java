package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.View;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

import com.welrovan.theme.store.MineThemeView;

import launcher.novel.launcher.app.editIcon.ChangeIconSelectActivity;
import launcher.novel.launcher.app.folder.Folder;
import launcher.novel.launcher.app.setting.dock.DockBgSettingActivity;

/**
 * A task posted to run later; kind picks what it does with target.
 * Kind 1: an app-open ad slot preloads its ad. Kind 9: the icon picker reads the icon pack's
 * icons (on a worker thread) and shows them. Kind 15: the dock background screen applies its
 * enabled state once laid out. Kind 17: an exposed dropdown takes the popup's shown state after
 * an edit. Kind 18: a folder closed without animation tells accessibility services. Kind 25: a
 * list highlights its item when visible. Kind 27: a view is redrawn after the wallpaper was set.
 */
public final class DelayedTask implements Runnable {
    /**
     * Icons per row of the icon picker.
     */
    public static final int ICONS_PER_ROW = 4;

    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                AdBean adBean = (AdBean) target;
                adBean.preload(EventLogger.application);
                return;
            }
            // loadIconPack reads on the thread running this task, so kind 9 must be posted to a
            // worker.
            case 9:
                loadIconPack((ChangeIconSelectActivity) target);
                return;
            case 27:
                // The theme's wallpaper is set: the Mine theme page ends its "applying" state.
                ((MineThemeView) target).onThemeApplyFinished();
                return;
            case 15: {
                DockBgSettingActivity activity = (DockBgSettingActivity) target;
                activity.updateEnabledState(activity.bgEnabled);
                return;
            }
            case 17: {
                ExposedDropdownMenuDelegate delegate = (ExposedDropdownMenuDelegate) target;
                boolean isPopupShowing = delegate.autoCompleteTextView.isPopupShowing();
                delegate.setDropdownShowing(isPopupShowing);
                delegate.ignoreNextToggle = isPopupShowing;
                return;
            }
            case 18:
                ((Folder) target).announceAccessibilityChanges();
                return;
            case 25: {
                ListHighlighter highlighter = (ListHighlighter) target;
                // Only rows in the visible range are considered.
                highlighter.highlightIfVisible(highlighter.listView.getFirstVisiblePosition(),
                        highlighter.listView.getLastVisiblePosition());
                return;
            }
            // Any kind not listed casts target to a View and redraws it.
            default:
                ((View) target).invalidate();
                return;
        }
    }

    /**
     * Reads the icon pack's app filter (which icon is the app's) and its icon list (res/xml
     * drawable.xml: category titles and drawable names), then fills the picker's list on the main
     * thread: the app's own icon first, then a row per category title and rows of icons.
     */
    public static void loadIconPack(final ChangeIconSelectActivity activity) {
        final ArrayList<ArrayList<String>> rows = new ArrayList<>();
        com.welrovan.theme.ThemeLoader loader = activity.xmlHolder;
        try {
            Context packageContext = activity.createPackageContext(activity.packageName, 0);
            loader.themeContext = packageContext;
            loader.themePackage = activity.packageName;
            loader.loadAppFilter("appfilter");
        } catch (Exception e) {
            // Without an app filter the list still shows the pack's icons.
        }
        // The own-icon row appears only when the filter maps some drawable to this app's component
        // string.
        if (loader.drawableToComponent != null && activity.componentName != null
                && loader.drawableToComponent.containsValue(activity.componentName.toString())) {
            ArrayList<String> imageRow = new ArrayList<>();
            // The row holds the marker "image" rather than drawable names.
            imageRow.add("image");
            rows.add(imageRow);
        }
        if (activity.packageResources != null) {
            int xmlId = activity.packageResources.getIdentifier("drawable", "xml", activity.packageName);
            // 0 means the pack has no res/xml/drawable.xml; only the own-icon row can show then.
            if (xmlId != 0) {
                XmlResourceParser parser = activity.packageResources.getXml(xmlId);
                ArrayList<String> row = new ArrayList<>();
                try {
                    int eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            if ("category".equals(parser.getName())) {
                                // A category ends the current partial row, so icons never run
                                // across a title.
                                if (!row.isEmpty()) {
                                    rows.add(row);
                                    row = new ArrayList<>();
                                }
                                ArrayList<String> title = new ArrayList<>();
                                // The "<>" prefix marks a title row; a missing title attribute
                                // gives "<>null".
                                title.add("<>" + parser.getAttributeValue(null, "title"));
                                rows.add(title);
                            } else if ("item".equals(parser.getName())) {
                                String name = parser.getAttributeValue(null, "drawable");
                                if (name != null) {
                                    row.add(name);
                                    // Rows hold at most ICONS_PER_ROW names: 10 items in one
                                    // category give rows of 4, 4 and 2.
                                    if (row.size() == ICONS_PER_ROW) {
                                        rows.add(row);
                                        row = new ArrayList<>();
                                    }
                                }
                            }
                        }
                        eventType = parser.next();
                    }
                } catch (Exception e) {
                    // A broken list shows what was read.
                } finally {
                    // Closed in finally so a parse error does not leave the parser open.
                    parser.close();
                }
                // The last category's partial row would otherwise be lost.
                if (!row.isEmpty()) {
                    rows.add(row);
                }
            }
        }
        // The list is built off the main thread; views and the adapter are only touched here.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Activity and adapter share the same list instance.
                activity.items = rows;
                activity.adapter.items = rows;
                activity.adapter.notifyDataSetChanged();
                activity.loadingContainer.setVisibility(View.GONE);
            }
        });
    }
}
