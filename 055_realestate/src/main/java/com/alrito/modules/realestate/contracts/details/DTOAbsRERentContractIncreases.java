/*
 * Abstract rent-contract increase line that can take its yearly values from another line of the
 * same kind.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsRERentContractIncreases extends GeneratedDTOAbsRERentContractIncreases implements Serializable {

	/**
	 * Copies year, yearly added value and yearly added percentage, leaving other properties
	 * untouched; a null line throws NullPointerException.
	 */
	public void updateValues(DTOAbsRERentContractIncreases line) {
		this.setYear(line.getYear());
		this.setYearlyAddedValue(line.getYearlyAddedValue());
		this.setYearlyAddedPercentage(line.getYearlyAddedPercentage());
	}

}
