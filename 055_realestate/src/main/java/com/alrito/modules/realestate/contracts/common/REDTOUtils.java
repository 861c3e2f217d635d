/*
 * Converts a PeriodType into its length in whole months.
 */
package com.alrito.modules.realestate.contracts.common;

import com.alrito.modules.realestate.enums.PeriodType;

public class REDTOUtils {
	public static int getNumberOFMonthsForRentType(PeriodType rentType) {
		// Null yields 0, not an exception.
		if (rentType == null) {
			return 0;
		}
		switch (rentType) {
		case Monthly:
			return 1;
		case Quarterly:
			return 3;
		case YearThird:
			return 4;
		case HalfYear:
			return 6;
		case Yearly:
			return 12;
		case ThreeYears:
			return 36;
		case TwoYears:
			return 24;
		case FiveYears:
			return 60;
		case TwoMonths:
			return 2;
		case FiveMonths:
			return 5;
		case SevenMonths:
			return 7;
		// Once has no finite length, so it returns Integer.MAX_VALUE; adding to or multiplying
		// this result overflows int.
		case Once:
			return Integer.MAX_VALUE;
		// An unlisted constant throws instead of returning a wrong length.
		default:
			throw new RuntimeException("Unhandled period type " + rentType);
		}

	}
}
