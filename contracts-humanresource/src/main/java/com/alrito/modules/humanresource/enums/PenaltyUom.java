/*
 * Two units, Month then Day, so Month has ordinal zero.
 */
package com.alrito.modules.humanresource.enums;

public enum PenaltyUom {
	Month, Day
}
