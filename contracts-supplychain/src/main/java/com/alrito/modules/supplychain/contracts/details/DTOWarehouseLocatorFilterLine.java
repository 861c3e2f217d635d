/*
 * Filter settings line for choosing warehouses and locators, with four Boolean flags, a forType
 * string and an entityTypeList reference. forLocators and forWarehouse reduce the flags to two
 * answers by passing each pair to ObjectChecker.isAnyTrue. The first reads only the locator flags
 * and the second only the warehouse flags.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOWarehouseLocatorFilterLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * entityTypeList and forType are carried for callers; neither forLocators nor forWarehouse
	 * reads them.
	 */
	private EntityReferenceData entityTypeList;
	private String forType;
	/**
	 * Each flag is a Boolean wrapper and may be null when unset; how null counts is left to
	 * ObjectChecker.isAnyTrue.
	 */
	private Boolean showLocatorsRelatedToItemOnly;
	private Boolean showLocatorsWithAvailableQtyOnly;
	private Boolean showWarehousesRelatedToItemOnly;
	private Boolean showWarehousesWithAvailableQtyOnly;

	public EntityReferenceData getEntityTypeList() {
		return entityTypeList;
	}

	public void setEntityTypeList(EntityReferenceData entityTypeList) {
		this.entityTypeList = entityTypeList;
	}

	public String getForType() {
		return forType;
	}

	public void setForType(String forType) {
		this.forType = forType;
	}

	public Boolean getShowLocatorsRelatedToItemOnly() {
		return showLocatorsRelatedToItemOnly;
	}

	public void setShowLocatorsRelatedToItemOnly(Boolean showLocatorsRelatedToItemOnly) {
		this.showLocatorsRelatedToItemOnly = showLocatorsRelatedToItemOnly;
	}

	public Boolean getShowLocatorsWithAvailableQtyOnly() {
		return showLocatorsWithAvailableQtyOnly;
	}

	public void setShowLocatorsWithAvailableQtyOnly(Boolean showLocatorsWithAvailableQtyOnly) {
		this.showLocatorsWithAvailableQtyOnly = showLocatorsWithAvailableQtyOnly;
	}

	public Boolean getShowWarehousesRelatedToItemOnly() {
		return showWarehousesRelatedToItemOnly;
	}

	public void setShowWarehousesRelatedToItemOnly(Boolean showWarehousesRelatedToItemOnly) {
		this.showWarehousesRelatedToItemOnly = showWarehousesRelatedToItemOnly;
	}

	public Boolean getShowWarehousesWithAvailableQtyOnly() {
		return showWarehousesWithAvailableQtyOnly;
	}

	public void setShowWarehousesWithAvailableQtyOnly(Boolean showWarehousesWithAvailableQtyOnly) {
		this.showWarehousesWithAvailableQtyOnly = showWarehousesWithAvailableQtyOnly;
	}

	/**
	 * Reads only the two locator flags, so it answers independently of forWarehouse. Both, one or
	 * neither may report a filter, and nothing ties the result to forType.
	 */
	public Boolean forLocators() {
		// The line filters locators when it asks for either kind of locator.
		return ObjectChecker.isAnyTrue(getShowLocatorsRelatedToItemOnly(), getShowLocatorsWithAvailableQtyOnly());
	}

	/**
	 * Mirror of forLocators over the warehouse flags; changing a locator flag never affects this
	 * result.
	 */
	public Boolean forWarehouse() {
		// The line filters warehouses when it asks for either kind of warehouse.
		return ObjectChecker.isAnyTrue(getShowWarehousesRelatedToItemOnly(), getShowWarehousesWithAvailableQtyOnly());
	}
}
