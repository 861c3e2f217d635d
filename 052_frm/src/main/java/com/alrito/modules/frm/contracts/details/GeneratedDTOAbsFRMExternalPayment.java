/*
 * An abstract detail line holding one external payment: a BigDecimal value, a reference to the
 * payment document, and a Boolean flag. It is bound by JAXB through the get/set pairs. The values
 * are stored exactly as given, with no sign, scale or null checks.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsFRMExternalPayment extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * No scale or rounding is applied here, so 10.5 and 10.50 are kept as distinct BigDecimal
	 * values.
	 */
	private BigDecimal paymentValue;
	private EntityReferenceData paymentDocument;
	/**
	 * A boxed Boolean with three states (null, true, false). Code reading it must handle null,
	 * since unboxing a null into boolean throws a NullPointerException.
	 */
	private Boolean doNotAffectRemaining;

	public GeneratedDTOAbsFRMExternalPayment() {
	}

	public BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public EntityReferenceData getPaymentDocument() {
		return paymentDocument;
	}

	public void setPaymentDocument(EntityReferenceData paymentDocument) {
		this.paymentDocument = paymentDocument;
	}

	public Boolean getDoNotAffectRemaining() {
		return doNotAffectRemaining;
	}

	public void setDoNotAffectRemaining(Boolean doNotAffectRemaining) {
		this.doNotAffectRemaining = doNotAffectRemaining;
	}

}
