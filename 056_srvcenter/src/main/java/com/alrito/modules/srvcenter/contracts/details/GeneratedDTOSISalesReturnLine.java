/*
 * Abstract sales return line that adds a reference to its source invoice on top of
 * DTOAbsSalesReturnLine, exposed to JAXB through the accessor pair.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOAbsSalesReturnLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSISalesReturnLine extends DTOAbsSalesReturnLine implements Serializable {

	/**
	 * Starts null; the setter accepts any reference, null included, and the getter returns that
	 * same object.
	 */
	private EntityReferenceData sourceInvoice;

	public GeneratedDTOSISalesReturnLine() {
	}

	public EntityReferenceData getSourceInvoice() {
		return sourceInvoice;
	}

	public void setSourceInvoice(EntityReferenceData sourceInvoice) {
		this.sourceInvoice = sourceInvoice;
	}

}
