package launcher.novel.launcher.app;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

import launcher.novel.launcher.app.v2.R;

import unnamed.AnimatedProperty;
import unnamed.AppInfo;
import unnamed.BadgeInfo;
import unnamed.BadgeStyle;
import unnamed.CellItem;
import unnamed.DeviceProfile;
import unnamed.IconBitmapInfo;
import unnamed.ItemInfo;
import unnamed.PathProgressDrawable;

/**
 * The icon view of an app or shortcut: its icon above its label, sized for where it is shown
 * (desktop, drawer, folder). It draws the notification badge on the icon, the install progress of
 * an app being installed, and keeps a pressed look while the long-press popup is open.
 */
public class BubbleTextView extends TextView {

    /**
     * Values of the iconDisplay attribute. DISPLAY_SHORTCUT gets no size or colour from the grid
     * in the constructor.
     */
    public static final int DISPLAY_WORKSPACE = 0;
    public static final int DISPLAY_ALL_APPS = 1;
    public static final int DISPLAY_FOLDER = 2;
    public static final int DISPLAY_SHORTCUT = 3;

    /** The scale of the notification badge, 0 to 1. */
    public static final AnimatedProperty BADGE_SCALE_PROPERTY = new AnimatedProperty(2, Float.class, "badgeScale");
    /** The alpha of the label, 0 to 1. */
    public static final AnimatedProperty TEXT_ALPHA_PROPERTY = new AnimatedProperty(3, Float.class, "textAlpha");

    public final Launcher launcher;
    public final int display;
    public final boolean centerVertically;
    public final boolean layoutHorizontal;

    public Drawable icon;
    public int iconSize;
    public int baseIconSize;
    public float iconScale = 1f;

    /** The item this view shows, while it is bound. */
    public ItemInfo itemInfo;

    /** Reveal progress of the icon while the drawer animates it in. */
    public float animationProgress;
    public boolean animating;

    /** The scale of the badge (animated). */
    public float animatedProgress;
    /** The alpha of the label (animated). */
    public float textProgress = 1f;
    public int textColor;

    public BadgeInfo badgeInfo;
    /**
     * Reused on every draw, so drawing allocates nothing per frame.
     */
    public final Rect tempIconBounds = new Rect();
    public final Point tempSpaceForBadgeOffset = new Point();
    public Animator badgeScaleAnim;

    /** Whether the icon is highlighted while its long-press popup is open. */
    public boolean highlighted;
    public Drawable highlightBackground;
    public Drawable iconBackground;

    public boolean stayPressed;
    public boolean onLastRow;
    public final Paint dividerPaint = new Paint();

