/*
 * Abstract base for opening-document detail lines that adds an opening acquisition value, an
 * opening properties value object and a fixed-asset reference to the inherited detail-line data.
 * Being abstract, it cannot be instantiated itself, so every instance that carries these
 * properties is one of its concrete subclasses.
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
public abstract class GeneratedDTOFAAbsOpeningDocLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * BigDecimal amount, null until set, and immutable, so sharing it across lines is harmless.
	 */
	private java.math.BigDecimal acquireValueOpening;
	/**
	 * Stored by reference, so the object passed in is the same one later returned.
	 */
	private com.alrito.modules.fixedassets.contracts.valueobjects.DTOFAProperties faPropertiesOpening;
	private com.alrito.common.flatobjects.EntityReferenceData fixedAsset;

	public java.math.BigDecimal getAcquireValueOpening() {
		return acquireValueOpening;
	}

	public void setAcquireValueOpening(java.math.BigDecimal acquireValueOpening) {
		this.acquireValueOpening = acquireValueOpening;
	}

	public com.alrito.modules.fixedassets.contracts.valueobjects.DTOFAProperties getFaPropertiesOpening() {
		return faPropertiesOpening;
	}

	public void setFaPropertiesOpening(com.alrito.modules.fixedassets.contracts.valueobjects.DTOFAProperties faPropertiesOpening) {
		this.faPropertiesOpening = faPropertiesOpening;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFixedAsset() {
		return fixedAsset;
	}

	public void setFixedAsset(com.alrito.common.flatobjects.EntityReferenceData fixedAsset) {
		this.fixedAsset = fixedAsset;
	}
}
