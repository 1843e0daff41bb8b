/*
 * Hosts the home-screen search bar: a FrameLayout that refuses padding, plus a fragment that
 * builds and styles the bar. The fragment starts with an empty FrameLayout, and once an app-widget
 * bind request returns RESULT_OK it stores the widget id, inflates qsb_search, wires click and
 * long-click handlers and calls applySearchBarStyle. applySearchBarStyle reads background, colour
 * and logo preferences and shows one of three view groups, while updateDateText fills the date
 * fields for styles 3 and 4. In onResume the fragment registers a style receiver and, for the date
 * styles, a date/time receiver; both call back into those two methods. onDestroy unregisters the
 * receivers and stops the widget host.
 */
package launcher.novel.launcher.app.qsb;

import android.app.Activity;
import android.app.Fragment;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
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

import unnamed.DensityUtils;
import unnamed.FileUtils;
import unnamed.LauncherState;
import unnamed.PreferenceHelper;
import unnamed.QuickMenu;
import unnamed.ReceiverCompat;
import unnamed.SearchBarDrawable;
import unnamed.WidgetHostHelper;

public class QsbContainerView extends FrameLayout {
    public QsbContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QsbContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Ignores the four requested values and always passes zeros to the superclass, so padding set
     * through this method never reaches the container.
     */
    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(0, 0, 0, 0);
    }

    /**
     * Owns the search bar views and listens to their clicks and long clicks; every view field
     * stays null until onActivityResult inflates the layout, which is why applySearchBarStyle and
     * updateDateText check for null first.
     */
    public static class QsbFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
        public QuickMenu menu;
        /**
         * Request code that onActivityResult matches; results for any other code are ignored.
         */
        private static final int REQUEST_BIND_APPWIDGET = 1;
        public WidgetHostHelper widgetHost;
        public FrameLayout searchContainer;

        public View searchContent;
        public View searchButton;
        public ImageView voiceButton;
        public View googleContent;
        public View googleSearch;
        public View dateView;
        public TextView date;
        public TextView week;
        public View noBgContent;
        public ImageView noBgLogo;
        public ImageView noBgVoice;
        public ImageView noBgBox;

        /**
         * Resource ids read from the pref_search_logo and pref_mic_logo arrays, both indexed by
         * iconStyle; for example iconStyle 2 picks the third logo and the third mic icon.
         */
        public int[] logoIds;
        public int[] micLogoIds;
        public SearchBarDrawable barDrawable;
        /**
         * Values cached from the last applySearchBarStyle call; updateDateText reads
         * backgroundStyle to pick its date format.
         */
        public int backgroundStyle;
        public int barColor;
        public int iconStyle;

        public final QsbStyleReceiver styleReceiver = new QsbStyleReceiver(this);
        public final DateTimeReceiver dateReceiver = new DateTimeReceiver(this);

        /**
         * True while dateReceiver is registered, so onResume registers it at most once and
         * onDestroy unregisters it only when needed.
         */
        public boolean receiverRegistered;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Created here, before any view exists, because onDestroy always calls the helper and
            // onActivityResult may.
            widgetHost = new WidgetHostHelper(getActivity(), 1026);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Starts as an empty frame; the search bar layout is only added after a successful
            // bind result in onActivityResult.
            searchContainer = new FrameLayout(getActivity());
            return searchContainer;
        }

        @Override
        public final void onDestroy() {
            widgetHost.stopListening();
            // The field is final and never null; if onResume never registered the receiver,
            // the failed unregister is caught and only logged.
            if (styleReceiver != null) {
                try {
                    getActivity().unregisterReceiver(styleReceiver);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // The flag is cleared only after a successful unregister; if the unregister fails, the
            // error is logged and the flag stays set.
            if (receiverRegistered && dateReceiver != null) {
                try {
                    getActivity().unregisterReceiver(dateReceiver);
                    receiverRegistered = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.onDestroy();
        }

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_BIND_APPWIDGET) {
                if (resultCode == Activity.RESULT_OK) {
                    // Falls back to -1 when the result carries no widget id, and that value is
                    // stored as is.
                    int id = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                    PreferenceHelper.getInstance(getActivity())
                            .putInt(id, "launcher.novel.launcher.app.prefs", "qsb_widget_id");
                    if (searchContainer != null && getActivity() != null) {
                        // Clearing first stops a repeated successful result from stacking a second
                        // copy of the layout.
                        searchContainer.removeAllViews();
                        FrameLayout layout = searchContainer;
                        Activity activity = getActivity();
                        // Inflated without attaching so the views can be looked up and styled
                        // before addView puts the finished tree into the container.
                        View root = LayoutInflater.from(layout.getContext()).inflate(R.layout.qsb_search, layout, false);
                        // Copies each resource id out of the typed array; an entry with no
                        // resource becomes 0.
                        TypedArray logoArray = getResources().obtainTypedArray(R.array.pref_search_logo);
                        int[] tempArr = new int[logoArray.length()];
                        for (int i = 0; i < tempArr.length; i++) {
                            tempArr[i] = logoArray.getResourceId(i, 0);
                        }
                        logoIds = tempArr;

                        TypedArray micArray = getResources().obtainTypedArray(R.array.pref_mic_logo);
                        int[] tempMic = new int[micArray.length()];
                        for (int i = 0; i < tempMic.length; i++) {
                            tempMic[i] = micArray.getResourceId(i, 0);
                        }
                        micLogoIds = tempMic;
                        searchContent = root.findViewById(R.id.search_content);
                        searchButton = root.findViewById(R.id.search_button);
                        voiceButton = root.findViewById(R.id.voice_button);
                        googleContent = root.findViewById(R.id.search_g_content);
                        googleSearch = root.findViewById(R.id.search_g);
                        dateView = root.findViewById(R.id.search_date);
                        date = root.findViewById(R.id.month_day);
                        week = root.findViewById(R.id.year_week);
                        noBgContent = root.findViewById(R.id.search_no_bg_content);
                        noBgLogo = root.findViewById(R.id.search_no_bg_logo);
                        noBgVoice = root.findViewById(R.id.search_no_bg_voice);
                        noBgBox = root.findViewById(R.id.search_no_bg_box);

                        // Each view gets only the listeners it needs: the voice button and the
                        // no-background logo, voice and box take clicks only, while the content
                        // groups also take long clicks that open the quick menu.
                        searchContent.setOnClickListener(this);
                        searchContent.setOnLongClickListener(this);
                        voiceButton.setOnClickListener(this);
                        googleContent.setOnLongClickListener(this);
                        googleSearch.setOnLongClickListener(this);
                        googleSearch.setOnClickListener(this);
                        dateView.setOnClickListener(this);
                        dateView.setOnLongClickListener(this);
                        noBgContent.setOnLongClickListener(this);
                        noBgLogo.setOnClickListener(this);
                        noBgVoice.setOnClickListener(this);
                        noBgBox.setOnClickListener(this);
                        // Styling must come after the lookups above, because applySearchBarStyle
                        // reads these fields and returns at once while searchContent is null.
                        applySearchBarStyle(activity);
                        layout.addView(root);
                    }
                } else {
                    // Any other result, such as a cancelled bind, deletes the widget host and
                    // leaves the container as it was.
                    widgetHost.deleteHost();
                }
            }
        }

        @Override
        public final void onClick(View v) {
            // Routes by view id so that several views share one action; ids not listed here do
            // nothing.
            switch (v.getId()) {
                case R.id.search_content:
                case R.id.search_g:
                case R.id.search_no_bg_logo: {
                    // Opens the launcher's search with an empty initial query.
                    Launcher.getLauncher(v.getContext()).startSearch("", false, null, true);
                } break;
                case R.id.search_date:
                case R.id.digital_click_container: {
                    try {
                        // Asks a calendar app to open through a VIEW intent on the calendar
                        // content URI with the time/epoch type. NEW_TASK gives it its own task,
                        // and a failed start, for example when no app handles the intent, is only
                        // logged.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.parse("content://com.android.calendar/");
                        intent.setDataAndType(uri, "time/epoch");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } break;
                case R.id.voice_button:
                case R.id.search_no_bg_voice: {
                    Launcher.getLauncher(v.getContext()).startVoiceSearch();
                } break;
                case R.id.search_no_bg_box: {
                    Launcher launcher = Launcher.getLauncher(v.getContext());
                    // Acts only when the launcher is not already in OVERVIEW, so a tap while in
                    // OVERVIEW neither logs nor changes state.
                    if (!launcher.isInState(LauncherState.OVERVIEW)) {
                        launcher.getUserEventDispatcher().logActionOnControl(0, 1);
                        launcher.stateManager.goToState(LauncherState.OVERVIEW);
                    }
                } break;
            }
        }

        /**
         * Reads the style preferences, builds the bar drawable, hides all three view groups and
         * then shows the one that matches backgroundStyle: 0 to 2 show the plain bar, 3 and 4 the
         * bar with a date, and 5 the no-background icons. Any other value leaves all three hidden.
         */
        public final void applySearchBarStyle(Context context) {
            if (searchContent != null) {
                backgroundStyle = FileUtils.getInt(context, 1, "ui_desktop_search_bar_background");
                // While pref_enable_color_mode is on, barColor is not read and keeps its earlier
                // value, which is 0 before the first read.
                if (!FileUtils.getBoolean(context, "pref_enable_color_mode", false)) {
                    barColor = FileUtils.getInt(context, getResources().getColor(R.color.search_bar_default_color), "ui_desktop_search_bar_color");
                }
                iconStyle = FileUtils.getInt(context, 0, "ui_desktop_search_bar_logo");
                // Built before the visibility switch so that every branch that uses it sees the
                // current values.
                barDrawable = new SearchBarDrawable(context, backgroundStyle, barColor, iconStyle);
                searchContent.setVisibility(View.GONE);
                googleContent.setVisibility(View.GONE);
                noBgContent.setVisibility(View.GONE);
                if (backgroundStyle == 0 || backgroundStyle == 1 || backgroundStyle == 2) {
                    applyIconTint(context);
                    searchContent.setVisibility(View.VISIBLE);
                    searchContent.setBackgroundDrawable(barDrawable);
                    int logoStyle = iconStyle;
                    // Logo style 6 uses a fixed small logo instead of the array entry; the mic
                    // icon still comes from micLogoIds at the same index.
                    if (logoStyle == 6) {
                        searchButton.setBackgroundDrawable(context.getDrawable(R.drawable.search_logo_small));
                    } else {
                        Drawable drawable = context.getDrawable(logoIds[iconStyle]);
                        searchButton.setBackgroundDrawable(drawable);
                    }
                    voiceButton.setImageResource(micLogoIds[iconStyle]);
                } else if (backgroundStyle == 3 || backgroundStyle == 4) {
                    if (backgroundStyle == 3) {
                        ViewGroup.LayoutParams layoutParams = googleSearch.getLayoutParams();
                        // Logo styles 2 to 5 get a wider 100dp bar and other styles 80dp; for
                        // example iconStyle 3 gives 100dp and iconStyle 6 gives 80dp, both 50dp
                        // high.
                        if (iconStyle < 2 || iconStyle > 5) {
                            layoutParams.width = DensityUtils.pxFromDp(80.0F, getResources().getDisplayMetrics());
                        } else {
                            layoutParams.width = DensityUtils.pxFromDp(100.0F, getResources().getDisplayMetrics());
                        }
                        layoutParams.height = DensityUtils.pxFromDp(50.0F, getResources().getDisplayMetrics());
                        googleSearch.setLayoutParams(layoutParams);
                    }
                    applyIconTint(context);
                    googleContent.setVisibility(View.VISIBLE);
                    googleSearch.setBackgroundDrawable(barDrawable);
                    // Fills the date text right away so it is correct before any date broadcast
                    // arrives.
                    updateDateText();
                } else if (backgroundStyle == 5) {
                    // Only this branch checks the index against both arrays; when it is out of
                    // range the icons keep their earlier backgrounds, but the group is still
                    // shown.
                    if (iconStyle < logoIds.length && iconStyle < micLogoIds.length) {
                        Drawable logoDrawable = context.getDrawable(logoIds[iconStyle]);
                        Drawable micDrawable = context.getDrawable(micLogoIds[iconStyle]);
                        Drawable kkDrawable;
                        int logoStyle = iconStyle;
                        // Styles 0, 2 and 4 keep the drawables' own colours and use the colour
                        // box; other styles tint the logo, mic and box with barColor.
                        if (logoStyle == 0 || logoStyle == 2 || logoStyle == 4) {
                            kkDrawable = context.getDrawable(R.drawable.search_no_bg_color_box);
                            noBgLogo.setBackground(logoDrawable);
                            noBgVoice.setBackground(micDrawable);
                            noBgBox.setBackground(kkDrawable);
                        } else {
                            kkDrawable = context.getDrawable(R.drawable.search_no_bg_box);
                            noBgLogo.setBackground(tintDrawable(logoDrawable, barColor));
                            noBgVoice.setBackground(tintDrawable(micDrawable, barColor));
                            noBgBox.setBackground(tintDrawable(kkDrawable, barColor));
                        }
                    }
                    noBgContent.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Builds two lines of text from the current date for styles 3 and 4 and clears both for
         * any other style; it returns early while the layout is not inflated.
         */
        public final void updateDateText() {
            int align;
            if (date == null) return;

            String yearText;
            String weekText;
            Calendar calendar = Calendar.getInstance();
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH);
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so align - 1 indexes the weekday arrays from
            // 0; MONTH runs from 0 to 11 and indexes the month arrays directly, so March gives
            // index 2.
            align = calendar.get(Calendar.DAY_OF_WEEK);
            if (backgroundStyle == 3) {
                String[] dayNames = getResources().getStringArray(R.array.weeks);
                String[] daysInMonth = getResources().getStringArray(R.array.months);
                // Style 3 pairs the month name with the day, and the weekday with the year.
                yearText = String.format(getResources().getString(R.string.month_and_day), daysInMonth[m], d);
                weekText = String.format(getResources().getString(R.string.week_and_year), dayNames[align - 1], y);
            }else if (backgroundStyle == 4) {
                String[] dayNames = getResources().getStringArray(R.array.first_weeks);
                String[] daysInMonth = getResources().getStringArray(R.array.short_months);
                // Style 4 pairs the short weekday with the day, and the year with the short month
                // name.
                yearText = String.format(getResources().getString(R.string.week_and_day), dayNames[align - 1], d);
                weekText = String.format(getResources().getString(R.string.year_and_month), y, daysInMonth[m]);
            }else {
                weekText = null;
                yearText = null;
            }
            date.setText(yearText);
            week.setText(weekText);
        }

        @Override
        public final boolean onLongClick(View v) {
            Launcher.getLauncher(v.getContext());
            Rect itemViews = new Rect();
            v.getGlobalVisibleRect(itemViews);
            // Anchors the quick menu at the pressed view's on-screen rectangle, with a handler
            // that knows which view was pressed.
            menu = new QuickMenu(getActivity(), v, itemViews, v, new QuickMenuClickHandler(this, v));
            menu.alignMode = 1;
            menu.itemStyle = 2;
            menu.addItem(105, R.drawable.qm_edit, R.string.quickmenu_edit);
            menu.addItem(102, R.drawable.qm_remove, R.string.quickmenu_remove);
            menu.show();
            // Returning true consumes the long press, so no click follows it.
            return true;
        }

        @Override
        public final void onResume() {
            super.onResume();
            IntentFilter filter1 = new IntentFilter();
            filter1.addAction("search_style_action");
            // Registered on every resume; onDestroy unregisters it and logs an
            // IllegalArgumentException if that fails.
            ReceiverCompat.registerReceiver(getActivity(), styleReceiver, filter1, null, 4);
            int bgStyle = FileUtils.getInt(getActivity(), 1, "ui_desktop_search_bar_background");
            // The date receiver is only needed for the two styles that show a date, so with other
            // styles it is not registered here.
            if (bgStyle == 3 || bgStyle == 4) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.DATE_CHANGED");
                filter.addAction("android.intent.action.TIME_SET");
                filter.addAction("android.intent.action.TIMEZONE_CHANGED");
                // The flag keeps a second resume from registering the same receiver again.
                if (!receiverRegistered) {
                    ReceiverCompat.registerReceiver(getActivity(), dateReceiver, filter, null, 2);
                    receiverRegistered = true;
                }
            }
        }

        /**
         * For logo styles other than 0, 2 and 4, loads the logo and the mic drawable and tints
         * them; style 6 uses the fixed small logo outside the date styles.
         */
        public final void applyIconTint(Context context) {
            int logoStyle = iconStyle;
            if (logoStyle != 0 && logoStyle != 2 && logoStyle != 4) {
                Drawable csDrawable = iconStyle == 6 && backgroundStyle != 3 && backgroundStyle != 4 ? context.getDrawable(R.drawable.search_logo_small) : context.getDrawable(logoIds[iconStyle]);
                Drawable micDrawable = context.getDrawable(micLogoIds[iconStyle]);
                tintDrawable(csDrawable, -4342339);
                tintDrawable(micDrawable, -4342339);
            }
        }

        // Wraps the drawable and applies the tint to the wrapped instance.
        private static Drawable tintDrawable(Drawable drawable, int color) {
            Drawable wrapped = DrawableCompat.wrap(drawable);
            wrapped.setTint(color);
            return wrapped;
        }
    }
}
