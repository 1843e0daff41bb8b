/*
 * Settings screen for notification badges: corner position, color, size, dot-or-number style and a
 * link to Gmail settings. onCreate reads the stored values from the default SharedPreferences,
 * binds the views and routes clicks to onClick, which dispatches on the view id. Positions 0 to 3
 * map to top-left, top-right, bottom-left and bottom-right; each corner has a radio button and a
 * preview badge, and each position branch shows only its own preview. Color, size and style are
 * chosen in dialogs whose listeners are given this activity.
 */
package com.midelor.notify.badge.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.midelor.colorpicker.ColorPickerPreference;

import launcher.novel.launcher.app.v2.R;

import unnamed.BadgeSizeListener;
import unnamed.ChoiceClickListener;
import unnamed.ColorCircleDrawable;
import unnamed.ColorPickerDialog;
import unnamed.PreferenceChangeHandler;
import unnamed.PreferenceHelper;

public class BadgeSettingActivity extends ToolBarActivity implements View.OnClickListener {

	public static final int NO_FLAGS = 0;

	/**
	 * This is the stored corner index, 0 to 3 in the order of the position branches in onClick,
	 * with default 1 (top-right).
	 */
	public int badgePosition;
	public RadioButton topLeftRadio;
	public RadioButton topRightRadio;
	public RadioButton bottomLeftRadio;
	public RadioButton bottomRightRadio;

	public ImageView topLeftBadge;
	public ImageView topRightBadge;
	public ImageView bottomLeftBadge;
	public ImageView bottomRightBadge;

	public LinearLayout gmailContainer;
	public ImageView primeIcon;

	public int badgeColor;
	/**
	 * It indexes both badgeDrawables and the badge_size_array labels, so it has to lie in 0..2;
	 * the default 1 picks the medium drawable.
	 */
	public int badgeSize;

	public final int badgeDrawables[] = new int[] {
			R.drawable.badge_small,
			R.drawable.badge_medium,
			R.drawable.badge_large };

	public ImageView colorPreview;
	public TextView sizeText;
	public TextView styleText;
	public boolean gmailInstalled = false;

