/*
 * Lists fee recurrence choices; declaration order sets each constant's ordinal.
 */
package com.alrito.modules.housing.enums;

public enum FeesType {
	OneTime,

	Yearly,

	EveryTwoYear,

	EveryThreeYear,

	EveryFourYear;
}
