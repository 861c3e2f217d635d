/*
 * Three constants, Normal, HalfDay and QuarterDay, with ordinals zero to two.
 */
package com.alrito.modules.humanresource.enums;

public enum VacationUnderDay {
	Normal, HalfDay, QuarterDay
}
