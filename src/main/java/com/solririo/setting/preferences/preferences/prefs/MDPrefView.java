/*
 * Builds a settings row from XML attributes: title, summary, icon, info button, click action,
 * optional widget, padding, background and height. After inflation, a row with a key is bound to
 * the PrefEntry registered under it and loads its stored value. Later changes go through setValue
 * or saveValue, which write to the preferences file through PreferenceHelper and notify
 * valueListener. Clicks can be blocked by a dependency condition; otherwise the code listener runs
 * before the normal click handling. Subclasses change behaviour by overriding initAttributes,
 * which runs from the constructor, or setRawValue.
 */
package com.solririo.setting.preferences.preferences.prefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.Serializable;
import java.util.Set;

import launcher.novel.launcher.app.v2.R;

import unnamed.PrefClickListener;
import unnamed.PrefEntry;
import unnamed.PrefRegistry;
import unnamed.PrefStyleables;
import unnamed.DependencyCondition;
import unnamed.OnPrefClickListener;
import unnamed.OnValueChangedListener;
import unnamed.PreferenceHelper;
import unnamed.PreferenceAvailability;

public class MDPrefView extends ConstraintLayout {

    public final Context context;
    public FrameLayout widgetFrame;
    public TextView titleView, summaryView, primeBannerView;
    public ImageView iconView, infoView;
    public String key;
    /**
     * Read from attribute index 18. When true, a DependencyCondition is created and the prime
     * banner is shown.
     */
    public boolean requiresCondition;
    public PreferenceAvailability dependencyCondition;
    /**
     * Bound lazily in onFinishInflate. While it is null, saveValue only keeps the value in memory.
     */
    public PrefEntry preference;
    public Drawable icon;
    public String title;
    public CharSequence summary;
    public Object value;
    public OnValueChangedListener valueListener;
    /** Handles clicks on the row in code; runs before the row's own click listener. */
    public OnPrefClickListener onPrefClickListener;
    /**
     * Subclasses may preset this in initAttributes before calling super. Zero means no widget, and
     * the frame is hidden.
     */
    public int widgetLayoutRes = 0;
    public int layoutRes = R.layout.md_pref_row;

    public MDPrefView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MDPrefView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // The registry must be initialised before initAttributes and before the later lookups of
        // entries and prefs.
        PrefRegistry.init(context);
        // This runs inside the constructor, so a subclass override executes before the subclass's
        // own field initializers and constructor body.
        initAttributes(attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // A row with no minimum height gets 56dp, for example 112px at density 2.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    56, getContext().getResources().getDisplayMetrics())));
        }

