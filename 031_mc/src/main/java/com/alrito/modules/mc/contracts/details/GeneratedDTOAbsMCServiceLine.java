/*
 * Abstract JAXB-bound base for service lines, built on DTODetailLineWithAdditional. It holds the
 * tender availability, cost, count, remaining and total amounts together with the service
 * references. Getters and setters read and write the fields directly, with no validation and no
 * derived values.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public abstract class GeneratedDTOAbsMCServiceLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable {



	/**
	 * availableInTender and remaining are stored independently; nothing here keeps remaining in
	 * step with count or availability.
	 */
	private java.math.BigDecimal availableInTender;

	private java.math.BigDecimal cost;

	private java.math.BigDecimal count;

	private java.math.BigDecimal remaining;

	private java.math.BigDecimal total;

	private java.math.BigDecimal totalCost;

	/**
	 * mcService is an EntityReferenceData link while service is a separate String, so the two are
	 * set separately and can disagree.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData mcService;

	private com.alrito.common.flatobjects.EntityReferenceData mcUOM;

	private java.lang.String service;

	public java.math.BigDecimal getAvailableInTender() {
		return availableInTender;
	}

	public java.math.BigDecimal getCost() {
		return cost;
	}

	public java.math.BigDecimal getCount() {
		return count;
	}

	public java.math.BigDecimal getRemaining() {
		return remaining;
	}

	public java.math.BigDecimal getTotal() {
		return total;
	}

	public java.math.BigDecimal getTotalCost() {
		return totalCost;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMcService() {
		return mcService;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMcUOM() {
		return mcUOM;
	}

	public java.lang.String getService() {
		return service;
	}

	public void setAvailableInTender(java.math.BigDecimal availableInTender) {
		this.availableInTender = availableInTender;
	}

	public void setCost(java.math.BigDecimal cost) {
		this.cost = cost;
	}

	public void setCount(java.math.BigDecimal count) {
		this.count = count;
	}

	public void setMcService(com.alrito.common.flatobjects.EntityReferenceData mcService) {
		this.mcService = mcService;
	}

	public void setMcUOM(com.alrito.common.flatobjects.EntityReferenceData mcUOM) {
		this.mcUOM = mcUOM;
	}

	public void setRemaining(java.math.BigDecimal remaining) {
		this.remaining = remaining;
	}

	public void setService(java.lang.String service) {
		this.service = service;
	}

	/**
	 * total and totalCost are not recalculated from count and cost when set; whoever fills the
	 * line must compute and set them.
	 */
	public void setTotal(java.math.BigDecimal total) {
		this.total = total;
	}

	public void setTotalCost(java.math.BigDecimal totalCost) {
		this.totalCost = totalCost;
	}
}
