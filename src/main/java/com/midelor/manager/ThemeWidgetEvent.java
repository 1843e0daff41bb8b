package com.midelor.manager;

import androidx.annotation.Keep;

import unnamed.ThemeWidgetCallback;

@Keep
public abstract class ThemeWidgetEvent {
	private ThemeWidgetEvent() {
	}

	/**
	 * The callback argument is not stored; the only effect is running the private constructor.
	 */
	public ThemeWidgetEvent(ThemeWidgetCallback callback) {
		this();
	}
}
