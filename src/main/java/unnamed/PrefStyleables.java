package unnamed;

import launcher.novel.launcher.app.v2.R;

/**
 * Attribute arrays the preference rows read with obtainStyledAttributes; a row reads each
 * attribute by its position in the array, so the order of every array is fixed.
 */
public final class PrefStyleables {

    /**
     * MDPrefView: 0 icon, 6 and 7 title (7 wins), 8 summary, 9 click action, 12 key, 13 icon tint,
     * 15 info action, 16 title text appearance, 17 row layout, 18 requires the prime condition,
     * 21 widget layout.
     */
    public static final int[] prefAttrs = new int[]{
            android.R.attr.icon,
            android.R.attr.persistent,
            android.R.attr.enabled,
            android.R.attr.selectable,
            android.R.attr.dependency,
            android.R.attr.defaultValue,
            android.R.attr.title,
            R.attr.title,
            android.R.attr.summary,
            R.attr.action,
            android.R.attr.order,
            android.R.attr.fragment,
            android.R.attr.key,
            R.attr.iconTint,
            android.R.attr.singleLineTitle,
            R.attr.infoAction,
            R.attr.titleTextAppearance,
            android.R.attr.layout,
            R.attr.requiresCondition,
            android.R.attr.shouldDisableView,
            android.R.attr.iconSpaceReserved,
            android.R.attr.widgetLayout
    };

    /**
     * MDPrefSummaryListBaseView: 1 entries, 2 entry icons (a typed array), 3 entry summaries,
     * 4 entry values, 5 highlight colour, 6 multiple choice, 7 confirm with a button.
     */
    public static final int[] SUMMARY_LIST = new int[]{
            android.R.attr.dialogTitle,
            R.attr.entries,
            R.attr.entryIcons,
            R.attr.entrySummaries,
            R.attr.entryValues,
            R.attr.highlightColor,
            R.attr.canSelectMultiple,
            R.attr.requireConfirmation
    };

    /** Theme attributes of the row dialogs: 2 is the dialog theme. */
    public static final int[] DIALOG_THEME = new int[]{
            R.attr.colorSurface,
            R.attr.colorControlActivated,
            R.attr.prefDialogTheme
    };

    /** MDPrefGridView: 2 most columns, 3 most rows, 4 fewest columns, 5 fewest rows, 6 summary format. */
    public static final int[] GRID_VIEW = new int[]{
            android.R.attr.dialogTitle,
            R.attr.dialogLayout,
            R.attr.maxColumns,
            R.attr.maxRows,
            R.attr.minColumns,
            R.attr.minRows,
            R.attr.summaryFormat
    };

    /** MDPrefMessageDialogView: 0 first message line, 1 second message line. */
    public static final int[] MESSAGE_DIALOG = new int[]{
            R.attr.firstMessage,
            R.attr.secondMessage
    };

    /** Rows with an icon in the widget frame: 0 icon, 1 padding, 2 size, 3 tint. */
    public static final int[] ICON_VIEW = new int[]{
            R.attr.widgetIcon,
            R.attr.widgetIconPadding,
            R.attr.widgetIconSize,
            R.attr.widgetIconTint
    };

    /**
     * The same array under a second name; readers use the same indices through either name.
     */
    public static final int[] iconAttrs = ICON_VIEW;

    /** MDPrefCardBorderView: 0 also draws the bottom border. */
    public static final int[] CARD_BORDER_VIEW = new int[]{
            R.attr.bottomBorder
    };
}
