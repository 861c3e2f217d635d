/*
 * Reports the schedule of one rental asset: its code and two names, a service item code, the
 * overall availability window, the free slots, the reservations and a list of hour prices. The
 * slots use string times, while the window and the reservations use Date, so a reader has to
 * handle both forms. Each list starts empty, so a fresh object returns empty lists rather than
 * null until a setter replaces them.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORentalAssetTimes implements Serializable {

	/**
	 * All three lists are handed out directly: each getter returns the held list itself, so a
	 * caller can append to it without calling a setter.
	 */
	private List<DTORentalAssetAvailableSlot> availableSlots = new ArrayList<>();
	private String code;
	private String name1;
	private String name2;
	private Date availableFromTime;
	private Date availableToTime;
	private List<DTORentalAssetReservation> reservations = new ArrayList<>();
	private String serviceItemCode;
	/**
	 * Prices are BigDecimal, which keeps amounts exact. Nothing here links a position in this list
	 * to a particular hour or slot.
	 */
	private List<BigDecimal> hourPrices = new ArrayList<>();

	public DTORentalAssetTimes() {
	}

	public List<DTORentalAssetAvailableSlot> getAvailableSlots() {
		return availableSlots;
	}

	public void setAvailableSlots(List<DTORentalAssetAvailableSlot> availableSlots) {
		this.availableSlots = availableSlots;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName1() {
		return name1;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public Date getAvailableFromTime() {
		return availableFromTime;
	}

	public void setAvailableFromTime(Date availableFromTime) {
		this.availableFromTime = availableFromTime;
	}

	public Date getAvailableToTime() {
		return availableToTime;
	}

	public void setAvailableToTime(Date availableToTime) {
		this.availableToTime = availableToTime;
	}

	public List<DTORentalAssetReservation> getReservations() {
		return reservations;
	}

	public void setReservations(List<DTORentalAssetReservation> reservations) {
		this.reservations = reservations;
	}

	public String getServiceItemCode() {
		return serviceItemCode;
	}

	public void setServiceItemCode(String serviceItemCode) {
		this.serviceItemCode = serviceItemCode;
	}

	public List<BigDecimal> getHourPrices() {
		return hourPrices;
	}

	public void setHourPrices(List<BigDecimal> hourPrices) {
		this.hourPrices = hourPrices;
	}

}
