/*
 * Template describing a payment schedule: down payment as percent and as value, payment count and
 * period, grace period, approximation and rounding settings, two dates and a list of schedule
 * lines. It only stores these inputs and computes no installments, so any relation between the
 * fields is left to the code that reads them. Every member except the details list starts null.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.details.DTOScheduleTemplateLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPaymentScheduleTemplate extends MasterFileDTO implements Serializable {

	/**
	 * approximation and roundingType are stored side by side, and this class enforces no link
	 * between them.
	 */
	private BigDecimal approximation;
	/**
	 * Starts empty so lines can be added directly. setDetails keeps the caller's list itself, not
	 * a copy.
	 */
	private List<DTOScheduleTemplateLine> details = new ArrayList<>();
	/**
	 * Percent and value are separate BigDecimals that may both be set. This class neither derives
	 * one from the other nor chooses between them.
	 */
	private BigDecimal downPaymentPercent;
	private BigDecimal downPaymentVal;
	/**
	 * Both date fields hold mutable java.util.Date objects that are returned as stored, so editing
	 * a returned Date changes the template.
	 */
	private Date firstPaymentDateIsDocumentDate;
	private DTOTimePeriod gracePeriod;
	private String paymentType;
	/**
	 * Long wrapper, so null is possible; unboxing it without a check throws NullPointerException.
	 */
	private Long paymentsCount;
	private DTOTimePeriod paymentsPeriod;
	private Date paymentsPeriodFromDueDate;
	private String roundingType;

	public BigDecimal getApproximation() {
		return approximation;
	}

	public void setApproximation(BigDecimal approximation) {
		this.approximation = approximation;
	}

	public List<DTOScheduleTemplateLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOScheduleTemplateLine> details) {
		this.details = details;
	}

	public BigDecimal getDownPaymentPercent() {
		return downPaymentPercent;
	}

	public void setDownPaymentPercent(BigDecimal downPaymentPercent) {
		this.downPaymentPercent = downPaymentPercent;
	}

	public BigDecimal getDownPaymentVal() {
		return downPaymentVal;
	}

	public void setDownPaymentVal(BigDecimal downPaymentVal) {
		this.downPaymentVal = downPaymentVal;
	}

	public Date getFirstPaymentDateIsDocumentDate() {
		return firstPaymentDateIsDocumentDate;
	}

	public void setFirstPaymentDateIsDocumentDate(Date firstPaymentDateIsDocumentDate) {
		this.firstPaymentDateIsDocumentDate = firstPaymentDateIsDocumentDate;
	}

	public DTOTimePeriod getGracePeriod() {
		return gracePeriod;
	}

	public void setGracePeriod(DTOTimePeriod gracePeriod) {
		this.gracePeriod = gracePeriod;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public Long getPaymentsCount() {
		return paymentsCount;
	}

	public void setPaymentsCount(Long paymentsCount) {
		this.paymentsCount = paymentsCount;
	}

	public DTOTimePeriod getPaymentsPeriod() {
		return paymentsPeriod;
	}

	public void setPaymentsPeriod(DTOTimePeriod paymentsPeriod) {
		this.paymentsPeriod = paymentsPeriod;
	}

	public Date getPaymentsPeriodFromDueDate() {
		return paymentsPeriodFromDueDate;
	}

	public void setPaymentsPeriodFromDueDate(Date paymentsPeriodFromDueDate) {
		this.paymentsPeriodFromDueDate = paymentsPeriodFromDueDate;
	}

	public String getRoundingType() {
		return roundingType;
	}

	public void setRoundingType(String roundingType) {
		this.roundingType = roundingType;
	}
}
