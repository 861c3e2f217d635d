/*
 * Abstract JAXB-bound base for operation lines, built on DTODetailLineWithAdditional. It holds
 * pricing, quantity, update-percent, after-update and deletion-flag state. Each value is a plain
 * field with a getter and setter that store and return it directly, with no checks. Because of the
 * PROPERTY access type, JAXB maps these getter and setter pairs rather than the fields.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public abstract class GeneratedDTOAbsMCOperationLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {



	/**
	 * Money and quantity values are kept as BigDecimal. No field here is derived from another, so
	 * callers must keep the totals consistent with quantity and prices themselves.
	 */
	private java.math.BigDecimal contractTotal;

	private java.math.BigDecimal monthlySingularPrice;

	private java.math.BigDecimal monthlyTotal;

	private java.math.BigDecimal operationUpdatePercent;

	private java.math.BigDecimal quantity;

	private java.math.BigDecimal singularPrice;

	/**
	 * The after-update totals sit beside the original totals, so an update result can be stored
	 * without overwriting the base amounts.
	 */
	private java.math.BigDecimal totalAfterUpdate;

	private java.math.BigDecimal totalCostAfterUpdate;

	/**
	 * These flags are boxed Booleans, so null is a third state distinct from false. Guard against
	 * null before unboxing them.
	 */
	private java.lang.Boolean deleted;

	private java.lang.Boolean recoverDeleted;

	/**
	 * The contract term and unit of measure are held as EntityReferenceData values.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData contractTerm;

	private com.alrito.common.flatobjects.EntityReferenceData uom;

	private java.lang.String code;

	private java.lang.String description;

	/**
	 * operationUpdateType and operationUpdatePercent are only stored; nothing in this class
	 * applies the percentage.
	 */
	private java.lang.String operationUpdateType;

	private java.lang.String subContractTerm;

	public java.math.BigDecimal getContractTotal() {
		return contractTotal;
	}

	public java.math.BigDecimal getMonthlySingularPrice() {
		return monthlySingularPrice;
	}

	public java.math.BigDecimal getMonthlyTotal() {
		return monthlyTotal;
	}

	public java.math.BigDecimal getOperationUpdatePercent() {
		return operationUpdatePercent;
	}

	public java.math.BigDecimal getQuantity() {
		return quantity;
	}

	public java.math.BigDecimal getSingularPrice() {
		return singularPrice;
	}

	public java.math.BigDecimal getTotalAfterUpdate() {
		return totalAfterUpdate;
	}

	public java.math.BigDecimal getTotalCostAfterUpdate() {
		return totalCostAfterUpdate;
	}

	public java.lang.Boolean getDeleted() {
		return deleted;
	}

	public java.lang.Boolean getRecoverDeleted() {
		return recoverDeleted;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getContractTerm() {
		return contractTerm;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getUom() {
		return uom;
	}

	public java.lang.String getCode() {
		return code;
	}

	public java.lang.String getDescription() {
		return description;
	}

	public java.lang.String getOperationUpdateType() {
		return operationUpdateType;
	}

	public java.lang.String getSubContractTerm() {
		return subContractTerm;
	}

	/**
	 * Setters assign the given reference directly, so the line holds the same object the caller
	 * passed, not a copy.
	 */
	public void setCode(java.lang.String code) {
		this.code = code;
	}

	public void setContractTerm(com.alrito.common.flatobjects.EntityReferenceData contractTerm) {
		this.contractTerm = contractTerm;
	}

	public void setContractTotal(java.math.BigDecimal contractTotal) {
		this.contractTotal = contractTotal;
	}

	public void setDeleted(java.lang.Boolean deleted) {
		this.deleted = deleted;
	}

	public void setDescription(java.lang.String description) {
		this.description = description;
	}

	public void setMonthlySingularPrice(java.math.BigDecimal monthlySingularPrice) {
		this.monthlySingularPrice = monthlySingularPrice;
	}

	public void setMonthlyTotal(java.math.BigDecimal monthlyTotal) {
		this.monthlyTotal = monthlyTotal;
	}

	public void setOperationUpdatePercent(java.math.BigDecimal operationUpdatePercent) {
		this.operationUpdatePercent = operationUpdatePercent;
	}

	public void setOperationUpdateType(java.lang.String operationUpdateType) {
		this.operationUpdateType = operationUpdateType;
	}

	public void setQuantity(java.math.BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setRecoverDeleted(java.lang.Boolean recoverDeleted) {
		this.recoverDeleted = recoverDeleted;
	}

	public void setSingularPrice(java.math.BigDecimal singularPrice) {
		this.singularPrice = singularPrice;
	}

	public void setSubContractTerm(java.lang.String subContractTerm) {
		this.subContractTerm = subContractTerm;
	}

	/**
	 * Setting one after-update value does not touch the other or the base totals; each must be set
	 * on its own.
	 */
	public void setTotalAfterUpdate(java.math.BigDecimal totalAfterUpdate) {
		this.totalAfterUpdate = totalAfterUpdate;
	}

	public void setTotalCostAfterUpdate(java.math.BigDecimal totalCostAfterUpdate) {
		this.totalCostAfterUpdate = totalCostAfterUpdate;
	}

	public void setUom(com.alrito.common.flatobjects.EntityReferenceData uom) {
		this.uom = uom;
	}
}
