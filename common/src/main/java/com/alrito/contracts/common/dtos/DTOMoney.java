/*
 * Pairs a BigDecimal amount with a currency reference and can be built empty or from both values.
 */
package com.alrito.contracts.common.dtos;

import java.io.Serializable;
import java.math.BigDecimal;

import com.alrito.common.flatobjects.EntityReferenceData;

/** An amount in a currency. */
public class DTOMoney implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * BigDecimal keeps decimal digits exact, so 0.10 plus 0.20 gives exactly 0.30. Both fields
	 * stay null when the no-argument constructor is used.
	 */
	private BigDecimal amount;
	private EntityReferenceData currency;

	public DTOMoney() {
	}

	public DTOMoney(BigDecimal amount, EntityReferenceData currency) {
		this.amount = amount;
		this.currency = currency;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}
}
