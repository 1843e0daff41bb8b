/*
 * Builds a home-screen search bar that shows one of three inflated containers (a standard bar, a
 * logo-plus-date block or a background-free row) according to stored settings. onFinishInflate
 * replaces the XML children with the qsb_search layout, caches its views and the logo and mic
 * resource arrays, then calls applySearchBarStyle. That method reads the bar style, bar color and
 * logo style and shows at most one container. Attaching to a window registers a receiver for
 * search_style_action and, for date styles 3 and 4, another for date, time and time-zone changes.
 * Detaching unregisters whichever receivers are flagged as registered, and tapping the date opens
 * the calendar.
 */
package com.welrovan.searchstyle;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import launcher.novel.launcher.app.v2.R;

import unnamed.ActionBarHelper;
import unnamed.BitmapUtils2;
import unnamed.ReceiverCompat;
import unnamed.SearchBarDrawable;
import unnamed.SearchWidgetReceiver;
import unnamed.FileUtils;
import unnamed.DensityUtils;
import androidx.core.graphics.drawable.DrawableCompat;

public class SearchWidgetView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {

    public static final int DEFAULT_STYLE = 0;
    public View searchContent;
    /**
     * Bar style read from ui_desktop_search_bar_background: 0 to 2 select the standard bar, 3 and
     * 4 the date block, 5 the background-free row, and any other value leaves all three containers
     * hidden.
     */
    public int barStyle;
    public View searchButton;

    public SearchBarDrawable searchBarDrawable;
    /**
     * Read from ui_desktop_search_bar_color; passed to SearchBarDrawable, compared against the
     * light search-bar color for the date text, and used as the tint in style 5.
     */
    public int searchBarColor;
    public ImageView voiceButton;

    public View searchGContent;
    public View searchG;

    public View searchDate;
    public TextView monthDayText;
    public TextView yearWeekText;

    public View searchNoBgContent;
    public ImageView searchNoBgLogo;
    public ImageView searchNoBgVoice;
    public ImageView searchNoBgBox;
    /**
     * Set only after a registration call returns without throwing and cleared only after a
     * successful unregister, so repeated attaches do not register the receiver again.
     */
    public boolean searchReceiverRegistered;
    /**
     * Index into logoResIds and micLogoResIds; stored values above 6 become 2, and 6 puts the
     * small search logo on the button in the standard bar.
     */
    public int logoStyle;
    /**
     * Resource ids copied in array order from R.array.pref_mic_logo in onFinishInflate; an entry
     * that is not a resource reference holds 0.
     */
    public int micLogoResIds[];
    /**
     * Same layout as micLogoResIds, copied from R.array.pref_search_logo.
     */
    public int logoResIds[];

    /**
     * Both receivers are the same class, told apart by the second argument: 0 for the one
     * registered on search_style_action, 1 for the one registered on date and time actions.
     */
    public final SearchWidgetReceiver searchReceiver = new SearchWidgetReceiver(this, 0);

    public boolean dateReceiverRegistered;
    public final SearchWidgetReceiver dateReceiver = new SearchWidgetReceiver(this, 1);

    public SearchWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Tint the logo and mic icons for the current logo style
     */
    public final void applyLogoTint(Context context) {
        // Styles 0 and 2 return before any drawable is loaded. Otherwise style 6 takes
        // search_logo_small unless the bar is a date style (3 or 4), every other style takes its
        // own logoResIds entry, and the mic always comes from micLogoResIds.
        Drawable icon = null, micIcon = null;

        if (logoStyle == 0 || logoStyle == 2) {
            return;
        }else {
            if (logoStyle == 6 && barStyle != 3 && barStyle != 4) {
                icon = context.getDrawable(R.drawable.search_logo_small);
            }else {
                icon = context.getDrawable(logoResIds[logoStyle]);
            }

            micIcon = context.getDrawable(micLogoResIds[logoStyle]);
        }

        // Opaque gray tint; DrawableCompat.wrap comes before setTint so tinting goes through the
        // compat wrapper.
        int logoColor = 0xffbdbdbd;
        icon = DrawableCompat.wrap(icon);
        micIcon = DrawableCompat.wrap(micIcon);
        icon.setTint(logoColor);
        micIcon.setTint(logoColor);
    }

