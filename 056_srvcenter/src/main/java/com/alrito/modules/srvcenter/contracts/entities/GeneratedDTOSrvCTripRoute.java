/*
 * Abstract data holder for a trip route record, adding fuel, distance, two timestamps and two
 * station references to the fields inherited from MasterFileDTO. JAXB reads and writes it through
 * the getter and setter pairs because of property access, and Java serialization covers it through
 * Serializable. No method computes or checks anything; each one only reads or writes a field.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCTripRoute extends MasterFileDTO implements Serializable {

	/**
	 * BigDecimal keeps the exact decimal amounts. Both numbers start as null and stay null until a
	 * setter runs, so readers must handle an unset value.
	 */
	private BigDecimal consumedFuelInLiters;
	private BigDecimal distanceInKM;
	/**
	 * Arrival and departure times are stored independently, and nothing here checks that one comes
	 * before the other.
	 */
	private Date arrivalTime;
	private Date departureTime;
	private EntityReferenceData arrivalStation;
	private EntityReferenceData departureStation;

	public BigDecimal getConsumedFuelInLiters() {
		return consumedFuelInLiters;
	}

	public BigDecimal getDistanceInKM() {
		return distanceInKM;
	}

	public Date getArrivalTime() {
		return arrivalTime;
	}

	public Date getDepartureTime() {
		return departureTime;
	}

	public EntityReferenceData getArrivalStation() {
		return arrivalStation;
	}

	public EntityReferenceData getDepartureStation() {
		return departureStation;
	}

	public void setArrivalStation(EntityReferenceData arrivalStation) {
		this.arrivalStation = arrivalStation;
	}

	public void setArrivalTime(Date arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setConsumedFuelInLiters(BigDecimal consumedFuelInLiters) {
		this.consumedFuelInLiters = consumedFuelInLiters;
	}

	public void setDepartureStation(EntityReferenceData departureStation) {
		this.departureStation = departureStation;
	}

	public void setDepartureTime(Date departureTime) {
		this.departureTime = departureTime;
	}

	public void setDistanceInKM(BigDecimal distanceInKM) {
		this.distanceInKM = distanceInKM;
	}

}
