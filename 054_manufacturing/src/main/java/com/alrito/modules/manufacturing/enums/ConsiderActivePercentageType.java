package com.alrito.modules.manufacturing.enums;

/**
 * Three choices for which percentage basis applies, including none.
 */
public enum ConsiderActivePercentageType {
	FromActivePercentage,
	FromInactivePercentage,
	Without
}
