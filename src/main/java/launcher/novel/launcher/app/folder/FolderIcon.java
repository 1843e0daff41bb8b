package launcher.novel.launcher.app.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Property;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;

import launcher.novel.launcher.app.BubbleTextView;
import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.touch.ItemClickHandler;
import launcher.novel.launcher.app.touch.ItemLongClickHandler;
import launcher.novel.launcher.app.v2.R;

import unnamed.AlarmTimer;
import unnamed.AnimatedIndicator;
import unnamed.AppInfo;
import unnamed.CellItem;
import unnamed.DeviceProfile;
import unnamed.DispatchingCallback;
import unnamed.DragController;
import unnamed.DragShadowView;
import unnamed.DropInfo;
import unnamed.DropTarget;
import unnamed.FolderHost;
import unnamed.FolderInfo;
import unnamed.IconState;
import unnamed.ItemMatcher;
import unnamed.FolderWindowConfig;
import unnamed.ItemInfo;
import unnamed.ProgressTracker;

/**
 * The icon of a folder on the desktop, the dock or in the drawer: a background with a preview of
 * the first items and the folder's name below. Tapping it opens its {@link Folder}; dropping an
 * app on it adds the app to the folder, and holding a dragged app over it opens the folder so the
 * app can be placed at a position of its choice.
 */
public class FolderIcon extends FrameLayout implements FolderHost, DropTarget {

    /**
     * Scale of the notification dot drawn on the icon, 0 (hidden) to 1.
     */
    public static final Property<FolderIcon, Float> BADGE_PROPERTY = new Property<FolderIcon, Float>(Float.TYPE, "badgeScale") {
        @Override
        public Float get(FolderIcon icon) {
            return icon.badgeScale;
        }

        @Override
        public void set(FolderIcon icon, Float value) {
            // Sets the scale and redraws, so ObjectAnimator can animate the dot through this
            // property.
            icon.badgeScale = value;
            icon.invalidate();
        }
    };

    /**
     * How long a dragged item must stay over the icon before the folder opens, in ms.
     */
    public static final int ON_OPEN_DELAY = 800;
    /**
     * In ms; used for both the drop-in and the folder-creation animations.
     */
    public static final int DROP_IN_ANIMATION_DURATION = 400;
    /**
     * Preview style that shows one page of the folder and animates back to the first page when
     * the folder closes elsewhere.
     */
    public static final int STYLE_PAGED = 6;

    public Launcher launcher;
    public Folder folder;
    public FolderInfo folderInfo;
    /**
     * The label under the icon.
     */
    public BubbleTextView folderName;
    public DragController dragController;
    public final ProgressTracker background = new ProgressTracker();
    /**
     * False while the folder is open from this icon, which hides the background and preview.
     */
    public boolean backgroundVisible = true;
    /**
     * How far the background has grown toward its "accept a drop" size, 0 to 1.
     */
    public float backgroundProgress;
    public AnimatedIndicator indicator;
    public final IconState iconState = new IconState();
    public float badgeScale;
    public final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The preview style chosen in the folder settings (pref_folder_preview_style).
     */
    public int iconStyle = STYLE_PAGED;
    public final AlarmTimer openAlarm = new AlarmTimer();
    public ValueAnimator backgroundAnimator;
    public final Rect tempRect = new Rect();
    public final int[] tempLocation = new int[2];
    public float longPressSlop;
    public float downX;
    public float downY;

