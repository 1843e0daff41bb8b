package com.welrovan.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

/**
 * Analytics of the theme store. The store's screens post their events here by a broadcast to this
 * receiver, which hands each one to the app's analytics (Umeng) in the app's own process.
 */
public class MobclickThemeReceiver extends BroadcastReceiver {
    public static final String EXTRA_EVENT = "extra_mobclick_event";

    /** Records one store event, such as "theme_enter_theme_store". */
    public static void onEvent(Context context, String event) {
        // The intent names this class, so only this receiver gets the broadcast.
        Intent intent = new Intent(context, MobclickThemeReceiver.class);
        intent.putExtra(EXTRA_EVENT, event);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra(EXTRA_EVENT);
        // A missing or empty event is dropped without reaching the analytics.
        if (TextUtils.isEmpty(event)) {
            return;
        }
        try {
            MobclickAgent.onEvent(context, event);
        } catch (Throwable e) {
            // Analytics that are not set up must not break the store.
        }
    }
}
