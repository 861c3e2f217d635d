package com.alrito.contracts.common.dtos;

import java.io.Serializable;
import java.math.BigDecimal;

/** An amount of a transaction: the money in its currency, the rate to the local currency and the local amount. */
public class DTOTransactionMoney implements Serializable {

	private static final long serialVersionUID = 1L;
	private DTOMoney value;
	private BigDecimal rate;
	private BigDecimal localAmount;

	public DTOMoney getValue() {
		return value;
	}

	public void setValue(DTOMoney value) {
		this.value = value;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public BigDecimal getLocalAmount() {
		return localAmount;
	}

	public void setLocalAmount(BigDecimal localAmount) {
		this.localAmount = localAmount;
	}

	/** Fills what is missing: an empty money, zero amounts and a rate of one. */
	public DTOTransactionMoney updateNulls() {
		if (value == null)
			value = new DTOMoney();
		if (value.getAmount() == null)
			value.setAmount(BigDecimal.ZERO);
		if (rate == null)
			rate = BigDecimal.ONE;
		if (localAmount == null)
			localAmount = BigDecimal.ZERO;
		return this;
	}

	/** A copy that shares nothing with this one. */
	public DTOTransactionMoney cloneData() {
		DTOTransactionMoney copy = new DTOTransactionMoney();
		if (value != null)
			copy.value = new DTOMoney(value.getAmount(), value.getCurrency());
		copy.rate = rate;
		copy.localAmount = localAmount;
		return copy;
	}
}
