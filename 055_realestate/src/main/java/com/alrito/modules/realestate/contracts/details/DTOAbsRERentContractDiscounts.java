/*
 * Abstract rent-contract discount line that can copy values from another line of the same kind.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsRERentContractDiscounts extends GeneratedDTOAbsRERentContractDiscounts implements Serializable {

	/**
	 * Copies only year and yearly discount; every other property stays as it was, and a null line
	 * throws NullPointerException.
	 */
	public void updateValues(DTOAbsRERentContractDiscounts line) {
		this.setYear(line.getYear());
		this.setYearlyDiscount(line.getYearlyDiscount());
	}

}
