/*
 * Decimal arithmetic in which a null operand is read as zero and a null or zero divisor yields
 * zero instead of an exception, plus comparisons, range checks, percentages, rounding to a step
 * and conversion between time-rate periods. Most methods go through zeroIfNull and the scaled
 * divide, whose HALF_UP rounding and ten-place default set the precision of derived quotients. The
 * currency-aware overloads take their place count from the reference's fractionDecimalPlaces
 * field.
 */
package com.alrito.common.utilities;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.function.ToLongFunction;
import java.util.stream.Stream;

import com.alrito.common.flatobjects.EntityReferenceData;

/**
 * Null-tolerant decimal arithmetic for the handlers: an absent operand counts as zero, a division by
 * zero gives zero, and percentages are taken of a hundred.
 */
public class NaMaMath {

	public static final BigDecimal OneHundered = BigDecimal.valueOf(100);
	/**
	 * probableZero treats magnitudes strictly below this as zero, so 0.0001 itself is not zero.
	 */
	private static final BigDecimal PROBABLE_ZERO = new BigDecimal("0.0001");
	/**
	 * Quotient scale used when the caller gives none.
	 */
	private static final int DEFAULT_SCALE = 10;

	public static BigDecimal zeroIfNull(BigDecimal d) {
		return d == null ? BigDecimal.ZERO : d;
	}

	public static BigDecimal oneIfEmptyOrZero(BigDecimal d) {
		return d == null || d.signum() == 0 ? BigDecimal.ONE : d;
	}

	public static BigDecimal toBigDecimal(Object o) {
		if (o == null)
			return BigDecimal.ZERO;
		// Text or numbers are parsed, and anything that does not parse also becomes zero rather
		// than failing.
		BigDecimal d = ObjectChecker.tryParseDecimal(o);
		return d == null ? BigDecimal.ZERO : d;
	}

	public static BigDecimal add(BigDecimal... values) {
		return sum(values);
	}

	public static BigDecimal sum(BigDecimal... values) {
		BigDecimal total = BigDecimal.ZERO;
		for (BigDecimal v : values)
			total = total.add(zeroIfNull(v));
		return total;
	}

	public static BigDecimal subtract(BigDecimal a, BigDecimal b) {
		return zeroIfNull(a).subtract(zeroIfNull(b));
	}

	public static BigDecimal multiply(BigDecimal... values) {
		// The product starts from one, so no arguments give 1 while any null argument makes the
		// product 0, unlike multiplyNonZero.
		BigDecimal total = BigDecimal.ONE;
		for (BigDecimal v : values)
			total = total.multiply(zeroIfNull(v));
		return total;
	}

	/** Multiplies the values that are present and not zero; when none is, the result is zero. */
	public static BigDecimal multiplyNonZero(BigDecimal... values) {
		// Null marks that no factor has been seen yet, so (null, 0, 3, 2) gives 6 and (0, null)
		// gives 0.
		BigDecimal total = null;
		for (BigDecimal v : values)
			if (v != null && v.signum() != 0)
				total = total == null ? v : total.multiply(v);
		return total == null ? BigDecimal.ZERO : total;
	}

	public static BigDecimal divide(BigDecimal a, BigDecimal b) {
		return divide(a, b, DEFAULT_SCALE);
	}

	public static BigDecimal divide(BigDecimal a, BigDecimal b, Integer scale) {
		// A null or zero divisor returns zero rather than throwing ArithmeticException, and a null
		// dividend counts as zero.
		if (b == null || b.signum() == 0)
			return BigDecimal.ZERO;
		// With the default, divide(1, 3) gives 0.3333333333, ten places rounded HALF_UP.
		return zeroIfNull(a).divide(b, scale == null ? DEFAULT_SCALE : scale, RoundingMode.HALF_UP);
	}

	/** Divides to the decimal places of the currency (its fractionDecimalPlaces, else 2). */
	public static BigDecimal divideByCurrency(BigDecimal a, BigDecimal b, EntityReferenceData currency) {
		return divide(a, b, currencyPlaces(currency));
	}

	static int currencyPlaces(EntityReferenceData currency) {
		// A missing currency or field, or a value that does not parse, falls back to two places; a
		// decimal field value is truncated by intValue.
		Object places = currency == null ? null : currency.get("fractionDecimalPlaces");
		Integer p = ObjectChecker.tryParseInt(places);
		return p == null ? 2 : p;
	}

	public static BigDecimal remainder(BigDecimal a, BigDecimal b) {
		// Unlike divide, a zero divisor returns the dividend itself, so remainder(7, 0) is 7.
		if (b == null || b.signum() == 0)
			return zeroIfNull(a);
		return zeroIfNull(a).remainder(b);
	}

