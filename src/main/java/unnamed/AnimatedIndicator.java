package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import launcher.novel.launcher.app.folder.FolderIcon;

/**
 * Draws the preview of a folder's items inside its icon: the icons of the first items on a 2 x 2
 * or 3 x 3 grid. In the paged style the preview shows one page of the folder; when the folder
 * closes on another page, the preview slides from that page back to the first one while
 * {@link #animating} is set and {@link #progress} runs from 0 to 200.
 */
public final class AnimatedIndicator {
    /**
     * Full value of {@link #progress}.
     */
    public static final float PROGRESS_END = 200.0f;
    /**
     * Milliseconds.
     */
    public static final int FINAL_ITEM_ANIMATION_DURATION = 200;

    public final FolderIcon host;
    public boolean animating;
    public float progress;
    /**
     * The page the preview slides away from while animating.
     */
    public int currentPage;
    public float currentValue;
    public int gridSize = 2;
    public final Rect previewRect = new Rect();
    public final RectF itemRect = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Preview slots whose item is hidden (an item flying into the preview).
     */
    public final ArrayList<Integer> hiddenItems = new ArrayList<>();
    /**
     * While the first item grows out of (or into) its slot, 0 is the slot and 1 the full icon.
     */
    public float firstItemProgress = -1.0f;

    public AnimatedIndicator(FolderIcon host) {
        this.host = host;
    }

    public final int maxPreviewItems() {
        return gridSize * gridSize;
    }

    /**
     * Works out the grid and the preview square from the icon's size and style.
     */
    public final void recomputePreviewDrawingParams() {
        int style = host.iconStyle;
        // The paged style and style 9 use a 3 x 3 grid; every other style uses 2 x 2.
        gridSize = style == FolderIcon.STYLE_PAGED || style == 9 ? 3 : 2;
        int iconSize = host.launcher != null ? host.launcher.deviceProfile.iconSizePx : host.getWidth();
        // Before layout the width is 0, and the icon size is used, so left is 0.
        int width = host.getWidth() > 0 ? host.getWidth() : iconSize;
        int left = (width - iconSize) / 2;
        int top = host.getPaddingTop();
        previewRect.set(left, top, left + iconSize, top + iconSize);
    }

    /**
     * Sets the page the preview starts from when it slides back to the first page.
     */
    public final void update(int page, float value, boolean animate) {
        currentPage = page;
        currentValue = value;
        // Only a jump without animation resets the slide; an animated update keeps its progress.
        if (!animate) {
            progress = 0.0f;
        }
    }

    public final void hidePreviewItem(int index, boolean hidden) {
        // Boxed so that remove takes the slot by value, not by list index.
        Integer key = Integer.valueOf(index);
        if (hidden) {
            if (!hiddenItems.contains(key)) {
                hiddenItems.add(key);
            }
        } else {
            hiddenItems.remove(key);
        }
        host.invalidate();
    }

    /**
     * Writes the center of the preview slot at index, relative to the icon, into center and
     * returns the scale of an icon drawn in that slot.
     */
    public final float getLocalCenterForIndex(int index, int[] center) {
        // An index past one page wraps to its slot on the page.
        computeSlot(index % maxPreviewItems(), 0.0f, itemRect);
        center[0] = Math.round(itemRect.centerX());
        center[1] = Math.round(itemRect.centerY());
        int iconSize = previewRect.width();
        // The scale is relative to the whole preview. A zero-width preview, before layout, gives
        // 1.
        return iconSize > 0 ? itemRect.width() / iconSize : 1.0f;
    }

    /**
     * The slot rect of the item at index, moved by offset (a fraction of the preview width).
     */
    public final void computeSlot(int index, float offset, RectF out) {
        int size = previewRect.width();
        // Example: size 100 with a 2 x 2 grid: padding 14, gap 6, cell (100 - 28 - 6) / 2 = 33.
        // With 3 x 3 the cell is (100 - 28 - 12) / 3 = 20.
        float padding = size * 0.14f;
        float gap = size * 0.06f;
        float cell = (size - padding * 2.0f - gap * (gridSize - 1)) / gridSize;
        int col = index % gridSize;
        int row = index / gridSize;
        // An offset of -1 moves the slot one full preview width to the left.
        float left = previewRect.left + padding + col * (cell + gap) + offset * size;
        float top = previewRect.top + padding + row * (cell + gap);
        out.set(left, top, left + cell, top + cell);
    }

