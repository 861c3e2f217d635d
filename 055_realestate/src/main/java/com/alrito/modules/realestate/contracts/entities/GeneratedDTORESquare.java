/*
 * Adds four BigDecimal measurements and a money price to the fields of DTOAbsREEstate, as a
 * serializable DTO that JAXB binds through its properties. Each field starts null, and each setter
 * stores its argument unchanged.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.DTOMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTORESquare extends DTOAbsREEstate  implements Serializable {
	
	private BigDecimal area;
	/**
	 * Kept apart from area and not computed from length and width here: with length 10 and width 4
	 * it stays null unless the caller sets it to 40.
	 */
	private BigDecimal calculatedArea;
	private BigDecimal length;
	private BigDecimal width;
	private DTOMoney price;

	public GeneratedDTORESquare() {
		super();
	}

	public BigDecimal getArea() {
		return area;
	}

	public BigDecimal getCalculatedArea() {
		return calculatedArea;
	}

	public BigDecimal getLength() {
		return length;
	}

	public BigDecimal getWidth() {
		return width;
	}

	public DTOMoney getPrice() {
		return price;
	}

	public void setArea(BigDecimal area) {
		this.area = area;
	}

	public void setCalculatedArea(BigDecimal calculatedArea) {
		this.calculatedArea = calculatedArea;
	}

	public void setLength(BigDecimal length) {
		this.length = length;
	}

	public void setPrice(DTOMoney price) {
		this.price = price;
	}

	public void setWidth(BigDecimal width) {
		this.width = width;
	}
}
