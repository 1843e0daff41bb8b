/*
 * Hosts the dock: a single-row cell layout, or a single column when the device profile is
 * transposed, plus an optional search bar and a drawn background. setInsets sizes and places the
 * frame, pads the cell layout, passes insets to children, and then rebuilds the background, which
 * reads the bottomInset set earlier in the same call. onFinishInflate finds the cell layout, sizes
 * its grid from the profile, optionally inflates the search bar, and ends with resetLayout.
 * resetLayout collects items with container -101, sorts and renumbers them, and stores their count
 * both in the profile and in preferences. Touches are intercepted depending on the launcher state
 * and on whether a drag is active.
 */
package launcher.novel.launcher.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;

import launcher.novel.launcher.app.v2.R;

import unnamed.ClickHandler;
import unnamed.ComparatorFactory;
import unnamed.DebugLog;
import unnamed.DeviceProfile;
import unnamed.DensityUtils;
import unnamed.DockDrawable;
import unnamed.ContainerInfoProvider;
import unnamed.GridInfo;
import unnamed.HotseatBackground;
import unnamed.Insettable;
import unnamed.ItemInfo;
import unnamed.LauncherState;
import unnamed.PreferenceHelper;
import unnamed.ProtoMessageInts;
import unnamed.SearchBarDrawable;
import unnamed.FileUtils;

public class Hotseat extends FrameLayout implements ContainerInfoProvider, Insettable {

    public static final int DEFAULT_OFFSET;

    static {
        DEFAULT_OFFSET = 0;
    }

    public final Launcher launcher;
    public HotseatCellLayout cellLayout;

    public ViewGroup searchContainer;
    public View searchButton;
    public View voiceButton;

    /**
     * Height of system bars below the dock; written by setInsets and read by updateBackground, so
     * the background must be rebuilt after it changes.
     */
    public int bottomInset = 0;

