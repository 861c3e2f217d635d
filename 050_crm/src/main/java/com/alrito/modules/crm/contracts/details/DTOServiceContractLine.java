/*
 * Serializable XML root element that lets a service contract line act as an IDTOInvoiceLine,
 * answering the invoice hooks with fixed values or no-ops.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOServiceContractLine extends GeneratedDTOServiceContractLine
		implements Serializable, IDTOInvoiceLine {

	public Boolean isFreeLine() {
		// Returns false for every line, so no contract line is treated as free.
		return false;
	}

	/**
	 * Empty body: the rounded quantity passed in is discarded and the line's stored quantity is
	 * left unchanged.
	 */
	public void updateQtyVal(BigDecimal roundedQuantity) {};

	public void setPrimQtyUom(EntityReferenceData uom) {};

	public String calcMasterRowId() {
		return null;
	};

	public BigDecimal unitQuantity() {
		// Returns one for every line, so a quantity multiplied by this factor is unchanged, for
		// example 5 × 1 = 5.
		return BigDecimal.ONE;
	}
}
