/*
 * Receives broadcasts and, when LiveEffectUtils.equalsNullable matches the intent's action against
 * "UPDATE_ICONS", calls refreshIcons on the MainActivity passed to the constructor; it ignores
 * other actions.
 */
package com.galnerel.edit.studio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.LiveEffectUtils;

public final class MainActivity$initListener$1 extends BroadcastReceiver {
    public final MainActivity activity;

    /**
     * 用于监听更新图标的广播
     */
    public MainActivity$initListener$1(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling getClass() on either argument throws NullPointerException if that argument is
        // null.
        context.getClass();
        intent.getClass();
        boolean isUpdateIcons = LiveEffectUtils.equalsNullable(intent.getAction(), "UPDATE_ICONS");
        if (isUpdateIcons) {
            activity.refreshIcons();
        }
    }
}
