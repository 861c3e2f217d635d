/*
 * Request line naming one credit facility and one payment document by string id, together with a
 * payment value and a value date.
 */
package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCreditFacilityPayLineReq extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Both ids are plain strings with no check here, so null or empty values pass through
	 * unchanged.
	 */
	private java.lang.String creditFacilityId;
	private java.lang.String payDocId;
	/**
	 * The BigDecimal payment value keeps its scale, so 50 and 50.00 are unequal under equals.
	 * Compare amounts with compareTo.
	 */
	private java.math.BigDecimal paymentValue;
	private java.util.Date valueDate;

	public java.lang.String getCreditFacilityId() {
		return creditFacilityId;
	}

	public void setCreditFacilityId(java.lang.String creditFacilityId) {
		this.creditFacilityId = creditFacilityId;
	}

	public java.lang.String getPayDocId() {
		return payDocId;
	}

	public void setPayDocId(java.lang.String payDocId) {
		this.payDocId = payDocId;
	}

	public java.math.BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public void setPaymentValue(java.math.BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}
}
