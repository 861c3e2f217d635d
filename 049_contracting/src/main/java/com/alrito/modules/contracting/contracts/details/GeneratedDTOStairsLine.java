/*
 * Holds an abstract application-form line's price and thickness as BigDecimal values, plus two
 * free-text strings, on top of what DTOAbsApplicationFormLine carries. Each setter stores its
 * value as given, null included, and each getter returns it unchanged, with no validation or
 * cross-field logic.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Under JAXB property access these four values bind through their getter and setter pairs, so both
 * halves of each pair must keep matching names and types.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({"included-type"})
public abstract  class GeneratedDTOStairsLine extends DTOAbsApplicationFormLine implements Serializable {
	
	private BigDecimal price;
	
	private BigDecimal thickness;
	
	private String finishingCode;
	
	private String stair;
	
	public BigDecimal getPrice() { 
		return price;
	}

	public BigDecimal getThickness() { 
		return thickness;
	}

	public String getFinishingCode() { 
		return finishingCode;
	}

	public String getStair() { 
		return stair;
	}

	/**
	 * @param finishingCode the finishingCode to set
	 */
	public void setFinishingCode(String finishingCode) {
		this.finishingCode = finishingCode;
	}

	/**
	 * 
	 * @param price the price to set
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * @param stair the stair to set
	 */
	public void setStair(String stair) {
		this.stair = stair;
	}

	/**
	 * 	 
	 * @param thickness the thickness to set
	 */
	public void setThickness(BigDecimal thickness) {
		this.thickness = thickness;
	}
		
}
