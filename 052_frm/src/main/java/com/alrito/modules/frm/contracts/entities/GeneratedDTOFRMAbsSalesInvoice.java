/*
 * Extends DTOFRMAbsInvoice with a service provider reference and a block of tax authority fields.
 * Each is held as one object reference and exposed through a getter and setter that JAXB binds.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOFRMAbsSalesInvoice extends DTOFRMAbsInvoice implements Serializable {

	private EntityReferenceData serviceProvider;

	/**
	 * The tax authority object is stored as given, so edits to the caller's instance show through
	 * getTaxAuthoritySysFields.
	 */
	private DTOTaxAuthoritySysFields taxAuthoritySysFields;

	public DTOTaxAuthoritySysFields getTaxAuthoritySysFields() {
		return taxAuthoritySysFields;
	}

	public EntityReferenceData getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(EntityReferenceData serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public void setTaxAuthoritySysFields(DTOTaxAuthoritySysFields taxAuthoritySysFields) {
		this.taxAuthoritySysFields = taxAuthoritySysFields;
	}

}
