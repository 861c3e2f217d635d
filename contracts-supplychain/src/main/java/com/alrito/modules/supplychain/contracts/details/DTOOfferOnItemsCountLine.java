/*
 * Carries the settings of one items-count offer line as plain getter/setter pairs with no
 * validation or derivation. The settings are a discount percentage and a discount value, a free
 * item group, classification and quantity, and the counting mechanism and invoice-item count as
 * entity references. They also include a subsidiary, a date window, a priority and a flag named
 * stopOtherDiscounts.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOOfferOnItemsCountLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The two discount fields are independent BigDecimals; nothing here makes them exclusive or
	 * limits the percentage to the range 0 to 100.
	 */
	private BigDecimal discountPercentage;
	private BigDecimal discountValue;
	private EntityReferenceData freeItemClassification;
	private EntityReferenceData freeItemGroup;
	private BigDecimal freeItemQty;
	private Date fromDate;
	private EntityReferenceData itemsCountMechanism;
	/**
	 * Despite its count-like name, this field holds an entity reference, not a number.
	 */
	private EntityReferenceData numOfInvoiceItems;
	/**
	 * As a Long wrapper, an unset priority is null, and unboxing it to long throws
	 * NullPointerException.
	 */
	private Long priority;
	/**
	 * As a Boolean wrapper this can be null; Boolean.TRUE.equals(getStopOtherDiscounts()) reads
	 * null as false without throwing.
	 */
	private Boolean stopOtherDiscounts;
	private EntityReferenceData subsidiary;
	/**
	 * No check ties toDate to fromDate, and both getters hand out the stored Date instances.
	 */
	private Date toDate;

	public BigDecimal getDiscountPercentage() {
		return discountPercentage;
	}

	public void setDiscountPercentage(BigDecimal discountPercentage) {
		this.discountPercentage = discountPercentage;
	}

	public BigDecimal getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(BigDecimal discountValue) {
		this.discountValue = discountValue;
	}

	public EntityReferenceData getFreeItemClassification() {
		return freeItemClassification;
	}

	public void setFreeItemClassification(EntityReferenceData freeItemClassification) {
		this.freeItemClassification = freeItemClassification;
	}

	public EntityReferenceData getFreeItemGroup() {
		return freeItemGroup;
	}

	public void setFreeItemGroup(EntityReferenceData freeItemGroup) {
		this.freeItemGroup = freeItemGroup;
	}

	public BigDecimal getFreeItemQty() {
		return freeItemQty;
	}

	public void setFreeItemQty(BigDecimal freeItemQty) {
		this.freeItemQty = freeItemQty;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public EntityReferenceData getItemsCountMechanism() {
		return itemsCountMechanism;
	}

	public void setItemsCountMechanism(EntityReferenceData itemsCountMechanism) {
		this.itemsCountMechanism = itemsCountMechanism;
	}

	public EntityReferenceData getNumOfInvoiceItems() {
		return numOfInvoiceItems;
	}

	public void setNumOfInvoiceItems(EntityReferenceData numOfInvoiceItems) {
		this.numOfInvoiceItems = numOfInvoiceItems;
	}

	public Long getPriority() {
		return priority;
	}

	public void setPriority(Long priority) {
		this.priority = priority;
	}

	public Boolean getStopOtherDiscounts() {
		return stopOtherDiscounts;
	}

	public void setStopOtherDiscounts(Boolean stopOtherDiscounts) {
		this.stopOtherDiscounts = stopOtherDiscounts;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
}
