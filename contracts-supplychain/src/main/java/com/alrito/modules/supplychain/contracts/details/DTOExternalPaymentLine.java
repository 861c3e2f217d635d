/*
 * Adds a flag and a payment document reference to the content inherited from
 * GeneratedDTOExternalPaymentLine. It is also typed as IDTOExternalPaymentLine, so code written
 * against that interface can receive it.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOExternalPaymentLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOExternalPaymentLine extends GeneratedDTOExternalPaymentLine implements Serializable, IDTOExternalPaymentLine {

	/**
	 * Boxed, so null, true and false are all possible; unboxing a null value throws
	 * NullPointerException.
	 */
	private Boolean doNotAffectRemaining;
	private EntityReferenceData paymentDocument;

	public Boolean getDoNotAffectRemaining() {
		return doNotAffectRemaining;
	}

	public void setDoNotAffectRemaining(Boolean doNotAffectRemaining) {
		this.doNotAffectRemaining = doNotAffectRemaining;
	}

	public EntityReferenceData getPaymentDocument() {
		return paymentDocument;
	}

	public void setPaymentDocument(EntityReferenceData paymentDocument) {
		this.paymentDocument = paymentDocument;
	}
}