    /**
     * Apply the specified style to the search bar
     */
    public final void applySearchBarStyle(Context context) {
        // searchContent is only set in onFinishInflate, so a call before inflation does nothing.
        // When a setting is absent the defaults are bar style 1, the default bar color resource
        // and logo style 0.
        if (searchContent != null) {
            barStyle = FileUtils.getInt(context, 1, "ui_desktop_search_bar_background");

            searchBarColor = FileUtils.getInt(
                    context, getResources().getColor(R.color.search_bar_default_color), "ui_desktop_search_bar_color");

            logoStyle = FileUtils.getInt(context, 0, "ui_desktop_search_bar_logo");
            // Example: a stored 7 becomes 2, while a stored 6 stays 6.
            logoStyle = logoStyle > 6 ? 2 : logoStyle; // out-of-range style falls back to 2

            // Rebuilt on every call from the current style, color and logo, so a changed setting
            // shows on the next call.
            searchBarDrawable = new SearchBarDrawable(context, barStyle, searchBarColor, logoStyle);
            // All three containers are hidden first, so after the branch below runs only its
            // container is visible.
            searchContent.setVisibility(GONE);
            searchGContent.setVisibility(GONE);
            searchNoBgContent.setVisibility(GONE);
            if (barStyle == 0 || barStyle == 1 || barStyle == 2) {
                applyLogoTint(context);
                searchContent.setVisibility(VISIBLE);
                searchContent.setBackground(searchBarDrawable);
                // Logo style 6 puts the small logo on the button instead of its logoResIds entry,
                // while the mic still uses micLogoResIds[6].
                if (logoStyle == 6) {
                    searchButton.setBackground(context.getDrawable(R.drawable.search_logo_small));
                } else {
                    searchButton.setBackground(context.getDrawable(logoResIds[logoStyle]));
                }
                voiceButton.setImageResource(micLogoResIds[logoStyle]);
            }

            else if (barStyle == 3 || barStyle == 4) {
                // When the bar color is exactly the light search-bar color resource, the date text
                // takes the light wallpaper color; any other bar color gives white text.
                int font_color = getResources().getColor(R.color.wallpaper_change_searchbar_light);
                if (searchBarColor == font_color) {
                    monthDayText.setTextColor(getResources().getColor(R.color.wallpaper_change_light));
                    yearWeekText.setTextColor(getResources().getColor(R.color.wallpaper_change_light));
                } else {
                    monthDayText.setTextColor(Color.WHITE);
                    yearWeekText.setTextColor(Color.WHITE);
                }

                // Only style 3 resizes searchG: logo styles 2 and 3 get 100 dp width, all others
                // 80 dp, both with 50 dp height; style 4 keeps the layout's own size.
                if (barStyle == 3) {
                    ViewGroup.LayoutParams lp = searchG.getLayoutParams();
                    if (logoStyle >= 2 && logoStyle <= 3) {
                        lp.width = DensityUtils.pxFromDp(100, getResources().getDisplayMetrics());
                    } else {
                        lp.width = DensityUtils.pxFromDp(80, getResources().getDisplayMetrics());
                    }
                    lp.height = DensityUtils.pxFromDp(50, getResources().getDisplayMetrics());
                    searchG.setLayoutParams(lp);
                }
                applyLogoTint(context);
                searchGContent.setVisibility(VISIBLE);
                searchG.setBackground(searchBarDrawable);
                // Fills both date text views for today in the format chosen by barStyle.
                updateDateText();
            }

            else if (barStyle == 5) {
                // Both arrays are checked because they come from separate resources; if either is
                // too short, the row is still shown with the backgrounds it already had.
                if (logoStyle < logoResIds.length && logoStyle < micLogoResIds.length) {
                    Drawable logo = context.getDrawable(logoResIds[logoStyle]);
                    Drawable mic = context.getDrawable(micLogoResIds[logoStyle]);

                    // Logo styles 0 and 2 use the colored box and keep their own colors; every
                    // other logo style uses the plain box, with logo, mic and box all tinted with
                    // searchBarColor.
                    if (logoStyle == 0 || logoStyle == 2) {
                        Drawable box = context.getDrawable(R.drawable.search_no_bg_color_box);
                        searchNoBgLogo.setBackground(logo);
                        searchNoBgVoice.setBackground(mic);
                        searchNoBgBox.setBackground(box);
                    } else {
                        Drawable box = context.getDrawable(R.drawable.search_no_bg_box);
                        int logoColor = searchBarColor;
                        logo = DrawableCompat.wrap(logo);
                        logo.setTint(logoColor);
                        searchNoBgLogo.setBackground(logo);

                        int micColor = searchBarColor;
                        mic = DrawableCompat.wrap(mic);
                        mic.setTint(micColor);
                        searchNoBgVoice.setBackground(mic);

                        int boxColor = searchBarColor;
                        box = DrawableCompat.wrap(box);
                        box.setTint(boxColor);
                        searchNoBgBox.setBackground(box);
                    }
                }

                searchNoBgContent.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Writes today's date into the two text views. Style 3 uses the months and weeks arrays with
     * month_and_day and week_and_year; style 4 uses short_months and first_weeks with week_and_day
     * and year_and_month. Calendar.MONTH is zero-based and DAY_OF_WEEK runs from 1 (Sunday) to 7,
     * so both arrays are indexed from 0: a Sunday in March reads months[2] and weeks[0]. For any
     * other style both strings stay null and setText shows empty text. Returns early if the views
     * were not inflated.
     */
    public final void updateDateText() {
        if (monthDayText == null) return;
        Calendar c = Calendar.getInstance();;
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mWay = c.get(Calendar.DAY_OF_WEEK);

        String Day = null;
        String Week = null;

        if (barStyle == 3) {
            String[] weeks = getResources().getStringArray(R.array.weeks);
            String[] months = getResources().getStringArray(R.array.months);
            Day = String.format(getResources().getString(R.string.month_and_day), months[mMonth], mDay);
            Week = String.format(getResources().getString(R.string.week_and_year), weeks[mWay-1], mYear);
        } else if (barStyle == 4) {
            String[] weeks = getResources().getStringArray(R.array.first_weeks);
            String[] months = getResources().getStringArray(R.array.short_months);
            Day = String.format(getResources().getString(R.string.week_and_day), weeks[mWay-1], mDay);
            Week = String.format(getResources().getString(R.string.year_and_month), mYear, months[mMonth]);
        }

        monthDayText.setText(Day);
        yearWeekText.setText(Week);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The style-change receiver is registered with RECEIVER_NOT_EXPORTED, and the date
        // receiver below with RECEIVER_EXPORTED.
        IntentFilter filter = new IntentFilter();
        filter.addAction("search_style_action");
        Log.i("测试","onAttachedToWindow: ");
        // If registration throws, the flag stays false and the next attach tries again.
        if (!searchReceiverRegistered) {
            try {
                ReceiverCompat.registerReceiver(
                        getContext(), searchReceiver,
                        filter, null, Context.RECEIVER_NOT_EXPORTED);
                searchReceiverRegistered = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reads the stored style again into a local that shadows the field, so whether the date
        // receiver is registered follows the saved setting rather than the last applied value.
        int barStyle = FileUtils.getInt(
                getContext(),
                1, "ui_desktop_search_bar_background");
        if (barStyle == 3 || barStyle == 4) {
            IntentFilter timeFilter = new IntentFilter();
            timeFilter.addAction(Intent.ACTION_DATE_CHANGED);
            timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
            timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            // An exception here is dropped and leaves dateReceiverRegistered false, so a later
            // attach retries.
            if (!dateReceiverRegistered) {
                try {
                    ReceiverCompat.registerReceiver(
                            getContext(), dateReceiver,
                            timeFilter, null, Context.RECEIVER_EXPORTED);
                    dateReceiverRegistered = true;
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Each receiver is unregistered only while its flag says it is registered, and the flag is
        // cleared only when unregister succeeds.
        if (searchReceiverRegistered && searchReceiver != null) {
            try {
                getContext().unregisterReceiver(searchReceiver);
                searchReceiverRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (dateReceiverRegistered && dateReceiver != null) {
            try {
                getContext().unregisterReceiver(dateReceiver);
                dateReceiverRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("测试","onDetachedFromWindow: ");
        // super runs last, after both receivers are released.
        super.onDetachedFromWindow();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Drops any children declared in XML, so the widget holds only the qsb_search layout added
        // at the end.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false, so its views can be found and styled before the layout
        // is added by addView at the end.
        View sbar = inflater.inflate(
                R.layout.qsb_search, this, false);

        // Each id is copied out before recycle, because a TypedArray must not be read once it is
        // recycled; getResourceId returns the default 0 for an entry that is not a resource
        // reference.
        TypedArray iconsLogoArray = getResources().obtainTypedArray(R.array.pref_search_logo);
        int[] iconLogoResIdArray = new int[iconsLogoArray.length()];
        for (int i = 0; i < iconLogoResIdArray.length; i++) {
            iconLogoResIdArray[i] = iconsLogoArray.getResourceId(i, 0);
        }
        iconsLogoArray.recycle();
        logoResIds = iconLogoResIdArray;

        TypedArray micLogoArray = getResources().obtainTypedArray(R.array.pref_mic_logo);
        int[] micLogoResIdArray = new int[micLogoArray.length()];
        for (int i = 0; i < micLogoResIdArray.length; i++) {
            micLogoResIdArray[i] = micLogoArray.getResourceId(i, 0);
        }
        micLogoArray.recycle();
        micLogoResIds = micLogoResIdArray;

        // These lookups must come before applySearchBarStyle, which reads the containers and,
        // depending on style, the buttons, logo views and text views.
        searchContent = sbar.findViewById(R.id.search_content);
        searchButton = sbar.findViewById(R.id.search_button);
        voiceButton = sbar.findViewById(R.id.voice_button);

        searchGContent = sbar.findViewById(R.id.search_g_content);
        searchG = sbar.findViewById(R.id.search_g);

        searchDate = sbar.findViewById(R.id.search_date);
        monthDayText = sbar.findViewById(R.id.month_day);
        yearWeekText = sbar.findViewById(R.id.year_week);

        searchNoBgContent = sbar.findViewById(R.id.search_no_bg_content);
        searchNoBgLogo = sbar.findViewById(R.id.search_no_bg_logo);
        searchNoBgVoice = sbar.findViewById(R.id.search_no_bg_voice);
        searchNoBgBox = sbar.findViewById(R.id.search_no_bg_box);

        searchContent.setOnClickListener(this);
        searchContent.setOnLongClickListener(this);
        voiceButton.setOnClickListener(this);
        searchGContent.setOnLongClickListener(this);
        searchG.setOnLongClickListener(this);
        searchG.setOnClickListener(this);
        searchDate.setOnClickListener(this);
        searchDate.setOnLongClickListener(this);
        searchNoBgContent.setOnLongClickListener(this);
        searchNoBgLogo.setOnClickListener(this);
        searchNoBgVoice.setOnClickListener(this);
        searchNoBgBox.setOnClickListener(this);

        if (searchButton != null) searchButton.setOnClickListener(this);
        // Needs logoResIds, micLogoResIds and every cached view set, which is why it runs after
        // them and before the layout is added.
        applySearchBarStyle(getContext());
        this.addView(sbar);
    }

    @Override
    public final void onClick(View view) {
        // Only search_date starts anything; the other listed ids break without acting, and an
        // unlisted id matches no case.
        switch (view.getId()) {
            case R.id.search_content:
            case R.id.search_g:
            case R.id.search_button:
            case R.id.search_no_bg_logo:
                break;

            case R.id.voice_button:
            case R.id.search_no_bg_voice:
                break;

            case R.id.search_date:
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.addCategory(Intent.CATEGORY_DEFAULT);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Views the calendar provider's root content URI with type time/epoch.
                    // FLAG_ACTIVITY_NEW_TASK is set because the view's context need not be an
                    // Activity, and an exception such as a missing handler is caught and printed.
                    i.setDataAndType(Uri.parse("content://com.android.calendar/"), "time/epoch");
                    getContext().startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returns false, so the long press is not reported as handled by this listener.
        return false;
    }
}
