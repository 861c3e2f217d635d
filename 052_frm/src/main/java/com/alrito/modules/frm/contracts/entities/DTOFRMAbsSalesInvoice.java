/*
 * Abstract sales invoice DTO that ties its generated fields to both the sales-invoice contract of
 * this module and the shared invoicing contract, and is JAXB-bindable by properties.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoice;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields;
import com.alrito.modules.frm.contracts.details.IDTOFRMAbsSalesInvoice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class DTOFRMAbsSalesInvoice extends GeneratedDTOFRMAbsSalesInvoice
		implements Serializable, IDTOFRMAbsSalesInvoice, IDTOInvoice {

	/**
	 * Returns the same object as getTaxAuthoritySysFields(), with no copy or default added.
	 */
	public DTOTaxAuthoritySysFields taxAuthoritySysFields() {
		return getTaxAuthoritySysFields();
	}

}
