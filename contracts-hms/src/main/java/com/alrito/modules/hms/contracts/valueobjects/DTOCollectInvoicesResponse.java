package com.alrito.modules.hms.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCollectInvoicesResponse implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData invoice;

	public com.alrito.common.flatobjects.EntityReferenceData getInvoice() {
		return invoice;
	}

	public void setInvoice(com.alrito.common.flatobjects.EntityReferenceData invoice) {
		this.invoice = invoice;
	}
}
