/*
 * Holds two independent nullable references, custody and custodyPer, on top of DTODetailLine's
 * properties.
 */
package com.alrito.modules.fixedassets.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFADeliveryReceiptLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Separate from custodyPer; setting one never changes the other.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData custody;
	/**
	 * Shares its name and type with the custodyPer properties on DTOCustodyCustodianLine and
	 * DTOFACustodyTransferFromLine.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData custodyPer;

	public com.alrito.common.flatobjects.EntityReferenceData getCustody() {
		return custody;
	}

	public void setCustody(com.alrito.common.flatobjects.EntityReferenceData custody) {
		this.custody = custody;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustodyPer() {
		return custodyPer;
	}

	public void setCustodyPer(com.alrito.common.flatobjects.EntityReferenceData custodyPer) {
		this.custodyPer = custodyPer;
	}
}
