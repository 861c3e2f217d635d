/*
 * Null-safe predicates and conversions over loosely typed field values. Emptiness looks inside
 * text, collections, maps, arrays, optionals, references and flat objects, and sign tests run on
 * any Number through a BigDecimal conversion. Equality matches enums to their names, numbers by
 * value, references by id or code and dates by instant. Boolean checks also accept text, and
 * parsing returns null instead of throwing. The any/all helpers are compositions of these, so a
 * change to isEmptyOrNull, isTrue or areEqual reaches them too.
 */
package com.alrito.common.utilities;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;

/**
 * Null, emptiness and equality checks used by every handler. Field values arrive as strings, numbers,
 * references or enum constants, so equality compares an enum with a string by its name, numbers by value
 * and references by entity type and id.
 */
public class ObjectChecker {

	public static boolean isEmptyOrNull(Object o) {
		if (o == null)
			return true;
		// Whitespace-only text counts as empty.
		if (o instanceof CharSequence s)
			return s.toString().trim().isEmpty();
		if (o instanceof Collection<?> c)
			return c.isEmpty();
		if (o instanceof Map<?, ?> m)
			return m.isEmpty();
		if (o instanceof Object[] a)
			return a.length == 0;
		if (o instanceof Optional<?> op)
			return op.isEmpty();
		// A reference is empty only when both its id and its code are empty.
		if (o instanceof EntityReferenceData ref)
			return isEmptyOrNull(ref.getId()) && isEmptyOrNull(ref.getCode());
		// A list wrapper is judged by its inner list and a flat object by whether it holds any
		// values.
		if (o instanceof FlatObjectList list)
			return isEmptyOrNull(list.getList());
		if (o instanceof FlatObject fo)
			return fo.getValuesMap().isEmpty();
		// Any other non-null object, including the number zero or Boolean.FALSE, is not empty.
		return false;
	}

	public static boolean isNotEmptyOrNull(Object o) {
		return !isEmptyOrNull(o);
	}

	public static boolean isEmptyOrZero(Object o) {
		if (isEmptyOrNull(o))
			return true;
		// Only numbers can be zero here, so the text "0" is neither empty nor zero.
		return o instanceof Number n && toDecimal(n).signum() == 0;
	}

	public static boolean isNotEmptyOrZero(Object o) {
		return !isEmptyOrZero(o);
	}

	public static boolean isObjectEmptyOrZero(Object o) {
		return isEmptyOrZero(o);
	}

	public static boolean isEmptyOrNegative(Number n) {
		// Null counts here, while isNegative(null) is false.
		return n == null || toDecimal(n).signum() < 0;
	}

	public static boolean isNotEmptyOrNegative(Number n) {
		return !isEmptyOrNegative(n);
	}

	public static boolean isZero(Number n) {
		return n != null && toDecimal(n).signum() == 0;
	}

	public static boolean isNotZero(Number n) {
		return !isZero(n);
	}

	public static boolean isNegative(Number n) {
		return n != null && toDecimal(n).signum() < 0;
	}

	public static boolean isNotNegative(Number n) {
		return !isNegative(n);
	}

	public static boolean isNegativeOrZero(Number n) {
		return n != null && toDecimal(n).signum() <= 0;
	}

	public static boolean isPositive(Number n) {
		return n != null && toDecimal(n).signum() > 0;
	}

	static BigDecimal toDecimal(Number n) {
		if (n instanceof BigDecimal d)
			return d;
		// BigDecimal.valueOf uses the double's canonical text, so 0.1d becomes 0.1 rather than its
		// binary expansion; NaN or infinity throws NumberFormatException.
		if (n instanceof Double || n instanceof Float)
			return BigDecimal.valueOf(n.doubleValue());
		return new BigDecimal(n.toString());
	}

	public static boolean areEqual(Object a, Object b) {
		// Identity comes first, which also makes two nulls equal.
		if (a == b)
			return true;
		if (a == null || b == null)
			return false;
		// An enum equals text holding its exact name, case-sensitive, in either order.
		if (a instanceof Enum<?> e && b instanceof CharSequence s)
			return e.name().equals(s.toString());
		if (b instanceof Enum<?> e && a instanceof CharSequence s)
			return e.name().equals(s.toString());
		// compareTo ignores scale, so 2.0 equals 2 and an Integer 5 equals a Long 5.
		if (a instanceof Number x && b instanceof Number y)
			return toDecimal(x).compareTo(toDecimal(y)) == 0;
		if (a instanceof EntityReferenceData x && b instanceof EntityReferenceData y) {
			// When either side has an id, the ids must match and entity types are compared only
			// when both are given; with no ids the codes decide, so two references with neither id
			// nor code are equal.
			if (isNotEmptyOrNull(x.getId()) || isNotEmptyOrNull(y.getId()))
				return Objects.equals(x.getId(), y.getId()) && (isEmptyOrNull(x.getEntityType())
						|| isEmptyOrNull(y.getEntityType()) || x.getEntityType().equals(y.getEntityType()));
			return Objects.equals(x.getCode(), y.getCode());
		}
		// Dates match by millisecond instant.
		if (a instanceof Date x && b instanceof Date y)
			return x.getTime() == y.getTime();
		// Otherwise plain equals applies, so the text "5" does not equal the number 5.
		return a.equals(b);
	}

