/*
 * Reuses the set-default-launcher guide screen for the notification badge flow. After the base
 * setup it hides the first tap hint and rewrites the second one with the launcher name in bold.
 */
package com.midelor.notify.badge;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.midelor.launcherguide.GuideSetDefaultActivity;
import com.midelor.launcherguide.GuideSetDefaultView;

import launcher.novel.launcher.app.v2.R;

public class NotifyGuideActivity extends GuideSetDefaultActivity {
	@Override
	public final void setupViews() {
		super.setupViews();
		TextView tap2TextView = (TextView) findViewById(R.id.default_launcher_tap_2);
		TextView tap1TextView = (TextView) findViewById(R.id.default_launcher_tap_1);
		if (tap1TextView != null) {
			tap1TextView.setVisibility(View.GONE);
		}
		if (tap2TextView != null) {
			String launcherName = ((GuideSetDefaultView) findViewById(R.id.guide_set_default_view)).launcherName;
			// An empty name falls back to "Launcher", so the format argument and the bold search
			// below always have text.
			if (TextUtils.isEmpty(launcherName)) {
				launcherName = "Launcher";
			}
			String originalText = getResources().getString(
					R.string.guide_set_default_desktop_tip2, launcherName);
			SpannableString guideTextSpan = new SpannableString(originalText);
			int startIndex = originalText.lastIndexOf(launcherName);
			int endIndex = launcherName.length() + startIndex;
			// lastIndexOf picks the last occurrence of the name. The span is applied only when
			// that occurrence lies strictly inside the text, neither at index 0 nor ending at the
			// final character; otherwise the text is shown unstyled.
			if (startIndex > 0 && endIndex < originalText.length()) {
				guideTextSpan.setSpan(
						new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			tap2TextView.setText(guideTextSpan);
		}
	}
}
