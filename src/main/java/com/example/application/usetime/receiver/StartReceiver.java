/*
 * Counts device unlocks: when the system broadcasts USER_PRESENT, it raises an integer counter in
 * the "unlock_preferences" store by one and removes a second integer entry if that entry holds a
 * positive value.
 */
package com.example.application.usetime.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import unnamed.ProtoUtil;
import unnamed.PrefKeys;

public class StartReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored, so nothing is written.
        if (TextUtils.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
            String str = "";
            SharedPreferences sf_preferences = context.getSharedPreferences("unlock_preferences", 0);
            SharedPreferences.Editor editor = sf_preferences.edit();
            String elapsedRealtime = unnamed.ProtoUtil.appendToString(new StringBuilder(), unnamed.PrefKeys.keys()[0], str);
            String uid = unnamed.ProtoUtil.appendToString(new StringBuilder(), unnamed.PrefKeys.keys()[1], str);
            // getInt returns 0 for a missing key, so the entry is removed only when a positive
            // value is stored.
            if (sf_preferences.getInt(elapsedRealtime, 0) > 0) {
                editor.remove(elapsedRealtime);
            }
            // A missing counter reads as 0 and becomes 1; a stored 3 becomes 4.
            int int_last_uid = sf_preferences.getInt(uid, 0);
            editor.putInt(uid, int_last_uid + 1);
            // Both edits go out together in one asynchronous apply.
            editor.apply();
        }
    }
}
