/*
 * Handles messages on a looper according to mode: mode 0 runs a persistent queue of pending
 * home-screen shortcuts, and other modes fall back to the base Handler. In mode 0, a message with
 * what 1 carries a Pair of a Context and a ShortcutEntry2; the entry is serialized to a JSON
 * string and added to the "apps_to_install" string set in shared preferences. A message with what
 * 2 carries a Context and works only while the launcher model has callbacks. It then decodes every
 * queued string, drops entries that no longer resolve or whose package is disabled for their user,
 * removes the queue, and hands the surviving item infos to the model as one task.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import launcher.novel.launcher.app.LauncherModel;
import launcher.novel.launcher.app.compat.LauncherAppsCompat;
import launcher.novel.launcher.app.compat.UserManagerCompat;

import org.json.JSONException;
import org.json.JSONStringer;

public class ShortcutInstallHandler extends Handler {

    /**
     * 0 selects the shortcut queue; 2 and any other value go straight to Handler.handleMessage.
     */
    public final int mode;

    public ShortcutInstallHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        Looper.getMainLooper();
    }

    public ShortcutInstallHandler(Looper looper, int mode, boolean unused) {
        super(looper);
        this.mode = mode;
    }

    /**
     * With a Handler.Callback, the callback sees each message first, and handleMessage runs only
     * if the callback returns false.
     */
    public ShortcutInstallHandler(Looper looper, Handler.Callback callback, int mode) {
        super(looper, callback);
        this.mode = mode;
    }

    @Override
    public void handleMessage(Message message) {
        switch (mode) {
            case 0: {
                int what = message.what;
                // Message codes other than 1 and 2 are ignored in mode 0.
                if (what != 1) {
                    if (what == 2) {
                        // Process the queued shortcuts.
                        Context context = (Context) message.obj;
                        LauncherModel launcherModel = AppComponentHolder.getInstance(context).model;
                        // While the model has no callbacks, nothing is read or removed, so queued
                        // entries wait for a later what-2 message.
                        if (launcherModel.getCallbacks() != null) {
                            ArrayList list = new ArrayList<>();
                            SharedPreferences preferences = DensityUtils.getPrefs(context);
                            // Each queued string is one JSON object written by the what-1 branch
                            // below.
                            Set<String> queued = preferences.getStringSet("apps_to_install", null);
                            if (queued != null) {
                                LauncherAppsCompat apps = LauncherAppsCompat.getInstance(context);
                                for (String encoded : queued) {
                                    ShortcutEntry2 item;
                                    try {
                                        // The decoder parses the JSON and exposes the user and the
                                        // launch intent. A JSON or URI error marks only this entry
                                        // as unusable; the loop goes on to the next one.
                                        ShortcutJsonDecoder decoder = new ShortcutJsonDecoder(context, encoded);
                                        UserHandle user = decoder.user;
                                        Intent launchIntent = decoder.launchIntent;
                                        // The flag written at encode time decides how the entry is
                                        // rebuilt. App shortcuts are resolved to a launcher
                                        // activity, deep shortcuts are queried again by package
                                        // and shortcut_id, widgets are checked against the live
                                        // widget record, and anything else becomes a legacy
                                        // shortcut intent.
                                        if (decoder.optBoolean("isAppShortcut")) {
                                            LauncherActivityInfo info = LauncherAppsCompat.getInstance(context)
                                                    .resolveActivity(launchIntent, user);
                                            item = info == null ? null : new ShortcutEntry2(info, context);
                                        } else if (decoder.optBoolean("isDeepShortcut")) {
                                            List shortcuts = DeepShortcutManager.getInstance(context)
                                                    .queryShortcuts(11, launchIntent.getPackage(), null,
                                                            Arrays.asList(new String[]{launchIntent.getStringExtra("shortcut_id")}),
                                                            user);
                                            // Only the first shortcut returned is used; an empty
                                            // result drops the entry.
                                            item = shortcuts.isEmpty()
                                                    ? null
                                                    : new ShortcutEntry2((DeepShortcutInfo) shortcuts.get(0), context);
                                        } else if (!decoder.optBoolean("isAppWidget")) {
                                            Intent data = new Intent();
                                            data.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
                                            data.putExtra("android.intent.extra.shortcut.NAME", decoder.getString("name"));
                                            String icon = decoder.optString("icon");
                                            String iconResource = decoder.optString("iconResource");
                                            String iconResourcePackage = decoder.optString("iconResourcePackage");
                                            // An inline Base64 icon wins over an icon resource.
                                            // With neither, no icon extra is set.
                                            if (icon != null && !icon.isEmpty()) {
                                                byte[] bytes = Base64.decode(icon, 0);
                                                data.putExtra("android.intent.extra.shortcut.ICON",
                                                        BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                                            } else if (iconResource != null && !iconResource.isEmpty()) {
                                                Intent.ShortcutIconResource resource = new Intent.ShortcutIconResource();
                                                resource.resourceName = iconResource;
                                                resource.packageName = iconResourcePackage;
                                                data.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", resource);
                                            }
                                            item = new ShortcutEntry2(data, user, context);
                                        } else {
                                            // A missing appWidgetId reads as 0. The widget is kept
                                            // only if it still exists, its provider matches the
                                            // intent's component, and its profile is the entry's
                                            // user.
                                            int appWidgetId = launchIntent.getIntExtra("appWidgetId", 0);
                                            AppWidgetProviderInfo widgetInfo = AppWidgetManager.getInstance(context)
                                                    .getAppWidgetInfo(appWidgetId);
                                            if (widgetInfo != null
                                                    && widgetInfo.provider.equals(launchIntent.getComponent())
                                                    && widgetInfo.getProfile().equals(user)) {
                                                item = new ShortcutEntry2(context, appWidgetId, widgetInfo);
                                            } else {
                                                item = null;
                                            }
                                        }
                                    } catch (JSONException | URISyntaxException e) {
                                        Log.d("InstallShortcutReceiver", "Exception reading shortcut to add: " + e);
                                        item = null;
                                    }
                                    // null here covers decode errors and targets that no longer
                                    // resolve.
                                    if (item == null) {
                                        continue;
                                    }
                                    Intent intent = item.launchIntent;
                                    String packageName;
                                    // The package comes from the component when there is one,
                                    // otherwise from the intent's package. An empty package skips
                                    // the enabled check, so the entry is kept.
                                    if (intent.getComponent() == null) {
                                        packageName = intent.getPackage();
                                    } else {
                                        packageName = intent.getComponent().getPackageName();
                                    }
                                    if (!TextUtils.isEmpty(packageName)
                                            && !apps.isPackageEnabledForProfile(packageName, item.user)) {
                                        continue;
                                    }
                                    list.add(item.getItemInfo());
                                }
                                // The queue is removed after every entry has been tried, including
                                // the dropped ones, so a dropped entry is not tried again.
                                PreferenceHelper.getInstance(context).remove("launcher.novel.launcher.app.prefs", "apps_to_install");
                                if (!list.isEmpty()) {
                                    // All surviving items go to the model in a single task. An
                                    // empty batch enqueues nothing.
                                    launcherModel.enqueueTask(new ByteData(0, list));
                                }
                            }
                        }
                    }
                } else {
                    // Encode the pending shortcut as JSON and add it to the queue.
                    Pair args = (Pair) message.obj;
                    // args.first is the context whose preferences hold the queue. The entry brings
                    // its own context for the user-serial and label lookups.
                    ShortcutEntry2 item = (ShortcutEntry2) args.second;
                    Intent data = item.data;
                    UserHandle user = item.user;
                    Context context = item.context;
                    Intent launchIntent = item.launchIntent;
                    String encoded;
                    try {
                        // The first non-null of activityInfo, shortcutInfo and providerInfo picks
                        // the flag. These three forms store only the launch URI, the flag and the
                        // user serial, and are resolved again when the queue is processed.
                        if (item.activityInfo != null) {
                            encoded = new JSONStringer().object().key("intent.launch").value(launchIntent.toUri(0))
                                    .key("isAppShortcut").value(true).key("userHandle")
                                    .value(UserManagerCompat.getInstance(context).getSerialNumberForUser(user))
                                    .endObject().toString();
                        } else if (item.shortcutInfo != null) {
                            encoded = new JSONStringer().object().key("intent.launch").value(launchIntent.toUri(0))
                                    .key("isDeepShortcut").value(true).key("userHandle")
                                    .value(UserManagerCompat.getInstance(context).getSerialNumberForUser(user))
                                    .endObject().toString();
                        } else if (item.providerInfo != null) {
                            encoded = new JSONStringer().object().key("intent.launch").value(launchIntent.toUri(0))
                                    .key("isAppWidget").value(true).key("userHandle")
                                    .value(UserManagerCompat.getInstance(context).getSerialNumberForUser(user))
                                    .endObject().toString();
                        } else {
                            // A legacy intent with no action gets VIEW. A MAIN intent in the
                            // LAUNCHER category gets the new-task and reset-task-if-needed flags;
                            // this changes the launchIntent object itself, not a copy.
                            if (launchIntent.getAction() == null) {
                                launchIntent.setAction("android.intent.action.VIEW");
                            } else if (launchIntent.getAction().equals("android.intent.action.MAIN")
                                    && launchIntent.getCategories() != null
                                    && launchIntent.getCategories().contains("android.intent.category.LAUNCHER")) {
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            }
                            CharSequence label = item.label;
                            // With no label on the entry, the target activity's label is loaded.
                            // If the package manager does not know the component, the name becomes
                            // empty.
                            if (label == null) {
                                try {
                                    PackageManager packageManager = context.getPackageManager();
                                    label = packageManager.getActivityInfo(launchIntent.getComponent(), 0)
                                            .loadLabel(packageManager);
                                } catch (PackageManager.NameNotFoundException e) {
                                    label = "";
                                }
                            }
                            String name = label.toString();
                            Bitmap icon = (Bitmap) data.getParcelableExtra("android.intent.extra.shortcut.ICON");
                            Intent.ShortcutIconResource iconResource = (Intent.ShortcutIconResource) data
                                    .getParcelableExtra("android.intent.extra.shortcut.ICON_RESOURCE");
                            JSONStringer stringer = new JSONStringer().object().key("intent.launch")
                                    .value(launchIntent.toUri(0)).key("name").value(name);
                            // The icon bitmap is stored as Base64 text so that it fits in a string
                            // set; the decode branch above turns it back into a bitmap.
                            if (icon != null) {
                                byte[] bytes = DensityUtils.bitmapToBytes(icon);
                                stringer = stringer.key("icon").value(Base64.encodeToString(bytes, 0, bytes.length, 0));
                            }
                            // An icon resource is written alongside any inline icon. On decode,
                            // the inline icon takes precedence.
                            encoded = (iconResource != null
                                    ? stringer.key("iconResource").value(iconResource.resourceName)
                                    .key("iconResourcePackage").value(iconResource.packageName)
                                    : stringer).endObject().toString();
                        }
                    } catch (JSONException e) {
                        Log.d("InstallShortcutReceiver", "Exception when adding shortcut: " + e);
                        encoded = null;
                    }
                    // The stored set is copied before the new string is added, because a set
                    // returned by getStringSet must not be changed. Adding a string that is
                    // already queued leaves the set unchanged.
                    Set queued = DensityUtils.getPrefs((Context) args.first).getStringSet("apps_to_install", null);
                    HashSet newQueued = queued != null ? new HashSet<>(queued) : new HashSet<>(1);
                    newQueued.add(encoded);
                    PreferenceHelper client = PreferenceHelper.getInstance((Context) args.first);
                    SharedPreferences.Editor editor = client.getEditor("launcher.novel.launcher.app.prefs");
                    // The updated copy replaces the old set under the same key in the launcher
                    // prefs file.
                    PreferenceHelper.put(editor, "apps_to_install", newQueued);
                    client.apply("launcher.novel.launcher.app.prefs");
                }
                return;
            }
            // Mode 2 and every other mode leave the message to Handler.handleMessage, which does
            // nothing by default.
            case 2:
                super.handleMessage(message);
                return;
            default:
                super.handleMessage(message);
        }
    }
}
