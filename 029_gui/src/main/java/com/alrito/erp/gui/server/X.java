/*
 * Prints two dates parsed by DateFieldUtils.deserializeDate, with TimePeriodUtilsNormal applying
 * any period offset. It then compares a hyphenated date with the same text written with soft
 * hyphens (U+00AD) and prints both lengths and every differing position with its two character
 * codes.
 */
package com.alrito.erp.gui.server;

import com.alrito.common.constants.DateWrapper;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.utils.TimePeriodUtilsNormal;

import java.math.BigDecimal;
import java.util.Date;

public class X {
	public static void main(String[] args) {

		System.out.println(new DateWrapper(DateFieldUtils.deserializeDate("01-01-2015",
				(date, periodType, value) -> TimePeriodUtilsNormal.addTimePeriodToDate((Date) date,
						(TimePeriodType) periodType, (BigDecimal) value))));
		System.out.println(new DateWrapper(DateFieldUtils.deserializeDate("01-02-2015",
				(date, periodType, value) -> TimePeriodUtilsNormal.addTimePeriodToDate((Date) date,
						(TimePeriodType) periodType, (BigDecimal) value))));
		
		String s1 = "01-02-2015"; // without soft hyphen
		String s2 = "01\u00AD02\u00AD2015"; // soft hyphens instead of hyphens

		System.out.println(s1.length()+"-"+s2.length());
		// Both strings are 10 characters long and differ only at indexes 2 and 5, so each mismatch
		// prints, for example, "2:45:173".
		for (int i = 0; i < s1.length()&&i < s2.length(); i ++) {
			if (s1.charAt(i) != s2.charAt(i)) {
				System.out.println(i+":"+(int)s1.charAt(i)+":"+(int)s2.charAt(i));
			}
		}
	}
}
