/*
 * Adds one EntityReferenceData property, issuance, to the DTODetailLine base so the line
 * serializes by JAXB through its accessors and by Java serialization.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/** An issuance that a salary component type also belongs to. */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOComponentTypeIssuanceLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Null until set; nothing here checks that a reference is present.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData issuance;

	public com.alrito.common.flatobjects.EntityReferenceData getIssuance() {
		return issuance;
	}

	public void setIssuance(com.alrito.common.flatobjects.EntityReferenceData issuance) {
		this.issuance = issuance;
	}
}
