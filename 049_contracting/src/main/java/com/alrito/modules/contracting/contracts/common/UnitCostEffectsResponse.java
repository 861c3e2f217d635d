/*
 * Returns the outcome of calcUnitCostEffects as a single decimal unitCost that is bound to XML
 * through its getter and setter.
 */
package com.alrito.modules.contracting.contracts.common;

import com.alrito.common.NaMaDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class UnitCostEffectsResponse extends NaMaDTO {


	/**
	 * No default is assigned, so this is null until it is set.
	 */
	private BigDecimal unitCost;

	public BigDecimal getUnitCost() {
		return unitCost;
	}

	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}

}
