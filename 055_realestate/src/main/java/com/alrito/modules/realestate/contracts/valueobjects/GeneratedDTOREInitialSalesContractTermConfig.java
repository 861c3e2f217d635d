/*
 * Adds one nullable Boolean, reserveEstate, to the sales term settings inherited from
 * DTOAbsRESalesTermConfig. The abstract class only stores and returns it, and a new instance
 * starts with null.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREInitialSalesContractTermConfig
		extends DTOAbsRESalesTermConfig implements java.io.Serializable {

	private Boolean reserveEstate;

	public GeneratedDTOREInitialSalesContractTermConfig() {
		super();
	}

	public Boolean getReserveEstate() {
		return this.reserveEstate;
	}

	public void setReserveEstate(Boolean reserveEstate) {
		this.reserveEstate = reserveEstate;
	}

}