	/**
	 * All four previews are tinted, hidden ones included, so switching corners keeps the current
	 * color without calling this again.
	 */
	public final void applyColorFilter() {
		topLeftBadge.setColorFilter(badgeColor);
		topRightBadge.setColorFilter(badgeColor);
		bottomLeftBadge.setColorFilter(badgeColor);
		bottomRightBadge.setColorFilter(badgeColor);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		// Each position branch checks only its own radio and loads the drawable for the current
		// size into its own preview. It then hides the other three and writes the corner index to
		// pref_badge_position through PreferenceHelper.
		if (id == R.id.badge_position_top_left) {
			topLeftRadio.setChecked(true);
			topRightRadio.setChecked(false);
			bottomLeftRadio.setChecked(false);
			bottomRightRadio.setChecked(false);

			topLeftBadge.setImageResource(badgeDrawables[badgeSize]);

			topLeftBadge.setVisibility(View.VISIBLE);
			topRightBadge.setVisibility(View.GONE);
			bottomLeftBadge.setVisibility(View.GONE);
			bottomRightBadge.setVisibility(View.GONE);

			PreferenceHelper.getInstance(this).putInt(0, PreferenceHelper.getPrefsName(this), "pref_badge_position");
		} else if (id == R.id.badge_position_top_right) {
			topLeftRadio.setChecked(false);
			topRightRadio.setChecked(true);
			bottomLeftRadio.setChecked(false);
			bottomRightRadio.setChecked(false);

			topRightBadge.setImageResource(badgeDrawables[badgeSize]);

			topLeftBadge.setVisibility(View.GONE);
			topRightBadge.setVisibility(View.VISIBLE);
			bottomLeftBadge.setVisibility(View.GONE);
			bottomRightBadge.setVisibility(View.GONE);

			PreferenceHelper.getInstance(this).putInt(1, PreferenceHelper.getPrefsName(this), "pref_badge_position");
		} else if (id == R.id.badge_position_bottom_left) {
			topLeftRadio.setChecked(false);
			topRightRadio.setChecked(false);
			bottomLeftRadio.setChecked(true);
			bottomRightRadio.setChecked(false);

			bottomLeftBadge.setImageResource(badgeDrawables[badgeSize]);

			topLeftBadge.setVisibility(View.GONE);
			topRightBadge.setVisibility(View.GONE);
			bottomLeftBadge.setVisibility(View.VISIBLE);
			bottomRightBadge.setVisibility(View.GONE);

			PreferenceHelper.getInstance(this).putInt(2, PreferenceHelper.getPrefsName(this), "pref_badge_position");
		} else if (id == R.id.badge_position_bottom_right) {
			topLeftRadio.setChecked(false);
			topRightRadio.setChecked(false);
			bottomLeftRadio.setChecked(false);
			bottomRightRadio.setChecked(true);

			bottomRightBadge.setImageResource(badgeDrawables[badgeSize]);

			topLeftBadge.setVisibility(View.GONE);
			topRightBadge.setVisibility(View.GONE);
			bottomLeftBadge.setVisibility(View.GONE);
			bottomRightBadge.setVisibility(View.VISIBLE);

			PreferenceHelper.getInstance(this).putInt(3, PreferenceHelper.getPrefsName(this), "pref_badge_position");
		} else if(id == R.id.ll_badge_color) {
			// The ColorPickerPreference is built in code and keyed pref_badge_color, then loaded
			// with the stored color; it becomes the dialog's color listener below.
			ColorPickerPreference colorPreference =
					new ColorPickerPreference(this);
			colorPreference.colorValue = -16777216;
			colorPreference.density = 0.0F;
			colorPreference.alphaSliderEnabled = false;
			colorPreference.hexValueEnabled = false;
			colorPreference.setSummary(null);
			colorPreference.setKey("pref_badge_color");
			colorPreference.hexValueEnabled = false;
			colorPreference.alphaSliderEnabled = false;
			colorPreference.setColorValue(PreferenceManager.
					getDefaultSharedPreferences(this).
					getInt("pref_badge_color", -131072));
			// The dialog is set up through its argument bundle (title, 4 columns, size 0) and the
			// preset colors with the current color marked. Its colorListener is the preference,
			// whose change listener is a PreferenceChangeHandler holding this activity.
			ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
			Bundle bundle = new Bundle();
			bundle.putInt("title_id", R.string.dialog_color_picker);
			bundle.putInt("columns", 4);
			bundle.putInt("size", 0);
			colorPickerDialog.setArguments(bundle);
			colorPickerDialog.showTransparency = colorPreference.alphaSliderEnabled;
			colorPickerDialog.setColors(ColorPickerDialog.PRESET_COLORS, colorPreference.colorValue);
			colorPickerDialog.show(((Activity) colorPreference.getContext()).
					getFragmentManager(), "colordialog_" + colorPreference.getKey());
			colorPickerDialog.colorListener = colorPreference;
			colorPreference.setOnPreferenceChangeListener(new PreferenceChangeHandler(0, this));
		} else if(id == R.id.ll_badge_size) {
			AlertDialog.Builder builder =
					new AlertDialog.Builder(this);
			SharedPreferences sharedPreferences =
					PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// The stored size index preselects the matching badge_size_array entry, and a pick is
			// handled by BadgeSizeListener with this activity.
			int i = sharedPreferences.getInt("pref_badge_size", 1);
			builder.setSingleChoiceItems(
					R.array.badge_size_array, i, new BadgeSizeListener(1, this));
			builder.setCancelable(true);
			builder.create().show();
		} else if(id == R.id.ll_badge_style) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			String[] valueList = new String[] {"badge_dots", "badge_num"};
			String[] rawTextList = new String[]{getResources().getString(
					R.string.badge_dot), getResources().getString(R.string.badge_num)};
			// The checked entry comes from the label shown in styleText: 0 when it equals the dot
			// label, else 1. This matches the order of valueList, so ChoiceClickListener can map
			// the chosen index to badge_dots or badge_num.
			int i = !TextUtils.equals(rawTextList[0], styleText.
					getText()) ? 1 : 0;
			builder.setSingleChoiceItems(rawTextList, i,
					new ChoiceClickListener(this, rawTextList, valueList, 0));
			builder.setCancelable(true);
			builder.create().show();
		} else if(id == R.id.ll_gmail_setting) {
			// This is reachable only when Gmail is installed, since onCreate registers the
			// listener on gmailContainer only in that case.
			GmailSettingActivity.launch(this);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_activity_badge_setting);

		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
		toolbar.setTitle(getResources().getString(R.string.badge_setting_text));
		setSupportActionBar(toolbar);

