/*
 * Holds a productivity figure and a waste percentage as BigDecimal values with plain accessors,
 * which JAXB binds as properties; the class is serializable.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductivityWastage implements Serializable {

	private BigDecimal productivity;

	/**
	 * Stored as given with no range check, so a value such as 5 or 0.05 is kept exactly as the
	 * caller passes it.
	 */
	private BigDecimal qtyWastePercentage;

	public BigDecimal getProductivity() {
		return this.productivity;
	}

	public BigDecimal getQtyWastePercentage() {
		return this.qtyWastePercentage;
	}

	public void setProductivity(BigDecimal productivity) {
		this.productivity = productivity;
	}

	public void setQtyWastePercentage(BigDecimal qtyWastePercentage) {
		this.qtyWastePercentage = qtyWastePercentage;
	}


}
