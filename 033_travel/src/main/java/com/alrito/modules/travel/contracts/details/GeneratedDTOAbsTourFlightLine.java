/*
 * Abstract detail-line data object with eight nullable properties: four entity references,
 * reference and remarks texts, a time-limit date and a count pax. JAXB binds it through its getter
 * and setter pairs, as PROPERTY access selects, and it is marked Serializable. Accessors store and
 * return values unchanged.
 */
package com.alrito.modules.travel.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsTourFlightLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData flight;
	private EntityReferenceData route;
	/**
	 * reference is plain text, unlike the EntityReferenceData fields around it.
	 */
	private String reference;
	private EntityReferenceData supplier;
	private EntityReferenceData situation;
	/**
	 * The same mutable Date object is stored and returned, so changing it elsewhere changes this
	 * line's time limit.
	 */
	private Date timeLimit;
	/**
	 * Integer, so an unset pax is null rather than zero.
	 */
	private Integer pax;
	private String remarks;

	public GeneratedDTOAbsTourFlightLine() {
	}

	public EntityReferenceData getFlight() {
		return flight;
	}

	public void setFlight(EntityReferenceData flight) {
		this.flight = flight;
	}

	public EntityReferenceData getRoute() {
		return route;
	}

	public void setRoute(EntityReferenceData route) {
		this.route = route;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}

	public EntityReferenceData getSituation() {
		return situation;
	}

	public void setSituation(EntityReferenceData situation) {
		this.situation = situation;
	}

	public Date getTimeLimit() {
		return timeLimit;
	}

	public void setTimeLimit(Date timeLimit) {
		this.timeLimit = timeLimit;
	}

	public Integer getPax() {
		return pax;
	}

	public void setPax(Integer pax) {
		this.pax = pax;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