	public static BigDecimal round(BigDecimal value, Integer scale) {
		if (value == null)
			return null;
		// A null scale means two places, so 2.345 becomes 2.35.
		return value.setScale(scale == null ? 2 : scale, RoundingMode.HALF_UP);
	}

	/**
	 * Rounds the value to a multiple of the approximation, in the given rounding mode (a RoundingMode
	 * name such as CEILING, FLOOR or HALF_UP; HALF_UP when empty).
	 */
	public static BigDecimal roundValue(BigDecimal value, BigDecimal approximation, String roundingMode) {
		// Without a usable step the value passes through unchanged, null included.
		if (value == null || approximation == null || approximation.signum() == 0)
			return value;
		// The mode name is trimmed and upper-cased before RoundingMode.valueOf, which throws
		// IllegalArgumentException for a name it does not know.
		RoundingMode mode = ObjectChecker.isEmptyOrNull(roundingMode) ? RoundingMode.HALF_UP
				: RoundingMode.valueOf(roundingMode.trim().toUpperCase());
		// Divides to a whole count of steps in the chosen mode, then scales back: 12.3 with step
		// 0.5 and CEILING is 24.6, so 25 steps, giving 12.5.
		return value.divide(approximation, 0, mode).multiply(approximation);
	}

	public static BigDecimal roundValue(BigDecimal value, BigDecimal approximation, String roundingMode, Integer decimalPlaces) {
		BigDecimal rounded = roundValue(value, approximation, roundingMode);
		// The setScale only fixes the places of the already rounded value, and a null result
		// passes through.
		return decimalPlaces == null || rounded == null ? rounded : rounded.setScale(decimalPlaces, RoundingMode.HALF_UP);
	}

	/** The percentage that part is of total: part / total × 100. */
	public static BigDecimal calcPercentage(BigDecimal total, BigDecimal part) {
		// Part 25 of total 200 gives 2500 / 200 = 12.5 at ten places, and a zero or null total
		// gives zero.
		return divide(multiply(part, OneHundered), total);
	}

	public static BigDecimal calcPercentage(BigDecimal total, BigDecimal part, Integer scale) {
		return divide(multiply(part, OneHundered), total, scale);
	}

	/** The value of a percentage of the total: total × percentage / 100. */
	public static BigDecimal calcPercentageValue(BigDecimal total, BigDecimal percentage) {
		// 200 at 15 percent gives 3000 / 100 = 30, a null operand making the result zero.
		return divide(multiply(total, percentage), OneHundered);
	}

	/** The percentage value rounded to the currency's decimal places. */
	public static BigDecimal calcPercentageValue(BigDecimal total, BigDecimal percentage, EntityReferenceData currency) {
		return calcPercentageValue(total, percentage, currencyPlaces(currency));
	}

	public static BigDecimal calcPercentageValue(BigDecimal total, BigDecimal percentage, Integer scale) {
		return divide(multiply(total, percentage), OneHundered, scale);
	}

	/** Negates the value when the flag is true (a tax that is a discount). */
	public static BigDecimal negate(BigDecimal value, Boolean negate) {
		// When negating, a null value becomes zero first; otherwise null is returned as given.
		return ObjectChecker.isTrue(negate) ? zeroIfNull(value).negate() : value;
	}

	public static BigDecimal absValue(BigDecimal value) {
		return value == null ? null : value.abs();
	}

	public static boolean probableZero(BigDecimal value) {
		// Null also counts as probably zero.
		return value == null || value.abs().compareTo(PROBABLE_ZERO) < 0;
	}

	public static boolean isPositive(BigDecimal value) {
		return value != null && value.signum() > 0;
	}

	public static boolean isNegative(BigDecimal value) {
		return value != null && value.signum() < 0;
	}

	public static boolean isLessThan(BigDecimal a, BigDecimal b) {
		// A null side compares as zero, so isLessThan(null, 1) is true and isLessThan(null, 0) is
		// false.
		return zeroIfNull(a).compareTo(zeroIfNull(b)) < 0;
	}

	public static boolean isLessThanOrEqual(BigDecimal a, BigDecimal b) {
		return zeroIfNull(a).compareTo(zeroIfNull(b)) <= 0;
	}

	public static boolean isLessThanOrEquals(BigDecimal a, BigDecimal b) {
		return isLessThanOrEqual(a, b);
	}

	public static boolean isGreaterThan(BigDecimal a, BigDecimal b) {
		return zeroIfNull(a).compareTo(zeroIfNull(b)) > 0;
	}

