/*
 * Lets invoicing code, through the invoice line interface, read and rewrite an order line's
 * quantity and free flag by mapping each interface method onto an inherited generated accessor.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOCRTNOrderLine extends GeneratedDTOCRTNOrderLine implements java.io.Serializable,IDTOInvoiceLine {

	@Override
	public java.math.BigDecimal unitQuantity() {
		return getQuantity();
	}

	@Override
	public Boolean isFreeLine() {
		return getFreeItem();
	}

	/**
	 * Writes straight to the quantity that unitQuantity reads back, so the new value is visible
	 * through both.
	 */
	@Override
	public void updateQtyVal(BigDecimal newVal) {
		setQuantity(newVal);
	}

	/**
	 * The given unit reference is dropped, so the line keeps whatever unit its generated fields
	 * already hold.
	 */
	@Override
	public void setPrimQtyUom(com.alrito.common.flatobjects.EntityReferenceData uomRef) {
		// intentionally does nothing
	}

	/**
	 * Returns the stored master row id as is; nothing is computed here.
	 */
	@Override
	public String calcMasterRowId() {
		return getMasterRowId();
	}

}
