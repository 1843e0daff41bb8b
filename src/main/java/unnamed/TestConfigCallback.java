package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;

import com.lib.request.PrefUtils;
import com.lib.request.Request;
import com.welrovan.theme.store.fragment.ThemeFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

import launcher.novel.launcher.app.v2.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the list of test theme folders of a ".test" build ({"theme":[names]}): keeps it in the
 * default preferences as "test_themes_dir_cfg" for the next start and shows it in the theme tab's
 * test spinner at once.
 */
public final class TestConfigCallback implements Request.DownloadCallback {
    public final File configFile;
    public final Context context;
    public final Ref.ObjectRef themes;
    public final ThemeFragment fragment;

    public TestConfigCallback(File configFile, Context context, Ref.ObjectRef themes, ThemeFragment fragment) {
        this.configFile = configFile;
        this.context = context;
        this.themes = themes;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() throws IOException {
        String config = PrefUtils.Companion.readFileToString(configFile);
        String[] names;
        try {
            JSONArray array = new JSONObject(config).getJSONArray("theme");
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
            names = list.toArray(new String[0]);
        } catch (JSONException e) {
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("test_themes_dir_cfg", config).apply();
        themes.element = names;
        if (fragment.binding != null && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.getBinding().testSpinner.setAdapter(new ArrayAdapter(context,
                            R.layout.lib_theme_test_spinner_item, (Object[]) themes.element));
                }
            });
        }
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onComplete() {
    }
}
