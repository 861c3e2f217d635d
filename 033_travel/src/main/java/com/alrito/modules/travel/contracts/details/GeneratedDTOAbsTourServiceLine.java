/*
 * Abstract detail-line data object with eleven nullable properties: eight entity references, a
 * count pax, and description and representative texts. JAXB binds it through its getter and setter
 * pairs, as PROPERTY access selects, and it is marked Serializable. Setters store values unchanged
 * and getters return the same references, with no checks, defaults or links between fields.
 */
package com.alrito.modules.travel.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsTourServiceLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData country;
	private EntityReferenceData city;
	private EntityReferenceData service;
	/**
	 * Integer, so an unset pax is null rather than zero.
	 */
	private Integer pax;
	private String description;
	/**
	 * representative is free text, while tourGuide and tourLeader beside it are entity references.
	 */
	private String representative;
	private EntityReferenceData tourGuide;
	private EntityReferenceData tourLeader;
	private EntityReferenceData supplier;
	/**
	 * The fully qualified name denotes the same imported EntityReferenceData type as the other
	 * reference fields.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData restaurant;
	/**
	 * restaurant and restaurantVoucher are set separately, and nothing checks that the voucher
	 * matches the restaurant.
	 */
	private EntityReferenceData restaurantVoucher;

	public GeneratedDTOAbsTourServiceLine() {
	}

	public EntityReferenceData getCountry() {
		return country;
	}

	public void setCountry(EntityReferenceData country) {
		this.country = country;
	}

	public EntityReferenceData getCity() {
		return city;
	}

	public void setCity(EntityReferenceData city) {
		this.city = city;
	}

	public EntityReferenceData getService() {
		return service;
	}

	public void setService(EntityReferenceData service) {
		this.service = service;
	}

	public Integer getPax() {
		return pax;
	}

	public void setPax(Integer pax) {
		this.pax = pax;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRepresentative() {
		return representative;
	}

	public void setRepresentative(String representative) {
		this.representative = representative;
	}

	public EntityReferenceData getTourGuide() {
		return tourGuide;
	}

	public void setTourGuide(EntityReferenceData tourGuide) {
		this.tourGuide = tourGuide;
	}

	public EntityReferenceData getTourLeader() {
		return tourLeader;
	}

	public void setTourLeader(EntityReferenceData tourLeader) {
		this.tourLeader = tourLeader;
	}

	public EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRestaurant() {
		return restaurant;
	}

	public void setRestaurant(com.alrito.common.flatobjects.EntityReferenceData restaurant) {
		this.restaurant = restaurant;
	}

	public EntityReferenceData getRestaurantVoucher() {
		return restaurantVoucher;
	}

	public void setRestaurantVoucher(EntityReferenceData restaurantVoucher) {
		this.restaurantVoucher = restaurantVoucher;
	}

}
