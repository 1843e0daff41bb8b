package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout base for tab pages. Every hook is empty, so subclasses override only the ones they
 * need.
 */
public class TabView extends FrameLayout {
	public TabView(Context context) {
		super(context);
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Builds the page's content; {@code savedInstanceState} is the host's saved state or null. */
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	/** Releases what the page holds when its host goes away. */
	public void onDetach() {
	}

	/** Tells the page which theme package is applied now. */
	public void setThemePackage(String packageName) {
	}

	public void restoreState(Bundle in) {
	}

	public void onShow() {
	}

	public void onHide() {
	}

	public void onTabSelected(String tabTag) {
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/** Reloads the page's content, as its host's resume does; a page built late gets it here. */
	public void refresh() {
		onResume();
	}

	/** Loads the page's content when the page is shown (pages that load lazily). */
	public void loadContent() {
	}

	/** Builds the page's adapter once its data is ready. */
	public void loadAdapter() {
	}

	/** Drops the page's adapter and data, so the next loadAdapter builds them again. */
	public void reset() {
	}
}
