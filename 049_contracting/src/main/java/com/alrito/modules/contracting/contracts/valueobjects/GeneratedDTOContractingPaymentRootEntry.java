/*
 * Abstract JAXB-bound payment entry on DTOLocalEntity holding due, paid and remaining amounts, a
 * payment document reference and a term code. The three amounts are set independently, so nothing
 * here keeps them consistent with each other.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingPaymentRootEntry
		extends DTOLocalEntity implements Serializable {

	 

	private BigDecimal dueValue;
	 

	public BigDecimal getDueValue() {
		return dueValue;
	}

	private BigDecimal paidValue;
	 

	public BigDecimal getPaidValue() {
		return paidValue;
	}

	/**
	 * Stored as given, not derived: with due 100 and paid 30, this holds whatever the setter last
	 * received, not necessarily 70, until a caller sets 70 itself.
	 */
	private BigDecimal remainingValue;
	 

	public BigDecimal getRemainingValue() {
		return remainingValue;
	}

	private EntityReferenceData paymentDoc;
	public EntityReferenceData getPaymentDoc() {
		return paymentDoc;
	}
	 

	private String termCode;
	 

	public String getTermCode() {
		return termCode;
	}

	public void setDueValue(BigDecimal value) {
		this.dueValue = value;
	}

	public void setPaidValue(BigDecimal value) {
		this.paidValue = value;
	}

	public void setPaymentDoc(EntityReferenceData value) {
		this.paymentDoc = value;
	}

	public void setRemainingValue(BigDecimal value) {
		this.remainingValue = value;
	}

	public void setTermCode(String value) {
		this.termCode = value;
	}

}
