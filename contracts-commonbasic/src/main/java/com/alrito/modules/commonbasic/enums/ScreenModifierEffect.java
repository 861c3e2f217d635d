/*
 * Two constants, Copy then Modify, with ordinals 0 and 1.
 */
package com.alrito.modules.commonbasic.enums;

public enum ScreenModifierEffect {
	Copy, Modify
}
