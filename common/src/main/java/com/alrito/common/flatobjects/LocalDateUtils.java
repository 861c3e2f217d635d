package com.alrito.common.flatobjects;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/** Dates and java.time, in the system's time zone. */
public class LocalDateUtils {

	public static LocalDate dateToLocalDate(Date date) {
		return date == null ? null : date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}

	public static LocalDateTime dateToLocalDateTime(Date date) {
		return date == null ? null : date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
	}

	public static Date localDateToDate(LocalDate date) {
		return date == null ? null : Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	public static Date localDateTimeToDateTime(LocalDateTime dateTime) {
		return dateTime == null ? null : Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
	}

	/** The later of two dates; a missing one is left out. */
	public static Date maxDate(Date a, Date b) {
		if (a == null)
			return b;
		if (b == null)
			return a;
		return a.after(b) ? a : b;
	}

	public static long daysBetween(Date from, Date to) {
		return ChronoUnit.DAYS.between(dateToLocalDate(from), dateToLocalDate(to));
	}

	public static Date dateAfterNDays(Date date, Integer days) {
		return date == null ? null : localDateToDate(dateToLocalDate(date).plusDays(days == null ? 0 : days));
	}

	/** The date moved by whole months on the calendar (31 January plus one month is the last of February). */
	public static Date addMonthsToDate(int months, Date date) {
		return date == null ? null : localDateToDate(dateToLocalDate(date).plusMonths(months));
	}

	/** Hours from the second time to the first, to the second (two decimal places). */
	public static BigDecimal minusInHoursSecondsPrecision(Date end, Date start) {
		if (end == null || start == null)
			return null;
		long seconds = Duration.between(start.toInstant(), end.toInstant()).getSeconds();
		return BigDecimal.valueOf(seconds).divide(BigDecimal.valueOf(3600), 2, RoundingMode.HALF_UP);
	}
}
