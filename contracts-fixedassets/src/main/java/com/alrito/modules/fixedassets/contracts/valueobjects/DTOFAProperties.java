/*
 * Carries a salvage value amount and a useful-life reference as a plain serializable XML root.
 */
package com.alrito.modules.fixedassets.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFAProperties implements java.io.Serializable {
	/**
	 * Null until set. Compare with compareTo, since equals treats 10.0 and 10.00 as different.
	 */
	private java.math.BigDecimal salvageValue;
	/**
	 * A reference only, so no useful-life details travel inside this object.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData usefulLife;

	public java.math.BigDecimal getSalvageValue() {
		return salvageValue;
	}

	public void setSalvageValue(java.math.BigDecimal salvageValue) {
		this.salvageValue = salvageValue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getUsefulLife() {
		return usefulLife;
	}

	public void setUsefulLife(com.alrito.common.flatobjects.EntityReferenceData usefulLife) {
		this.usefulLife = usefulLife;
	}
}
