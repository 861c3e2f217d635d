package com.alrito.common.flatobjects;

import java.math.BigDecimal;

/** A payment condition line of a contract: its term, condition, payment method and values. */
public interface IDTOConditionLine {

	String getTermCode();

	EntityReferenceData getContractingCondition();

	String getPaymentMethod();

	BigDecimal getRemainingValue();

	BigDecimal getPaymentValue();

	BigDecimal getPaymentPercent();

	BigDecimal getDueValue();
}
