package com.alrito.common.utilities;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.function.Function;

/** A decimal for chained arithmetic in which an absent operand counts as zero; v() gives the value. */
public class SafeBigDecimal {

	private final BigDecimal value;

	private SafeBigDecimal(BigDecimal value) {
		this.value = value == null ? BigDecimal.ZERO : value;
	}

	public static SafeBigDecimal n(BigDecimal value) {
		return new SafeBigDecimal(value);
	}

	public static SafeBigDecimal n(Number value) {
		return new SafeBigDecimal(value == null ? null : new BigDecimal(value.toString()));
	}

	public static SafeBigDecimal zero() {
		return new SafeBigDecimal(BigDecimal.ZERO);
	}

	public static <T> BigDecimal totalize(Collection<? extends T> list, Function<? super T, BigDecimal> value) {
		return CollectionsUtility.totalize(list, value);
	}

	/** The sum of the values, an absent one counting as zero. */
	public static BigDecimal totalize(BigDecimal... values) {
		BigDecimal total = BigDecimal.ZERO;
		for (BigDecimal v : values)
			total = total.add(of(v));
		return total;
	}

	public BigDecimal v() {
		return value;
	}

	public BigDecimal getValue() {
		return value;
	}

	/** Divides to the given places; a division by zero gives zero. */
	public SafeBigDecimal divide(Object other, Integer scale) {
		return new SafeBigDecimal(NaMaMath.divide(value, of(other), scale));
	}

	public SafeBigDecimal add(Object other) {
		return new SafeBigDecimal(value.add(of(other)));
	}

	public SafeBigDecimal subtract(Object other) {
		return new SafeBigDecimal(value.subtract(of(other)));
	}

	public SafeBigDecimal multiply(Object other) {
		return new SafeBigDecimal(value.multiply(of(other)));
	}

	/** Divides to ten places; a division by zero gives zero. */
	public SafeBigDecimal divide(Object other) {
		return new SafeBigDecimal(NaMaMath.divide(value, of(other)));
	}

	private static BigDecimal of(Object other) {
		if (other instanceof SafeBigDecimal s)
			return s.value;
		if (other instanceof BigDecimal d)
			return d;
		if (other instanceof Number n)
			return new BigDecimal(n.toString());
		return BigDecimal.ZERO;
	}

	@Override
	public String toString() {
		return value.toPlainString();
	}
}
