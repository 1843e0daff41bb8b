/*
 * Handles a list item click in one of four ways, chosen by kind, each casting target to a
 * different owner: a popup menu holder, a text field with a dropdown, a shortcut picker activity,
 * or the local wallpaper view. The constructor pairs the kind with the object it acts on, so the
 * two must match or the cast in onItemClick fails on the first click. Kind 0 passes the click on
 * to the host list. Kind 1 copies the chosen item into the text field. Kind 2 returns a shortcut
 * intent as the activity result. Any other kind opens an image picker or the wallpaper setter.
 */
package unnamed;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.welrovan.theme.store.WallpaperLocalView;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.io.File;

import launcher.novel.launcher.app.ShortcutActivity;
import launcher.novel.launcher.app.v2.R;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    /**
     * Selects the branch in onItemClick: 0, 1 and 2 have their own cases, and every other value
     * takes the wallpaper view branch.
     */
    public final int kind;
    /**
     * Owner object that the chosen branch casts to; a kind that does not match its type raises
     * ClassCastException when a click arrives.
     */
    public final Object target;

    // Material 1.4.0 keeps the text field's dropdown and its text update private, with no public
    // way to reach them, so kind 1 uses them by reflection.
    private static ListPopupWindow dropdownOf(MaterialAutoCompleteTextView view) {
        // Reflection failures are wrapped in IllegalStateException, so a private field that is
        // missing at runtime shows up as a crash on click rather than a silent no-op.
        try {
            java.lang.reflect.Field field = MaterialAutoCompleteTextView.class.getDeclaredField("modalListPopup");
            field.setAccessible(true);
            return (ListPopupWindow) field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Invokes the view's private text update with the chosen item; the caller passes null when
     * there is no item to use.
     */
    private static void updateText(MaterialAutoCompleteTextView view, Object selectedItem) {
        try {
            java.lang.reflect.Method method = MaterialAutoCompleteTextView.class.getDeclaredMethod("updateText", Object.class);
            method.setAccessible(true);
            method.invoke(view, selectedItem);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public ItemClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Intent intent;
        switch (this.kind) {
            case 0:
                PopupMenuHolder popupMenuHolder = (PopupMenuHolder) this.target;
                AdapterView hostView = popupMenuHolder.host;
                // Selecting first means the host already reports this position as selected by the
                // time its own listener sees the click.
                hostView.setSelection(position);
                // performItemClick runs only when the host has a listener, but the popup is
                // dismissed in either case.
                if (hostView.getOnItemClickListener() != null) {
                    hostView.performItemClick(view, position, popupMenuHolder.adapter.getItemId(position));
                }
                popupMenuHolder.dismiss();
                return;
            case 1:
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) this.target;
                ListPopupWindow listPopupWindow = dropdownOf(materialAutoCompleteTextView);
                // A negative position names no row, so the popup's selected item is used instead,
                // or null when the popup is not showing.
                updateText(materialAutoCompleteTextView, position < 0
                        ? (!listPopupWindow.isShowing() ? null : listPopupWindow.getSelectedItem())
                        : materialAutoCompleteTextView.getAdapter().getItem(position));
                AdapterView.OnItemClickListener onItemClickListener = materialAutoCompleteTextView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // With no view or no row, the listener gets the popup's current selection
                    // instead; a closed popup gives a null view, position -1 and id
                    // Long.MIN_VALUE.
                    if (view == null || position < 0) {
                        view = !listPopupWindow.isShowing() ? null : listPopupWindow.getSelectedView();
                        int selectedItemPosition = !listPopupWindow.isShowing() ? -1 : listPopupWindow.getSelectedItemPosition();
                        id = !listPopupWindow.isShowing() ? Long.MIN_VALUE : listPopupWindow.getSelectedItemId();
                        position = selectedItemPosition;
                    }
                    // The listener receives the popup's own list view as the parent, not the
                    // adapterView passed in.
                    onItemClickListener.onItemClick(listPopupWindow.getListView(), view, position, id);
                }
                // Dismissing only after the listener call means the selection values above are
                // read while the popup can still be showing.
                listPopupWindow.dismiss();
                return;
            case 2:
                ShortcutActivity shortcutActivity = (ShortcutActivity) this.target;
                // Position must be a valid index into the activity's shortcuts list.
                ShortcutEntry shortcutEntry = (ShortcutEntry) shortcutActivity.shortcuts.get(position);
                // An entry without an intent shows the no-search toast and leaves the activity
                // open.
                if (shortcutEntry.intent == null) {
                    Toast.makeText(shortcutActivity, R.string.kk_search_widget_no_search_and_voice, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The search entry looks up the global search activity; when there is none, intent
                // stays null and the toast below is shown instead of a result.
                if (shortcutEntry.titleRes == R.string.shortcut_search) {
                    ComponentName globalSearchActivity = ((SearchManager) shortcutActivity.getSystemService(Context.SEARCH_SERVICE)).getGlobalSearchActivity();
                    intent = null;
                    if (globalSearchActivity == null) {
                        Log.w("GoogleSearchWidgetProvider", "No global search activity found.");
                    } else {
                        intent = new Intent("android.search.action.GLOBAL_SEARCH");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(globalSearchActivity);
                        Bundle bundle = new Bundle();
                        // The bundle is newly created, so source is always set to this app's
                        // package name.
                        if (!bundle.containsKey("source")) {
                            bundle.putString("source", shortcutActivity.getPackageName());
                        }
                        intent.putExtra("app_data", bundle);
                        String stringExtra = TextUtils.isEmpty(null) ? null : null;
                        if (!TextUtils.isEmpty(stringExtra)) {
                            intent.putExtra("query", stringExtra);
                        }
                    }
                } else if (shortcutEntry.titleRes == R.string.shortcut_voice) {
                    try {
                        ComponentName globalSearchActivity2 = ((SearchManager) shortcutActivity.getSystemService(Context.SEARCH_SERVICE)).getGlobalSearchActivity();
                        Intent intent2 = new Intent("android.speech.action.WEB_SEARCH");
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (globalSearchActivity2 != null) {
                            intent2.setPackage(globalSearchActivity2.getPackageName());
                        }
                    } catch (ActivityNotFoundException e) {
                        new Intent("android.speech.action.WEB_SEARCH").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // The voice entry, like every entry other than search, continues with its own
                    // stored intent.
                    intent = shortcutEntry.intent;
                } else {
                    intent = shortcutEntry.intent;
                }
                // This is null only for the search entry when no global search activity was found,
                // because other entries were checked for a non-null intent above.
                if (intent == null) {
                    Toast.makeText(shortcutActivity, R.string.kk_search_widget_no_search_and_voice, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The result is always the entry's stored intent with RESULT_OK (-1); the
                    // search intent built above only decides whether a result is sent at all.
                    shortcutActivity.setResult(-1, shortcutEntry.intent);
                    shortcutActivity.finish();
                    return;
                }
            default:
                WallpaperLocalView wallpaperLocalView = (WallpaperLocalView) this.target;
                Activity activity = wallpaperLocalView.activity;
                // Id 0 is the picker row, and any other row maps to wallpapers.get(position - 1),
                // so a click at position 3 opens the third path in the list (index 2).
                if (id == 0) {
                    // One device brand gets GET_CONTENT, and every other brand gets OPEN_DOCUMENT
                    // with the openable category; both ask for multiple images under request code
                    // 1.
                    if (!TextUtils.equals("Xiaomi", Build.BRAND)) {
                        Intent intent3 = new Intent("android.intent.action.OPEN_DOCUMENT");
                        intent3.addCategory("android.intent.category.OPENABLE");
                        intent3.setType("image/*");
                        intent3.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                        activity.startActivityForResult(intent3, 1);
                        return;
                    }
                    Intent intent4 = new Intent("android.intent.action.GET_CONTENT");
                    intent4.setType("image/*");
                    intent4.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    activity.startActivityForResult(intent4, 1);
                    return;
                }
                // The wallpaper path is passed to the setter activity as a file URI, also under
                // request code 1.
                Intent intent5 = new Intent(wallpaperLocalView.getContext(), WallpaperSetActivity.class);
                intent5.setData(Uri.fromFile(new File((String) wallpaperLocalView.wallpapers.get(position - 1))));
                activity.startActivityForResult(intent5, 1);
                return;
        }
    }
}
