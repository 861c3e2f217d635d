/*
 * A JAXB-bound record with two entity references, a subsidiary and a treasury cashier, each
 * exposed through a plain getter and setter. Both start null, and nothing here checks that they
 * are set or that they relate to each other.
 */
package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCSHOpenShift extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	private com.alrito.common.flatobjects.EntityReferenceData treasuryCashier;

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTreasuryCashier() {
		return treasuryCashier;
	}

	public void setTreasuryCashier(com.alrito.common.flatobjects.EntityReferenceData treasuryCashier) {
		this.treasuryCashier = treasuryCashier;
	}
}
