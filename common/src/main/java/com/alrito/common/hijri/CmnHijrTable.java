package com.alrito.common.hijri;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.HijrahChronology;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Date;

/**
 * Converts between Gregorian and Hijri dates by the Umm al-Qura table (the JDK's Hijrah chronology).
 * A Hijri date past a month's last day is moved on into the next months, so day 30 of a 29-day month
 * is the first of the next.
 */
public class CmnHijrTable implements Serializable {

	private static final long serialVersionUID = 1L;

	public HijriDate fromGregorian(Date date) {
		if (date == null)
			return null;
		HijrahDate h = HijrahDate.from(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
		return new HijriDate(h.get(ChronoField.YEAR), h.get(ChronoField.MONTH_OF_YEAR), h.get(ChronoField.DAY_OF_MONTH));
	}

	public Date toGregorian(HijriDate date) {
		if (date == null)
			return null;
		int months = date.getY() * 12 + date.getM() - 1;
		HijrahDate first = HijrahChronology.INSTANCE.date(months / 12, months % 12 + 1, 1);
		LocalDate gregorian = LocalDate.from(first.plus(date.getD() - 1L, java.time.temporal.ChronoUnit.DAYS));
		return Date.from(gregorian.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
