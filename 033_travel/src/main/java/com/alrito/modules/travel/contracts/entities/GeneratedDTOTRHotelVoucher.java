/*
 * Document DTO for a hotel voucher: references to a tour, a hotel and a guest, check-in and
 * check-out dates, a set of Integer counts, an extras text and startingWith/endingWith strings.
 * All values are plain properties bound to XML through getter/setter pairs; nothing here validates
 * or derives them, so checkOut is not checked to follow checkIn and pax is not computed from adult
 * and child.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRHotelVoucher extends DocumentFileDTO implements Serializable {
	private EntityReferenceData tour;
	private EntityReferenceData hotel;
	private EntityReferenceData guest;
	/**
	 * Both dates are kept by reference; changing the passed or returned Date object changes this
	 * DTO.
	 */
	private Date checkIn;
	private Date checkOut;
	/**
	 * The counts are Integer rather than int, so an unset count is null rather than 0; a caller
	 * that unboxes getSgl() or any other count without a null check gets a NullPointerException.
	 */
	private Integer sgl;
	private Integer dbl;
	private Integer tpl;
	private Integer sal;
	private Integer al;
	private Integer suite;
	private Integer bed;
	private String extras;
	/**
	 * pax, adult and child are stored independently; a voucher can hold, for example, pax 3 with
	 * adult 2 and child null without the DTO reconciling them.
	 */
	private Integer pax;
	private Integer adult;
	private Integer child;
	/**
	 * startingWith and endingWith are free strings with no format enforced here.
	 */
	private String startingWith;
	private String endingWith;
	private Integer bb;
	private Integer fb;
	private Integer hb;

	public Date getCheckIn() {
		return checkIn;
	}

	public Date getCheckOut() {
		return checkOut;
	}

	public EntityReferenceData getGuest() {
		return guest;
	}

	public EntityReferenceData getHotel() {
		return hotel;
	}

	public EntityReferenceData getTour() {
		return tour;
	}

	public Integer getAdult() {
		return adult;
	}

	public Integer getAl() {
		return al;
	}

	public Integer getBb() {
		return bb;
	}

	public Integer getBed() {
		return bed;
	}

	public Integer getChild() {
		return child;
	}

	public Integer getDbl() {
		return dbl;
	}

	public Integer getFb() {
		return fb;
	}

	public Integer getHb() {
		return hb;
	}

	public Integer getPax() {
		return pax;
	}

	public Integer getSal() {
		return sal;
	}

	public Integer getSgl() {
		return sgl;
	}

	public Integer getSuite() {
		return suite;
	}

	public Integer getTpl() {
		return tpl;
	}

	public String getEndingWith() {
		return endingWith;
	}

	public String getExtras() {
		return extras;
	}

	public String getStartingWith() {
		return startingWith;
	}

	public void setAdult(Integer adult) {
		this.adult = adult;
	}

	public void setAl(Integer al) {
		this.al = al;
	}

	public void setBb(Integer bb) {
		this.bb = bb;
	}

	public void setBed(Integer bed) {
		this.bed = bed;
	}

	public void setCheckIn(Date checkIn) {
		this.checkIn = checkIn;
	}

	public void setCheckOut(Date checkOut) {
		this.checkOut = checkOut;
	}

	public void setChild(Integer child) {
		this.child = child;
	}

	public void setDbl(Integer dbl) {
		this.dbl = dbl;
	}

	public void setEndingWith(String endingWith) {
		this.endingWith = endingWith;
	}

	public void setExtras(String extras) {
		this.extras = extras;
	}

	public void setFb(Integer fb) {
		this.fb = fb;
	}

	public void setGuest(EntityReferenceData guest) {
		this.guest = guest;
	}

	public void setHb(Integer hb) {
		this.hb = hb;
	}

	public void setHotel(EntityReferenceData hotel) {
		this.hotel = hotel;
	}

	public void setPax(Integer pax) {
		this.pax = pax;
	}

	public void setSal(Integer sal) {
		this.sal = sal;
	}

	public void setSgl(Integer sgl) {
		this.sgl = sgl;
	}

	public void setStartingWith(String startingWith) {
		this.startingWith = startingWith;
	}

	public void setSuite(Integer suite) {
		this.suite = suite;
	}

	public void setTour(EntityReferenceData tour) {
		this.tour = tour;
	}

	public void setTpl(Integer tpl) {
		this.tpl = tpl;
	}
}
