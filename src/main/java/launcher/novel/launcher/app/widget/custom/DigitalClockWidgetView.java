/*
 * Shows the current date in a child text view, formatted with a pattern from resources and colored
 * to match the active theme. Attaching registers timeReceiver for date, time and time-zone change
 * broadcasts, and detaching unregisters it; receiverRegistered tracks this so neither step runs
 * twice. Tapping the date opens a calendar app.
 */
package launcher.novel.launcher.app.widget.custom;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import launcher.novel.launcher.app.v2.R;

import unnamed.ColorChangeTarget;
import unnamed.ContextUtils;
import unnamed.ReceiverCompat;
import unnamed.SwitchingReceiver;

public class DigitalClockWidgetView extends FrameLayout implements View.OnClickListener {

    public static final int NONE = 0;

    public TextView dateView;
    /**
     * Set only after registration succeeds, so a failed registration is never followed by an
     * unregister call.
     */
    public boolean receiverRegistered;

    public final SwitchingReceiver timeReceiver = new SwitchingReceiver(4, this);

    public DigitalClockWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalClockWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Does nothing until onFinishInflate has found dateView. The wallpaper theme is checked first
     * and picks dark or light text from whether the wallpaper supports dark text; a custom theme
     * uses its accent color. If no theme check matches, the text color is left as it was.
     */
    public final void updateDate() {
        if (dateView != null) {
            Date date = new Date();
            String datePattern = getResources().getString(R.string.digital_date_format);
            SimpleDateFormat df = new SimpleDateFormat(datePattern, Locale.getDefault());
            String newDate = df.format(date);
            dateView.setText(newDate);
            if (ContextUtils.isWallpaperTheme(getContext())) {
                if (ColorChangeTarget.getInstance(getContext()).supportsDarkText) {
                    dateView.setTextColor(0xff565656);
                } else {
                    dateView.setTextColor(0xffffffff);
                }
            } else if (ContextUtils.isLightTheme(getContext())) {
                dateView.setTextColor(0xff565656);
            } else if (ContextUtils.isBrightTheme(getContext())) {
                dateView.setTextColor(0xff565656);
            } else if (ContextUtils.isDarkTheme(getContext())) {
                dateView.setTextColor(0xffffffff);
            } else if (ContextUtils.isCustomTheme(getContext())) {
                int accent = ContextUtils.getCustomColor(getContext());
                dateView.setTextColor(accent);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // The guard keeps a second attach from registering the same receiver again while it is
        // still registered.
        if (!receiverRegistered) {
            try {
                ReceiverCompat.registerReceiver(getContext(), timeReceiver, intentFilter, null, Context.RECEIVER_EXPORTED);
                receiverRegistered = true;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onClick(View v) {

        try {
            // If no activity matches the calendar category selector, startActivity throws and the
            // fallback views the calendar content URI in a new task; if that also fails, the tap
            // is ignored.
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
            getContext().startActivity(intent);
        } catch (Exception ignored) {
            try {
                Intent appIntent = new Intent(Intent.ACTION_VIEW);
                appIntent.addCategory(Intent.CATEGORY_DEFAULT);
                appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appIntent.setDataAndType(Uri.parse("content://com.android.calendar/"), "time/epoch");
                getContext().startActivity(appIntent);
            } catch (Exception ignored2) {
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiverRegistered) {
            try {
                getContext().unregisterReceiver(timeReceiver);
                receiverRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        dateView = findViewById(R.id.digital_date);
        dateView.setOnClickListener(this);

        // Applies the date and theme color once at inflation, before any broadcast arrives.
        updateDate();
    }
}