	public static boolean areNotEqual(Object a, Object b) {
		return !areEqual(a, b);
	}

	public static boolean arePairsEqual(Object a1, Object b1, Object a2, Object b2) {
		return areEqual(a1, b1) && areEqual(a2, b2);
	}

	public static boolean isAnyEqualToFirst(Object first, Object... others) {
		// A null others array matches only a null first value.
		if (others == null)
			return first == null;
		for (Object o : others)
			if (areEqual(first, o))
				return true;
		return false;
	}

	public static boolean NOTisAnyEqualToFirst(Object first, Object... others) {
		return !isAnyEqualToFirst(first, others);
	}

	public static <T> Predicate<T> equalsPredicate(Object value, Function<T, ?> getter) {
		return t -> areEqual(value, getter.apply(t));
	}

	public static <T> Predicate<T> equalsPredicate(Object value) {
		return t -> areEqual(value, t);
	}

	public static <T> Predicate<T> notEqualPredicate(Object value, Function<T, ?> getter) {
		return t -> areNotEqual(value, getter.apply(t));
	}

	/** Orders by the key, an absent key first. */
	public static <T, U extends Comparable<? super U>> java.util.Comparator<T> comparing(Function<? super T, ? extends U> key) {
		return java.util.Comparator.comparing(key, java.util.Comparator.nullsFirst(java.util.Comparator.naturalOrder()));
	}

	/** True for Boolean.TRUE and for the text "true" in any case. */
	public static boolean isTrue(Object o) {
		// Only Boolean.TRUE or the text counts, so the number 1 is not true.
		return Boolean.TRUE.equals(o) || o instanceof String s && s.trim().equalsIgnoreCase("true");
	}

	public static boolean isTrue_b(Object b) {
		return isTrue(b);
	}

	/** True for Boolean.FALSE and for the text "false" in any case. */
	public static boolean isFalse(Object o) {
		return Boolean.FALSE.equals(o) || o instanceof String s && s.trim().equalsIgnoreCase("false");
	}

	public static boolean isFalseOrNull(Object b) {
		// Null and anything not true, including unrecognized text, count as false-or-null.
		return !isTrue(b);
	}

	public static boolean isFalse_OrNull(Object b) {
		return !isTrue(b);
	}

	public static boolean isTrueOrNull(Object b) {
		// Only an explicit false fails, so null or unrelated text passes.
		return !isFalse(b);
	}

	public static boolean isAnyTrue(Object... values) {
		for (Object b : values)
			if (isTrue(b))
				return true;
		return false;
	}

	public static boolean areAllTrue(Object... values) {
		// With no arguments the result is true.
		for (Object b : values)
			if (!isTrue(b))
				return false;
		return true;
	}

	public static boolean areAllFalseOrNull(Object... values) {
		return !isAnyTrue(values);
	}

	public static boolean isAnyFalseOrNull(Object... values) {
		return !areAllTrue(values);
	}

	public static Boolean valueOfBoolean(String s) {
		// Boolean.valueOf reads any text other than "true" in any case as false, so "yes" gives
		// false while blank gives null.
		return isEmptyOrNull(s) ? null : Boolean.valueOf(s.trim());
	}

	public static boolean isAnyEmptyOrNull(Object... values) {
		for (Object o : values)
			if (isEmptyOrNull(o))
				return true;
		return false;
	}

	public static boolean isAnyNotEmptyOrNull(Object... values) {
		for (Object o : values)
			if (isNotEmptyOrNull(o))
				return true;
		return false;
	}

	public static boolean areAllEmptyOrNull(Object... values) {
		return !isAnyNotEmptyOrNull(values);
	}

	public static boolean areAllNotEmptyOrNull(Object... values) {
		return !isAnyEmptyOrNull(values);
	}

	public static boolean isAnyEmptyOrZero(Object... values) {
		for (Object o : values)
			if (isEmptyOrZero(o))
				return true;
		return false;
	}

