/*
 * Holds one period of a forecast: forecastedQty next to actualQty for the span fromDate to toDate,
 * with a monthName label. Values are stored as given. Nothing checks that fromDate comes before
 * toDate or that monthName matches the dates.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOForecastUnit implements Serializable {

	private BigDecimal actualQty;

	private BigDecimal forecastedQty;

	private Date fromDate;

	private Date toDate;

	private String monthName;

	public BigDecimal getActualQty() {
		return actualQty;
	}

	public BigDecimal getForecastedQty() {
		return forecastedQty;
	}

	/**
	 * Getters hand back the stored Date objects, which are mutable, so changing one outside this
	 * class changes this unit.
	 */
	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public String getMonthName() {
		return monthName;
	}

	public void setActualQty(BigDecimal actualQty) {
		this.actualQty = actualQty;
	}

	public void setForecastedQty(BigDecimal forecastedQty) {
		this.forecastedQty = forecastedQty;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setMonthName(String monthName) {
		this.monthName = monthName;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

}
