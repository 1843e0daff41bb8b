/*
 * Builds a desktop search bar whose look comes from stored preferences. onFinishInflate inflates
 * the layout, loads the logo and microphone drawable id tables and calls applyStyle, which shows
 * at most one of three containers: a plain bar, a bar with a date block, or a background-less
 * logo, microphone and box. Clicks start text search, voice search, a calendar app or the overview
 * state, depending on the tapped view. A style broadcast receiver is kept registered while
 * attached, and the date/time receiver only when the bar style shows a date; each has a flag so it
 * is registered at most once and unregistered on detach.
 */
package launcher.novel.launcher.app.widget.custom;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Calendar;

import launcher.novel.launcher.app.Launcher;
import launcher.novel.launcher.app.v2.R;

import unnamed.LauncherState;
import unnamed.ReceiverCompat;
import unnamed.SearchBarDrawable;
import unnamed.ActivityRequests;
import unnamed.SwitchingReceiver;
import unnamed.DensityUtils;
import unnamed.SearchStyleReceiver;
import unnamed.FileUtils;
import androidx.core.graphics.drawable.DrawableCompat;

public class SearchWidgetView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {

    public static final int NONE = 0;

    /**
     * Preference-backed style indices. logoStyle indexes logoResIds, and voiceLogoStyle indexes
     * voiceLogoResIds either directly or offset by 3, depending on the logo style.
     */
    public int logoStyle;
    public int voiceLogoStyle;
    public int barStyle;
    public int barColor;
    public int[] logoResIds;
    public int[] voiceLogoResIds;

    public View searchContent;
    public View searchButton;
    public ImageView voiceButton;
    public View searchGContent;
    public View searchG;
    public SearchBarDrawable barBackground;
    public View searchDate;
    public TextView monthDayText;
    public TextView yearWeekText;
    public View noBgContent;
    public ImageView noBgLogo;
    public ImageView noBgVoice;
    public ImageView noBgBox;

    /**
     * Track whether dateReceiver and searchStyleReceiver are currently registered; each flag is
     * set only after a successful registration and cleared only after a successful unregister.
     */
    public boolean receiverRegistered;
    private boolean styleReceiverRegistered;

    public final SearchStyleReceiver searchStyleReceiver = new SearchStyleReceiver(this);
    public final SwitchingReceiver dateReceiver = new SwitchingReceiver(15, this);

    public SearchWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Acts only for logo styles other than 0, 2 and 4. Style 6 loads the small logo unless the bar
     * style is 3 or 4, where the entry from logoResIds is used instead; the loaded drawable is
     * tinted with a fixed color.
     */
    public final void tintLogo(Context context) {
        if (logoStyle != 0 && logoStyle != 2 && logoStyle != 4) {
            Drawable logo;
            if (logoStyle == 6 && barStyle != 3 && barStyle != 4) {
                logo = context.getDrawable(R.drawable.search_logo_small);
            } else {
                logo = context.getDrawable(logoResIds[logoStyle]);
            }
            DrawableCompat.wrap(logo).setTint(0xffbdbdbd);
        }
    }

