/*
 * Extends MasterFileDTO with one roundingMode property, held as an EntityReferenceData reference
 * rather than a java.math.RoundingMode value.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOComponentCalcFormula extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Null until set. Nothing in this class turns it into a RoundingMode.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData roundingMode;

	public com.alrito.common.flatobjects.EntityReferenceData getRoundingMode() {
		return roundingMode;
	}

	public void setRoundingMode(com.alrito.common.flatobjects.EntityReferenceData roundingMode) {
		this.roundingMode = roundingMode;
	}
}
