/*
 * Master record that holds a custodian reference, a list of custodian lines and a price value
 * object, on top of the inherited master-file data.
 */
package com.alrito.modules.fixedassets.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFACustody extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData custodian;
	/**
	 * Begins as an empty ArrayList, so lines can be added through getLines, which returns the live
	 * list rather than a copy.
	 */
	private java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOCustodyCustodianLine> lines = new java.util.ArrayList<>();
	/**
	 * The price uses the invoice-line money value object rather than a plain BigDecimal, and it
	 * stays null until set.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price;

	public com.alrito.common.flatobjects.EntityReferenceData getCustodian() {
		return custodian;
	}

	public void setCustodian(com.alrito.common.flatobjects.EntityReferenceData custodian) {
		this.custodian = custodian;
	}

	public java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOCustodyCustodianLine> getLines() {
		return lines;
	}

	public void setLines(java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOCustodyCustodianLine> lines) {
		this.lines = lines;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public void setPrice(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price) {
		this.price = price;
	}
}