	public static boolean isGreaterThanOrEquals(BigDecimal a, BigDecimal b) {
		return zeroIfNull(a).compareTo(zeroIfNull(b)) >= 0;
	}

	public static <T extends Comparable<? super T>> boolean between(T value, T from, T to) {
		// A null value is never in range, a null bound leaves that side open, and both bounds are
		// inclusive.
		return value != null && (from == null || value.compareTo(from) >= 0) && (to == null || value.compareTo(to) <= 0);
	}

	/** from <= value < to. */
	public static boolean betweenExcludingUpper(BigDecimal value, BigDecimal from, BigDecimal to) {
		// A null value is outside the range and a null bound is open.
		return value != null && (from == null || value.compareTo(from) >= 0) && (to == null || value.compareTo(to) < 0);
	}

	/** Like between, but a bound that is empty or zero is not checked. */
	public static boolean betweenIgnoringZero(BigDecimal value, BigDecimal from, BigDecimal to) {
		// A null value is checked as zero: with from 5 it is out of range, and with no bounds it
		// is in.
		BigDecimal v = zeroIfNull(value);
		return (ObjectChecker.isEmptyOrZero(from) || v.compareTo(from) >= 0)
				&& (ObjectChecker.isEmptyOrZero(to) || v.compareTo(to) <= 0);
	}

	public static boolean betweenIgnoringZero(Integer value, Integer from, Integer to) {
		// Integers are widened to decimals so the empty-or-zero bound tests apply the same way.
		return betweenIgnoringZero(toDecimal(value), toDecimal(from), toDecimal(to));
	}

	public static boolean notBetweenIgnoringZero(Integer value, Integer from, Integer to) {
		return !betweenIgnoringZero(value, from, to);
	}

	private static BigDecimal toDecimal(Integer value) {
		return value == null ? null : BigDecimal.valueOf(value);
	}

	public static boolean notBetweenIgnoringZero(BigDecimal value, BigDecimal from, BigDecimal to) {
		return !betweenIgnoringZero(value, from, to);
	}

	public static int min(int a, int b) {
		return Math.min(a, b);
	}

	/** The smallest of the values present. */
	public static BigDecimal getMin(BigDecimal... values) {
		BigDecimal min = null;
		// Nulls are skipped, so the result is null only when no value is present.
		for (BigDecimal v : values)
			if (v != null && (min == null || v.compareTo(min) < 0))
				min = v;
		return min;
	}

	public static BigDecimal getMax(BigDecimal... values) {
		BigDecimal max = null;
		for (BigDecimal v : values)
			if (v != null && (max == null || v.compareTo(max) > 0))
				max = v;
		return max;
	}

	public static BigDecimal totalizeDecimalStream(Stream<BigDecimal> stream) {
		// Null elements count as zero and an empty stream totals zero.
		return stream.map(NaMaMath::zeroIfNull).reduce(BigDecimal.ZERO, BigDecimal::add);
	}

	public static <T> long totalize(Collection<T> list, ToLongFunction<T> getter) {
		long total = 0;
		// A null collection totals 0.
		if (list != null)
			for (T t : list)
				total += getter.applyAsLong(t);
		return total;
	}

	/**
	 * How many units of the resource's rate period lie in the given value of the line's period: 2 Day
	 * against an Hour rate gives 48.
	 */
	public static BigDecimal calcTimeRate(String resourceRateType, BigDecimal lineRateValue, String lineRateType) {
		// Both periods become minutes: 2 Day is 2 × 1440 = 2880 minutes, and dividing by 60 for an
		// Hour rate gives 48.
		BigDecimal resourceMinutes = minutesOf(resourceRateType);
		BigDecimal lineMinutes = minutesOf(lineRateType);
		// An unknown or null period on either side leaves the line value as it is, null becoming
		// zero.
		if (resourceMinutes == null || lineMinutes == null)
			return zeroIfNull(lineRateValue);
		return divide(multiply(lineRateValue, lineMinutes), resourceMinutes);
	}

	private static BigDecimal minutesOf(String periodType) {
		if (periodType == null)
			return null;
		return switch (periodType) {
		case "Minute" -> BigDecimal.ONE;
		case "Hour" -> BigDecimal.valueOf(60);
		case "Day" -> BigDecimal.valueOf(60 * 24);
		case "Week" -> BigDecimal.valueOf(60 * 24 * 7);
		// A month counts as 30 days and a year as 365 days.
		case "Month" -> BigDecimal.valueOf(60 * 24 * 30);
		case "Year" -> BigDecimal.valueOf(60 * 24 * 365);
		default -> null;
		};
	}
}
