package com.midelor.manager;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class ThemeWidgetEvent {
	private ThemeWidgetEvent() {
	}

	/**
	 * The synthetic constructor Kotlin gives a sealed class's subclasses: the marker argument is
	 * not stored; the only effect is running the private constructor.
	 */
	public ThemeWidgetEvent(DefaultConstructorMarker marker) {
		this();
	}
}
