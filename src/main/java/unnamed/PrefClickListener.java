package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solririo.setting.preferences.preferences.prefs.MDPrefView;

import launcher.novel.launcher.app.v2.R;

/**
 * Opens what a preference row's {@code action} attribute names (type 1: a click on the row) or its
 * {@code infoAction} attribute (type 0: a click on the row's info icon). The action is one of:
 * <ul>
 * <li>the class name of a settings page (a Fragment): it replaces the current page in the
 * settings screen and goes on the back stack;</li>
 * <li>the class name of an Activity: it is started;</li>
 * <li>a URI with a scheme ({@code https://...}, {@code market://...}): it is viewed;</li>
 * <li>anything else is an intent action.</li>
 * </ul>
 */
public final class PrefClickListener implements View.OnClickListener {
    public final MDPrefView view;
    public final String action;
    public final int type;

    public PrefClickListener(MDPrefView view, String action, int type) {
        this.view = view;
        this.action = action;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        Context context = view.getContext();
        Class<?> target = null;
        try {
            // Whether this is a class name decides the branch; LinkageError covers a class that
            // exists but cannot be loaded.
            target = Class.forName(action);
        } catch (ClassNotFoundException | LinkageError e) {
            // Not a class name: an intent action or a URI.
        }
        // Fragments are checked first; a class that is neither a Fragment nor an Activity falls
        // through and is treated as an action string.
        if (target != null && Fragment.class.isAssignableFrom(target)) {
            FragmentActivity activity = findActivity(context);
            // Without a FragmentActivity anywhere in the wrapper chain no page can be shown, so
            // the click does nothing.
            if (activity == null) {
                return;
            }
            Bundle args = new Bundle();
            // The new page receives the row's title under this key.
            args.putString(":android:show_fragment_title", view.title);
            Fragment page = activity.getSupportFragmentManager().getFragmentFactory()
                    .instantiate(activity.getClassLoader(), action);
            page.setArguments(args);
            // Added to the back stack, so Back returns to the page that was replaced.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, page, "SETTINGS_FRAGMENT")
                    .addToBackStack(null)
                    .commit();
            return;
        }
        Intent intent;
        if (target != null && Activity.class.isAssignableFrom(target)) {
            intent = new Intent(context, target);
        } else if (action.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action));
        } else {
            intent = new Intent(action);
        }
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            // Nothing on the device handles it.
        }
    }

    public static FragmentActivity findActivity(Context context) {
        // Unwraps nested wrappers; returns null once it reaches a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
