/*
 * Base bean for a charge item price entry: a cost, a price, and a from date and to date. It sits
 * on DTODetailLineWithAdditional and has only plain accessors, with no logic.
 */
package com.alrito.modules.housing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOChargeItemPrice extends DTODetailLineWithAdditional implements Serializable{

	private BigDecimal cost;
	private BigDecimal price;
	/**
	 * Nothing checks that either date is set or that fromDate comes before toDate; an open or
	 * inverted range is stored as given.
	 */
	private Date fromDate;
	private Date toDate;

	public BigDecimal getCost() {
		return this.cost;
	}

	public BigDecimal getPrice() {
		return this.price;
	}

	public Date getFromDate() {
		return this.fromDate;
	}

	public Date getToDate() {
		return this.toDate;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

}
