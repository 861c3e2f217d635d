package com.alrito.common.layout;

/** Whether a field can be edited, is read-only or is hidden. */
public enum WidgetState {
	Enabled, Disabled, Invisible;

	/** Enabled while the flag is set, else disabled. */
	public static WidgetState fromBoolean(Boolean enabled) {
		return Boolean.TRUE.equals(enabled) ? Enabled : Disabled;
	}
}
