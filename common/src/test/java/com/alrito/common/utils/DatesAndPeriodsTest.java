package com.alrito.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.Test;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.hijri.CmnHijrTable;
import com.alrito.common.hijri.HijriDate;

class DatesAndPeriodsTest {

	private static Date date(String text) {
		return DateFieldUtils.deserializeDate(text, null);
	}

	@Test
	void periodsFollowTheCalendar() {
		assertEquals("29-02-2024", DateFieldUtils.serializedDate(
				TimePeriodUtils.addTimePeriodToDate(date("31-01-2024"), TimePeriodType.Month, BigDecimal.ONE)));
		assertEquals("17-01-2024", DateFieldUtils.serializedDate(
				TimePeriodUtils.subtractTimePeriodToDate(date("31-01-2024"), TimePeriodType.Week, new BigDecimal("2"))));
		var months = TimePeriodUtils.guessPeriod(date("15-01-2024"), date("15-04-2024"));
		assertEquals("Month", months.getValue());
		assertEquals(new BigDecimal("3"), months.getKey());
		assertEquals("Day", TimePeriodUtils.guessPeriod(date("15-01-2024"), date("18-01-2024")).getValue());
		assertEquals(new BigDecimal("3"), TimePeriodUtils.calcPeriod(date("01-03-2024"), date("03-03-2024")).getKey());
		Date shifted = DateFieldUtils.deserializeDate("01-01-2024+2M",
				(d, type, n) -> TimePeriodUtils.addTimePeriodToDate((Date) d, (TimePeriodType) type, (BigDecimal) n));
		assertEquals("01-03-2024", DateFieldUtils.serializedDate(shifted));
	}

	@Test
	void hijriDatesConvertBothWays() {
		CmnHijrTable table = new CmnHijrTable();
		HijriDate h = table.fromGregorian(date("11-03-2024"));
		assertEquals("1445-09-01", h.toString());
		assertEquals("11-03-2024", DateFieldUtils.serializedDate(table.toGregorian(h)));
		h.setD(31);
		assertEquals("1445-10-01", table.fromGregorian(table.toGregorian(h)).toString());
	}
}
