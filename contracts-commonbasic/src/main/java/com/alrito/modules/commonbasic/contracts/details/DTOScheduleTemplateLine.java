/*
 * One line of a payment schedule template: a payment type and remarks as text, a time-period
 * value, and both a fixedValue and a paymentPercent slot. Both slots may be set at once; nothing
 * here chooses between them or checks that percentages across lines add up to any total.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOScheduleTemplateLine extends DTODetailLineWithAdditional implements Serializable {

	private BigDecimal fixedValue;
	/**
	 * Stored with no scale or range check, so 50 and 0.5 are both accepted and their meaning is
	 * left to whoever reads the line.
	 */
	private BigDecimal paymentPercent;
	private DTOTimePeriod paymentPeriod;
	private String paymentType;
	private String remarks;

	public BigDecimal getFixedValue() {
		return fixedValue;
	}

	public void setFixedValue(BigDecimal fixedValue) {
		this.fixedValue = fixedValue;
	}

	public BigDecimal getPaymentPercent() {
		return paymentPercent;
	}

	public void setPaymentPercent(BigDecimal paymentPercent) {
		this.paymentPercent = paymentPercent;
	}

	public DTOTimePeriod getPaymentPeriod() {
		return paymentPeriod;
	}

	public void setPaymentPeriod(DTOTimePeriod paymentPeriod) {
		this.paymentPeriod = paymentPeriod;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
