/*
 * Broadcast receiver that ThemeFragment registers while started. Theme install and uninstall
 * broadcasts refresh each page view the fragment holds, and the categories action moves the pager
 * to page 1.
 */
package com.welrovan.theme.store.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welrovan.theme.store.ThemeCategoryView;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.view.ThemeFeedView;

public final class ThemeFragment$registerReceiver$1 extends BroadcastReceiver {
    public final ThemeFragment fragment;

    public ThemeFragment$registerReceiver$1(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        String action = intent.getAction();
        boolean uninstalled = TextUtils.equals(action, "com.welrovan.themeaction_uninstalled_theme");
        ThemeFragment fragment = this.fragment;
        // Any action other than these three ends here with no effect.
        if (!uninstalled && !TextUtils.equals(action, "com.welrovan.themeaction_installed_theme")) {
            if (TextUtils.equals(action, "goto_categories_action")) {
                fragment.goToPage(1);
            }
        } else {
            // Each view is null-checked because store mode creates only the feed view, and the
            // other mode only the latest and category views.
            ThemeLatestView latest = fragment.latestView;
            if (latest != null) {
                latest.refresh();
            }

            ThemeCategoryView category = fragment.categoryView;
            if (category != null) {
                category.refresh();
            }

            ThemeFeedView feed = fragment.feedView;
            if (feed != null) {
                feed.refresh();
            }
        }

    }
}
