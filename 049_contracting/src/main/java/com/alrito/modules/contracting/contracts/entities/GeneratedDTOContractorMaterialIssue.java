/*
 * Describes material issued to a contractor, adding to the contractor-material base an item
 * reference, an issue number, issue lines, a payment method text, a contracting condition
 * reference and a payment value and percent, each behind a plain getter and setter.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOContractorIssueLine;
import com.alrito.modules.supplychain.contracts.entities.DTOAbsContractorMaterial;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorMaterialIssue extends DTOAbsContractorMaterial implements java.io.Serializable {

	private EntityReferenceData item;
	/**
	 * Boxed, so null until set; unboxing a null number throws NullPointerException.
	 */
	private Integer issueNumber;
	private List<DTOContractorIssueLine> details = new ArrayList<DTOContractorIssueLine>();
	/**
	 * Free text; no allowed set of methods is enforced here.
	 */
	private String paymentMethod;
	private EntityReferenceData contractingCondition;
	/**
	 * Value and percent are stored separately: setting 500 and 10 keeps both as given, with no
	 * check that one matches the other.
	 */
	private BigDecimal paymentValue;
	private BigDecimal paymentPercent;

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public EntityReferenceData getContractingCondition() {
		return contractingCondition;
	}

	public void setContractingCondition(EntityReferenceData contractingCondition) {
		this.contractingCondition = contractingCondition;
	}

	/**
	 * BigDecimal keeps scale, so 10 and 10.00 differ under equals but match under compareTo.
	 */
	public BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public BigDecimal getPaymentPercent() {
		return paymentPercent;
	}

	public void setPaymentPercent(BigDecimal paymentPercent) {
		this.paymentPercent = paymentPercent;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public Integer getIssueNumber() {
		return issueNumber;
	}

	/**
	 * Returns the live list, so callers edit the issue lines in place.
	 */
	public List<DTOContractorIssueLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOContractorIssueLine> details) {
		this.details = details;
	}

	public void setIssueNumber(Integer issueNumber) {
		this.issueNumber = issueNumber;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

}
