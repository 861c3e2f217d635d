/*
 * Bean that adds one decimal factor to the MasterFileDTO fields, bound to XML through its
 * getter/setter pair.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNCorrugatingFactor extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {

	/**
	 * BigDecimal keeps the factor exact; it is null until set and is never checked.
	 */
	private BigDecimal factor;

	/**
	 * Getter
	 */
	public BigDecimal getFactor() {
		return factor;
	}

	/**
	 * Setter
	 */
	public void setFactor(BigDecimal factor) {
		this.factor = factor;
	}
}
