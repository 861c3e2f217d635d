/*
 * Holds an abstract application-form line's BigDecimal price and two free-text strings on top of
 * DTOAbsApplicationFormLine. Setters store values as given, null included, and getters return them
 * unchanged.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Under JAXB property access the three values bind through their getter and setter pairs, so
 * renaming either half of a pair alters or drops the bound property.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({"included-type"})
public abstract  class GeneratedDTOWaterJetLine extends DTOAbsApplicationFormLine implements Serializable {
	
	private BigDecimal price;
	
	private String description;
	
	private String placeOrRegion;
	
	public BigDecimal getPrice() { 
		return price;
	}

	public String getDescription() { 
		return description;
	}

	public String getPlaceOrRegion() { 
		return placeOrRegion;
	}

	/**
	 * 
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param placeOrRegion the placeOrRegion to set
	 */
	public void setPlaceOrRegion(String placeOrRegion) {
		this.placeOrRegion = placeOrRegion;
	}

	/**
	 * 
	 * @param price the price to set
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
		
}
