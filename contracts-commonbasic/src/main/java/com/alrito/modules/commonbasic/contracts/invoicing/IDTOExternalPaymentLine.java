package com.alrito.modules.commonbasic.contracts.invoicing;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.math.BigDecimal;

public interface IDTOExternalPaymentLine {

	Boolean getDoNotAffectRemaining();

	EntityReferenceData getPaymentDocument();

	BigDecimal getPaymentValue();

	void setPaymentDocument(EntityReferenceData paymentDocument);

	void setPaymentValue(BigDecimal paymentValue);
}
