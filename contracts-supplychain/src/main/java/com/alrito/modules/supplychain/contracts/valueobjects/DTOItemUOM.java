/*
 * Groups an item's unit-of-measure references: base unit, default purchase and sales units, two
 * reporting units and the unit group. Each is an EntityReferenceData, and nothing here checks that
 * the units belong to the group.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemUOM implements Serializable {

	/**
	 * Any of these fields may be null. Nothing here falls back to baseUnit when a default purchase
	 * or sales unit is unset, so callers must handle that case.
	 */
	private EntityReferenceData baseUnit;
	private EntityReferenceData defaultPurchaseUnit;
	private EntityReferenceData defaultSalesUnit;
	/**
	 * The reporting units are two fixed slots, not a list, so supporting a third would require a
	 * new field and accessor pair.
	 */
	private EntityReferenceData reportingUnit1;
	private EntityReferenceData reportingUnit2;
	private EntityReferenceData uomGroup;

	public EntityReferenceData getBaseUnit() {
		return baseUnit;
	}

	public void setBaseUnit(EntityReferenceData baseUnit) {
		this.baseUnit = baseUnit;
	}

	public EntityReferenceData getDefaultPurchaseUnit() {
		return defaultPurchaseUnit;
	}

	public void setDefaultPurchaseUnit(EntityReferenceData defaultPurchaseUnit) {
		this.defaultPurchaseUnit = defaultPurchaseUnit;
	}

	public EntityReferenceData getDefaultSalesUnit() {
		return defaultSalesUnit;
	}

	public void setDefaultSalesUnit(EntityReferenceData defaultSalesUnit) {
		this.defaultSalesUnit = defaultSalesUnit;
	}

	public EntityReferenceData getReportingUnit1() {
		return reportingUnit1;
	}

	public void setReportingUnit1(EntityReferenceData reportingUnit1) {
		this.reportingUnit1 = reportingUnit1;
	}

	public EntityReferenceData getReportingUnit2() {
		return reportingUnit2;
	}

	public void setReportingUnit2(EntityReferenceData reportingUnit2) {
		this.reportingUnit2 = reportingUnit2;
	}

	public EntityReferenceData getUomGroup() {
		return uomGroup;
	}

	public void setUomGroup(EntityReferenceData uomGroup) {
		this.uomGroup = uomGroup;
	}
}
