/*
 * Bean that links a carton type and a corrugating factor through two EntityReferenceData
 * references on top of the MasterFileDTO fields, each bound to XML through its getter/setter pair.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNCorrugatingType extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {

	/**
	 * Both references start null and are set independently; nothing requires them to be set
	 * together.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData cartonType;
	private com.alrito.common.flatobjects.EntityReferenceData corrugatingFactor;

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getCartonType() {
		return cartonType;
	}

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getCorrugatingFactor() {
		return corrugatingFactor;
	}

	/**
	 * Setter
	 */
	public void setCartonType(com.alrito.common.flatobjects.EntityReferenceData cartonType) {
		this.cartonType = cartonType;
	}
	/**
	 * Setter
	 */
	public void setCorrugatingFactor(com.alrito.common.flatobjects.EntityReferenceData corrugatingFactor) {
		// Keeps the given reference as is, without copying or checking it, so null simply clears
		// it.
		this.corrugatingFactor = corrugatingFactor;
	}
}
