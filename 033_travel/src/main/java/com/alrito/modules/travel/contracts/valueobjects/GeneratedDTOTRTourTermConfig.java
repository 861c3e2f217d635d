/*
 * Holds tour term settings as a JAXB-bound, serializable bean that extends the shared term config
 * base. All twelve fields are entity references: a purchase order book and a purchase order term
 * for each of flight, hotel, restaurant, service and tour guide, plus a service reference for
 * flight and one for hotel. Each getter returns its stored reference and each setter replaces it,
 * with no validation or copying, and every field stays null until set.
 */
package com.alrito.modules.travel.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, JAXB binds each getter and setter pair as an element named after the
 * property, so the two must be renamed together.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRTourTermConfig extends DTOTermConfig implements Serializable {
	/**
	 * Book and term fields come in pairs for each service kind; null means unset, and nothing here
	 * checks that a book and its term are set together.
	 */
	private EntityReferenceData flightPurchaseOrderBook;

	private EntityReferenceData flightPurchaseOrderTerm;

	/**
	 * Only flight and hotel carry a service reference; restaurant, service and tour guide have a
	 * book and a term alone.
	 */
	private EntityReferenceData flightService;

	private EntityReferenceData hotelPurchaseOrderBook;

	private EntityReferenceData hotelPurchaseOrderTerm;

	private EntityReferenceData hotelService;

	private EntityReferenceData restaurantPurchaseOrderBook;

	private EntityReferenceData restaurantPurchaseOrderTerm;

	private EntityReferenceData servicePurchaseOrderBook;

	private EntityReferenceData servicePurchaseOrderTerm;

	private EntityReferenceData tourGuidePurchaseOrderBook;

	private EntityReferenceData tourGuidePurchaseOrderTerm;

	/**
	 * Returns the stored reference itself, so changes made through it show up in this object.
	 */
	public EntityReferenceData getFlightPurchaseOrderBook() {
		return flightPurchaseOrderBook;
	}

	public EntityReferenceData getFlightPurchaseOrderTerm() {
		return flightPurchaseOrderTerm;
	}

	public EntityReferenceData getFlightService() {
		return flightService;
	}

	public EntityReferenceData getHotelPurchaseOrderBook() {
		return hotelPurchaseOrderBook;
	}

	public EntityReferenceData getHotelPurchaseOrderTerm() {
		return hotelPurchaseOrderTerm;
	}

	public EntityReferenceData getHotelService() {
		return hotelService;
	}

	public EntityReferenceData getRestaurantPurchaseOrderBook() {
		return restaurantPurchaseOrderBook;
	}

	public EntityReferenceData getRestaurantPurchaseOrderTerm() {
		return restaurantPurchaseOrderTerm;
	}

	public EntityReferenceData getServicePurchaseOrderBook() {
		return servicePurchaseOrderBook;
	}

	public EntityReferenceData getServicePurchaseOrderTerm() {
		return servicePurchaseOrderTerm;
	}

	public EntityReferenceData getTourGuidePurchaseOrderBook() {
		return tourGuidePurchaseOrderBook;
	}

	public EntityReferenceData getTourGuidePurchaseOrderTerm() {
		return tourGuidePurchaseOrderTerm;
	}

	/**
	 * Stores the caller's object without copying it; passing null clears the setting.
	 */
	public void setFlightPurchaseOrderBook(EntityReferenceData flightPurchaseOrderBook) {
		this.flightPurchaseOrderBook = flightPurchaseOrderBook;
	}

	public void setFlightPurchaseOrderTerm(EntityReferenceData flightPurchaseOrderTerm) {
		this.flightPurchaseOrderTerm = flightPurchaseOrderTerm;
	}

	public void setFlightService(EntityReferenceData flightService) {
		this.flightService = flightService;
	}

	public void setHotelPurchaseOrderBook(EntityReferenceData hotelPurchaseOrderBook) {
		this.hotelPurchaseOrderBook = hotelPurchaseOrderBook;
	}

	public void setHotelPurchaseOrderTerm(EntityReferenceData hotelPurchaseOrderTerm) {
		this.hotelPurchaseOrderTerm = hotelPurchaseOrderTerm;
	}

	public void setHotelService(EntityReferenceData hotelService) {
		this.hotelService = hotelService;
	}

	public void setRestaurantPurchaseOrderBook(EntityReferenceData restaurantPurchaseOrderBook) {
		this.restaurantPurchaseOrderBook = restaurantPurchaseOrderBook;
	}

	public void setRestaurantPurchaseOrderTerm(EntityReferenceData restaurantPurchaseOrderTerm) {
		this.restaurantPurchaseOrderTerm = restaurantPurchaseOrderTerm;
	}

	public void setServicePurchaseOrderBook(EntityReferenceData servicePurchaseOrderBook) {
		this.servicePurchaseOrderBook = servicePurchaseOrderBook;
	}

	public void setServicePurchaseOrderTerm(EntityReferenceData servicePurchaseOrderTerm) {
		this.servicePurchaseOrderTerm = servicePurchaseOrderTerm;
	}

	public void setTourGuidePurchaseOrderBook(EntityReferenceData tourGuidePurchaseOrderBook) {
		this.tourGuidePurchaseOrderBook = tourGuidePurchaseOrderBook;
	}

	public void setTourGuidePurchaseOrderTerm(EntityReferenceData tourGuidePurchaseOrderTerm) {
		this.tourGuidePurchaseOrderTerm = tourGuidePurchaseOrderTerm;
	}
	
}
