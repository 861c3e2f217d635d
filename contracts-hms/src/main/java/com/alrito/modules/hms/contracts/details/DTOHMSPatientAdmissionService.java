/*
 * Describes one admission service line with a reference to an invoice type and a procedure type
 * held as free text. Both are plain nullable properties bound through their accessors.
 */
package com.alrito.modules.hms.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSPatientAdmissionService extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData invoiceType;
	/**
	 * A plain String rather than a reference, so no lookup ties its value to a known record; any
	 * text, empty or null, is accepted.
	 */
	private java.lang.String procedureType;

	public java.lang.String getProcedureType() {
		return procedureType;
	}

	public void setProcedureType(java.lang.String procedureType) {
		this.procedureType = procedureType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(com.alrito.common.flatobjects.EntityReferenceData invoiceType) {
		this.invoiceType = invoiceType;
	}
}