    public FolderIcon(Context context) {
        this(context, null);
    }

    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The system touch slop in pixels; movement within it keeps a pending long press.
        longPressSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        badgePaint.setColor(getResources().getColor(R.color.folder_badge_color));
    }

    /**
     * Inflates the icon of the folder from resId into group (which it is not added to) and links
     * it to a new {@link Folder} window for the same folder.
     */
    public static FolderIcon fromXml(int resId, Launcher launcher, ViewGroup group, FolderInfo folderInfo) {
        DeviceProfile grid = launcher.deviceProfile;
        // attachToRoot is false, so group only supplies layout params and the caller adds the
        // icon.
        FolderIcon icon = (FolderIcon) LayoutInflater.from(group.getContext()).inflate(resId, group, false);
        icon.setClipToPadding(false);
        icon.launcher = launcher;
        icon.dragController = launcher.dragController;
        icon.folderName = (BubbleTextView) icon.findViewById(R.id.folder_icon_name);
        if (icon.folderName == null) {
            // Layouts without a label view get one here.
            BubbleTextView name = new BubbleTextView(group.getContext(), null, 0);
            name.setId(R.id.folder_icon_name);
            name.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
            name.setSingleLine(true);
            name.setEllipsize(android.text.TextUtils.TruncateAt.END);
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.iconTextSizePx);
            name.setTextColor(grid.folderTextColor);
            icon.addView(name, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            icon.folderName = name;
        }
        icon.folderName.setText(folderInfo.title);
        icon.folderName.setCompoundDrawablePadding(0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) icon.folderName.getLayoutParams();
        // Puts the label under the icon picture: a 48 px icon with 8 px padding gives a 56 px top
        // margin.
        lp.topMargin = grid.iconSizePx + grid.desktopIconDrawablePaddingPx;
        if (!grid.folderTextVisible) {
            // INVISIBLE keeps the label's space, so the icon keeps the same size with or without
            // text.
            icon.folderName.setVisibility(View.INVISIBLE);
        }
        icon.setTag(folderInfo);
        icon.setOnClickListener(ItemClickHandler.INSTANCE);
        icon.setOnLongClickListener(ItemLongClickHandler.INSTANCE);
        icon.setOnFocusChangeListener(launcher.focusHandler);
        icon.setAccessibilityDelegate(launcher.accessibilityDelegate);
        icon.folderInfo = folderInfo;
        // Read once when the icon is built; a changed setting applies only to icons built later.
        icon.iconStyle = PreferenceManager.getDefaultSharedPreferences(launcher)
                .getInt("pref_folder_preview_style", STYLE_PAGED);
        icon.setContentDescription(launcher.getString(R.string.folder_name_format, folderInfo.title));

        // Each icon gets its own folder window, linked both ways to this icon.
        Folder folder = Folder.inflateFolder(launcher, FolderWindowConfig.load(launcher));
        folder.dragController = launcher.dragController;
        folder.folderIcon = icon;
        folder.bindFolder(folderInfo);
        icon.folder = folder;

        icon.indicator = new AnimatedIndicator(icon);
        icon.openAlarm.listener = new DispatchingCallback(1, (Object) icon);
        folderInfo.addListener(icon);
        icon.indicator.recomputePreviewDrawingParams();
        return icon;
    }

    public final void setTextTypeface(Typeface typeface, int style) {
        folderName.setTypeface(typeface, style);
    }

    /**
     * Sets the label visibility, as the folder window hides it while it is open.
     */
    public final void setTextVisible(boolean visible) {
        folderName.setTextVisibility(visible);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (launcher != null) {
            // The background depends on the width and top padding, so it is set up again on each
            // size change; nothing happens before launcher is set.
            background.setupFromLauncher(launcher, this, w, getPaddingTop());
            if (indicator != null) {
                indicator.recomputePreviewDrawingParams();
            }
        }
    }

    /**
     * Whether the item can go into this folder: apps and shortcuts only, and not an item that is
     * in the folder already.
     */
    public final boolean willAcceptItem(ItemInfo item) {
        final int itemType = item.itemType;
        return (itemType == ItemInfo.ITEM_TYPE_APPLICATION || itemType == ItemInfo.ITEM_TYPE_SHORTCUT
                || itemType == ItemInfo.ITEM_TYPE_DEEP_SHORTCUT)
                && item != folderInfo && !folderInfo.contents.contains(item);
    }

    public final boolean acceptDrop(ItemInfo dragInfo) {
        // A folder that is closing refuses drops.
        return !folder.isClosing && willAcceptItem(dragInfo);
    }

    // ---- DropTarget: items dropped straight on the icon ----

    /**
     * Only the icons of desktop and dock folders take drops, while they are on screen and their
     * folder is closed.
     */
    @Override
    public boolean isDropEnabled() {
        // Folders in the drawer never take drops, and neither does an icon that is fully
        // transparent.
        return folderInfo != null && (folderInfo.container == ItemInfo.CONTAINER_DESKTOP
                || folderInfo.container == ItemInfo.CONTAINER_HOTSEAT)
                && isShown() && !folder.isOpen && getAlpha() > 0.0f;
    }

    @Override
    public boolean acceptDrop(DropInfo dragObject) {
        return acceptDrop(dragObject.dragInfo);
    }

    @Override
    public void onDragEnter(DropInfo dragObject) {
        // An item the folder will not take leaves the icon as it is and does not start the open
        // timer.
        if (!acceptDrop(dragObject.dragInfo)) {
            return;
        }
        animateBackground(1.0f);
        // Holding the item over the icon opens the folder.
        openAlarm.setAlarm(ON_OPEN_DELAY);
    }

    @Override
    public void onDragOver(DropInfo dragObject) {
    }

    @Override
    public void onDragExit(DropInfo dragObject) {
        animateBackground(0.0f);
        openAlarm.cancelAlarm();
    }

    @Override
    public void onDrop(DropInfo dragObject) {
        onDrop(dragObject, false);
    }

    @Override
    public void prepareAccessibilityDrop() {
        openAlarm.cancelAlarm();
    }

    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        int[] location = tempLocation;
        location[0] = 0;
        location[1] = 0;
        float scale = launcher.dragLayer.getDescendantCoordRelativeToSelf(this, location, false);
        // Only the picture part takes drops, not the label under it.
        int size = (int) (launcher.deviceProfile.iconSizePx * scale);
        int left = location[0] + (int) ((getWidth() * scale - size) / 2);
        int top = location[1] + (int) (getPaddingTop() * scale);
        outRect.set(left, top, left + size, top + size);
    }

    /**
     * Grows the background to 1.2 times its size while an item is held over the icon (target 1),
     * or back to rest (target 0).
     */
    public final void animateBackground(float target) {
        if (backgroundAnimator != null) {
            backgroundAnimator.cancel();
        }
        // Starts from the current progress, so reversing mid-way does not jump.
        backgroundAnimator = ValueAnimator.ofFloat(backgroundProgress, target);
        backgroundAnimator.setDuration(100);
        backgroundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                backgroundProgress = (Float) animation.getAnimatedValue();
                // baseScale 1 at progress 0.5 gives 1.1, and at progress 1 gives 1.2.
                background.scale = background.baseScale * (1.0f + 0.2f * backgroundProgress);
                invalidate();
            }
        });
        backgroundAnimator.start();
    }

    /**
     * Adds the dropped item to the folder. A dragged app becomes a new shortcut; the drag view
     * shrinks into the slot the item takes in the preview. itemReturnedOnFailedDrop is set when
     * an item dragged out of the folder comes back because its drop failed.
     */
    public final void onDrop(DropInfo d, boolean itemReturnedOnFailedDrop) {
        CellItem item;
        if (d.dragInfo instanceof AppInfo) {
            // The app entry itself never goes in the folder; a new shortcut is made from it.
            item = ((AppInfo) d.dragInfo).makeShortcut();
        } else if (d.originalDragInfo instanceof CellItem) {
            item = (CellItem) d.originalDragInfo;
        } else {
            item = (CellItem) d.dragInfo;
        }
        // An item dragged out of this folder came back through its icon.
        if (folder.itemDropped) {
            folder.ignoreDrop = true;
        }
        // A returned item goes back to its old rank; any other item goes to the end.
        onDrop(item, d.dragView, null, 1.0f, itemReturnedOnFailedDrop ? item.rank : folderInfo.contents.size(),
                itemReturnedOnFailedDrop);
    }

    public final void onDrop(final CellItem item, final DragShadowView animateView, Rect finalRect,
            float scaleRelativeToDragLayer, int index, boolean itemReturnedOnFailedDrop) {
        // Items inside a folder have no cell of their own; these -1 values go to the database
        // below.
        item.cellX = -1;
        item.cellY = -1;
        openAlarm.cancelAlarm();
        animateBackground(0.0f);
        if (animateView != null && animateView.getParent() != null) {
            // The drag view shrinks toward the item's slot in the preview, then the item shows.
            Rect to = finalRect;
            if (to == null) {
                to = new Rect();
                launcher.dragLayer.getDescendantRectRelativeToSelf(to, this);
            }
            int[] center = new int[2];
            // An index past the preview slots aims at the last slot: with 4 slots, index 7 uses
            // slot 3.
            float scale = indicator.getLocalCenterForIndex(Math.min(index, indicator.maxPreviewItems() - 1), center);
            center[0] = Math.round(scaleRelativeToDragLayer * center[0]);
            center[1] = Math.round(scaleRelativeToDragLayer * center[1]);
            // Centres the drag view on the slot's centre.
            final float toX = to.left + center[0] - animateView.getMeasuredWidth() / 2.0f;
            final float toY = to.top + center[1] - animateView.getMeasuredHeight() / 2.0f;
            final float toScale = scale * scaleRelativeToDragLayer;
            Rect from = new Rect();
            launcher.dragLayer.getViewRectRelativeToSelf(from, animateView);
            final float startX = animateView.getTranslationX();
            final float startY = animateView.getTranslationY();
            final float dx = toX - from.left;
            final float dy = toY - from.top;
            final float startScale = animateView.getScaleX();
            // Only an item that lands in a preview slot has that slot hidden during the flight, so
            // the item does not show twice.
            final int hiddenIndex = index < indicator.maxPreviewItems() ? index : -1;
            if (hiddenIndex >= 0) {
                indicator.hidePreviewItem(hiddenIndex, true);
            }
            // The item is added before the animation starts, so the folder and its preview already
            // hold it while the drag view moves.
            addItem(item, index, itemReturnedOnFailedDrop);
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(DROP_IN_ANIMATION_DURATION);
            animator.setInterpolator(new DecelerateInterpolator(2.0f));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float t = (Float) animation.getAnimatedValue();
                    animateView.setTranslationX(startX + dx * t);
                    animateView.setTranslationY(startY + dy * t);
                    float s = startScale + (toScale - startScale) * t;
                    animateView.setScaleX(s);
                    animateView.setScaleY(s);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (hiddenIndex >= 0) {
                        indicator.hidePreviewItem(hiddenIndex, false);
                    }
                    View view = folder.contentPager.iterateOverItems(new ItemMatcher(11, item));
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    // A view still attached was left to this animation by the drag controller,
                    // and so was the end of the drag.
                    if (animateView.getParent() != null) {
                        animateView.dragLayer.removeView(animateView);
                        launcher.dragController.endDrag();
                    }
                    invalidate();
                }
            });
            animator.start();
        } else {
            addItem(item, index, itemReturnedOnFailedDrop);
        }
    }

    /**
     * Adds the item to the folder at index and stores it in the folder's database rows.
     */
    public final void addItem(CellItem item, int index, boolean itemReturnedOnFailedDrop) {
        if (!itemReturnedOnFailedDrop) {
            // Container is the folder's id and screen is 0. A returned item keeps the row it
            // already has.
            launcher.modelWriter.addOrMoveItemInDatabase(item, folderInfo.id, 0L, item.cellX, item.cellY);
        }
        folderInfo.add(item, index, true);
        // A returned item takes back its old rank, so the stored order is left as it is.
        if (!itemReturnedOnFailedDrop) {
            // The new ranks of every item are stored.
            folder.saveItemOrder();
        }
    }

    public final void addItem(CellItem item) {
        addItem(item, folderInfo.contents.size(), false);
    }

    /**
     * Animates the creation of the folder from two icons: the icon that was there (destView) and
     * the dropped one. Both items are added to the folder.
     */
    public final void performCreateAnimation(CellItem destInfo, View destView, CellItem srcInfo,
            DragShadowView srcView, Rect dstRect, float scaleRelativeToDragLayer) {
        prepareCreateAnimation(destView);
        addItem(destInfo);
        // The dropped item goes in second, animating into its preview slot.
        onDrop(srcInfo, srcView, dstRect, scaleRelativeToDragLayer, 1, false);
    }

    /**
     * Starts the new folder icon from the size of the icon it replaces.
     */
    public final void prepareCreateAnimation(View destView) {
        // Starts smaller and half transparent, then grows to full size over the drop-in duration.
        setScaleX(0.8f);
        setScaleY(0.8f);
        setAlpha(0.5f);
        animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(DROP_IN_ANIMATION_DURATION).start();
    }

    /**
     * Shows the icon again where it had been hidden while its folder was open.
     */
    public final void clearLeaveBehind() {
        backgroundVisible = true;
        setVisibility(View.VISIBLE);
        invalidate();
    }

    /**
     * Hides the icon while its folder opens out of it.
     */
    public final void growAndFadeOut() {
        backgroundVisible = false;
        folderName.setTextVisibility(false);
        invalidate();
    }

    // ---- FolderHost: the folder's items changed ----

    @Override
    public void addItemAt(CellItem item, int rank) {
        indicator.recomputePreviewDrawingParams();
        requestLayout();
        invalidate();
    }

    @Override
    public void onRemoveItem(CellItem item) {
        indicator.recomputePreviewDrawingParams();
        requestLayout();
        invalidate();
    }

    @Override
    public void onTitleChanged(CharSequence title) {
        folderName.setText(title);
        setContentDescription(getContext().getString(R.string.folder_name_format, title));
    }

    @Override
    public void refreshFocus(boolean animate) {
        indicator.recomputePreviewDrawingParams();
        invalidate();
    }

    // ---- Drawing ----

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (backgroundVisible) {
            background.drawBackground(canvas);
        }
        // With no folder, only the background and children are drawn: no preview, stroke or dot.
        if (folder == null) {
            super.dispatchDraw(canvas);
            return;
        }
        if (backgroundVisible && indicator != null) {
            indicator.draw(canvas);
            background.drawStroke(canvas);
        }
        super.dispatchDraw(canvas);
        // The dot is drawn last, over the children.
        drawBadge(canvas);
    }

    /**
     * The dot's state went from wasBadged to isBadged: a change of visibility while the icon is
     * shown grows or shrinks the dot; anything else sets its scale at once.
     */
    public final void updateBadge(boolean wasBadged, boolean isBadged) {
        float newScale = isBadged ? 1.0f : 0.0f;
        // Only a change between shown and hidden animates; a repeat of the same state, or an icon
        // not on screen, sets the scale at once.
        if ((wasBadged ^ isBadged) && isShown()) {
            ObjectAnimator.ofFloat(this, BADGE_PROPERTY, newScale).start();
        } else {
            badgeScale = newScale;
            invalidate();
        }
    }

    /**
     * Draws the notification dot at the top right of the preview, scaled by badgeScale.
     */
    public final void drawBadge(Canvas canvas) {
        if (!iconState.isActive() && badgeScale <= 0.0f) {
            return;
        }
        // While iconState is active, the dot shows at full size as long as the folder is closed;
        // while it is open, only badgeScale counts.
        float scale = iconState.isActive() ? Math.max(badgeScale, folder.isOpen ? 0.0f : 1.0f) : badgeScale;
        if (scale <= 0.0f) {
            return;
        }
        int size = getResources().getDimensionPixelSize(R.dimen.folder_badge_size);
        int iconSize = launcher.deviceProfile.iconSizePx;
        // Puts the dot's right edge on the icon's right edge: width 80, icon 48 and dot 12 give cx
        // = 58.
        float cx = (getWidth() + iconSize) / 2.0f - size / 2.0f;
        // The dot's top edge lies on the top padding, where the icon picture starts.
        float cy = getPaddingTop() + size / 2.0f;
        canvas.drawCircle(cx, cy, size / 2.0f * scale, badgePaint);
    }

    // ---- Touch: a long press starts a drag, so cancel it when the finger moves ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super handles the event first, so clicks and long presses work as usual; its result is
        // returned unchanged.
        boolean result = super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving farther than the slop from the touch-down point cancels the pending long
                // press, so the gesture does not start a drag.
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > longPressSlop) {
                    cancelLongPress();
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * The item views of the folder's first page, in rank order, for the preview.
     */
    public final ArrayList<CellItem> getPreviewItems() {
        // Returns the folder's whole contents list itself, not a copy; changing it changes the
        // folder.
        return folderInfo.contents;
    }
}
