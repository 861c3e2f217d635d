/*
 * Serializable JAXB root element that satisfies the invoice-line contract with fixed answers
 * instead of stored state.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOSIInsurancePurchaseInvoiceLine extends GeneratedDTOSIInsurancePurchaseInvoiceLine implements Serializable, IDTOInvoiceLine{

	/**
	 * Quantity per unit is fixed at one, whatever the line holds.
	 */
	@Override
	public BigDecimal unitQuantity() {
		return BigDecimal.ONE;
	}

	/**
	 * Always reports a chargeable line, never a free one.
	 */
	@Override
	public Boolean isFreeLine() {
		return false;
	}

	/**
	 * Discards the given quantity, so the object's state stays unchanged.
	 */
	@Override
	public void updateQtyVal(BigDecimal qtyVal) {
		
	}

	/**
	 * Discards the unit of measure; nothing is stored.
	 */
	@Override
	public void setPrimQtyUom(EntityReferenceData primQtyUom) {
		
	}

	/**
	 * Reports no master row id.
	 */
	@Override
	public String calcMasterRowId() {
		return null;
	}

}
