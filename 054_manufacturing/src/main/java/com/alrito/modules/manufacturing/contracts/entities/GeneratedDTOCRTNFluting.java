/*
 * Bean that adds one EntityReferenceData property named type to the MasterFileDTO fields, bound to
 * XML through its getter/setter pair.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNFluting extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {

	/**
	 * Null until setType is called; the setter keeps the given object without copying it.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData type;

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getType() {
		return type;
	}

	/**
	 * Setter
	 */
	public void setType(com.alrito.common.flatobjects.EntityReferenceData type) {
		this.type = type;
	}
}
