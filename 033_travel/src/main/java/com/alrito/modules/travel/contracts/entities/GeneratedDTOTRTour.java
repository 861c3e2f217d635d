/*
 * Holds the data of one tour document in private fields, each with a public getter and setter that
 * store and return the value with no checks or conversion. The class is abstract and extends
 * DocumentFileDTO, so only a concrete subclass can be created. JAXB reads and writes it through
 * the getter and setter pairs because access is set to PROPERTY, and the class is marked
 * Serializable. The four detail lists start empty and are shared with callers by reference in both
 * directions, not copied.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.travel.contracts.details.DTOTRTourAccommodationLine;
import com.alrito.modules.travel.contracts.details.DTOTRTourFlightLine;
import com.alrito.modules.travel.contracts.details.DTOTRTourPaxDataLine;
import com.alrito.modules.travel.contracts.details.DTOTRTourServiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * With PROPERTY access, JAXB binds each public getter and setter pair rather than the private
 * fields. Renaming a pair therefore renames its XML element, and a field left without accessors is
 * not bound.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRTour extends DocumentFileDTO implements Serializable  {

	/**
	 * Dates and times are kept in separate Date fields, and each is set on its own. Nothing here
	 * combines a date with its time or checks that they match, and any of them may be null.
	 */
	private Date arrivalDate;
	private Date arrivalTime;
	private Date departureDate;
	private Date departureTime;
	/**
	 * The flight dates and times are a second set, separate from the arrival and departure fields
	 * above, and no code here keeps the two sets in step.
	 */
	private Date flightArrivalDate;
	private Date flightArrivalTime;
	private Date flightDepartureDate;
	private Date flightDepartureTime;
	/**
	 * Each reference holds whatever EntityReferenceData the caller supplies, and null is accepted.
	 */
	private EntityReferenceData agent;
	private EntityReferenceData arrivalAirport;
	private EntityReferenceData car;
	private EntityReferenceData careOf;
	private EntityReferenceData departureAirport;
	private EntityReferenceData externalDriver;
	private EntityReferenceData internalDriver;
	private EntityReferenceData nationality;
	private EntityReferenceData tourGuide;
	private EntityReferenceData tourLeader;
	private EntityReferenceData tourOperator;
	private EntityReferenceData tourProgram;
	/**
	 * Counts are boxed Integers, so null means the value was never set, and unboxing a null count
	 * to int throws NullPointerException. No rule ties adult, child and pax together, and zero or
	 * negative values are not rejected.
	 */
	private Integer adult;
	private Integer child;
	private Integer dbl;
	private Integer pax;
	private Integer sgl;
	private Integer tpl;
	private Integer visa;
	/**
	 * The lists start as empty ArrayLists, so a new instance returns an empty list rather than
	 * null, and callers can add lines to it without calling a setter first.
	 */
	private List<DTOTRTourAccommodationLine> accommodationDetails = new ArrayList<>();
	private List<DTOTRTourFlightLine> flights = new ArrayList<>();
	private List<DTOTRTourPaxDataLine> paxData = new ArrayList<>();
	private List<DTOTRTourServiceLine> services = new ArrayList<>();
	/**
	 * agentName is a plain String kept apart from the agent reference, and setting one never
	 * updates the other.
	 */
	private String agentName;
	private String arrivalFlight;
	private String departureFlight;
	private String groupName;
	private String status;

	
	/**
	 * Getters return the stored reference. Date is mutable, so changing a returned Date also
	 * changes the value held here.
	 */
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
	public Date getFlightArrivalDate() {
		return flightArrivalDate;
	}
	public Date getFlightArrivalTime() {
		return flightArrivalTime;
	}
	public Date getFlightDepartureDate() {
		return flightDepartureDate;
	}
	public Date getFlightDepartureTime() {
		return flightDepartureTime;
	}
	public EntityReferenceData getAgent() {
		return agent;
	}
	public EntityReferenceData getArrivalAirport() {
		return arrivalAirport;
	}
	public EntityReferenceData getCar() {
		return car;
	}
	public EntityReferenceData getCareOf() {
		return careOf;
	}
	public EntityReferenceData getDepartureAirport() {
		return departureAirport;
	}
	public EntityReferenceData getExternalDriver() {
		return externalDriver;
	}
	public EntityReferenceData getInternalDriver() {
		return internalDriver;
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
	public EntityReferenceData getTourProgram() {
		return tourProgram;
	}
	public Integer getAdult() {
		return adult;
	}
	public Integer getChild() {
		return child;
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
	public Integer getTpl() {
		return tpl;
	}
	public Integer getVisa() {
		return visa;
	}
	/**
	 * Returns the live list, not a copy, so adding or removing lines through it changes this
	 * object directly.
	 */
	public List<DTOTRTourAccommodationLine> getAccommodationDetails() {
		return accommodationDetails;
	}
	public List<DTOTRTourFlightLine> getFlights() {
		return flights;
	}
	public List<DTOTRTourPaxDataLine> getPaxData() {
		return paxData;
	}
	public List<DTOTRTourServiceLine> getServices() {
		return services;
	}
	public String getAgentName() {
		return agentName;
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
	 * Stores the given list reference rather than copying its contents, so later changes the
	 * caller makes to that list show up here. Passing null makes the getter return null from then
	 * on, replacing the empty default.
	 */
	public void setAccommodationDetails(List<DTOTRTourAccommodationLine> accommodationDetails) {
		this.accommodationDetails = accommodationDetails;
	}
	public void setAdult(Integer adult) {
		this.adult = adult;
	}
	public void setAgent(EntityReferenceData agent) {
		this.agent = agent;
	}
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}
	public void setArrivalAirport(EntityReferenceData arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}
	public void setArrivalDate(Date arrivalDate) {
		this.arrivalDate = arrivalDate;
	}
	public void setArrivalFlight(String arrivalFlight) {
		this.arrivalFlight = arrivalFlight;
	}
	public void setArrivalTime(Date arrivalTime) {
		this.arrivalTime = arrivalTime;
	}
	public void setCar(EntityReferenceData car) {
		this.car = car;
	}
	public void setCareOf(EntityReferenceData careOf) {
		this.careOf = careOf;
	}
	public void setChild(Integer child) {
		this.child = child;
	}
	public void setDbl(Integer dbl) {
		this.dbl = dbl;
	}
	public void setDepartureAirport(EntityReferenceData departureAirport) {
		this.departureAirport = departureAirport;
	}
	public void setDepartureDate(Date departureDate) {
		this.departureDate = departureDate;
	}
	public void setDepartureFlight(String departureFlight) {
		this.departureFlight = departureFlight;
	}
	public void setDepartureTime(Date departureTime) {
		this.departureTime = departureTime;
	}
	public void setExternalDriver(EntityReferenceData externalDriver) {
		this.externalDriver = externalDriver;
	}
	public void setFlightArrivalDate(Date flightArrivalDate) {
		this.flightArrivalDate = flightArrivalDate;
	}
	public void setFlightArrivalTime(Date flightArrivalTime) {
		this.flightArrivalTime = flightArrivalTime;
	}
	public void setFlightDepartureDate(Date flightDepartureDate) {
		this.flightDepartureDate = flightDepartureDate;
	}
	public void setFlightDepartureTime(Date flightDepartureTime) {
		this.flightDepartureTime = flightDepartureTime;
	}
	/**
	 * Follows the same rule as setAccommodationDetails: the list is stored by reference, and null
	 * is kept as is.
	 */
	public void setFlights(List<DTOTRTourFlightLine> flights) {
		this.flights = flights;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public void setInternalDriver(EntityReferenceData internalDriver) {
		this.internalDriver = internalDriver;
	}
	public void setNationality(EntityReferenceData nationality) {
		this.nationality = nationality;
	}
	public void setPax(Integer pax) {
		this.pax = pax;
	}
	public void setPaxData(List<DTOTRTourPaxDataLine> paxData) {
		this.paxData = paxData;
	}
	public void setServices(List<DTOTRTourServiceLine> services) {
		this.services = services;
	}
	public void setSgl(Integer sgl) {
		this.sgl = sgl;
	}
	public void setStatus(String status) {
		this.status = status;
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
	public void setTourProgram(EntityReferenceData tourProgram) {
		this.tourProgram = tourProgram;
	}
	public void setTpl(Integer tpl) {
		this.tpl = tpl;
	}
	public void setVisa(Integer visa) {
		this.visa = visa;
	}
}
