package com.midelor;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

/**
 * Base of the launcher's screens that show a toolbar above their content. A layout holds its own
 * toolbar under the id {@code toolbar}; after the content is set, the toolbar becomes the action
 * bar and is coloured from {@link #getToolbarColor()}, and the views in {@link #insetViews} and
 * {@link #contentViews} get the status-bar and navigation-bar insets as padding.
 */
public abstract class ToolbarActivity extends AppCompatActivity {
    /** Read by click handlers before they use the class, so its static state is set up. */
    public static int CLASS_INIT;


    /** Request code of the settings screens; they are started without awaiting a result. */
    public static int requestCode = -1;

    /** The toolbar of the current content view, or null when the layout has none. */
    public Toolbar mToolbar;
    /** Views padded at the top by the status-bar inset. */
    public final ArrayList<View> insetViews = new ArrayList<>();
    /** Views padded at the bottom by the navigation-bar inset. */
    public final ArrayList<View> contentViews = new ArrayList<>();
    /** Content set before onPostCreate, waiting for its setup. */
    private View pendingContent;
    /**
     * This is set in onPostCreate. Until then, setContentView only records the view for later
     * setup.
     */
    private boolean created;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window gets the content background before any content exists, so it never shows the
        // theme's window colour.
        getWindow().setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
    }

    /**
     * The action bar puts the activity's title on the toolbar after onCreate; a title a screen
     * set on its toolbar in onCreate stays.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The title is read before setup and before super, because both can replace it. With no
        // toolbar it stays null and nothing is restored.
        CharSequence title = mToolbar != null ? mToolbar.getTitle() : null;
        created = true;
        if (pendingContent != null) {
            View view = pendingContent;
            // The pending view is cleared first, so it is set up only once.
            pendingContent = null;
            setupContentView(view, false);
        }
        // super runs after the toolbar has become the support action bar, so the action bar it
        // finishes is the toolbar's.
        super.onPostCreate(savedInstanceState);
        if (title != null) {
            mToolbar.setTitle(title);
        }
    }

    /** The up arrow shown on every toolbar goes back, unless the screen's own handling already did. */
    @Override
    public boolean onSupportNavigateUp() {
        if (!isFinishing()) {
            onBackPressed();
        }
        // This always returns true, so the up event counts as handled even when the screen was
        // already finishing.
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated without a parent, so its root's layout_ attributes are not
        // applied.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    /**
     * Content set in onCreate is set up in onPostCreate, once the screen has its binding and
     * extras; the toolbar is found at once so that onCreate can give it a title.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The same lookup is repeated in setupContentView. This early one only serves onCreate.
        mToolbar = findViewById(R.id.toolbar);
        if (created) {
            setupContentView(view, false);
        } else {
            pendingContent = view;
        }
    }

    /**
     * Binds the toolbar of the content just set, paints the root background and hooks the window
     * insets. With {@code drawUnderSystemBars} the content is laid out behind the status and
     * navigation bars and only the inset views are padded.
     */
    public void setupContentView(View view, boolean drawUnderSystemBars) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        mToolbar = toolbar;
        if (toolbar != null) {
            // A title the screen gave its toolbar stays; an untitled toolbar shows the activity's.
            CharSequence title = TextUtils.isEmpty(toolbar.getTitle()) ? getTitle() : toolbar.getTitle();
            // The toolbar must be the support action bar before getSupportActionBar below returns
            // its bar.
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // Up is enabled before the tint below, because setToolbarColor only reaches icons
                // the toolbar already has.
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            toolbar.setBackgroundColor(getToolbarColor());
            setToolbarTextColor(getToolbarTextColor());
            // setToolbarColor tints the icons, not the background. It gets the text colour so the
            // icons match the title.
            setToolbarColor(getToolbarTextColor());
            if (!TextUtils.isEmpty(title)) {
                toolbar.setTitle(title);
            }
        }
        // applyRootBackground only paints a root that has no background of its own.
        applyRootBackground(view, toolbar != null);
        if (drawUnderSystemBars) {
            view.setSystemUiVisibility(view.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            // With no inset views declared, the root itself takes the status-bar padding.
            if (insetViews.isEmpty()) {
                insetViews.add(view);
            }
        }
        // The insets are returned unconsumed so child views still receive them. This replaces any
        // listener the root already had.
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            onApplyInsets(insets);
            return insets;
        });
        // Requesting insets again makes the padding apply even when the first dispatch has already
        // passed.
        view.requestApplyInsets();
    }

    /** Pads the inset views with the system-bar insets; each view keeps its own padding as base. */
    public void onApplyInsets(WindowInsets insets) {
        for (View v : insetViews) {
            // The original padding is kept in a tag, so repeated inset passes do not add up. A
            // padding of 8 with an inset of 24 gives 32 every time, not 56 on the second pass.
            Object base = v.getTag(R.id.inset_base_padding);
            if (!(base instanceof Integer)) {
                base = v.getPaddingTop();
                v.setTag(R.id.inset_base_padding, base);
            }
            v.setPadding(v.getPaddingLeft(), (Integer) base + insets.getSystemWindowInsetTop(),
                    v.getPaddingRight(), v.getPaddingBottom());
        }
        for (View v : contentViews) {
            Object base = v.getTag(R.id.inset_base_padding_bottom);
            if (!(base instanceof Integer)) {
                base = v.getPaddingBottom();
                v.setTag(R.id.inset_base_padding_bottom, base);
            }
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                    (Integer) base + insets.getSystemWindowInsetBottom());
        }
    }

    /** Paints the root with the screen background; a screen with a title bar keeps it opaque. */
    public void applyRootBackground(View root, boolean titleBar) {
        if (root != null && root.getBackground() == null) {
            root.setBackgroundColor(getBackgroundColor());
        }
    }

    /** The theme's {@code colorPrimary}. */
    public int getPrimaryColor() {
        return getAttrColor(R.attr.colorPrimary);
    }

    /** Background of the toolbar; the primary colour unless a screen says otherwise. */
    public int getToolbarColor() {
        return getPrimaryColor();
    }

    /** Colour of the toolbar's title and icons; a theme without colorOnPrimary gives its text colour. */
    public int getToolbarTextColor() {
        int color = getAttrColor(R.attr.colorOnPrimary);
        // A missing attribute reads as 0, so a colorOnPrimary of fully transparent black also
        // falls back to the text colour.
        return color != 0 ? color : getAttrColor(android.R.attr.textColorPrimary);
    }

    /** Background of the content. */
    public int getBackgroundColor() {
        return getAttrColor(android.R.attr.colorBackground);
    }

    /** 1 for content that scrolls under the toolbar, 0 for fixed content. */
    public int getContentType() {
        return 1;
    }

    /** Tints the toolbar's navigation and overflow icons. */
    public void setToolbarColor(int color) {
        Toolbar toolbar = mToolbar;
        if (toolbar == null) {
            return;
        }
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            // mutate() keeps the filter from reaching other drawables that share this icon's
            // state.
            navigationIcon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            overflowIcon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /** Takes the tint off the toolbar's icons; a colour other than -1 is set as the title colour. */
    public void clearToolbarTint(int titleColor) {
        Toolbar toolbar = mToolbar;
        if (toolbar == null) {
            return;
        }
        Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            overflowIcon.clearColorFilter();
        }
        // As a colour int, -1 is also opaque white, so white cannot be set as the title colour
        // through this method.
        if (titleColor != -1) {
            toolbar.setTitleTextColor(titleColor);
        }
    }

    public void setToolbarTextColor(int color) {
        Toolbar toolbar = mToolbar;
        if (toolbar != null) {
            toolbar.setTitleTextColor(color);
            toolbar.setSubtitleTextColor(color);
        }
    }

    /** Sets the toolbar's title; a negative id clears it. */
    public void setToolbarTitle(int titleId) {
        Toolbar toolbar = mToolbar;
        if (toolbar != null) {
            // Any id that is not positive clears the title, 0 included.
            if (titleId > 0) {
                toolbar.setTitle(titleId);
            } else {
                toolbar.setTitle("");
            }
        }
    }

    public final int getAttrColor(int attr) {
        TypedArray a = obtainStyledAttributes(new int[]{attr});
        // An attribute the theme lacks gives 0, which is transparent black. The array is recycled
        // after this read and must not be used again.
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }
}