    /**
     * Returns early before onFinishInflate has bound the views. Each preference is read with its
     * own default, for example bar style 1 and logo style 0 when nothing is stored. All three
     * containers are hidden first so that only the one matching barStyle ends up visible; a bar
     * style outside 0 to 5 leaves all three hidden.
     */
    public final void applyStyle(Context context) {
        if (searchContent != null) {
            barStyle = FileUtils.getInt(context, 1, "ui_desktop_search_bar_background");
            int defColor = getResources().getColor(R.color.search_bar_default_color);
            barColor = FileUtils.getInt(context, defColor, "ui_desktop_search_bar_color");
            logoStyle = FileUtils.getInt(context, 0, "ui_desktop_search_bar_logo");
            voiceLogoStyle = FileUtils.getInt(context, 1, "ui_desktop_search_bar_voice_logo");
            barBackground = new SearchBarDrawable(context, barStyle, barColor, logoStyle);
            searchContent.setVisibility(View.GONE);
            searchGContent.setVisibility(View.GONE);
            noBgContent.setVisibility(View.GONE);

            if (barStyle == 0 || barStyle == 1 || barStyle == 2) {
                tintLogo(context);

                searchContent.setVisibility(View.VISIBLE);
                searchContent.setBackground(barBackground);

                if (logoStyle == 6) {
                    searchButton.setBackground(context.getDrawable(R.drawable.search_logo_small));
                } else {
                    searchButton.setBackground(context.getDrawable(logoResIds[logoStyle]));
                }
                // The voice table holds two sets of icons, the second starting at index 3: logo
                // style 1 with voice style 1 uses voiceLogoResIds[4], while logo style 2 with
                // voice style 1 uses voiceLogoResIds[1].
                if (logoStyle == 0 || logoStyle == 2 || logoStyle == 4) {
                    voiceButton.setImageResource(voiceLogoResIds[voiceLogoStyle]);
                } else {
                    voiceButton.setImageResource(voiceLogoResIds[voiceLogoStyle + 3]);
                }
            } else if (barStyle == 3 || barStyle == 4) {
                if (barStyle == 3) {
                    // Style 3 resizes the date bar to 100dp wide for logo styles 2 to 5 and 80dp
                    // otherwise, always 50dp tall, converted to pixels with the display density.
                    ViewGroup.LayoutParams lp = searchG.getLayoutParams();
                    if (logoStyle >= 2 && logoStyle <= 5) {
                        lp.width = DensityUtils.pxFromDp(100, getResources().getDisplayMetrics());
                    } else {
                        lp.width = DensityUtils.pxFromDp(80, getResources().getDisplayMetrics());
                    }
                    lp.height = DensityUtils.pxFromDp(50, getResources().getDisplayMetrics());
                    searchG.setLayoutParams(lp);
                }
                tintLogo(context);

                searchGContent.setVisibility(View.VISIBLE);
                searchG.setBackground(barBackground);

                // Fills the date texts immediately so the bar is not blank until the next date
                // broadcast.
                updateDateTexts();
            } else if (barStyle == 5) {
                // When logoStyle lies beyond either id table, nothing is assigned to the three
                // images, but the container is still shown.
                if (logoStyle < logoResIds.length && logoStyle < voiceLogoResIds.length) {
                    Drawable logo = context.getDrawable(logoResIds[logoStyle]);
                    if (logoStyle == 0 || logoStyle == 2 || logoStyle == 4) {
                        Drawable box = context.getDrawable(R.drawable.search_no_bg_color_box);
                        Drawable voice = context.getDrawable(voiceLogoResIds[voiceLogoStyle]);

                        noBgLogo.setBackground(logo);
                        noBgVoice.setBackground(voice);
                        noBgBox.setBackground(box);
                    } else {
                        // For the remaining logo styles, the logo, microphone and box are all
                        // tinted with the stored bar color, and the microphone comes from the
                        // second icon set.
                        Drawable box = context.getDrawable(R.drawable.search_no_bg_box);
                        Drawable voice = context.getDrawable(voiceLogoResIds[voiceLogoStyle + 3]);

                        Drawable tintedLogo = DrawableCompat.wrap(logo);
                        tintedLogo.setTint(barColor);
                        noBgLogo.setBackground(tintedLogo);
                        Drawable tintedVoice = DrawableCompat.wrap(voice);
                        tintedVoice.setTint(barColor);
                        noBgVoice.setBackground(tintedVoice);
                        Drawable tintedBox = DrawableCompat.wrap(box);
                        tintedBox.setTint(barColor);
                        noBgBox.setBackground(tintedBox);
                    }
                }
                noBgContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns early when the layout lacks the date texts. Calendar.MONTH is zero-based and
     * DAY_OF_WEEK runs from 1 for Sunday to 7, so a Sunday in March reads weeks[0] and months[2].
     * Bar styles other than 3 and 4 set both texts to null.
     */
    public final void updateDateTexts() {
        if (monthDayText == null) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        String displayMonthDay = null;
        String displayYearWeek = null;
        if (barStyle == 3) {
            String[] weeks = getResources().getStringArray(R.array.weeks);
            String[] months = getResources().getStringArray(R.array.months);
            displayMonthDay = String.format(getResources().getString(R.string.month_and_day), months[month], day);
            displayYearWeek = String.format(getResources().getString(R.string.week_and_year), weeks[weekday - 1], year);
        } else if (barStyle == 4) {
            String[] weeks = getResources().getStringArray(R.array.first_weeks);
            String[] months = getResources().getStringArray(R.array.short_months);
            displayMonthDay = String.format(getResources().getString(R.string.week_and_day), weeks[weekday - 1], day);
            displayYearWeek = String.format(getResources().getString(R.string.year_and_month), year, months[month]);
        }
        monthDayText.setText(displayMonthDay);
        yearWeekText.setText(displayYearWeek);
    }

    @Override
    public final void onClick(View v) {
        // Listeners set in onFinishInflate route clicks here; the plain bar, the date bar and the
        // background-less logo all start a text search.
        if (v.getId() == R.id.search_content ||
                v.getId() == R.id.search_g ||
                v.getId() == R.id.search_no_bg_logo) {
            Launcher.getLauncher(v.getContext()).startSearch("", false, null, true);
        } else if (v.getId() == R.id.voice_button ||
                v.getId() == R.id.search_no_bg_voice ||
                v.getId() == R.id.search_no_bg_voice) {
            Launcher.getLauncher(v.getContext()).startVoiceSearch();
        } else if (v.getId() == R.id.search_date) {
            try {
                // The date block opens the calendar content URI in a new task; if no activity is
                // found, the failure is logged and the tap is ignored.
                Intent appIntent = new Intent(Intent.ACTION_VIEW);
                appIntent.addCategory(Intent.CATEGORY_DEFAULT);
                appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appIntent.setDataAndType(Uri.parse("content://com.android.calendar/"), "time/epoch");
                getContext().startActivity(appIntent);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        } else if (v.getId() == R.id.search_no_bg_box) {
            final Launcher launcher = Launcher.getLauncher(v.getContext());
            LauncherState state = LauncherState.OVERVIEW;
            // The box switches the launcher to the overview state, logging the action first, and
            // does nothing if it is already there.
            if (!launcher.isInState(state)) {
                launcher.getUserEventDispatcher().logActionOnControl(0, 1);
                launcher.stateManager.goToState(state);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers the receivers dropped by onDetachedFromWindow. The date receiver depends on
        // barStyle as last set by applyStyle, and the texts are refreshed because the date may
        // have changed while detached.
        if (!styleReceiverRegistered) {
            registerStyleReceiver();
        }
        if ((barStyle == 3 || barStyle == 4) && !receiverRegistered) {
            registerDateReceiver();
            updateDateTexts();
        }
    }

    private void registerStyleReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("search_style_action");
        try {
            // The style action is app-defined, so the receiver is registered as not exported and
            // ignores broadcasts from other apps.
            ReceiverCompat.registerReceiver(getContext(), searchStyleReceiver, intentFilter, null, Context.RECEIVER_NOT_EXPORTED);
            styleReceiverRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerDateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        try {
            // Failures are swallowed and leave receiverRegistered false, so a later attach
            // retries.
            ReceiverCompat.registerReceiver(getContext(), dateReceiver, filter, null, Context.RECEIVER_EXPORTED);
            receiverRegistered = true;
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both receivers are unregistered here and registered again on attach.
        if (styleReceiverRegistered) {
            try {
                getContext().unregisterReceiver(searchStyleReceiver);
                styleReceiverRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (receiverRegistered && dateReceiver != null) {
            try {
                getContext().unregisterReceiver(dateReceiver);
                receiverRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Clears any children declared in XML so the inflated qsb_search layout, added after
        // styling, is the only child.
        removeAllViews();
        int requestCode = ActivityRequests.requestCode;
        View content = LayoutInflater.from(getContext()).inflate(R.layout.qsb_search, this, false);

        // Logo
        TypedArray logosArray = getResources().obtainTypedArray(R.array.pref_search_logo);
        // Resolves each typed-array entry to a drawable id, 0 where an entry is not a resource,
        // then recycles the array as TypedArray requires.
        int logosLen = logosArray.length();
        int[] logosResIds = new int[logosLen];
        for (int i = 0; i < logosLen; i++) {
            logosResIds[i] = logosArray.getResourceId(i, 0);
        }
        logosArray.recycle();
        logoResIds = logosResIds;

        // Mic
        TypedArray voiceLogosArray = getResources().obtainTypedArray(R.array.voice_logos_value);
        int voiceLogosLen = voiceLogosArray.length();
        int[] voiceLogosResIds = new int[voiceLogosLen];
        for (int i = 0; i < voiceLogosLen; i++) {
            voiceLogosResIds[i] = voiceLogosArray.getResourceId(i, 0);
        }
        voiceLogosArray.recycle();
        voiceLogoResIds = voiceLogosResIds;

        searchContent = content.findViewById(R.id.search_content);
        searchButton = content.findViewById(R.id.search_button);
        voiceButton = content.findViewById(R.id.voice_button);
        searchGContent = content.findViewById(R.id.search_g_content);
        searchG = content.findViewById(R.id.search_g);
        searchDate = content.findViewById(R.id.search_date);
        monthDayText = content.findViewById(R.id.month_day);
        yearWeekText = content.findViewById(R.id.year_week);
        noBgContent = content.findViewById(R.id.search_no_bg_content);
        noBgLogo = content.findViewById(R.id.search_no_bg_logo);
        noBgVoice = content.findViewById(R.id.search_no_bg_voice);
        noBgBox = content.findViewById(R.id.search_no_bg_box);

        searchContent.setOnClickListener(this);
        searchContent.setOnLongClickListener(this);
        voiceButton.setOnClickListener(this);
        searchGContent.setOnLongClickListener(this);
        searchG.setOnLongClickListener(this);
        searchG.setOnClickListener(this);
        searchDate.setOnClickListener(this);
        searchDate.setOnLongClickListener(this);
        noBgContent.setOnLongClickListener(this);
        noBgLogo.setOnClickListener(this);
        noBgVoice.setOnClickListener(this);
        noBgBox.setOnClickListener(this);

        // Styling runs once every view reference is set, since applyStyle dereferences most of
        // them without checks.
        applyStyle(getContext());

        addView(content);

        // Registered here as well as on attach; the flag makes the later onAttachedToWindow skip a
        // second registration.
        registerStyleReceiver();

        // Reads the stored bar style again into a local that shadows the field; applyStyle has
        // already set the field from the same key and default.
        int barStyle = FileUtils.getInt(getContext(), 1, "ui_desktop_search_bar_background");
        if ((barStyle == 3 || barStyle == 4) && !receiverRegistered) {
            registerDateReceiver();
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        // Consumes every long press on the bar's views by returning true.
        Rect viewRect = new Rect();
        v.getGlobalVisibleRect(viewRect);
        return true;
    }
}
