/*
 * Carries a BigDecimal price and four String attributes, eltakhana, finishingCode, thickness and
 * type, as a serializable, JAXB-bound abstract holder. Each getter returns its field and each
 * setter overwrites it, with no checks or conversions.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOBathRoomContrProperty implements Serializable {

	/**
	 * BigDecimal keeps the exact decimal given, so 12.50 keeps its scale of 2. Null means no price
	 * has been set.
	 */
	private BigDecimal price;

	private String eltakhana;

	private String finishingCode;

	/**
	 * Thickness is stored as text, not as a number, so nothing here compares or converts it.
	 */
	private String thickness;

	private String type;

	public GeneratedDTOBathRoomContrProperty() {
		super();
	}

	public BigDecimal getPrice() {
		return this.price;
	}

	public String getEltakhana() {
		return this.eltakhana;
	}

	public String getFinishingCode() {
		return this.finishingCode;
	}

	public String getThickness() {
		return this.thickness;
	}

	public String getType() {
		return this.type;
	}

	public void setEltakhana(String eltakhana) {
		this.eltakhana = eltakhana;
	}

	public void setFinishingCode(String finishingCode) {
		this.finishingCode = finishingCode;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public void setThickness(String thickness) {
		this.thickness = thickness;
	}

	public void setType(String type) {
		this.type = type;
	}

}
