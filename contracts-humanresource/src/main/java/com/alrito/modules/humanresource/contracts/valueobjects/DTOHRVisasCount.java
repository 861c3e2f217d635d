/*
 * Tracks a visa count split into used and remaining, all as BigDecimal. Two helpers default the
 * null fields and recompute remaining from the other two.
 */
package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHRVisasCount implements java.io.Serializable {
	private java.math.BigDecimal count;
	private java.math.BigDecimal remaining;
	private java.math.BigDecimal used;

	public java.math.BigDecimal getCount() {
		return count;
	}

	public void setCount(java.math.BigDecimal count) {
		this.count = count;
	}

	public java.math.BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(java.math.BigDecimal remaining) {
		this.remaining = remaining;
	}

	public java.math.BigDecimal getUsed() {
		return used;
	}

	public void setUsed(java.math.BigDecimal used) {
		this.used = used;
	}

	/**
	 * Runs each field through ObjectChecker.toZeroIfNull and stores the result back. Call this
	 * before updateRemaining, since that method throws NullPointerException when count or used is
	 * null.
	 */
	public void updateNulls() {
		setCount(com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getCount()));
		setUsed(com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getUsed()));
		setRemaining(com.alrito.common.utilities.ObjectChecker.toZeroIfNull(getRemaining()));
	}

	/**
	 * remaining becomes count minus used, overwriting its old value with no clamping. For example,
	 * count 10 and used 3 give 7, and count 3 and used 5 give -2.
	 */
	public void updateRemaining() {
		setRemaining(getCount().subtract(getUsed()));
	}
}
