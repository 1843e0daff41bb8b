package launcher.novel.launcher.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CancellationSignal;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import launcher.novel.launcher.app.v2.R;

import unnamed.PendingItem;
import unnamed.PendingWidgetItem;
import unnamed.WidgetItem;
import unnamed.WidgetPreviewStore;

/**
 * One widget (or shortcut activity) of the widget list: its preview, name and size in cells. Its
 * tag is the pending item a drag of the cell carries to the desktop.
 */
public class WidgetCell extends LinearLayout {
    private static final int FADE_IN_DURATION_MS = 90;

    public final int cellSize;
    public final int previewSize;

    public WidgetImageView widgetImage;
    public TextView widgetName;
    public TextView widgetDims;

    public WidgetItem item;
    public WidgetPreviewStore previewLoader;
    public CancellationSignal activeRequest;
    /** While true a loaded preview is kept in {@link #deferredBitmap} instead of being shown. */
    public boolean previewDeferred;
    public Bitmap deferredBitmap;

    public WidgetCell(Context context) {
        this(context, null);
    }

    public WidgetCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        cellSize = getResources().getDimensionPixelSize(R.dimen.widget_cell_width);
        previewSize = getResources().getDimensionPixelSize(R.dimen.widget_preview_size);
        // A LinearLayout skips onDraw by default; drawing is turned on, and children may draw into
        // the padding.
        setWillNotDraw(false);
        setClipToPadding(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        widgetImage = findViewById(R.id.widget_preview);
        widgetName = findViewById(R.id.widget_name);
        widgetDims = findViewById(R.id.widget_dims);
    }

    /**
     * Shows the item's name and size, and tags the cell with the pending item a drag creates.
     * The preview is loaded by {@link #ensurePreview()}.
     */
    public void applyFromItem(WidgetItem item, WidgetPreviewStore loader) {
        this.item = item;
        widgetName.setText(item.label);
        widgetDims.setText(getContext().getString(R.string.widget_dims_format, item.spanX, item.spanY));
        previewLoader = loader;
        // An item with activityInfo is a shortcut activity; any other item is dragged as a widget.
        if (item.activityInfo != null) {
            setTag(new PendingItem(item.activityInfo));
        } else {
            setTag(new PendingWidgetItem(item.widgetInfo));
        }
    }

    /**
     * Shows the preview with a short fade; while previews are deferred it is only kept.
     */
    public void applyPreview(Bitmap bitmap) {
        // While deferred, each new bitmap replaces the last one kept, and nothing is shown.
        if (previewDeferred) {
            deferredBitmap = bitmap;
            return;
        }
        // A null bitmap leaves the current preview in place.
        if (bitmap != null) {
            widgetImage.setBitmap(bitmap, null);
            // The preview starts transparent and fades in over 90 ms.
            widgetImage.setAlpha(0f);
            widgetImage.animate().alpha(1.0f).setDuration(FADE_IN_DURATION_MS);
        }
    }

    /** Starts loading the preview unless a load is already running or done. */
    public void ensurePreview() {
        // activeRequest is never cleared in this class, so once a load has started no second one
        // starts from here.
        if (activeRequest != null || item == null || previewLoader == null) {
            return;
        }
        // A square preview of previewSize on both sides; this cell is handed over to receive the
        // result.
        activeRequest = previewLoader.getPreview(item, previewSize, previewSize, this);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The width is always cellSize whatever the caller asks, and the params object passed in
        // is itself changed.
        params.width = cellSize;
        super.setLayoutParams(params);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return WidgetCell.class.getName();
    }
}