        if(key != null) {
            Object object = PrefRegistry.entries.get(key);
            // An entry is bound only once. The key comes from attribute index 12, and a key with
            // no registered entry leaves the row unbound.
            if(object!=null && object instanceof PrefEntry) {
                PrefEntry entry = (PrefEntry)object;
                if(preference == null) {
                    preference = entry;
                    String prefKey = entry.key;
                    // The stored value is read with the getter matching the type of the default.
                    // setValue then also writes it back and fires valueListener. A default of any
                    // other type yields null.
                    Serializable defaultValue = entry.defaultValue;
                    // stored value, falling back to the entry's default
                    setValue(defaultValue instanceof Boolean
                            ? Boolean.valueOf(PrefRegistry.prefs.getBoolean(prefKey, ((Boolean) defaultValue).booleanValue()))
                            : defaultValue instanceof Integer
                            ? Integer.valueOf(PrefRegistry.prefs.getInt(prefKey, ((Number) defaultValue).intValue()))
                            : defaultValue instanceof Long
                            ? Long.valueOf(PrefRegistry.prefs.getLong(prefKey, ((Number) defaultValue).longValue()))
                            : defaultValue instanceof Float
                            ? Float.valueOf(PrefRegistry.prefs.getFloat(prefKey, ((Number) defaultValue).floatValue()))
                            : defaultValue instanceof String
                            ? PrefRegistry.prefs.getString(prefKey, (String) defaultValue)
                            : defaultValue instanceof Set
                            ? PrefRegistry.prefs.getStringSet(prefKey, (Set) defaultValue) : null);
                }
            }
        }
    }

    @Override
    public final boolean performClick() {
        // A blocked row returns false and skips both the code listener and the normal click
        // listener.
        if (requiresCondition) {
            if (dependencyCondition != null && !dependencyCondition.isAvailable())
                return false;
        }
        if (onPrefClickListener != null) {
            onPrefClickListener.onPrefClick(this);
        }
        return super.performClick();
    }

    public void initAttributes(AttributeSet attrs) {
        final Context context = this.context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final int[] attrIds = PrefStyleables.prefAttrs;

        if (attrs != null) {
            Context ctx = getContext();
            TypedArray a = ctx.obtainStyledAttributes(attrs, attrIds);
            // The row layout can be overridden by attribute index 17. It is read in its own pass
            // because the layout must be inflated before the views below can be found.
            layoutRes = a.getResourceId(17, layoutRes);
            a.recycle();
        }

        final View view = inflater.inflate(layoutRes, this, true);
        final ViewGroup customWidgetFrame = view.findViewById(R.id.widget_frame);

        titleView = findViewById(R.id.title);
        iconView = findViewById(R.id.icon);
        infoView = findViewById(R.id.info);
        summaryView = findViewById(R.id.summary);
        primeBannerView = findViewById(R.id.prime_banner);
        widgetFrame = (FrameLayout) customWidgetFrame;

        if (attrs != null) {
            Context ctx = getContext();
            TypedArray a = ctx.obtainStyledAttributes(attrs, attrIds);
            a.getIndexCount();

            if (a.hasValue(0)) {
                icon = a.getDrawable(0);
            }

            // A title at index 7 takes precedence over one at index 6.
            if (a.hasValue(7)) {
                String text = a.getString(7);
                title = text;
            } else if (a.hasValue(6)) {
                String text = a.getString(6);
                title = text;
            }

            if (a.hasValue(8)) {
                String text = a.getString(8);
                summary = text;
            }

            if (a.hasValue(13)) {
                iconView.setImageTintList(a.getColorStateList(13));
            }

            final int titleAppearance = a.getResourceId(16, 0);
            if(titleAppearance != 0) {
                titleView.setTextAppearance(context, titleAppearance);
            }

            String infoAction = a.getString(15);
            // The info icon stays in its layout-defined visibility unless an info action is given.
            // It is then wired with PrefClickListener mode 0, while the row action below uses mode
            // 1.
            if(!TextUtils.isEmpty(infoAction)) {
                infoView.setVisibility(View.VISIBLE);
                infoView.setOnClickListener(new PrefClickListener(MDPrefView.this, infoAction,0));
            }

            // The current value is the default, so a layout preset by a subclass survives when the
            // attribute is absent.
            widgetLayoutRes = a.getResourceId(21, widgetLayoutRes);
            key = a.getString(12);
            String action = a.getString(9);
            if(!TextUtils.isEmpty(action)) {
                setOnClickListener(new PrefClickListener(MDPrefView.this, action, 1));
            }

            requiresCondition = a.getBoolean(18, false);
            if (requiresCondition) {
                dependencyCondition = new DependencyCondition(context);
            }
            if(primeBannerView != null) {
                if(requiresCondition) primeBannerView.setVisibility(View.VISIBLE);
            }

            a.recycle();
        }

        if (customWidgetFrame != null) {
            if (widgetLayoutRes != 0) {
                inflater.inflate(widgetLayoutRes, customWidgetFrame);
            } else {
                customWidgetFrame.setVisibility(View.GONE);
            }
        }

        // The TypedArray indices below follow this array's order: 0 background, 1 top padding, 2
        // bottom padding, 3 minimum height.
        final int[] resAttr = new int[] {
                android.R.attr.background,
                android.R.attr.paddingTop,
                android.R.attr.paddingBottom,
                android.R.attr.minHeight
        };
        if (attrs != null) {
            Context ctx = getContext();
            final TypedArray a = ctx.obtainStyledAttributes(attrs, resAttr);
            final int paddingTop = (int) a.getDimension(1, 0);
            final int paddingBottom = (int) a.getDimension(2, 0);
            // Top and bottom padding are always replaced, with 0 when the attribute is absent.
            // Left and right padding are kept.
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
            final int backgroundRes = a.getResourceId(0, 0);
            // Without an explicit background, the theme's selectableItemBackground is used, but
            // only when it resolves to a string-typed value carrying a resource id.
            if (backgroundRes == 0) {
                TypedValue tv2 = new TypedValue();
                Context ctx2 = getContext();
                if (ctx2.getTheme().resolveAttribute(
                        R.attr.selectableItemBackground, tv2, true) && tv2.type == TypedValue.TYPE_STRING) {
                    this.setBackground(getContext().getDrawable(tv2.resourceId));
                }
            } else {
                this.setBackground(getContext().getDrawable(backgroundRes));
            }
            // The default is 64dp, for example 192px at density 3. requestLayout runs only when
            // the height actually changes.
            final int minItemHeight = (int) a.getDimension(3,
                    64 * getResources().getDisplayMetrics().density);
            if (minItemHeight != getMinHeight()) {
                setMinHeight(minItemHeight);
                requestLayout();
            }
            a.recycle();
        }

        if (titleView != null) {
            titleView.setText(title);
        }

        if (summaryView != null) {
            summaryView.setText(summary);
            // An empty summary is not hidden here; it keeps the visibility set by the layout.
            if (!TextUtils.isEmpty(summary)) {
                summaryView.setVisibility(VISIBLE);
            }
        }

        if (iconView != null) {
            icon = icon;
            if (icon != null) {
                iconView.setVisibility(VISIBLE);
                iconView.setImageDrawable(icon);
            } else {
                iconView.setVisibility(GONE);
            }
        }
    }

    /**
     * Sets the preference's value and saves it.
     *
     * @param value The value for the preference.
     */
    public void setValue(Object value) {
        // Storing comes first so this.value is current before saveValue runs and the listener
        // fires.
        setRawValue(value);
        saveValue(value, key);
    }

    /**
     * Stores the preference value without persisting it.
     *
     * @param value The value for the preference.
     */

    public void setRawValue(Object value) {
        this.value = value;
    }

    /**
     * The key argument is passed only to the listener. Persistence uses the bound entry's own key,
     * and in that branch this.value is not touched. Value types other than the six handled ones
     * are skipped, but the file is still committed. Exceptions from writing are swallowed. The
     * listener is notified in every case.
     */
    public final void saveValue(Object value, String key) {
        PrefEntry preference = this.preference;
        if(this.key==null || preference == null) {
            setRawValue(value);
        } else {
            preference.value = value;
            Context ctx = PrefRegistry.context;
            if(ctx != null) {
                try {
                    PreferenceHelper helper = PreferenceHelper.getInstance(ctx);
                    String uri = PreferenceHelper.getPrefsName(PrefRegistry.context);
                    String prefKey = preference.key;
                    if (value instanceof Boolean) {
                        PreferenceHelper.put(helper.getEditor(uri), prefKey, (Boolean) value);
                    } else if (value instanceof Integer) {
                        helper.putInt(((Integer) value).intValue(), uri, prefKey);
                    } else if (value instanceof Long) {
                        PreferenceHelper.put(helper.getEditor(uri), prefKey, ((Long) value).longValue());
                    } else if (value instanceof Float) {
                        PreferenceHelper.put(helper.getEditor(uri), prefKey, ((Float) value).floatValue());
                    } else if (value instanceof String) {
                        helper.putString(uri, prefKey, (String) value);
                    } else if (value instanceof Set) {
                        PreferenceHelper.put(helper.getEditor(uri), prefKey, (Set<String>) value);
                    }
                    helper.commit(uri);
                } catch (Exception ignored) { }
            }
        }
        if (valueListener != null) {
            valueListener.onValueChanged(value, key);
        }
    }

    /**
     * Unlike initAttributes, this also hides the icon view when the drawable is null.
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;
        if (iconView != null) {
            iconView.setImageDrawable(icon);
            iconView.setVisibility(icon != null ? VISIBLE : GONE);
        }
    }

    /**
     * Existing widget views are removed first, so repeated calls do not stack widgets. The frame
     * is shown even if it was hidden because there was no widget layout.
     */
    public final void replaceWidget(int resource) {
        if (widgetFrame != null) {
            widgetFrame.removeAllViews();
            LayoutInflater.from(getContext()).inflate(resource, widgetFrame, true);
            widgetFrame.setVisibility(VISIBLE);
        }
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        summaryView.setText(summary);
        // Unlike initAttributes, an empty or null summary here collapses the summary view to GONE.
        if (TextUtils.isEmpty(summary)) {
            summaryView.setVisibility(GONE);
        } else {
            summaryView.setVisibility(VISIBLE);
        }
    }

}
