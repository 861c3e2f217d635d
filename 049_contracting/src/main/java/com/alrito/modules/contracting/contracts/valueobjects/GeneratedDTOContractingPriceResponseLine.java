/*
 * Holds one line of a price answer: a unit price with a minimum and a maximum price, each a
 * nullable BigDecimal set and read through plain accessors.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingPriceResponseLine implements Serializable {

	/**
	 * The setters do not compare the three values, so any ordering such as minPrice ≤ unitPrice ≤
	 * maxPrice is up to the code that fills them.
	 */
	private BigDecimal maxPrice;
	private BigDecimal minPrice;
	private BigDecimal unitPrice;


	
	
	public BigDecimal getMaxPrice() {
		return this.maxPrice;
	}
	
	public BigDecimal getMinPrice() {
		return this.minPrice;
	}
	
	public BigDecimal getUnitPrice() {
		return this.unitPrice;
	}
	
	

	
	public void setMaxPrice(BigDecimal maxPrice) {
		this.maxPrice = maxPrice;
	}
	
	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}
	
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
	

}
