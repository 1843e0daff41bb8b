package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import launcher.novel.launcher.app.DragSource;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.dragndrop.DragOptions;
import launcher.novel.launcher.app.widget.WidgetCell;

/**
 * Starts the drag of an item from the widget list: the pending item the cell is tagged with,
 * shown by its preview (a widget) or its icon (a shortcut activity).
 */
public final class DragSession {
    public final WidgetCell cell;
    public final PendingItem addInfo;

    public DragSession(WidgetCell cell) {
        this.cell = cell;
        // Read once here. The cell must be tagged with a PendingItem, or the cast throws.
        this.addInfo = (PendingItem) cell.getTag();
    }

    /**
     * @param previewBounds where the preview is drawn in its image view
     * @param previewBitmapWidth the width of the preview bitmap
     * @param previewViewWidth the width of the image view
     * @param screenPos the image view's position in the drag layer
     */
    public void startDrag(Rect previewBounds, int previewBitmapWidth, int previewViewWidth, Point screenPos,
            DragSource source, DragOptions options) {
        Launcher launcher = Launcher.getLauncher(cell.getContext());
        Bitmap preview;
        float scale;
        Point dragOffset = null;
        Rect dragRegion = null;
        if (addInfo instanceof PendingWidgetItem) {
            preview = cell.widgetImage.bitmap;
            // Widget: scale is the drawn width over the bitmap width, e.g. 200 / 400 = 0.5.
            scale = previewBounds.width() / (float) preview.getWidth();
        } else {
            // Shortcut: the icon is drawn unscaled into a square of the launcher's icon size. A
            // null icon leaves the new bitmap transparent.
            Drawable icon = addInfo.creator.getIcon(DisplayMetrics.DENSITY_XXHIGH);
            int size = launcher.deviceProfile.iconSizePx;
            preview = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            if (icon != null) {
                icon.setBounds(0, 0, size, size);
                icon.draw(new Canvas(preview));
            }
            scale = 1f;
            // The icon is dragged from the middle of the preview.
            int left = previewBounds.left + (previewBounds.width() - size) / 2;
            int top = previewBounds.top + (previewBounds.height() - size) / 2;
            // Changes the caller's Rect in place to the centred square.
            previewBounds.set(left, top, left + size, top + size);
            // The drag region is the whole icon. For a widget it stays null, and dragOffset is
            // always null.
            dragRegion = new Rect(0, 0, size, size);
        }
        // The bitmap is placed unscaled, so (scale x w - w) / 2 moves it to where the scaled
        // preview sits when it is scaled about its centre: w 400 and scale 0.5 give -100.
        int dragLayerX = screenPos.x + previewBounds.left + (int) ((scale * preview.getWidth() - preview.getWidth()) / 2);
        int dragLayerY = screenPos.y + previewBounds.top + (int) ((scale * preview.getHeight() - preview.getHeight()) / 2);
        launcher.dragController.startDragView(preview, dragLayerX, dragLayerY, source, addInfo, dragOffset, dragRegion,
                scale, scale, options);
    }
}