		getApplicationContext();
		badgePosition = PreferenceManager.
				getDefaultSharedPreferences(this).getInt("pref_badge_position", 1);
		badgeColor = PreferenceManager.
				getDefaultSharedPreferences(this).getInt("pref_badge_color", -131072);
		badgeSize = PreferenceManager.
				getDefaultSharedPreferences(this).getInt("pref_badge_size", 1);

		// getLaunchIntentForPackage returns null when the package is absent or has no launcher
		// entry, so gmailInstalled is true only when Gmail can be launched.
		if (this.getPackageManager().getLaunchIntentForPackage("com.google.android.gm") != null) {
			gmailInstalled = true;
		}

		topLeftRadio = (RadioButton) findViewById(R.id.badge_position_top_left);
		topRightRadio = (RadioButton) findViewById(R.id.badge_position_top_right);
		bottomLeftRadio = (RadioButton) findViewById(R.id.badge_position_bottom_left);
		bottomRightRadio = (RadioButton) findViewById(R.id.badge_position_bottom_right);

		topLeftBadge = (ImageView) findViewById(R.id.badge_tl);
		topRightBadge = (ImageView) findViewById(R.id.badge_tr);
		bottomLeftBadge = (ImageView) findViewById(R.id.badge_bl);
		bottomRightBadge = (ImageView) findViewById(R.id.badge_br);

		// These local views shadow the badgeColor and badgeSize int fields, which is why later
		// lines write this. to reach the fields.
		View badgeColor = findViewById(R.id.ll_badge_color);
		View badgeSize = findViewById(R.id.ll_badge_size);
		gmailContainer = (LinearLayout) findViewById(R.id.ll_gmail_setting);
		primeIcon = (ImageView) findViewById(R.id.iv_prime);

		topLeftRadio.setOnClickListener(this);
		topRightRadio.setOnClickListener(this);
		bottomLeftRadio.setOnClickListener(this);
		bottomRightRadio.setOnClickListener(this);
		badgeColor.setOnClickListener(this);
		badgeSize.setOnClickListener(this);

		colorPreview = (ImageView) findViewById(R.id.iv_badge_color);
		sizeText = (TextView) findViewById(R.id.tv_badge_size);
		styleText = (TextView) findViewById(R.id.tv_badge_style);

		// Any stored value other than badge_dots shows the number label, and a missing value
		// counts as dots.
		boolean isOnlyDots = TextUtils.equals("badge_dots",
				PreferenceManager.getDefaultSharedPreferences(this).getString(
						"pref_badge_only_dots", "badge_dots"));
		if (isOnlyDots) {
			styleText.setText(R.string.badge_dot);
		} else {
			styleText.setText(R.string.badge_num);
		}

		findViewById(R.id.ll_badge_style).setOnClickListener(this);

		// Clicking the stored radio runs the matching onClick branch, which sets the radios, shows
		// that corner's preview and writes the same index back. An index outside 0..3 leaves the
		// layout's initial state.
		switch (badgePosition) {
			case 0:
				topLeftRadio.performClick();
				break;
			case 1:
				topRightRadio.performClick();
				break;
			case 2:
				bottomLeftRadio.performClick();
				break;
			case 3:
				bottomRightRadio.performClick();
				break;
			default:
				break;
		}

		// Both the preview circle and the tint use this.badgeColor, the int field, not the local
		// view above.
		colorPreview.setImageDrawable(
				new ColorCircleDrawable(getResources(), this.badgeColor, 3));
		applyColorFilter();
		sizeText.setText(getResources().getStringArray(R.array.badge_size_array)[this.badgeSize]);

		// Without Gmail the whole entry is hidden; with it, the entry becomes clickable and
		// primeIcon is hidden.
		if (gmailInstalled) {
			gmailContainer.setOnClickListener(this);
			primeIcon.setVisibility(View.GONE);
		} else {
			gmailContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		// The home (up) button acts like back, but the event is still passed to super and its
		// result is returned.
		int id = menuItem.getItemId();
		if (id == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(menuItem);
	}
}
