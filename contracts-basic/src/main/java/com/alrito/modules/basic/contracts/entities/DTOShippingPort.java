/*
 * Carries a shipping port master record that adds a country reference, bound to XML through
 * getCountry and setCountry.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOShippingPort extends MasterFileDTO implements Serializable {

	/**
	 * Null until set; the getter hands back this same object.
	 */
	private EntityReferenceData country;

	public EntityReferenceData getCountry() {
		return country;
	}

	public void setCountry(EntityReferenceData country) {
		this.country = country;
	}
}
