package launcher.novel.launcher.app.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import launcher.novel.launcher.app.v2.R;

import unnamed.ContextUtils;

/**
 * Plain settings page (help, about) in the launcher's day/night theme.
 */
public abstract class BaseCompatActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, which builds the window and its views
        // from the theme current at that moment.
        setTheme(ContextUtils.isBlackTheme(this) ? R.style.Launcher_Dark : R.style.Launcher_DayNight);
        super.onCreate(savedInstanceState);
    }
}
