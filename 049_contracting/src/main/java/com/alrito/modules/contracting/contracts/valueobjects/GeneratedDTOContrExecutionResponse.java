/*
 * Reports two executed quantities as BigDecimal values, prevExecutedQty and totalExecutedQty, and
 * exposes them to JAXB through getter and setter pairs.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrExecutionResponse implements Serializable {

	/**
	 * Nothing here ties the two quantities together: setting one never changes the other, and
	 * total is not checked to be at least prev.
	 */
	private BigDecimal prevExecutedQty;
	private BigDecimal totalExecutedQty;

	public BigDecimal getPrevExecutedQty() {
		return prevExecutedQty;
	}

	public BigDecimal getTotalExecutedQty() {
		return totalExecutedQty;
	}

	public void setPrevExecutedQty(BigDecimal prevExecutedQty) {
		this.prevExecutedQty = prevExecutedQty;
	}

	public void setTotalExecutedQty(BigDecimal totalExecutedQty) {
		this.totalExecutedQty = totalExecutedQty;
	}

}
