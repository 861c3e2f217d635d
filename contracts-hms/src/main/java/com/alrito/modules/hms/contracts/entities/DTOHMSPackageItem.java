/*
 * Holds one accommodation pricing value object on a master file record; the getter returns the
 * stored object itself, so changes made through it show up in this item.
 */
package com.alrito.modules.hms.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSPackageItem extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Null until set; no default pricing object is created.
	 */
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccomPricingData pricingData;

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccomPricingData getPricingData() {
		return pricingData;
	}

	public void setPricingData(com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccomPricingData pricingData) {
		this.pricingData = pricingData;
	}
}
