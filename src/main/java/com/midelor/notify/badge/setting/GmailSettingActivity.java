/*
 * Hosts the Gmail badge settings: a SettingsFragment in fragment_container under the tag
 * SETTINGS_FRAGMENT, below a toolbar titled pref_gmail_title whose navigation click acts as back.
 */
package com.midelor.notify.badge.setting;

import android.content.Intent;
import android.os.Bundle;

import launcher.novel.launcher.app.v2.R;

import unnamed.SettingsFragment;

public class GmailSettingActivity extends ToolBarActivity {
	/**
	 * Any ToolBarActivity can start this screen; BadgeSettingActivity calls it from its Gmail
	 * entry.
	 */
	public static void launch(ToolBarActivity context) {
		Intent intent = new Intent(context, GmailSettingActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public final void onNavigationClick() {
		onBackPressed();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appearence_settings_activity);
		// The fragment is added only on first create; after recreation the restored one is reused.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().
					add(R.id.fragment_container, new SettingsFragment(), "SETTINGS_FRAGMENT").commit();
		}
		toolbar.setTitle(R.string.pref_gmail_title);
	}
}
