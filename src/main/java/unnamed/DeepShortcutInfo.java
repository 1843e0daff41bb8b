package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.UserHandle;

/**
 * A shortcut an app publishes (ShortcutInfo), with the intent the launcher starts it by.
 */
@TargetApi(Build.VERSION_CODES.N_MR1)
public class DeepShortcutInfo {
    /**
     * Key of the shortcut id in the intent; stored intents use it, so it must not change.
     */
    public static final String EXTRA_SHORTCUT_ID = "shortcut_id";
    public static final String INTENT_CATEGORY = "com.android.launcher3.DEEP_SHORTCUT";

    public final ShortcutInfo shortcutInfo;

    public DeepShortcutInfo(ShortcutInfo shortcutInfo) {
        this.shortcutInfo = shortcutInfo;
    }

    /** The launcher's intent for the shortcut: its package and id, as the install queue stores it. */
    public Intent makeIntent() {
        // The deep-shortcut category and the id extra identify the shortcut; the component is the
        // activity that publishes it.
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(INTENT_CATEGORY)
                .setComponent(shortcutInfo.getActivity())
                .setPackage(shortcutInfo.getPackage())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                .putExtra(EXTRA_SHORTCUT_ID, shortcutInfo.getId());
    }

    public String getId() {
        return shortcutInfo.getId();
    }

    public String getPackage() {
        return shortcutInfo.getPackage();
    }

    public UserHandle getUserHandle() {
        return shortcutInfo.getUserHandle();
    }

    public CharSequence getShortLabel() {
        return shortcutInfo.getShortLabel();
    }

    public CharSequence getLongLabel() {
        return shortcutInfo.getLongLabel();
    }
}
