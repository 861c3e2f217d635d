/*
 * Two constants, EntityType and EntityTypeList, with ordinals 0 and 1.
 */
package com.alrito.modules.commonbasic.enums;

public enum ScreenModifierApplicability {
	EntityType, EntityTypeList
}