    public BubbleTextView(Context context) {
        this(context, null, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        launcher = CellLayout.findLauncher(context);
        // The launcher, and so the grid, may be null. Then the styled text attributes and the
        // default_icon_size resource stay in effect.
        DeviceProfile grid = launcher != null ? launcher.deviceProfile : null;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleTextView, defStyle, 0);
        layoutHorizontal = a.getBoolean(R.styleable.BubbleTextView_layoutHorizontal, false);
        display = a.getInteger(R.styleable.BubbleTextView_iconDisplay, DISPLAY_WORKSPACE);
        int defaultIconSize = getResources().getDimensionPixelSize(R.dimen.default_icon_size);
        textColor = getCurrentTextColor();
        if (grid != null) {
            if (display == DISPLAY_WORKSPACE) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.iconTextSizePx * grid.desktopTextScale);
                setCompoundDrawablePadding(grid.desktopIconDrawablePaddingPx);
                // The user's scale setting applies on top of the profile size. For example, 48 px
                // × 1.25 = 60 px.
                defaultIconSize = Math.round(grid.iconSizePx * grid.desktopIconScale);
                textColor = grid.desktopTextColor;
                setSingleLine(grid.desktopTextSingleLine);
                setTextShadow(grid.desktopTextShadow);
            } else if (display == DISPLAY_ALL_APPS) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.drawerIconTextSizePx * grid.drawerTextScale);
                setCompoundDrawablePadding(grid.workspaceIconGapPx);
                // The drawer icon size is derived from the drawer cell width, not from an icon
                // size.
                defaultIconSize = Math.round(grid.drawerCellWidthPx * grid.drawerIconScale);
                textColor = grid.drawerTextColor;
                setSingleLine(grid.drawerTextSingleLine);
                setTextShadow(grid.drawerTextShadow);
            } else if (display == DISPLAY_FOLDER) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.folderTextSizePx * grid.folderTextScale);
                setCompoundDrawablePadding(grid.folderPaddingPx);
                defaultIconSize = Math.round(grid.folderIconSizePx * grid.folderIconScale);
                textColor = grid.folderTextColor;
                setSingleLine(grid.folderTextSingleLine);
                setTextShadow(grid.folderTextShadow);
            }
        }
        centerVertically = a.getBoolean(R.styleable.BubbleTextView_centerVertically, false);
        // An explicit iconSizeOverride beats both the resource default and the grid size.
        baseIconSize = a.getDimensionPixelSize(R.styleable.BubbleTextView_iconSizeOverride, defaultIconSize);
        iconSize = baseIconSize;
        a.recycle();

        // Calls super so that textColor keeps the unfaded colour. The override would store the
        // faded one.
        super.setTextColor(getModifiedColor());
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        if (launcher != null) {
            // TalkBack offers the launcher's actions on the icon (remove, app info, move, add).
            setAccessibilityDelegate(launcher.accessibilityDelegate);
        }
        // White with alpha 0x33, about 20 % opaque.
        dividerPaint.setColor(0x33FFFFFF);
        if (grid != null && !layoutHorizontal) {
            // A display other than the three shown (DISPLAY_SHORTCUT) is always visible. A
            // horizontal layout never has its label hidden here.
            boolean visible = display == DISPLAY_WORKSPACE ? grid.desktopTextVisible
                    : display == DISPLAY_ALL_APPS ? grid.drawerTextVisible
                    : display != DISPLAY_FOLDER || grid.folderTextVisible;
            setTextVisibility(visible);
        }
    }

    // ---- binding ----

    /**
     * Shows an app or shortcut item: its icon, label and badge; an item being installed shows
     * its progress.
     */
    public void applyItemInfo(CellItem info, boolean promiseStateChanged) {
        // Order matters here. Setting the icon resets it to a FastBitmapDrawable, so
        // applyProgressState always builds a fresh progress drawable for a pending item. Applying
        // the badge last then skips that item, because it only acts on a FastBitmapDrawable.
        applyIconAndLabel(info.iconBitmap, info.title, info.isDisabled());
        setTag(info);
        itemInfo = info;
        if (promiseStateChanged || info.hasStatusFlag(CellItem.FLAG_RESTORED_ICON | CellItem.FLAG_AUTOINSTALL_ICON)) {
            applyProgressState(info, promiseStateChanged);
        }
        applyBadgeState(info, false);
    }

    /**
     * Shows a drawer app.
     */
    public void applyFromAppInfo(AppInfo info) {
        applyIconAndLabel(info.iconBitmap, info.title, false);
        // We don't need to check the info since it's not a ShortcutInfo
        super.setTag(info);
        itemInfo = info;
        applyBadgeState(info, false);
    }

    /**
     * Shows a bare icon with no item behind it (the previews of the icon settings).
     */
    public void applyIconInfo(IconBitmapInfo info) {
        // Sets neither the tag, itemInfo nor the badge. The view keeps whatever item was bound
        // before.
        setIcon(new FastBitmapDrawable(info.color, info.bitmap));
    }

    /**
     * Shows the item again, when its icon or label has changed.
     */
    public void reapplyItemInfo(ItemInfo info, boolean promiseStateChanged) {
        // Items of any other type are only redrawn.
        if (info instanceof CellItem) {
            applyItemInfo((CellItem) info, promiseStateChanged);
        } else if (info instanceof AppInfo) {
            applyFromAppInfo((AppInfo) info);
        }
        invalidate();
    }

    private void applyIconAndLabel(android.graphics.Bitmap bitmap, CharSequence title, boolean disabled) {
        FastBitmapDrawable iconDrawable = new FastBitmapDrawable(bitmap);
        iconDrawable.setDisabled(disabled);
        setIcon(iconDrawable);
        setText(title);
        // A null title leaves the previous content description in place.
        if (title != null) {
            setContentDescription(disabled
                    ? getContext().getString(R.string.disabled_app_label, title)
                    : title);
        }
    }

    /**
     * Shows the install progress of an item being installed: a trace around the icon. Once the
     * app is installed the plain icon comes back.
     */
    public void applyProgressState(CellItem info, boolean promiseStateChanged) {
        boolean pending = info.hasStatusFlag(CellItem.FLAG_RESTORED_ICON | CellItem.FLAG_AUTOINSTALL_ICON);
        if (pending) {
            if (!(icon instanceof PathProgressDrawable) && info.iconBitmap != null) {
                Path path = new Path();
                // A 100 × 100 rounded square with corner radius 20 is the outline the progress is
                // traced along.
                path.addRoundRect(0, 0, 100, 100, 20, 20, Path.Direction.CW);
                PathProgressDrawable progress = new PathProgressDrawable(info, path, getContext());
                setIcon(progress);
            }
            setContentDescription(getContext().getString(R.string.app_waiting_download_title, info.title));
        } else if (icon instanceof PathProgressDrawable && promiseStateChanged) {
            // The app is installed: the trace grows to its end before the plain icon shows.
            ((PathProgressDrawable) icon).setLevel(100);
            applyIconAndLabel(info.iconBitmap, info.title, info.isDisabled());
        }
    }

    /**
     * Shows or hides the notification badge of the item, with a scale animation when animate.
     */
    public void applyBadgeState(ItemInfo itemInfo, boolean animate) {
        // With any other icon, badgeInfo is left unchanged and no badge is looked up.
        if (icon instanceof FastBitmapDrawable) {
            boolean wasBadged = badgeInfo != null;
            badgeInfo = (launcher != null && launcher.badgeManager != null)
                    ? launcher.badgeManager.getBadgeInfo(itemInfo) : null;
            boolean isBadged = badgeInfo != null;
            float newBadgeScale = isBadged ? 1f : 0;
            if (wasBadged || isBadged) {
                // Animate when a badge is first added or when it is removed.
                if (animate && (wasBadged ^ isBadged) && isShown()) {
                    badgeScaleAnim = ObjectAnimator.ofFloat(this, BADGE_SCALE_PROPERTY, newBadgeScale);
                    badgeScaleAnim.start();
                } else {
                    animatedProgress = newBadgeScale;
                    invalidate();
                }
            }
        }
    }

    // ---- icon ----

    public void setIcon(Drawable icon) {
        this.icon = icon;
        if (icon != null) {
            // Bounds follow the current iconSize. setIconScale calls this again to resize.
            icon.setBounds(0, 0, iconSize, iconSize);
        }
        applyIconDrawable(icon);
    }

    /**
     * Puts the icon on the view: above the label, or before it in a horizontal layout.
     */
    public void applyIconDrawable(Drawable icon) {
        if (layoutHorizontal) {
            setCompoundDrawablesRelative(icon, null, null, null);
        } else {
            setCompoundDrawables(null, icon, null, null);
        }
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * Scales the icon from its base size.
     */
    public void setIconScale(float scale) {
        iconScale = scale;
        // For example, baseIconSize 60 × 0.8 = 48 px. The base size is never changed, so scales do
        // not compound.
        iconSize = Math.round(baseIconSize * scale);
        if (icon != null) {
            setIcon(icon);
        }
        requestLayout();
    }

    public int getIconWidth() {
        return iconSize;
    }

    /**
     * The background drawn behind the icon, such as the highlight while the popup is open.
     */
    public void setIconBackground(Drawable background) {
        iconBackground = background;
        invalidate();
    }

    // ---- label ----

    @Override
    public void setTextColor(int color) {
        textColor = color;
        super.setTextColor(getModifiedColor());
    }

    public void setTextVisibility(boolean visible) {
        // Hiding works through alpha, so the label keeps its space in the layout.
        setTextProgress(visible ? 1 : 0);
    }

    /**
     * Sets the label's alpha, from 0 (hidden) to 1.
     */
    public void setTextProgress(float alpha) {
        textProgress = alpha;
        super.setTextColor(getModifiedColor());
    }

    private int getModifiedColor() {
        if (textProgress == 0) {
            // Special case to prevent text shadows in high contrast mode
            return Color.TRANSPARENT;
        }
        // For example, 0xFFFFFFFF at 0.5 gives alpha round(127.5) = 128, so 0x80FFFFFF.
        // textProgress must stay within 0 to 1; above 1 the alpha exceeds 255 and spills past the
        // top byte.
        int alpha = Math.round(Color.alpha(textColor) * textProgress);
        return (textColor & 0x00FFFFFF) | (alpha << 24);
    }

    public void setTextShadow(boolean shadow) {
        if (shadow) {
            float density = getResources().getDisplayMetrics().density;
            // Shadow radius 2 dp, offset 1 dp down, black at alpha 0x8A.
            setShadowLayer(2f * density, 0, density, 0x8A000000);
        } else {
            setShadowLayer(0, 0, 0, 0);
        }
    }

    /**
     * Marks the icon as on the last row of the drawer's header; that row has the divider below
     * it.
     */
    public void setOnLastRow(boolean onLastRow) {
        // Redraws only on a change.
        if (this.onLastRow != onLastRow) {
            this.onLastRow = onLastRow;
            invalidate();
        }
    }

    // ---- pressed state ----

    /**
     * Keeps the icon pressed, while its popup is open or a drag is about to start.
     */
    public void setPressedState(boolean stayPressed) {
        this.stayPressed = stayPressed;
        refreshDrawableState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (icon != null && icon.isStateful()) {
            icon.setState(getDrawableState());
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // The extra slot leaves room for the state_pressed merged below. Without it, the merge
        // could overflow the array.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (stayPressed) {
            mergeDrawableStates(state, new int[]{android.R.attr.state_pressed});
        }
        return state;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the state is recomputed, unless held pressed. While stayPressed,
                // onCreateDrawableState keeps adding state_pressed.
                if (!stayPressed) {
                    refreshDrawableState();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (centerVertically) {
            // The icon and the label are centred as a block in the height.
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Counts a single text line. For example, height 200, icon 60, padding 8, text 20
            // gives top padding (200 − 88) / 2 = 56. A block taller than the height gives 0.
            Paint.FontMetrics fm = getPaint().getFontMetrics();
            int cellHeightPx = iconSize + getCompoundDrawablePadding()
                    + (int) Math.ceil(fm.bottom - fm.top);
            // Replaces any top padding, and runs before super.onMeasure so this measure pass
            // already uses it.
            setPadding(getPaddingLeft(), Math.max(0, (height - cellHeightPx) / 2), getPaddingRight(),
                    getPaddingBottom());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super.onDraw so the icon and label paint over it.
        if (iconBackground != null) {
            getIconBounds(tempIconBounds);
            iconBackground.setBounds(tempIconBounds);
            iconBackground.draw(canvas);
        }
        super.onDraw(canvas);
        drawBadgeIfNecessary(canvas);
        if (onLastRow && display == DISPLAY_ALL_APPS) {
            // A 1 px line along the bottom edge, shifted by scrollX so it stays put if the text
            // scrolls.
            canvas.drawRect(getScrollX(), getHeight() - 1, getScrollX() + getWidth(), getHeight(), dividerPaint);
        }
    }

    /**
     * Draws the notification badge in the top right corner of the icon bounds.
     */
    public void drawBadgeIfNecessary(Canvas canvas) {
        // Nothing is drawn at scale 0 or below, or without the launcher, its profile or its
        // iconCache.
        if (badgeInfo == null || animatedProgress <= 0 || launcher == null
                || launcher.deviceProfile == null || launcher.deviceProfile.iconCache == null) {
            return;
        }
        // The badge colour setting; a colour of 0 shows no badge.
        BadgeStyle badgeStyle = BadgeStyle.getBadgeStyle(getContext());
        if (badgeStyle == null) {
            return;
        }
        getIconBounds(tempIconBounds);
        // The badge offset is the icon's left edge and its top padding, matching getIconBounds.
        tempSpaceForBadgeOffset.set((getWidth() - iconSize) / 2, getPaddingTop());
        final int scrollX = getScrollX();
        final int scrollY = getScrollY();
        // Shifts by the scroll so the badge stays on the icon while the label scrolls. The shift
        // is undone after drawing.
        canvas.translate(scrollX, scrollY);
        launcher.deviceProfile.iconCache.draw(canvas, badgeStyle, badgeInfo,
                tempIconBounds, animatedProgress, tempSpaceForBadgeOffset);
        canvas.translate(-scrollX, -scrollY);
    }

    /**
     * Describes the vertical layout: the icon centred across the width and starting at the top
     * padding.
     */
    public void getIconBounds(Rect outBounds) {
        int top = getPaddingTop();
        int left = (getWidth() - iconSize) / 2;
        int right = left + iconSize;
        int bottom = top + iconSize;
        outBounds.set(left, top, right, bottom);
    }
}
