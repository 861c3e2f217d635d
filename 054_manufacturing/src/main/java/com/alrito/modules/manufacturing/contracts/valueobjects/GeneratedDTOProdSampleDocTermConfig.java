/*
 * Adds one nullable Boolean setting, doNotAffectProductionOrderQties, to the inherited term
 * configuration, read and written through a JAXB-bound getter and setter; the class is abstract,
 * so only subclass instances hold it.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProdSampleDocTermConfig extends com.alrito.contracts.common.dtos.DTOTermConfig
		implements Serializable {

	private java.lang.Boolean doNotAffectProductionOrderQties;

	public java.lang.Boolean getDoNotAffectProductionOrderQties() {
		return doNotAffectProductionOrderQties;
	}

	public void setDoNotAffectProductionOrderQties(java.lang.Boolean doNotAffectProductionOrderQties) {
		this.doNotAffectProductionOrderQties = doNotAffectProductionOrderQties;
	}

}
