/*
 * Adapts the charge item invoice line bean to IDTOInvoiceLine, mostly with fixed answers, and
 * routes quantity reads and writes through the inherited quantity field.
 */
package com.alrito.modules.housing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOChargeItemInvoiceLine extends GeneratedDTOChargeItemInvoiceLine implements Serializable, IDTOInvoiceLine{

	/**
	 * The unit of measure passed in is dropped; nothing is stored.
	 */
	@Override
	public void setPrimQtyUom(EntityReferenceData uom) {
	}

	@Override
	public String calcMasterRowId() {
		return null;
	}

	@Override
	public String subjectDFCode() {
		return null;
	}

	@Override
	public Boolean isFreeLine() {
		return Boolean.FALSE;
	}

	@Override
	public EntityReferenceData subjectedMF() {
		return null;
	}

	/**
	 * unitQuantity and updateQtyVal both use the inherited quantity, so a value written by
	 * updateQtyVal is the one unitQuantity returns.
	 */
	@Override
	public BigDecimal unitQuantity() {
		return getQuantity();
	}

	@Override
	public void updateQtyVal(BigDecimal val) {
		setQuantity(val);
	}	
 
}
