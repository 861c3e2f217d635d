/*
 * Presents the inherited quantity through a small quantity API: reads and writes go to the same
 * property, the line never counts as free, and no master row id is computed.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMiscContractingOrderLine extends GeneratedDTOMiscContractingOrderLine
		implements Serializable {

	/**
	 * Reads the stored quantity, so a value set through updateQtyVal comes back here unchanged.
	 */
	public BigDecimal unitQuantity() {
		return getQuantity();
	}

	public Boolean isFreeLine() {
		return false;
	}

	/**
	 * Replaces the quantity as given, with no rounding, sign or null check.
	 */
	public void updateQtyVal(BigDecimal qty) {
		setQuantity(qty);
	}

	public void setPrimQtyUom(EntityReferenceData uom) {

	}

	/**
	 * Returns null for every line, so callers get no master row id.
	 */
	public String calcMasterRowId() {
		return null;
	}
}
