package launcher.novel.launcher.app;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import launcher.novel.launcher.app.v2.R;

import unnamed.ItemClickDispatcher;
import unnamed.ShortcutEntry;

/**
 * The launcher's answer to ACTION_CREATE_SHORTCUT: a list of its shortcuts (search, voice search).
 * The one picked is returned to the caller as a shortcut intent.
 */
public class ShortcutActivity extends Activity {
    /**
     * Rows of the list are built from this list in the same order, so a row position is an index
     * into it.
     */
    public final ArrayList<ShortcutEntry> shortcuts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so that leaving the screen without a pick hands RESULT_CANCELED back to the
        // caller.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.shortcut_activity);
        setTitle(R.string.shortcut_activity_title);

        ComponentName searchActivity = ((SearchManager) getSystemService(Context.SEARCH_SERVICE))
                .getGlobalSearchActivity();
        // With no global search activity the entry is still listed, but its result intent is null.
        Intent search = searchActivity == null ? null
                : new Intent("android.search.action.GLOBAL_SEARCH").setComponent(searchActivity);
        shortcuts.add(new ShortcutEntry(R.string.shortcut_search, R.drawable.shortcut_search_icon,
                makeShortcut(search, R.string.shortcut_search, R.drawable.shortcut_search_icon)));
        Intent voice = new Intent("android.speech.action.WEB_SEARCH");
        // Voice search is kept only when some activity resolves the intent; otherwise its entry
        // carries a null result.
        if (voice.resolveActivity(getPackageManager()) == null) {
            voice = null;
        }
        shortcuts.add(new ShortcutEntry(R.string.shortcut_voice, R.drawable.shortcut_voice_icon,
                makeShortcut(voice, R.string.shortcut_voice, R.drawable.shortcut_voice_icon)));

        ArrayList<String> titles = new ArrayList<>();
        for (ShortcutEntry entry : shortcuts) {
            titles.add(getString(entry.titleRes));
        }
        ListView list = findViewById(R.id.shortcut_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new ItemClickDispatcher(2, this));
    }

    /**
     * The result of the shortcut picker for a shortcut starting launch: null when nothing can
     * start it.
     */
    private Intent makeShortcut(Intent launch, int titleRes, int iconRes) {
        if (launch == null) {
            return null;
        }
        // The stored intent is started later from the home screen, outside the caller's task, so
        // it asks for a task of its own.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent result = new Intent();
        result.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
        result.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(titleRes));
        // The icon is named by package and resource, so the receiver loads it from this app's
        // resources.
        result.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, iconRes));
        return result;
    }
}
