package com.alrito.modules.commonbasic.contracts.invoicing;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.math.BigDecimal;

public interface IDTOInvoicePaymentLine {

	default Object fetchDiscountCoupon() {
		return null;
	}

	/** Whether the payment leaves the invoice's remaining amount alone; unset unless the line holds it. */
	default Boolean getDoNotAffectRemaining() {
		return null;
	}

	BigDecimal getAfterFeesValue();

	BigDecimal getFeesValue();

	BigDecimal getPaidCash();

	EntityReferenceData getPaymentMethod();

	BigDecimal getPaymentValue();

	BigDecimal getRemainingCash();

	void setAfterFeesValue(BigDecimal afterFeesValue);

	void setFeesValue(BigDecimal feesValue);

	void setPaidCash(BigDecimal paidCash);

	void setPaymentMethod(EntityReferenceData paymentMethod);

	void setPaymentValue(BigDecimal paymentValue);

	void setRemainingCash(BigDecimal remainingCash);
}
