/*
 * Records one trip as master data: timing, counter readings, distance, fuel, passenger count,
 * vehicle and crew references, route and trip type. Each accessor reads or writes a single field
 * with no checks, so values that look related are not reconciled here. Property access makes JAXB
 * bind through the accessors, so the getter/setter names shape the XML.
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
public abstract class GeneratedDTOSrvCTrip extends MasterFileDTO implements Serializable {
	private BigDecimal consumedFuelInLiters;
	/**
	 * The counters and distanceInKM are set separately. With counterAtDeparture 1200 and
	 * counterAtArrival 1350, distanceInKM keeps whatever was last set rather than becoming 150,
	 * unless a caller sets it.
	 */
	private BigDecimal counterAtArrival;
	private BigDecimal counterAtDeparture;
	private BigDecimal distanceInKM;
	/**
	 * Held as a BigDecimal, so a fractional count is not rejected here.
	 */
	private BigDecimal numOfPassengers;
	/**
	 * Arrival is split across arrivalDate and arrivalTime, and departure likewise. No code here
	 * combines them or checks that arrival follows departure.
	 */
	private Date arrivalDate;
	private Date arrivalTime;
	private Date departureDate;
	private Date departureTime;
	private EntityReferenceData car;
	private EntityReferenceData driver;
	private EntityReferenceData driverAssistant;
	/**
	 * Each reference is independent: setting replacementCar neither clears nor changes car.
	 */
	private EntityReferenceData replacementCar;
	private EntityReferenceData tripRoute;
	/**
	 * Plain string; this class does no allowed-value check.
	 */
	private String tripType;

	public BigDecimal getConsumedFuelInLiters() {
		return consumedFuelInLiters;
	}

	public BigDecimal getCounterAtArrival() {
		return counterAtArrival;
	}

	public BigDecimal getCounterAtDeparture() {
		return counterAtDeparture;
	}

	public BigDecimal getDistanceInKM() {
		return distanceInKM;
	}

	public BigDecimal getNumOfPassengers() {
		return numOfPassengers;
	}

	public Date getArrivalDate() {
		return arrivalDate;
	}

	public Date getArrivalTime() {
		return arrivalTime;
	}

	public Date getDepartureDate() {
		return departureDate;
	}

	public Date getDepartureTime() {
		return departureTime;
	}

	public EntityReferenceData getCar() {
		return car;
	}

	public EntityReferenceData getDriver() {
		return driver;
	}

	public EntityReferenceData getDriverAssistant() {
		return driverAssistant;
	}

	public EntityReferenceData getReplacementCar() {
		return replacementCar;
	}

	public EntityReferenceData getTripRoute() {
		return tripRoute;
	}

	public String getTripType() {
		return tripType;
	}

	/**
	 * java.util.Date is mutable, and these setters keep the passed instance, so a caller that
	 * later changes it also changes this trip.
	 */
	public void setArrivalDate(Date arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public void setArrivalTime(Date arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setCar(EntityReferenceData car) {
		this.car = car;
	}

	public void setConsumedFuelInLiters(BigDecimal consumedFuelInLiters) {
		this.consumedFuelInLiters = consumedFuelInLiters;
	}

	public void setCounterAtArrival(BigDecimal counterAtArrival) {
		this.counterAtArrival = counterAtArrival;
	}

	public void setCounterAtDeparture(BigDecimal counterAtDeparture) {
		this.counterAtDeparture = counterAtDeparture;
	}

	public void setDepartureDate(Date departureDate) {
		this.departureDate = departureDate;
	}

	public void setDepartureTime(Date departureTime) {
		this.departureTime = departureTime;
	}

	public void setDistanceInKM(BigDecimal distanceInKM) {
		this.distanceInKM = distanceInKM;
	}

	public void setDriver(EntityReferenceData driver) {
		this.driver = driver;
	}

	public void setDriverAssistant(EntityReferenceData driverAssistant) {
		this.driverAssistant = driverAssistant;
	}

	public void setNumOfPassengers(BigDecimal numOfPassengers) {
		this.numOfPassengers = numOfPassengers;
	}

	public void setReplacementCar(EntityReferenceData replacementCar) {
		this.replacementCar = replacementCar;
	}

	public void setTripRoute(EntityReferenceData tripRoute) {
		this.tripRoute = tripRoute;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

}
