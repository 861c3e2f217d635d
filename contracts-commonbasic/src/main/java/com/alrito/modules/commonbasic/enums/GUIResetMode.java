/*
 * Two constants, SystemOnly (ordinal 0) and SystemWithUserChanges (ordinal 1).
 */
package com.alrito.modules.commonbasic.enums;

public enum GUIResetMode {
	SystemOnly, SystemWithUserChanges
}
