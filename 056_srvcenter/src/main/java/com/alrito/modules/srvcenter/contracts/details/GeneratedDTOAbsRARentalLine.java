/*
 * Extends DTOSalesLine with one extra property, rentalLine, exposed through a getter and setter
 * for XML binding; it has no logic.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsRARentalLine extends DTOSalesLine implements Serializable {

	/**
	 * A Boolean wrapper, so it is null until set.
	 */
	private Boolean rentalLine;

	public Boolean getRentalLine() {
		return rentalLine;
	}

	public void setRentalLine(Boolean rentalLine) {
		this.rentalLine = rentalLine;
	}

}