    /**
     * Draws the preview page (or both pages while sliding), then the page dots when there is more
     * than one page.
     */
    public final void draw(Canvas canvas) {
        ArrayList<CellItem> items = host.folderInfo.contents;
        int perPage = maxPreviewItems();
        int save = canvas.save();
        // The clip hides the parts of the sliding pages that fall outside the preview.
        canvas.clipRect(previewRect);
        if (animating && currentPage > 0) {
            // Goes from 0 to 1 as progress reaches PROGRESS_END.
            float fraction = Math.min(1.0f, progress / PROGRESS_END);
            // The page the folder closed on slides out to the left; the first page slides in.
            drawPage(canvas, items, currentPage * perPage, -fraction);
            drawPage(canvas, items, 0, 1.0f - fraction);
        } else {
            drawPage(canvas, items, 0, 0.0f);
        }
        canvas.restoreToCount(save);
        if (host.iconStyle == FolderIcon.STYLE_PAGED && items.size() > perPage) {
            // Rounds up: 10 items at 9 per page make 2 pages.
            drawPageDots(canvas, (items.size() + perPage - 1) / perPage);
        }
    }

    /**
     * Draws up to one page of items from start, each slot shifted by offset.
     */
    public final void drawPage(Canvas canvas, ArrayList<CellItem> items, int start, float offset) {
        int perPage = maxPreviewItems();
        int end = Math.min(items.size(), start + perPage);
        for (int i = start; i < end; i++) {
            int slot = i - start;
            // Hidden slots apply only to the first page.
            if (start == 0 && hiddenItems.contains(Integer.valueOf(slot))) {
                continue;
            }
            Bitmap icon = items.get(i).iconBitmap;
            // An item without an icon leaves its slot empty.
            if (icon == null) {
                continue;
            }
            computeSlot(slot, offset, itemRect);
            if (start == 0 && slot == 0 && firstItemProgress >= 0.0f) {
                // The first item grows from its slot to the whole preview.
                float t = firstItemProgress;
                itemRect.set(itemRect.left + (previewRect.left - itemRect.left) * t,
                        itemRect.top + (previewRect.top - itemRect.top) * t,
                        itemRect.right + (previewRect.right - itemRect.right) * t,
                        itemRect.bottom + (previewRect.bottom - itemRect.bottom) * t);
                paint.setAlpha(255);
            } else if (firstItemProgress >= 0.0f) {
                // The other items fade as the first one grows: at 0.5 the alpha is 127.
                paint.setAlpha((int) (255 * (1.0f - firstItemProgress)));
            } else {
                paint.setAlpha(255);
            }
            canvas.drawBitmap(icon, null, itemRect, paint);
        }
        // Reset so the next draw starts opaque.
        paint.setAlpha(255);
    }

    /**
     * Small dots under the preview, one per page, the first one brighter.
     */
    public final void drawPageDots(Canvas canvas, int pages) {
        // Example: a 100 px preview gives dots of radius 2.5 px, 7.5 px apart.
        float radius = previewRect.width() * 0.025f;
        float spacing = radius * 3.0f;
        float totalWidth = spacing * (pages - 1);
        float cx = previewRect.centerX() - totalWidth / 2.0f;
        float cy = previewRect.bottom - radius * 2.5f;
        for (int i = 0; i < pages; i++) {
            dotPaint.setColor(i == 0 ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(cx + spacing * i, cy, radius, dotPaint);
        }
    }

    /**
     * Animates the first item between its preview slot and the whole icon: with reverse set it
     * grows from the slot to the full icon (the folder turns back into its last app), otherwise it
     * shrinks into the slot. onComplete runs at the end.
     */
    public final ItemAnimation createFirstItemAnimation(final boolean reverse, final Runnable onComplete) {
        // Both directions finish at -1 once they end, which restores normal drawing.
        ValueAnimator animator = reverse ? ValueAnimator.ofFloat(0.0f, 1.0f) : ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setDuration(FINAL_ITEM_ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Drives drawPage's growth of the first slot and the fading of the others.
                firstItemProgress = (Float) animation.getAnimatedValue();
                host.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before onComplete runs, so that code sees the preview drawn normally.
                firstItemProgress = -1.0f;
                host.invalidate();
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
        return new ItemAnimation(animator);
    }

    /**
     * A running preview item animation.
     */
    public static final class ItemAnimation {
        public final ValueAnimator animator;

        public ItemAnimation(ValueAnimator animator) {
            this.animator = animator;
        }
    }
}
