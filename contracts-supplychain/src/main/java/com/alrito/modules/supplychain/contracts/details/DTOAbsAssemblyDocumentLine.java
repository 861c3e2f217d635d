/*
 * Extends the basic supply-chain document line with assembly data: component and cost-item
 * references, assembled quantity and unit, a per-item quantity, and string ids that link the line
 * to a co-product line and a source BOM line. Besides plain accessors, it can fill in a default
 * warehouse on its inherited specific dimensions without overriding one the line already carries.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsAssemblyDocumentLine extends DTOBasicSCDocumentLine implements Serializable {

	private EntityReferenceData affectOnlyCostOfItem;
	private BigDecimal assembledQty;
	private EntityReferenceData assembledUOM;
	private EntityReferenceData component;
	private String coproductLineId;
	private BigDecimal qtyPerItem;
	/**
	 * A Boolean object, so it has three states: null is distinct from false, and callers that
	 * unbox it must check for null first.
	 */
	private Boolean quantityAlwaysInteger;
	private String sourceBomLineId;

	public EntityReferenceData getAffectOnlyCostOfItem() {
		return affectOnlyCostOfItem;
	}

	public void setAffectOnlyCostOfItem(EntityReferenceData affectOnlyCostOfItem) {
		this.affectOnlyCostOfItem = affectOnlyCostOfItem;
	}

	public BigDecimal getAssembledQty() {
		return assembledQty;
	}

	public void setAssembledQty(BigDecimal assembledQty) {
		this.assembledQty = assembledQty;
	}

	public EntityReferenceData getAssembledUOM() {
		return assembledUOM;
	}

	public void setAssembledUOM(EntityReferenceData assembledUOM) {
		this.assembledUOM = assembledUOM;
	}

	public EntityReferenceData getComponent() {
		return component;
	}

	public void setComponent(EntityReferenceData component) {
		this.component = component;
	}

	public String getCoproductLineId() {
		return coproductLineId;
	}

	public void setCoproductLineId(String coproductLineId) {
		this.coproductLineId = coproductLineId;
	}

	public BigDecimal getQtyPerItem() {
		return qtyPerItem;
	}

	public void setQtyPerItem(BigDecimal qtyPerItem) {
		this.qtyPerItem = qtyPerItem;
	}

	public Boolean getQuantityAlwaysInteger() {
		return quantityAlwaysInteger;
	}

	public void setQuantityAlwaysInteger(Boolean quantityAlwaysInteger) {
		this.quantityAlwaysInteger = quantityAlwaysInteger;
	}

	public String getSourceBomLineId() {
		return sourceBomLineId;
	}

	public void setSourceBomLineId(String sourceBomLineId) {
		this.sourceBomLineId = sourceBomLineId;
	}

	/**
	 * Gives the same value as getSourceBomLineId; the fetch name is not a JAXB getter, so it adds
	 * no element to the XML.
	 */
	public String fetchSourceBomLineId() {
		return getSourceBomLineId();
	}

	public void setAffectOnlyCostOfItem(Object arg0, Object arg1) {
		
	}

	// The given warehouse (the BOM's issue warehouse) goes to a line that names none.
	public void updateWarehouseIfNeeded(EntityReferenceData warehouse) {
		if (warehouse == null)
			return;
		// Creates the dimensions on demand so the warehouse set below has somewhere to go.
		if (getSpecificDimensions() == null)
			setSpecificDimensions(new DTOItemSpecificDimensions());
		// A warehouse already present is kept: a line with warehouse A stays A when this is called
		// with B, while a line with none gets B.
		if (getSpecificDimensions().getWarehouse() == null)
			getSpecificDimensions().setWarehouse(warehouse);
	}
}
