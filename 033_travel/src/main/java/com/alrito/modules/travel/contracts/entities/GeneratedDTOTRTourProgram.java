/*
 * Holds the master data of a tour program in private fields with plain getters and setters, in an
 * abstract class that extends MasterFileDTO. Many of its fields match those of the tour document,
 * such as airports, flight strings, counts and three detail lists, but it has no dates or drivers
 * and adds tourDays. Neither class copies values into the other. JAXB binds it through the getter
 * and setter pairs under PROPERTY access.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.travel.contracts.details.DTOTRTourProgramAccommodationLine;
import com.alrito.modules.travel.contracts.details.DTOTRTourProgramFlightLine;
import com.alrito.modules.travel.contracts.details.DTOTRTourProgramServiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRTourProgram extends MasterFileDTO implements Serializable  {

	/**
	 * References are stored exactly as given, null included.
	 */
	private EntityReferenceData arrivalAirport;
	private EntityReferenceData departureAirport;
	private EntityReferenceData nationality;
	private EntityReferenceData tourGuide;
	private EntityReferenceData tourLeader;
	private EntityReferenceData tourOperator;
	/**
	 * Counts, including tourDays, are nullable Integers. No range check stops zero or negative
	 * values, and unboxing a null count throws NullPointerException.
	 */
	private Integer dbl;
	private Integer pax;
	private Integer sgl;
	private Integer tourDays;
	private Integer tpl;
	private Integer visa;
	/**
	 * The three detail lists start empty, so the getters return an empty list rather than null
	 * until a setter stores null. Their element types differ from the tour document's line types,
	 * so a list cannot be passed from one class to the other.
	 */
	private List<DTOTRTourProgramAccommodationLine> accommodationDetails = new ArrayList<>();
	private List<DTOTRTourProgramFlightLine> flights = new ArrayList<>();
	private List<DTOTRTourProgramServiceLine> services = new ArrayList<>();
	/**
	 * arrivalFlight and departureFlight are free Strings, not tied to the flights list.
	 */
	private String arrivalFlight;
	private String departureFlight;
	private String groupName;
	private String status;

	
	public EntityReferenceData getArrivalAirport() {
		return arrivalAirport;
	}
	public EntityReferenceData getDepartureAirport() {
		return departureAirport;
	}
	public EntityReferenceData getNationality() {
		return nationality;
	}
	public EntityReferenceData getTourGuide() {
		return tourGuide;
	}
	public EntityReferenceData getTourLeader() {
		return tourLeader;
	}
	public EntityReferenceData getTourOperator() {
		return tourOperator;
	}
	public Integer getDbl() {
		return dbl;
	}
	public Integer getPax() {
		return pax;
	}
	public Integer getSgl() {
		return sgl;
	}
	public Integer getTourDays() {
		return tourDays;
	}
	public Integer getTpl() {
		return tpl;
	}
	public Integer getVisa() {
		return visa;
	}
	/**
	 * Returns the stored list itself, so callers edit it in place.
	 */
	public List<DTOTRTourProgramAccommodationLine> getAccommodationDetails() {
		return accommodationDetails;
	}
	public List<DTOTRTourProgramFlightLine> getFlights() {
		return flights;
	}
	public List<DTOTRTourProgramServiceLine> getServices() {
		return services;
	}
	public String getArrivalFlight() {
		return arrivalFlight;
	}
	public String getDepartureFlight() {
		return departureFlight;
	}
	public String getGroupName() {
		return groupName;
	}
	public String getStatus() {
		return status;
	}
	
	/**
	 * Stores the reference, not a copy, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setAccommodationDetails(List<DTOTRTourProgramAccommodationLine> accommodationDetails) {
		this.accommodationDetails = accommodationDetails;
	}
	public void setArrivalAirport(EntityReferenceData arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}
	public void setArrivalFlight(String arrivalFlight) {
		this.arrivalFlight = arrivalFlight;
	}
	public void setDbl(Integer dbl) {
		this.dbl = dbl;
	}
	public void setDepartureAirport(EntityReferenceData departureAirport) {
		this.departureAirport = departureAirport;
	}
	public void setDepartureFlight(String departureFlight) {
		this.departureFlight = departureFlight;
	}
	public void setFlights(List<DTOTRTourProgramFlightLine> flights) {
		this.flights = flights;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public void setNationality(EntityReferenceData nationality) {
		this.nationality = nationality;
	}
	public void setPax(Integer pax) {
		this.pax = pax;
	}
	public void setServices(List<DTOTRTourProgramServiceLine> services) {
		this.services = services;
	}
	public void setSgl(Integer sgl) {
		this.sgl = sgl;
	}
	/**
	 * status is an unchecked String, so any value, including null, is stored.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTourDays(Integer tourDays) {
		this.tourDays = tourDays;
	}
	public void setTourGuide(EntityReferenceData tourGuide) {
		this.tourGuide = tourGuide;
	}
	public void setTourLeader(EntityReferenceData tourLeader) {
		this.tourLeader = tourLeader;
	}
	public void setTourOperator(EntityReferenceData tourOperator) {
		this.tourOperator = tourOperator;
	}
	public void setTpl(Integer tpl) {
		this.tpl = tpl;
	}
	public void setVisa(Integer visa) {
		this.visa = visa;
	}
}
