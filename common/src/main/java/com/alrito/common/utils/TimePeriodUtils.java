package com.alrito.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.utilities.SimpleEntry;

/** Adding time periods to dates and finding the period between two dates, on the calendar. */
public class TimePeriodUtils {

	/**
	 * The date moved by the count of units: whole units on the calendar (a month after 31 January is the
	 * last day of February); a fraction of a unit moves by its length.
	 */
	public static Date addTimePeriodToDate(Date date, TimePeriodType type, BigDecimal count) {
		if (date == null || type == null || count == null)
			return date;
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int whole = count.setScale(0, RoundingMode.DOWN).intValueExact();
		BigDecimal fraction = count.subtract(BigDecimal.valueOf(whole));
		int field = switch (type) {
		case Second -> Calendar.SECOND;
		case Minute -> Calendar.MINUTE;
		case Hour -> Calendar.HOUR_OF_DAY;
		case Day -> Calendar.DAY_OF_MONTH;
		case Week -> Calendar.WEEK_OF_YEAR;
		case Month -> Calendar.MONTH;
		case Year -> Calendar.YEAR;
		};
		c.add(field, whole);
		if (fraction.signum() != 0)
			c.add(Calendar.MILLISECOND, (int) type.inMs(fraction));
		return c.getTime();
	}

	public static Date subtractTimePeriodToDate(Date date, TimePeriodType type, BigDecimal count) {
		return addTimePeriodToDate(date, type, count == null ? null : count.negate());
	}

	/** Whole months from the first date to the second. */
	public static BigDecimal diffInMonthsBetween2Dates(Date from, Date to) {
		return BigDecimal.valueOf(ChronoUnit.MONTHS.between(local(from), local(to)));
	}

	/**
	 * The period between two dates in the largest unit that measures it exactly (years, months, weeks,
	 * days, hours, else minutes): the count and the unit's name.
	 */
	public static SimpleEntry<BigDecimal, String> guessPeriod(Date from, Date to) {
		LocalDateTime a = local(from), b = local(to);
		for (TimePeriodType type : new TimePeriodType[] { TimePeriodType.Year, TimePeriodType.Month, TimePeriodType.Week,
				TimePeriodType.Day, TimePeriodType.Hour }) {
			long n = between(type, a, b);
			if (n != 0 && plus(type, a, n).equals(b))
				return new SimpleEntry<>(BigDecimal.valueOf(n), type.name());
		}
		return new SimpleEntry<>(BigDecimal.valueOf(ChronoUnit.MINUTES.between(a, b)), TimePeriodType.Minute.name());
	}

	/**
	 * A leave's period: whole days counting both ends when the dates have no time of day, else the hours
	 * between them.
	 */
	public static SimpleEntry<BigDecimal, String> calcPeriod(Date from, Date to) {
		LocalDateTime a = local(from), b = local(to);
		if (a.toLocalTime().equals(java.time.LocalTime.MIDNIGHT) && b.toLocalTime().equals(java.time.LocalTime.MIDNIGHT))
			return new SimpleEntry<>(BigDecimal.valueOf(ChronoUnit.DAYS.between(a, b) + 1), TimePeriodType.Day.name());
		BigDecimal hours = BigDecimal.valueOf(ChronoUnit.MINUTES.between(a, b)).divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP);
		return new SimpleEntry<>(hours.stripTrailingZeros(), TimePeriodType.Hour.name());
	}

	private static long between(TimePeriodType type, LocalDateTime a, LocalDateTime b) {
		return switch (type) {
		case Year -> ChronoUnit.YEARS.between(a, b);
		case Month -> ChronoUnit.MONTHS.between(a, b);
		case Week -> ChronoUnit.WEEKS.between(a, b);
		case Day -> ChronoUnit.DAYS.between(a, b);
		case Hour -> ChronoUnit.HOURS.between(a, b);
		case Minute -> ChronoUnit.MINUTES.between(a, b);
		case Second -> ChronoUnit.SECONDS.between(a, b);
		};
	}

	private static LocalDateTime plus(TimePeriodType type, LocalDateTime a, long n) {
		return switch (type) {
		case Year -> a.plusYears(n);
		case Month -> a.plusMonths(n);
		case Week -> a.plusWeeks(n);
		case Day -> a.plusDays(n);
		case Hour -> a.plusHours(n);
		case Minute -> a.plusMinutes(n);
		case Second -> a.plusSeconds(n);
		};
	}

	private static LocalDateTime local(Date date) {
		return LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
	}
}
