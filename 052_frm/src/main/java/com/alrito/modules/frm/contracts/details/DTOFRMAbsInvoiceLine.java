/*
 * Abstract invoice line DTO that binds its generated base to IDTOInvoiceLine and maps a few line
 * operations onto the generated quantity property.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOFRMAbsInvoiceLine extends GeneratedDTOFRMAbsInvoiceLine implements Serializable, IDTOInvoiceLine {

	/**
	 * Reading and writing share the one quantity property, so after updateQtyVal(5) this returns
	 * 5.
	 */
	public BigDecimal unitQuantity() {
		return getQuantity();
	}

	public Boolean isFreeLine() {
		return Boolean.FALSE;
	}

	public void updateQtyVal(BigDecimal qty) {
		setQuantity(qty);
	}

	/**
	 * The unit of measure is dropped and no master row id is derived; a subclass must override
	 * these to keep either.
	 */
	public void setPrimQtyUom(EntityReferenceData uom) {
	}
	public String calcMasterRowId() {
		return null;
	}
}
