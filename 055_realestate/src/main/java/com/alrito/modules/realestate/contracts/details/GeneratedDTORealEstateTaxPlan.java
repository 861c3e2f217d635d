package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Two independent tax slots, each with its own deduction flag; all fields are wrappers and may be
 * null.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORealEstateTaxPlan extends DTODetailLineWithAdditional implements
		Serializable {

	/**
	 * tax1 and tax2 are not bounded here; any BigDecimal, negative or null, is stored.
	 */
	private BigDecimal tax1;
	private BigDecimal tax2;
	/**
	 * Null here is distinct from false, so readers must handle the unset case themselves.
	 */
	private Boolean calculateTaxFromTotalPrice;
	private Boolean tax1IsDeduction;
	private Boolean tax2IsDeduction;
	/**
	 * The stored Date is returned as-is; effectiveFrom is not checked against effectiveTo.
	 */
	private Date effectiveFrom;
	private Date effectiveTo;
	private EntityReferenceData entityTypeList;
	private EntityReferenceData unitModel;
	/**
	 * entityType is a plain String next to the entityTypeList reference; nothing here keeps the
	 * two consistent.
	 */
	private String entityType;

	private String type;

	/**
	 * @return the calculateTaxFromTotalPrice
	 */
	public Boolean getCalculateTaxFromTotalPrice() {
		return calculateTaxFromTotalPrice;
	}

	/**
	 * @return the effectiveFrom
	 */
	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	/**
	 * @return the effectiveTo
	 */
	public Date getEffectiveTo() {
		return effectiveTo;
	}

	/**
	 * @return the entityType
	 */
	public String getEntityType() {
		return entityType;
	}

	/**
	 * @return the entityTypeList
	 */
	public EntityReferenceData getEntityTypeList() {
		return entityTypeList;
	}

	/**
	 * @return the tax1
	 */
	public BigDecimal getTax1() {
		return tax1;
	}

	/**
	 * A Boolean wrapper needs the get prefix to count as a bean property; the is prefix applies
	 * only to primitive boolean.
	 */
	public Boolean getTax1IsDeduction() {
		return tax1IsDeduction;
	}

	/**
	 * @return the tax2
	 */
	public BigDecimal getTax2() {
		return tax2;
	}

	/**
	 * The same naming rule as getTax1IsDeduction applies to this Boolean.
	 */
	public Boolean getTax2IsDeduction() {
		return tax2IsDeduction;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @return the unitModel
	 */
	public EntityReferenceData getUnitModel() {
		return unitModel;
	}

	/**
	 * @param calculateTaxFromTotalPrice
	 *            the calculateTaxFromTotalPrice to set
	 */
	public void setCalculateTaxFromTotalPrice(Boolean calculateTaxFromTotalPrice) {
		this.calculateTaxFromTotalPrice = calculateTaxFromTotalPrice;
	}

	/**
	 * @param effectiveFrom
	 *            the effectiveFrom to set
	 */
	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}

	/**
	 * @param effectiveTo
	 *            the effectiveTo to set
	 */
	public void setEffectiveTo(Date effectiveTo) {
		this.effectiveTo = effectiveTo;
	}

	/**
	 * @param entityType
	 *            the entityType to set
	 */
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	/**
	 * @param entityTypeList
	 *            the entityTypeList to set
	 */
	public void setEntityTypeList(EntityReferenceData entityTypeList) {
		this.entityTypeList = entityTypeList;
	}

	/**
	 * @param tax1
	 *            the tax1 to set
	 */
	public void setTax1(BigDecimal tax1) {
		this.tax1 = tax1;
	}

	/**
	 * @param tax1IsDeduction
	 *            the tax1IsDeduction to set
	 */
	public void setTax1IsDeduction(Boolean tax1IsDeduction) {
		this.tax1IsDeduction = tax1IsDeduction;
	}

	/**
	 * @param tax2
	 *            the tax2 to set
	 */
	public void setTax2(BigDecimal tax2) {
		this.tax2 = tax2;
	}

	/**
	 * @param tax2IsDeduction
	 *            the tax2IsDeduction to set
	 */
	public void setTax2IsDeduction(Boolean tax2IsDeduction) {
		this.tax2IsDeduction = tax2IsDeduction;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @param unitModel
	 *            the unitModel to set
	 */
	public void setUnitModel(EntityReferenceData unitModel) {
		this.unitModel = unitModel;
	}

}
