/*
 * Formats dates in the two text patterns that fields and criteria use, parses such texts back
 * (keywords, ISO timestamps, trailing shifts) and finds day, month, quarter and year boundaries.
 * Parsing recurses: a trailing shift is split off, the text before it is parsed, and the caller's
 * adder applies the shift. The boundary helpers first truncate to midnight in the default time
 * zone.
 */
package com.alrito.common.flatobjects;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.alrito.common.constants.TimePeriodType;

/**
 * Dates as criteria and fields carry them: "dd-MM-yyyy" and "dd-MM-yyyy HH:mm:ss". A text may also be
 * "today" or "now", and may end in a shift such as "+3d" or "-1M" (m minutes, h hours, d days, w weeks,
 * M months, y years), which the given adder applies.
 */
public class DateFieldUtils {

	public static final String DATE_FORMAT = "dd-MM-yyyy";
	public static final String DATE_TIME_FORMAT = "dd-MM-yyyy HH:mm:ss";
	/**
	 * The groups are the base text, the sign, a count with an optional fraction, and the unit; the
	 * base is lazy, so the shift is taken from the end. For example, "today + 1.5d" gives today,
	 * +, 1.5 and d.
	 */
	private static final Pattern SHIFTED = Pattern.compile("^(.*?)\\s*([+-])\\s*(\\d+(?:\\.\\d+)?)\\s*([mhdwMy])$");

	public static String serializedDate(Date date) {
		return date == null ? null : new SimpleDateFormat(DATE_FORMAT).format(date);
	}

	public static String serializedDateTime(Date date) {
		return date == null ? null : new SimpleDateFormat(DATE_TIME_FORMAT).format(date);
	}

	public static Date deserializeDate(String text, TimePeriodAdder adder) {
		return parse(text, DATE_FORMAT, adder);
	}

	public static Date deserializeDateAndTime(String text, TimePeriodAdder adder) {
		return parse(text, DATE_TIME_FORMAT, adder);
	}

	private static Date parse(String text, String format, TimePeriodAdder adder) {
		if (text == null || text.isBlank())
			return null;
		String t = text.trim();
		Matcher m = SHIFTED.matcher(t);
		// Without an adder, no shift is applied and the whole text, shift included, goes on to the
		// plain parses below.
		if (m.matches() && adder != null) {
			Date base = parse(m.group(1), format, adder);
			BigDecimal count = new BigDecimal(m.group(3));
			if (m.group(2).equals("-"))
				count = count.negate();
			TimePeriodType type = switch (m.group(4)) {
			case "m" -> TimePeriodType.Minute;
			case "h" -> TimePeriodType.Hour;
			case "d" -> TimePeriodType.Day;
			case "w" -> TimePeriodType.Week;
			case "M" -> TimePeriodType.Month;
			default -> TimePeriodType.Year;
			};
			return adder.add(base, type, count);
		}
		// The keywords are tested before the "T" check, or "TODAY" would go to the ISO branch.
		if (t.equalsIgnoreCase("now"))
			return new Date();
		if (t.equalsIgnoreCase("today"))
			return startOfDay(new Date());
		if (t.contains("T")) // ISO form
			return Date.from(java.time.OffsetDateTime.parse(t.endsWith("Z") || t.matches(".*[+-]\\d\\d:\\d\\d$") ? t : t + "Z").toInstant());
		try {
			// The pattern follows the text's length, not format, which appears only in the error
			// message: "05-03-2025" has 10 characters and uses the date pattern.
			SimpleDateFormat f = new SimpleDateFormat(t.length() > 10 ? DATE_TIME_FORMAT : DATE_FORMAT);
			// Strict parsing rejects "32-01-2025" instead of rolling it over into February.
			f.setLenient(false);
			return f.parse(t);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Not a date: " + text + " (expected " + format + ")", e);
		}
	}

	public static Date addDaysToDate(int days, Date date) {
		if (date == null)
			return null;
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Calendar carries over months: 30-01-2025 plus 3 days gives 02-02-2025, and negative days
		// go back.
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTime();
	}

	public static boolean isDateBetween(Date date, Date from, Date to) {
		return date != null && from != null && to != null && !date.before(from) && !date.after(to);
	}

	/** Like isDateBetween, but a missing bound is not checked. */
	public static boolean isDateBetweenIgnoringNull(Date date, Date from, Date to) {
		return date != null && (from == null || !date.before(from)) && (to == null || !date.after(to));
	}

	public static Date getMonthStart() {
		return getMonthStart(new Date());
	}

	public static Date getMonthStart(Date date) {
		Calendar c = calendar(date);
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.getTime();
	}

	public static Date getMonthEnd() {
		Calendar c = calendar(new Date());
		// The result is midnight at the start of the last day, e.g. 28-02-2025 00:00, so later
		// times on that day fall after it.
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return c.getTime();
	}

	public static Date getQuarterStart(Date date) {
		Calendar c = calendar(date);
		// Months are zero-based: May (4) gives 4/3*3 = 3, which is April, so the quarter starts on
		// 01-04.
		c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.getTime();
	}

	public static Date getYearStart(Date date) {
		Calendar c = calendar(date);
		c.set(Calendar.DAY_OF_YEAR, 1);
		return c.getTime();
	}

	private static Calendar calendar(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(startOfDay(date));
		return c;
	}

	private static Date startOfDay(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}
}
