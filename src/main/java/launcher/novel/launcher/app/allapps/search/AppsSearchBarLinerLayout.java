/*
 * A search bar strip for the app drawer that opens search when tapped and shows an overflow menu
 * from its menu icon. After inflation it tints its icons and text with the drawer tint, and it
 * applies a custom typeface when one is available. When insets change it moves below the top inset
 * and tells the drawer controller how far to translate vertically. Its touch listener stores where
 * a press started, in window coordinates, as a tag on the touched view.
 */
package launcher.novel.launcher.app.allapps.search;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.allapps.AllAppsContainerView;
import launcher.novel.launcher.app.v2.R;
import launcher.novel.launcher.app.widget.AlphaOptimizedLinearLayout;

import unnamed.DensityUtils;
import unnamed.FontLoader;
import unnamed.InsetsListener;
import unnamed.OverflowMenuClickListener;

public class AppsSearchBarLinerLayout extends AlphaOptimizedLinearLayout implements View.OnTouchListener, View.OnClickListener, InsetsListener {
    public final Launcher launcher;
    /**
     * The translation the view has when constructed; applyInsets uses its negation as the lowest
     * allowed top margin.
     */
    public final float baseTranslationY;
    public final int[] tempLocation = new int[2];
    /**
     * The base translation minus the top padding, subtracted from the top inset in applyInsets.
     */
    public final float translationOffset;
    public TextView dummySearchBar;
    public ImageView dummyIcon;
    public ImageView menuIcon;
    /**
     * Built on the first menu icon click and reused for later clicks.
     */
    public OverflowMenuClickListener menuPopup;

    public AppsSearchBarLinerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppsSearchBarLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.launcher = Launcher.getLauncher(context);
        setOnClickListener(this);
        this.baseTranslationY = getTranslationY();
        this.translationOffset = this.baseTranslationY - ((float) getPaddingTop());
    }

    @Override
    public final void applyInsets(Rect insets) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        float f = this.baseTranslationY;
        // For example, a base translation of -20 and a top padding of 10 give an offset of -30. A
        // top inset of 60 then yields 90, above the floor of 20, so topMargin is 90.
        lp.topMargin = Math.round(Math.max(-f, ((float) insets.top) - this.translationOffset));
        requestLayout();
        Launcher launcher2 = this.launcher;
        // A transposed profile gets no drawer translation. Otherwise the translation is the bottom
        // inset plus the top margin plus the base translation: 70 px for the example above with no
        // bottom inset.
        if (launcher2.deviceProfile.isTransposed()) {
            launcher2.allAppsController.setVerticalTranslation(0.0f);
        } else {
            launcher2.allAppsController.setVerticalTranslation(insets.bottom + lp.topMargin + f);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.all_app_menu_icon) {
            if (this.menuPopup == null) {
                OverflowMenuClickListener overflowMenuClickListener = new OverflowMenuClickListener();
                LayoutInflater mLayoutInflater;
                Context mContext = this.launcher;
                overflowMenuClickListener.context = mContext;
                overflowMenuClickListener.launcher = Launcher.getLauncher(this.launcher);
                mLayoutInflater = LayoutInflater.from(mContext);
                View popupView = mLayoutInflater.inflate(R.layout.all_apps_menu, null);
                // -2 wraps content in both directions. The transparent background and outside
                // touchability set below let a tap outside close the popup.
                PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
                overflowMenuClickListener.popupWindow = popupWindow;
                popupWindow.setTouchable(true);
                overflowMenuClickListener.popupWindow.setFocusable(true);
                overflowMenuClickListener.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                overflowMenuClickListener.popupWindow.setOutsideTouchable(true);
                overflowMenuClickListener.popupWindow.setAnimationStyle(R.style.popupWindowAnim);
                // Measuring with unspecified specs gives the content's natural size, which is read
                // on each click to place the popup.
                overflowMenuClickListener.popupWindow.getContentView().measure(0, 0);
                overflowMenuClickListener.hideItemView = popupView.findViewById(R.id.hide_apps_item);
                overflowMenuClickListener.drawerSettingItemView = popupView.findViewById(R.id.drawer_style);
                overflowMenuClickListener.drawerStyleItemView = popupView.findViewById(R.id.drawer_setting_item);
                overflowMenuClickListener.createFolderItemView = popupView.findViewById(R.id.create_folder);
                overflowMenuClickListener.hideItemView.setOnClickListener(overflowMenuClickListener);
                overflowMenuClickListener.drawerSettingItemView.setOnClickListener(overflowMenuClickListener);
                overflowMenuClickListener.drawerStyleItemView.setOnClickListener(overflowMenuClickListener);
                overflowMenuClickListener.createFolderItemView.setOnClickListener(overflowMenuClickListener);
                this.menuPopup = overflowMenuClickListener;
            }
            final OverflowMenuClickListener f = this.menuPopup;
            PopupWindow popupWindow = f.popupWindow;
            f.styleIndex = popupWindow.getContentView().getMeasuredWidth();
            int height2 = popupWindow.getContentView().getMeasuredHeight();
            int[] location = new int[2];
            // Align the popup's right edge 18dp from the right of the screen
            int x = f.launcher.deviceProfile.availableWidthPx - f.styleIndex - DensityUtils.pxFromDp(18.0F, f.context.getResources().getDisplayMetrics());
            v.getLocationInWindow(location);
            int width = v.getWidth();
            int height = v.getHeight();
            // The popup's top is the icon's window y plus its height, so it opens just below the
            // icon. For example, availableWidthPx 1080, a popup width of 500 and 18dp at density 3
            // (54 px) give x = 526.
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, height + location[1]);
        } else {
            // Any other clicked view, including the bar itself, is reported to the launcher with
            // the value 2.
            this.launcher.onViewClick(this, 2);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.dummyIcon = (ImageView) findViewById(R.id.dummy_searchbar_icon);
        this.dummySearchBar = (TextView) findViewById(R.id.dummy_searchbar);
        Typeface typeface = FontLoader.getTypeface(getContext());
        int typefaceStyle = FontLoader.getTypefaceStyle(getContext());
        Typeface customTypeface = typeface;
        if (customTypeface != null) {
            this.dummySearchBar.setTypeface(customTypeface, typefaceStyle);
        }
        this.menuIcon = (ImageView) findViewById(R.id.all_app_menu_icon);
        this.menuIcon.setOnClickListener(this);
        // One shared tint from AllAppsContainerView colors both icons, the text and the hint.
        int tintColor = AllAppsContainerView.allAppsTint;
        this.dummyIcon.setColorFilter(tintColor);
        this.menuIcon.setColorFilter(tintColor);
        this.dummySearchBar.setTextColor(tintColor);
        this.dummySearchBar.setHintTextColor(tintColor);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A fresh array goes into the tag because tempLocation is reused for every event and
            // the next press would overwrite it.
            int[] pointerCoords = new int[2];
            v.getLocationInWindow(this.tempLocation);
            int[] iArr = this.tempLocation;
            int i = iArr[0];
            pointerCoords[0] = i + ((int) ev.getX());
            int i2 = iArr[1];
            pointerCoords[1] = i2 + ((int) ev.getY());
            v.setTag(R.id.motion_down_pos, pointerCoords);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            v.setTag(R.id.motion_down_pos, null);
        }
        // Returning false leaves the event to the view's own handlers; only the down position is
        // recorded.
        return false;
    }
}
