/*
 * Holds one discount per year as a year number and a yearly discount amount. Both are nullable and
 * stored exactly as set. No check here stops two lines from carrying the same year.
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
public abstract class GeneratedDTOAbsRERentContractDiscounts extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * The discount is kept with the caller's scale and is not validated as positive or bounded.
	 */
	private BigDecimal yearlyDiscount;
	private Integer year;

	public BigDecimal getYearlyDiscount() {
		return this.yearlyDiscount;
	}

	public Integer getYear() {
		return this.year;
	}

	public void setYear(Integer year) {
		this.year = year;
	}

	public void setYearlyDiscount(BigDecimal yearlyDiscount) {
		this.yearlyDiscount = yearlyDiscount;
	}
}