	public static boolean isAnyNotEmptyOrZero(Object... values) {
		for (Object o : values)
			if (isNotEmptyOrZero(o))
				return true;
		return false;
	}

	public static boolean areAllEmptyOrZero(Object... values) {
		return !isAnyNotEmptyOrZero(values);
	}

	public static boolean areAllNotEmptyOrZero(Object... values) {
		return !isAnyEmptyOrZero(values);
	}

	@SafeVarargs
	public static <T> T getFirstNotEmptyObj(T... values) {
		for (T o : values)
			if (isNotEmptyOrNull(o))
				return o;
		return null;
	}

	@SafeVarargs
	public static <T> T getFirstNotNullObj(T... values) {
		for (T o : values)
			if (o != null)
				return o;
		return null;
	}

	/** The first value that is neither empty nor zero; else the last one, the default (null when none is given). */
	@SafeVarargs
	public static <T> T getFirstNotEmptyOrZero(T... values) {
		for (T o : values)
			if (isNotEmptyOrZero(o))
				return o;
		// (0, null, 7) gives 7, while (0, null) gives null, the last value, and (null, 0) gives 0.
		return values.length == 0 ? null : values[values.length - 1];
	}

	public static <T extends Comparable<? super T>> T getMinValue(T a, T b) {
		if (a == null)
			return b;
		if (b == null)
			return a;
		// On a tie the first argument is returned.
		return a.compareTo(b) <= 0 ? a : b;
	}

	/** Compares two numbers, an absent one counting as zero. */
	public static int compare(Number a, Number b) {
		// Mixed types compare by value, so 1 and 1.0 give 0.
		return toDecimal(toZeroIfNull(a)).compareTo(toDecimal(toZeroIfNull(b)));
	}

	public static String toStringOrEmpty(Object o) {
		return o == null ? "" : o.toString();
	}

	public static String toStringOrNull(Object o) {
		return o == null ? null : o.toString();
	}

	public static BigDecimal toZeroIfNull(BigDecimal d) {
		return d == null ? BigDecimal.ZERO : d;
	}

	public static Integer toZeroIfNull(Integer i) {
		return i == null ? 0 : i;
	}

	public static Long toZeroIfNull(Long l) {
		return l == null ? 0L : l;
	}

	public static Double toZeroIfNull(Double d) {
		return d == null ? 0d : d;
	}

	static Number toZeroIfNull(Number n) {
		return n == null ? BigDecimal.ZERO : n;
	}

	public static BigDecimal toZeroIfNegative(BigDecimal d) {
		return d == null || d.signum() < 0 ? BigDecimal.ZERO : d;
	}

	public static int toZeroIfNegative(int value) {
		return Math.max(value, 0);
	}

	public static BigDecimal toOneIfNull(BigDecimal d) {
		return d == null ? BigDecimal.ONE : d;
	}

	public static BigDecimal toOneIfZero(BigDecimal d) {
		return d == null || d.signum() == 0 ? BigDecimal.ONE : d;
	}

	public static BigDecimal toBigDecimalIfNumber(Object o) {
		if (o instanceof Number n)
			return toDecimal(n);
		// Non-numbers are parsed from their text, and anything not numeric yields null.
		return tryParseDecimal(o);
	}

	public static Double toDoubleIfNotNull(Number n) {
		return n == null ? null : n.doubleValue();
	}

	public static Integer tryParseInt(Object o) {
		BigDecimal d = tryParseDecimal(o);
		// intValue drops the fraction and keeps only the low 32 bits, so "3.9" gives 3 and values
		// beyond int range wrap.
		return d == null ? null : d.intValue();
	}

	public static Long tryParseLong(Object o) {
		BigDecimal d = tryParseDecimal(o);
		return d == null ? null : d.longValue();
	}

	public static BigDecimal tryParseDecimal(Object o) {
		if (o instanceof Number n)
			return toDecimal(n);
		// Numbers return before the emptiness check, while empty or whitespace-only text gives
		// null.
		if (isEmptyOrNull(o))
			return null;
		try {
			// The trimmed text is parsed with BigDecimal's grammar, which accepts exponents such
			// as 1e3 but not thousands separators.
			return new BigDecimal(o.toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static Long toLongValue(Object o) {
		return tryParseLong(o);
	}

	public static Long numberToLong(Object o) {
		return tryParseLong(o);
	}

	public static Date todayIfNull(Date d) {
		return d == null ? new Date() : d;
	}

	public static String appendToUrl(String url, String path) {
		if (isEmptyOrNull(url))
			return path;
		if (isEmptyOrNull(path))
			return url;
		// Trailing slashes on the base and leading slashes on the path collapse to exactly one, so
		// "a/" and "/b" give "a/b".
		return url.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
	}
}
