/*
 * Bean that adds one EntityReferenceData reference, invItem, to the MasterFileDTO fields, bound to
 * XML through its getter/setter pair.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNLoadingType extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {

	/**
	 * Null until set; the setter stores the given object without copying or checking it.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData invItem;

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getInvItem() {
		return invItem;
	}

	/**
	 * Setter
	 */
	public void setInvItem(com.alrito.common.flatobjects.EntityReferenceData invItem) {
		this.invItem = invItem;
	}
}
