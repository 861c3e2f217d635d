/*
 * Holds one yearly increase as a year number, an added percentage and an added value, each
 * nullable and bound by JAXB through its accessors. The percentage and value sit side by side, and
 * nothing here picks one or derives one from the other. Duplicate years across lines are not
 * checked either.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsRERentContractIncreases extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * The two increase fields are independent. Setting the percentage to 5 leaves yearlyAddedValue
	 * at its previous value, which is null if it was never set.
	 */
	private BigDecimal yearlyAddedPercentage;
	private BigDecimal yearlyAddedValue;
	private Integer year;

	public BigDecimal getYearlyAddedPercentage() {
		return this.yearlyAddedPercentage;
	}

	public BigDecimal getYearlyAddedValue() {
		return this.yearlyAddedValue;
	}

	public Integer getYear() {
		return this.year;
	}

	public void setYear(Integer year) {
		this.year = year;
	}

	public void setYearlyAddedPercentage(BigDecimal yearlyAddedPercentage) {
		this.yearlyAddedPercentage = yearlyAddedPercentage;
	}

	public void setYearlyAddedValue(BigDecimal yearlyAddedValue) {
		this.yearlyAddedValue = yearlyAddedValue;
	}
}
