/*
 * Holds a sales forecast on top of DTOAbstractDemand: forecast lines, a link to an available
 * quantity source, and a forcastingPeriod string. JAXB binds each of these through its
 * getter/setter pair.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPForecastingLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPSalesForecasting extends DTOAbstractDemand implements Serializable {

	// Only details is preset, to an empty list; the source reference and forcastingPeriod start
	// null.
	public GeneratedDTOMRPSalesForecasting() {
		details = new ArrayList<>();
	}		
	
	private EntityReferenceData availableQtySource;
	private List<DTOMRPForecastingLine> details;
	private String forcastingPeriod;
	
	public EntityReferenceData getAvailableQtySource() {
		return this.availableQtySource;
	}
	// Hands out the stored list itself, so edits made by the caller change this forecast.
	public List<DTOMRPForecastingLine> getDetails() {
		return this.details;
	}
	public String getForcastingPeriod() {
		return this.forcastingPeriod;
	}
	public void setAvailableQtySource(EntityReferenceData val) {
		this.availableQtySource = val;
	}
	public void setDetails(List<DTOMRPForecastingLine> val) {
		this.details = val;
	}
	public void setForcastingPeriod(String val) {
		this.forcastingPeriod = val;
	}
}