    public Hotseat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Hotseat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.launcher = Launcher.getLauncher(context);
    }

    @Override
    public final void setInsets(Rect insets) {
        LayoutParams lp = (LayoutParams) getLayoutParams();
        DeviceProfile grid = launcher.deviceProfile;
        {
            // Transposed: a full-height column on the left or right whose width includes the inset
            // on that side.
            if (grid.isTransposed()) {
                lp.height = LayoutParams.MATCH_PARENT;
                if (grid.isHotseatTransposed()) {
                    lp.gravity = Gravity.LEFT;
                    lp.width = grid.hotseatSizePx + insets.left;
                } else {
                    lp.gravity = Gravity.RIGHT;
                    lp.width = grid.hotseatSizePx + insets.right;
                }
                // A height difference between the whole display and the usable area is taken as a
                // navigation bar along the bottom, whose height becomes bottomInset.
                Activity activity = Launcher.getLauncher(getContext());
                if (activity != null) {
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    Point realSize = new Point();
                    display.getSize(size);
                    display.getRealSize(realSize);
                    if (realSize.y != size.y) {
                        bottomInset = DensityUtils.getNavigationBarHeight(getResources());
                    } else {
                        bottomInset = 0;
                    }
                } else {
                    bottomInset = 0;
                }
            } else {
                // Not transposed: full width along the bottom, taller by the bottom inset so the
                // icons sit above it.
                lp.gravity = Gravity.BOTTOM;
                lp.width = LayoutParams.MATCH_PARENT;
                lp.height = grid.hotseatSizePx + insets.bottom;
                bottomInset = insets.bottom;
            }
        }

        int cellLayoutBottomPadding = grid.cellLayoutBottomPaddingPx;

        final int hotseatBottomPadding = grid.hotseatBottomPadding;
        final int hotseatSidePadding = grid.hotseatSidePadding;
        final int hotseatQsbSpace = grid.hotseatQsbSpace;
        // Shared scratch rect from the profile; its values are copied into setPadding before this
        // method returns.
        final Rect hotseatPadding = grid.scratchRect;

        Rect cellpadding = grid.cellPadding;
        // The search-bar space goes on the left padding when the dock is on the left, and on the
        // right padding otherwise.
        if (grid.isTransposed()) {
            if (grid.isHotseatTransposed()) {
                hotseatPadding.set(cellpadding.left + hotseatQsbSpace, cellpadding.top,
                        hotseatSidePadding, cellpadding.bottom);
            } else {
                hotseatPadding.set(hotseatSidePadding, cellpadding.top,
                        cellpadding.right + hotseatQsbSpace, cellpadding.bottom);
            }
        } else {
            float width = grid.screenWidth;
            GridInfo info = grid.grid;
            // Half the gap between one workspace column and one dock cell, added to each side:
            // with a width of 1080, 4 columns and 5 dock cells, (270 - 216) / 2 = 27.
            int columnWidth = Math.round((width / info.numColumns - width / info.hotseatCount) / 2.0F);
            Rect rect = grid.hotseatBounds;
            hotseatPadding.set(rect.left + columnWidth + grid.cellLayoutPaddingPx,
                    grid.hotseatTopPadding,
                    rect.right + columnWidth + grid.cellLayoutPaddingPx,
                    cellpadding.bottom + hotseatBottomPadding + cellLayoutBottomPadding);
        }
        Log.i("测试", "getHotseatLayoutPadding: "
                + hotseatBottomPadding + " "
                + cellpadding.bottom + " "
                + cellLayoutBottomPadding);

        cellLayout.setPadding(hotseatPadding.left,
                hotseatPadding.top,
                hotseatPadding.right,
                hotseatPadding.bottom);

        setLayoutParams(lp);

        // Children get insets only after this frame's own size and padding are set; the background
        // is rebuilt last because it uses the new bottomInset.
        InsettableFrameLayout.dispatchInsets(this, insets);
        updateBackground();
    }

    public final void resetLayout() {
        // Only clears the cells; the rest of the method renumbers data and resizes the grid
        // without adding views back.
        cellLayout.removeAllViewsInLayout();

        Launcher launcher = this.launcher;
        DeviceProfile lp = launcher.deviceProfile;
        ArrayList<ItemInfo> allItems = LauncherModel.dataModel.workspaceItems;

        Context context = getContext();
        ArrayList<ItemInfo> items = new ArrayList<>();

        // With no workspace items, or none matching below, the grid size and stored count are left
        // unchanged.
        if (allItems.size() <= 0) return;

        for (int i = 0; i < allItems.size(); i++) {
            ItemInfo info = allItems.get(i);
            if (info.container == -101) {
                items.add(info);
            }
        }

        if (items.size() == 0) return;

        Collections.sort(items, new ComparatorFactory(2));

        Log.i("LauncherProvider", "resetLayout: " + items.size());

        for (int i = 0; i < items.size(); i++) {
            ItemInfo info = items.get(i);
            // Renumbers the sorted items to 0..n-1 and writes only those whose cellX or rank
            // changed; sorted cells 0, 2, 5 become 0, 1, 2, with two database writes.
            if (info.cellX != i || info.rank != i) {
                info.cellX = i;
                info.rank = i;
                launcher.modelWriter.updateItemInDatabase(info);
            }
        }

        // The grid becomes exactly as wide (or tall, when transposed) as the item count, and that
        // count is saved under the same key HotseatCellLayout uses.
        lp.grid.hotseatCount = items.size();
        if (lp.isTransposed()) {
            cellLayout.setGridSize(1, lp.grid.hotseatCount);
        } else {
            cellLayout.setGridSize(lp.grid.hotseatCount, 1);
        }
        int icons = lp.grid.hotseatCount;
        PreferenceHelper.getInstance(context)
                .putInt(icons, PreferenceHelper.getPrefsName(context), "pref_hotseat_icon_numbs");
    }

    public HotseatBackground background;
    public DockDrawable dockDrawable;

    /**
     * Shape 6 reuses one DockDrawable across calls; any other shape builds a new HotseatBackground
     * each time, and a disabled preference removes the background.
     */
    public final void updateBackground() {
        Context context = getContext();
        boolean enabled = FileUtils.getBoolean(context,
                "ui_dock_background_enable",
                context.getResources().getBoolean(R.bool.default_dock_bg_enable));

        if (enabled) {
            Context context0 = getContext();
            int shape = FileUtils.getInt(context0, context0.getResources().getInteger(R.integer.default_dock_shape), "ui_dock_background_shape");
            Context context1 = getContext();
            int color = FileUtils.getInt(context1, context1.getResources().getInteger(R.color.hotseat_bg), "ui_dock_background_color");
            float alpha = FileUtils.getInt(getContext(), 92, "ui_dock_background_alpha");
            Context context3 = getContext();
            boolean enabledNavBar = FileUtils.getBoolean(context3, "ui_dock_navigation_bar_bg_enable", context3.getResources().getBoolean(R.bool.default_dock_bg_navigation_enable));

            // The stored value is a transparency percentage: the default 92 gives (100 - 92) / 100
            // = 0.08 and 255 * 0.08 = 20.
            alpha = (100 - alpha) / 100.0F;
            int alpha0 = (int) (255 * alpha);

            if (shape == 6) {
                if (dockDrawable == null) {
                    dockDrawable = new DockDrawable();
                }

                DeviceProfile profile = launcher.deviceProfile;

                dockDrawable.iconSize = profile.iconSizePx * 0.64F;
                dockDrawable.invalidateSelf();
                dockDrawable.setAlpha(alpha0);
                dockDrawable.paint.setColor(color);
                dockDrawable.invalidateSelf();

                DebugLog.log(new Object[]{bottomInset, enabledNavBar});

                // Side insets are edgeMarginPx; with the navigation-bar option on, the bottom
                // inset is 0, otherwise 2 * edgeMarginPx + bottomInset, e.g. 16 and 48 give 80.
                dockDrawable.insetRect = new RectF(profile.edgeMarginPx, 0,
                        profile.edgeMarginPx, enabledNavBar ? 0 : profile.edgeMarginPx * 2 + bottomInset);
                dockDrawable.invalidateSelf();

                if (bottomInset > 0) {
                    dockDrawable.offset = -profile.edgeMarginPx * 2.5F;
                }

                setBackgroundDrawable(dockDrawable);
            } else {
                background = new HotseatBackground(getContext(), shape, color, alpha0, enabledNavBar);
                background.shadowEnabled = false;
                background.invalidateSelf();
                background.bottomInset = bottomInset;
                background.invalidateSelf();
                setBackgroundDrawable(background);
            }
        } else {
            setBackgroundDrawable(null);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        BaseActivity launcher = this.launcher;

        DeviceProfile grid = launcher.deviceProfile;

        cellLayout = findViewById(R.id.layout);

        // The initial grid comes from the profile count; resetLayout at the end replaces it with
        // the item count.
        GridInfo info = launcher.deviceProfile.grid;
        if (grid.isTransposed()) {
            cellLayout.setGridSize(1, info.hotseatCount);
        } else {
            cellLayout.setGridSize(info.hotseatCount, 1);
        }

        // The search bar is added only when its preference is on and the layout is not transposed.
        if (PreferenceManager.getDefaultSharedPreferences(launcher)
                .getBoolean("pref_hotseat_show_search_bar", false) && !grid.isTransposed()) {
            LayoutInflater.from(launcher).inflate(R.layout.hotseat_qsb_container, this, true);

            int color = PreferenceManager.getDefaultSharedPreferences(launcher)
                    .getInt("pref_search_bar_bg_color", Color.WHITE);

            searchContainer = findViewById(R.id.search_content);
            if (searchContainer != null) {
                SearchBarDrawable drawable = new SearchBarDrawable(launcher,
                        1, color, 1);
                searchContainer.setBackground(drawable);
            }

            searchButton = findViewById(R.id.search_button_container);
            if (searchButton != null) {
                searchButton.setOnClickListener(new ClickHandler(this, 0));
            }

            voiceButton = findViewById(R.id.voice_button_container);
            if (voiceButton != null) {
                voiceButton.setOnClickListener(new ClickHandler(this, 1));
            }

            if (PreferenceManager.getDefaultSharedPreferences(launcher)
                    .getBoolean("pref_search_bar_above_hotseat", false)) {
                ViewGroup.MarginLayoutParams lp =
                        (ViewGroup.MarginLayoutParams) searchContainer.getLayoutParams();
                // Raises the search container above the dock by the dock size minus its top
                // padding.
                lp.bottomMargin = grid.hotseatSizePx - grid.hotseatTopPadding;
            }
        }

        resetLayout();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Launcher launcher = this.launcher;
        // When the current state's hasBorder is false and no drag is running, every touch is taken
        // here, so child icons get none.
        boolean desiredStateHasWorkspace = ((LauncherState)
                launcher.stateManager.state)
                .hasBorder;
        return !desiredStateHasWorkspace && !launcher.dragController.isDragActive();
    }

    @Override
    public final void applyLayout(View v, ItemInfo info,
                             ProtoMessageInts tmpPos, ProtoMessageInts outDragInfo) {
        // Fields of the log target: 4 and 5 the cell, 6 the container type.
        tmpPos.field4 = info.cellX;
        tmpPos.field5 = info.cellY;
        outDragInfo.field6 = 2;
    }
}
