/*
 * Abstract fee line that, besides its generated properties, fills its payment-related fields in
 * one call.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsREFeesLine extends GeneratedDTOAbsREFeesLine implements Serializable {

	/**
	 * Overwrites fee type, value, date and the add-to-installments flag with exactly what is
	 * passed, nulls included, then returns this so calls can be chained.
	 */
	public DTOAbsREFeesLine updatePaymentData(BigDecimal value, Date paymentDate, EntityReferenceData feeType, Boolean addToInstallments) {
		setFeeType(feeType);
		setFeeValue(value);
		setFeeDate(paymentDate);
		setAddToInstallments(addToInstallments);

		return this;

	}
}
