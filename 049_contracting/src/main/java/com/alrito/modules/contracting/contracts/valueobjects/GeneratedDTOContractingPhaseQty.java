/*
 * Abstract JAXB-bound holder of per-phase figures: a phase reference plus six BigDecimal values
 * for quantities and percentages. It extends no other class and has no logic, so each value is
 * exactly what its setter last received, or null.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingPhaseQty implements Serializable {

	 

	private BigDecimal costExeQty;
	 

	public BigDecimal getCostExeQty() {
		return costExeQty;
	}

	private BigDecimal exeQty;
	 

	public BigDecimal getExeQty() {
		return exeQty;
	}

	private BigDecimal extractQty;
	 

	public BigDecimal getExtractQty() {
		return extractQty;
	}

	/**
	 * Scale isn't fixed here, so whether 50 or 0.5 stands for half is decided by whoever sets and
	 * reads it.
	 */
	private BigDecimal paymentPercentage;
	 

	public BigDecimal getPaymentPercentage() {
		return paymentPercentage;
	}

	private BigDecimal pricePercent;
	 

	public BigDecimal getPricePercent() {
		return pricePercent;
	}

	/**
	 * Independent of exeQty, extractQty and costExeQty; nothing here checks that those stay within
	 * it.
	 */
	private BigDecimal qty;
	 

	public BigDecimal getQty() {
		return qty;
	}

	private EntityReferenceData phase;
	public EntityReferenceData getPhase() {
		return phase;
	}
	 

	public void setCostExeQty(BigDecimal value) {
		this.costExeQty = value;
	}

	public void setExeQty(BigDecimal value) {
		this.exeQty = value;
	}

	public void setExtractQty(BigDecimal value) {
		this.extractQty = value;
	}

	public void setPaymentPercentage(BigDecimal value) {
		this.paymentPercentage = value;
	}

	public void setPhase(EntityReferenceData value) {
		this.phase = value;
	}

	public void setPricePercent(BigDecimal value) {
		this.pricePercent = value;
	}

	public void setQty(BigDecimal value) {
		this.qty = value;
	}

}
