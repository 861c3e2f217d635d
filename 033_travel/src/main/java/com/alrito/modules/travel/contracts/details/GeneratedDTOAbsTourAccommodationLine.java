/*
 * Abstract detail-line data object with eleven nullable properties: five entity references, a
 * meals text and five whole-number counts. JAXB binds it through its getter and setter pairs, as
 * PROPERTY access selects, and it is marked Serializable. Accessors store and return values
 * unchanged, with no checks or defaults.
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
public abstract class GeneratedDTOAbsTourAccommodationLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData country;
	private EntityReferenceData city;
	private EntityReferenceData hotel;
	private EntityReferenceData hotelVoucher;
	private EntityReferenceData situation;
	private String meals;
	/**
	 * The counts are Integer, not int, so an unset count is null rather than zero, and callers
	 * that unbox them must handle null.
	 */
	private Integer pax;
	/**
	 * No method ties pax to dbl, sgl and tpl or checks nights; each count is set on its own, and
	 * any combination, including negatives, is stored as given.
	 */
	private Integer dbl;
	private Integer sgl;
	private Integer tpl;
	private Integer nights;

	public GeneratedDTOAbsTourAccommodationLine() {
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

	public EntityReferenceData getHotel() {
		return hotel;
	}

	public void setHotel(EntityReferenceData hotel) {
		this.hotel = hotel;
	}

	public EntityReferenceData getHotelVoucher() {
		return hotelVoucher;
	}

	public void setHotelVoucher(EntityReferenceData hotelVoucher) {
		this.hotelVoucher = hotelVoucher;
	}

	public EntityReferenceData getSituation() {
		return situation;
	}

	public void setSituation(EntityReferenceData situation) {
		this.situation = situation;
	}

	public String getMeals() {
		return meals;
	}

	public void setMeals(String meals) {
		this.meals = meals;
	}

	public Integer getPax() {
		return pax;
	}

	public void setPax(Integer pax) {
		this.pax = pax;
	}

	public Integer getDbl() {
		return dbl;
	}

	public void setDbl(Integer dbl) {
		this.dbl = dbl;
	}

	public Integer getSgl() {
		return sgl;
	}

	public void setSgl(Integer sgl) {
		this.sgl = sgl;
	}

	public Integer getTpl() {
		return tpl;
	}

	public void setTpl(Integer tpl) {
		this.tpl = tpl;
	}

	public Integer getNights() {
		return nights;
	}

	public void setNights(Integer nights) {
		this.nights = nights;
	}

}
