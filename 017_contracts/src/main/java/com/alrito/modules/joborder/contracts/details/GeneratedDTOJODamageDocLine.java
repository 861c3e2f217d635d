/*
 * Abstract, JAXB-bound line that extends DTOAbsJOSalesQuotationLine with three BigDecimal damage
 * figures reached through plain accessors.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJODamageDocLine extends DTOAbsJOSalesQuotationLine implements Serializable {

	private BigDecimal damageCost;
	private BigDecimal damageQty;
	private BigDecimal totalDamageCost;

	public BigDecimal getDamageCost() {
		return damageCost;
	}

	public BigDecimal getDamageQty() {
		return damageQty;
	}

	public BigDecimal getTotalDamageCost() {
		return totalDamageCost;
	}

	/**
	 * Property damageCost.
	 */
	public void setDamageCost(BigDecimal damageCost) {
		this.damageCost = damageCost;
	}
	/**
	 * Property damageQty.
	 */
	public void setDamageQty(BigDecimal damageQty) {
		this.damageQty = damageQty;
	}
	/**
	 * Property totalDamageCost.
	 */
	public void setTotalDamageCost(BigDecimal totalDamageCost) {
		// totalDamageCost is not computed from damageCost and damageQty. For example, a cost of 5
		// and a quantity of 3 leave it null until something sets it, for instance to 15.
		this.totalDamageCost = totalDamageCost;
	}
	
}
