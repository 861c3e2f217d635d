/*
 * Describes a rental asset classification as an abstract JAXB-bound master file carrier: a day
 * price, default numbers of days and hours, a pricing-list flag and a list of classification
 * lines. Getters return the stored values as they are, and setters overwrite them without checks.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTORentalAssetClassLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORentalAssetClassification extends MasterFileDTO implements Serializable {
	/**
	 * All three numbers are BigDecimal and start null, so callers must test for null before doing
	 * arithmetic.
	 */
	private BigDecimal dayPrice;
	private BigDecimal defaultNumOfDays;
	private BigDecimal defaultNumOfHours;
	private Boolean ignorePricingList;
	/**
	 * Starts as an empty list; setDetails replaces it with the caller's own reference, not a copy.
	 */
	private List<DTORentalAssetClassLine> details = new ArrayList<>();

	public BigDecimal getDayPrice() {
		return this.dayPrice;
	}

	public BigDecimal getDefaultNumOfDays() {
		return this.defaultNumOfDays;
	}

	public BigDecimal getDefaultNumOfHours() {
		return this.defaultNumOfHours;
	}

	public Boolean getIgnorePricingList() {
		return this.ignorePricingList;
	}

	public List<DTORentalAssetClassLine> getDetails() {
		return this.details;
	}

	public void setDayPrice(BigDecimal dayPrice) {
		this.dayPrice = dayPrice;
	}

	public void setDefaultNumOfDays(BigDecimal defaultNumOfDays) {
		this.defaultNumOfDays = defaultNumOfDays;
	}

	public void setDefaultNumOfHours(BigDecimal defaultNumOfHours) {
		this.defaultNumOfHours = defaultNumOfHours;
	}

	public void setDetails(List<DTORentalAssetClassLine> details) {
		this.details = details;
	}

	public void setIgnorePricingList(Boolean ignorePricingList) {
		this.ignorePricingList = ignorePricingList;
	}

}
