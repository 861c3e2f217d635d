/*
 * Records one payment applied to an invoice, implementing IDTOInvoicePaymentLine: payment method,
 * amount, fees, amount after fees, cash paid and remaining, an authorization number and a flag.
 * Each value is stored and returned as given. Nothing here computes afterFeesValue from
 * paymentValue and feesValue, or remainingCash from paidCash, so callers must keep those figures
 * consistent themselves.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoicePaymentLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOInvoicePaymentLine extends DTODetailLineWithAdditional implements Serializable, IDTOInvoicePaymentLine {

	/**
	 * The money values are nullable BigDecimals with whatever scale they were given; no rounding
	 * or sign check is applied here.
	 */
	private BigDecimal afterFeesValue;
	private String authorizationNumber;
	/**
	 * Boolean wrapper, so an unset flag is null, not false.
	 */
	private Boolean doNotAffectRemaining;
	private BigDecimal feesValue;
	private BigDecimal paidCash;
	private EntityReferenceData paymentMethod;
	private BigDecimal paymentValue;
	private BigDecimal remainingCash;

	public BigDecimal getAfterFeesValue() {
		return afterFeesValue;
	}

	public void setAfterFeesValue(BigDecimal afterFeesValue) {
		this.afterFeesValue = afterFeesValue;
	}

	public String getAuthorizationNumber() {
		return authorizationNumber;
	}

	public void setAuthorizationNumber(String authorizationNumber) {
		this.authorizationNumber = authorizationNumber;
	}

	public Boolean getDoNotAffectRemaining() {
		return doNotAffectRemaining;
	}

	public void setDoNotAffectRemaining(Boolean doNotAffectRemaining) {
		this.doNotAffectRemaining = doNotAffectRemaining;
	}

	public BigDecimal getFeesValue() {
		return feesValue;
	}

	public void setFeesValue(BigDecimal feesValue) {
		this.feesValue = feesValue;
	}

	public BigDecimal getPaidCash() {
		return paidCash;
	}

	public void setPaidCash(BigDecimal paidCash) {
		this.paidCash = paidCash;
	}

	public EntityReferenceData getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(EntityReferenceData paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public BigDecimal getRemainingCash() {
		return remainingCash;
	}

	public void setRemainingCash(BigDecimal remainingCash) {
		this.remainingCash = remainingCash;
	}
}
